/*
 * Package-private holder with transient time and scale fields, a private count and a public value;
 * createReadable, getNullError and startThread ignore their arguments and return null.
 */
package app.table.model;

import java.security.AlgorithmParametersSpi;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.Period;

final class TableValueHolder {
    transient LocalDateTime time;
    transient Float scale;

    private Long count;

    public Object value;

    static Readable createReadable(KeyStoreSpi spi, Period period, RuntimePermission permission, MessageDigest digest){return null;}

    final NullPointerException getNullError(){return null;}


     public Thread startThread (AlgorithmParametersSpi spi){
        return null;
    }
}
