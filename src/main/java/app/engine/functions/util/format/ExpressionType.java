/*
 * Lets an implementer write itself as engine text; T ties it to a Token subtype.
 */
package app.engine.functions.util.format;

import app.expr.token.Token;
import eval.config.EvaluateConfig;

/**
 * A value that can be written as engine text under a config.
 */
public interface ExpressionType<T extends Token> {
    String format(EvaluateConfig config);
}
