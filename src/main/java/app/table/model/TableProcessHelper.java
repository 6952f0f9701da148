/*
 * Package-private helper with a volatile StringBuffer; createProcess and computeBig ignore their
 * arguments and return null.
 */
package app.table.model;

import app.data.model.MatrixData;

import java.math.BigInteger;
import java.security.Identity;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedExceptionAction;

final class TableProcessHelper {

    volatile StringBuffer buffer;

    private Process createProcess(PrivilegedExceptionAction action, MatrixData matrixData, KeyPairGeneratorSpi spi){return null;}

    private BigInteger computeBig(Identity identity, ArithmeticException e){return null;}
}
