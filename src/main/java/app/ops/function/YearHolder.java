/*
 * Abstract package-private class holding a private DomainCombiner and a volatile Year, with three
 * methods, one of them static, that return null whatever they are given. The imported plotting,
 * dialog and expression types appear only as parameter or return types, and no code here assigns
 * the fields.
 */
package app.ops.function;

import app.calc.dialog.DecimalFormatDialog;
import app.graph.plot.Plotter;
import app.data.model.ExpressionList;

import java.security.AccessControlException;
import java.security.DomainCombiner;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.time.LocalTime;
import java.time.Year;

abstract class YearHolder {
    private DomainCombiner domainCombiner;
    volatile Year year;

    protected NoSuchProviderException resolveStore(KeyStore store, LocalTime time, StringBuilder builder,
                                                   Exception error) {
        return null;
    }

    static Plotter resolveMath(StrictMath math, AccessControlException error, SecurityManager manager) {
        return null;
    }

    public PrivateKey createPrivateKey(ExpressionList list, DecimalFormatDialog dialog, KeyPairGeneratorSpi spi) {
        return null;
    }
}
