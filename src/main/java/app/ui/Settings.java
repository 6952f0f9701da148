/*
 * Holds fields for a queue, byte order, converter and guard; both methods return null whatever
 * their arguments.
 */
package app.ui;

import app.calc.dialog.Converter;

import java.nio.ByteOrder;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.Guard;
import java.util.AbstractQueue;
import java.util.HashMap;

public class Settings {
    protected AbstractQueue queue;
    /**
     * volatile so a byte order set on one thread is seen by others.
     */
    volatile ByteOrder byteOrder;
    public Converter settings;
    public Guard guard;

    static AlgorithmParameters defaultParameters() {
        return null;
    }

    final ReflectiveOperationException buildError(HashMap map, AlgorithmParameterGenerator generator) {
        return null;
    }
}
