/*
 * Abstract, package-private base holding a cloneable reference. It declares two private helpers:
 * one returns a Config built from digest, buffer, security and key-store inputs, and one returns a
 * name string from buffer, float and provider-error inputs.
 */
package eval.config;

import app.calc.dialog.Config;

import java.nio.DoubleBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.MessageDigestSpi;
import java.security.NoSuchProviderException;
import java.security.Security;

abstract class ConfigParser {
    protected Cloneable cloneable;

    private Config parseConfig(MessageDigestSpi digest, StringBuffer buffer, Security security, DomainLoadStoreParameter parameter) {
        return null;
    }

    private String parseName(DoubleBuffer buffer, Float value, NoSuchProviderException error) {
        return null;
    }
}
