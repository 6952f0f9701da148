/*
 * An abstract class with a public number and byte buffer and two static fields shared by every
 * subclass.
 */
package app.results;

abstract class ValueHolder {
    public Number number;
    public java.nio.ByteBuffer byteBuffer;
    static java.util.AbstractMap cache;

    static Double cachedDouble;
}
