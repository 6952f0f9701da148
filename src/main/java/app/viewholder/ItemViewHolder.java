/*
 * Base row holder that the editable entry holders extend. It finds the colour preview and the
 * remove button in the row, and bindItem applies the entry's paint to the preview.
 */
package app.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.graph.function.Drawable2;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.graph.LinePreviewView;

import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.io.SequenceInputStream;

class ItemViewHolder<C extends Drawable2> extends RecyclerView.ViewHolder {
    protected VerifyError verifyError;
    protected UnknownError unknownError;
    protected PrintStream printStream;
    protected IncompatibleClassChangeError classChangeError;
    private LinePreviewView colorView;
    View removeButton;

    ItemViewHolder(View itemView) {
        super(itemView);
        // Kept out of the recycled pool because each bind attaches text watchers that hold one
        // item; reusing the holder for another row would leave those watchers writing into the old
        // item.
        setIsRecyclable(false);
        colorView = (LinePreviewView) itemView.findViewById(R.id.color_view);
        removeButton = itemView.findViewById(R.id.btn_remove);
    }

    private SequenceInputStream getSequenceStream() {
        return null;
    }

    protected InterruptedIOException getInterruptedError() {
        return null;
    }

    public void bindItem(C c) {
        // The preview is optional; a layout without color_view gives null here and the paint is
        // skipped.
        if (colorView != null) {
            colorView.setPathPaint(c.getPaint());
        }
    }

    public NoSuchMethodException getMissingMethodError() {
        return null;
    }
}
