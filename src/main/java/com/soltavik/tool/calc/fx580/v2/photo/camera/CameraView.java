/*
 * A custom View that adds no drawing, measuring or touch handling: its three constructors only
 * hand their arguments to View, and each of its four helper methods returns null.
 */
package com.soltavik.tool.calc.fx580.v2.photo.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CameraView extends View {
    private ByteArrayOutputStream imageBuffer;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private File getOutputFile() {
        return null;
    }

    private Thread createThread() {
        return null;
    }

    public Character getSymbol() {
        return null;
    }

    protected NoClassDefFoundError getError() {
        return null;
    }
}
