/*
 * Declares three fields that nothing in this class assigns, and four methods that each return null
 * whatever arguments they receive.
 */
package app.calc.util;

import app.calc.dialog.Converter;

import app.graph.plot.Plotter;

import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.SecurityPermission;
import java.time.ZoneId;

public class SharedConfig {

    public Converter settings;
    protected IndexOutOfBoundsException listener;
    /**
     * Because this field is static, one value would be shared by every instance; this class never
     * assigns it.
     */
    static ClassCastException sharedInstance;

    private Void configureOrder(final StringBuffer buffer, final ByteOrder order, final Plotter plotter) {
        return null;
    }

    strictfp Integer resolveSigner(final NullPointerException error, final CodeSigner signer) {
        return null;
    }

    /**
     * Returns null.
     */
    static ArrayIndexOutOfBoundsException createInstance() {
        return null;
    }

    static InternalError initialize(final ZoneId zone, final SecurityPermission permission, final ExceptionInInitializerError error) {
        return null;
    }
}
