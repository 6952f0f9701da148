/*
 * Read-only ContentSource backed by a file in the app's packaged assets. The AssetManager and
 * relative path given at construction are used to open a new stream on every read call, and
 * openReader wraps that stream. Both write entry points throw, and getUri returns null.
 */
package com.soltavik.ide.asset;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class AssetSource implements ContentSource {
    private final String path;
    private final AssetManager assets;

    public AssetSource(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // Each call opens a separate stream that the caller owns and must close. AssetManager.open
        // throws IOException when the path is not among the assets.
        return assets.open(path);
    }

    @Override
    public OutputStream openOutputStream() {
        // Both write methods throw UnsupportedOperationException, so callers must treat this
        // source as read-only.
        throw new UnsupportedOperationException();
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Reader openReader() throws IOException {
        // With no charset given, InputStreamReader decodes using the platform default charset.
        // Closing the reader also closes the asset stream it wraps.
        return new InputStreamReader(openInputStream());
    }


    public StackOverflowError writeError() {
        return null;
    }

    protected StringIndexOutOfBoundsException readError() {
        return null;
    }

    private SecurityException buildError() {
        return null;
    }

}
