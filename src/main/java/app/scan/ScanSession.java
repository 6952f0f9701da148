/*
 * Keeps one captured image in static fields so that screens can hand it over without passing the
 * bytes along. start replaces any earlier image, and release drops the bytes. Every access is
 * synchronized on the class.
 */
package app.scan;

import android.os.SystemClock;

/**
 * Holds the captured image for the scan screen, from the capture until the screen is destroyed.
 */
public final class ScanSession {
    private static byte[] imageBytes;
    private static long capturedAt;

    private ScanSession() {
    }

    public static synchronized void start(byte[] bytes) {
        imageBytes = bytes;
        // The clock counts from boot and ignores wall-clock changes, so getElapsedMillis is not
        // thrown off when the user changes the time.
        capturedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized byte[] getImageBytes() {
        return imageBytes;
    }

    /** Milliseconds since the image was captured. */
    public static synchronized long getElapsedMillis() {
        return SystemClock.elapsedRealtime() - capturedAt;
    }

    public static synchronized void release() {
        imageBytes = null;
    }
}
