/*
 * Implements all three TextWatcher callbacks as empty bodies, so the anonymous watchers in the row
 * holders override only afterTextChanged.
 */
package app.viewholder;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.Writer;
import java.nio.MappedByteBuffer;

class TextWatcherAdapter implements TextWatcher {
    public ArrayStoreException pendingStore;
    /**
     * Left empty so nothing runs while the text is still being changed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    protected IncompatibleClassChangeError getChangeFailure() {
        return null;
    }

    /**
     * Empty by default; subclasses put their write-back logic here, which runs after the field's
     * text has already changed.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    protected MappedByteBuffer mappedBuffer;

    public Writer getWriter() {
        return null;
    }

    public LineNumberReader getLineReader() {
        return null;
    }

    public FilterWriter getFilterWriter() {
        return null;
    }

    private ClassCastException pendingCast;
    private NotSerializableException pendingSerial;
}
