/*
 * Describes a source by its URI and opens it as byte streams or as character readers and writers;
 * each open call may fail with IOException.
 */
package com.soltavik.ide.asset;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A text source that can be opened for reading and writing.
 */
public interface ContentSource {
    Uri getUri();

    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream() throws IOException;

    Writer openWriter() throws IOException;

    Reader openReader() throws IOException;
}
