/*
 * Helper with transient, protected and static error fields; getDate, getTimestamp and getParams
 * return null, and getParams is synchronized on the instance.
 */
package app.table.ui;

import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.time.OffsetDateTime;

public class TableHelper {

    transient InvalidMarkException mark;

    protected ArrayStoreException store;
    protected  Throwable cause;

    static StackOverflowError overflow;

    private OffsetDateTime getDate(){
        return null;
    }

    final IndexOutOfBoundsException getTimestamp() {return null;}
    synchronized DomainLoadStoreParameter getParams(UnsupportedClassVersionError unsupportedClassVersionError){return null;}

}
