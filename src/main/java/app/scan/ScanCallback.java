/*
 * Receives the result of a scan, or the exception that ended it.
 */
package app.scan;

import app.results.ScanResult;

/**
 * Receives the answer of the OCR service.
 */
public interface ScanCallback {
    void onScanComplete(ScanResult result);

    void onError(Exception error);
}
