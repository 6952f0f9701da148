package app.engine.functions;

import eval.config.EvaluateConfig;
import org.f.c.l.au;
import org.f.c.l.x;

public interface VariableStore {
    void store(String key, x value);

    x lookup(String key);

    x simplify(x input);

    x simplifyWith(x input, EvaluateConfig config);

    x getFunction(String fnDef);

    x resolve(String in);

    void assign(au function, x expr);

    x expand(x input);
}
