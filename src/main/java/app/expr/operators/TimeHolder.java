/*
 * Package-private final holder of a MonthDay, a volatile FunctionsDialog reference and a
 * RuntimePermission. currentBuffer synchronizes on the instance and, like resolveTime, returns
 * null.
 */
package app.expr.operators;

import app.calc.dialog.FunctionsDialog;
import java.nio.Buffer;
import java.security.KeyPairGeneratorSpi;
import java.security.Security;
import java.time.LocalTime;
import java.time.MonthDay;

final class TimeHolder {
    protected MonthDay monthDay;
    volatile FunctionsDialog holder;
    public RuntimePermission permission;

    synchronized Buffer currentBuffer() {
        return null;
    }

    public LocalTime resolveTime(KeyPairGeneratorSpi generatorSpi, Security security, IncompatibleClassChangeError error) {
        return null;
    }
}
