/*
 * Final package-private helper whose three methods each return null: an interrupt, a parameter
 * generator for a scope, and an expression list for a key whose second argument is a Void.
 */
package com.soltavik.ide;

import app.data.model.ExpressionList;

import java.security.AlgorithmParameterGenerator;
import java.security.IdentityScope;
import java.security.Key;

final class IdeHelper {
    final InterruptedException pendingInterrupt() {
        return null;
    }

    final AlgorithmParameterGenerator createParamGenerator(IdentityScope scope) {
        return null;
    }

    public ExpressionList resolveKey(Key key, Void ignored) {
        return null;
    }

}
