/*
 * Contract for a store of engine expressions kept by string key. Beyond store and lookup, it
 * offers simplify, expand, resolve, getFunction and assign on IExpr values; simplifyWith also
 * takes an EvaluateConfig.
 */
package app.engine.functions;

import eval.config.EvaluateConfig;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

public interface VariableStore {
    void store(String key, IExpr value);

    IExpr lookup(String key);

    IExpr simplify(IExpr input);

    IExpr simplifyWith(IExpr input, EvaluateConfig config);

    IExpr getFunction(String fnDef);

    IExpr resolve(String in);

    void assign(ISymbol function, IExpr expr);

    IExpr expand(IExpr input);
}
