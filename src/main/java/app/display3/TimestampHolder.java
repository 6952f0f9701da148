/*
 * A final class holding a single static instant, shared across the package.
 */
package app.display3;

final class TimestampHolder {
    static java.time.Instant timestamp;
}
