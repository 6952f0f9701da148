/*
 * Declares a public class with four fields and one synchronized package-private method that
 * returns null without using its four arguments or any field.
 */
package linalg.impl;

import app.calc.dialog.Converter;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyStore;
import java.security.SecureRandomSpi;
import java.security.SignatureException;

public class SecureHolder {
    transient VirtualMachineError vmError;
    public SecureRandomSpi randomSpi;
    volatile KeyStore keyStore;
    private IllegalAccessError accessError;

    synchronized Converter converter(Runtime runtime, InvalidMarkException markError, SignatureException signatureError,
            AlgorithmParameterGeneratorSpi spi) {
        return null;
    }
}
