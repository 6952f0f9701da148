/*
 * Two plain constants with no fields or methods of their own.
 */
package eval.config;

/**
 * Output format of complex results: plain or a+bi.
 */
public enum OutputFormat {
    NORMAL, COMPLEX
}
