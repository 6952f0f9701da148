/*
 * Holds one volatile InternalError reference, readable across threads without locking.
 */
package app.settings;

public class ErrorHolder {

    volatile InternalError error;

}
