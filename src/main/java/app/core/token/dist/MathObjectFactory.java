/*
 * Builds function tokens whose displayed label differs from the name the engine resolves; both are
 * typed as FUNCTION.
 */
package app.core.token.dist;

import linalg.types.MathObject;
import math.parser.MatrixType;

/**
 * Function tokens shown by a label and known to the engine by another name (P(, Q(, R().
 */
public final class MathObjectFactory {
    private MathObjectFactory() {
    }

    public static MathObject create(String label, String name) {
        return new MathObject(label, name, MatrixType.FUNCTION);
    }
}
