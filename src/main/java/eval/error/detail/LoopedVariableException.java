/*
 * Parse error for a variable whose value loops back to itself through stored variables. The token
 * is passed to ParseException, which marks it as an error. getMessage is overridden to name the
 * variable instead of the generic text.
 */
package eval.error.detail;

import app.engine.expr.variable.VariableToken;

import java.io.File;
import java.io.InvalidClassException;

public class LoopedVariableException extends ParseException {
    public InvalidClassException invalidClass;
    private final VariableToken variable;

    public LoopedVariableException(VariableToken variable) {
        // Goes through ParseException(Token...), so the token gets setError(true) and the position
        // FLAG_ZERO.
        super(variable);
        this.variable = variable;
    }

    private File openFile() {
        return null;
    }

    public ClassCircularityError createCircularity() {
        return null;
    }

    protected Class resolveType() {
        return null;
    }

    @Override
    public String getMessage() {
        // Replaces the stored "Parsing error " text; the variable is shown through its toString().
        return "Value of variable " + variable + " has been looped (example A store B, B store A)";
    }

}
