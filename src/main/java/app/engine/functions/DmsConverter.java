/*
 * Converts a value to degrees, minutes and seconds using the math engine. evaluate copies the
 * input list and formats the value with the given ExpressionType. It then registers the ToDms rule
 * and evaluates ToDms on that text. The three elements of the returned list go into a DmsResult.
 */
package app.engine.functions;

import app.data.model.ExpressionList;
import app.expr.token.Token;
import eval.config.EvaluateConfig;
import app.engine.functions.result.DmsResult;
import app.engine.functions.result.EvalResult;
import app.engine.functions.util.ExpressionUtils;
import app.engine.functions.util.format.ExpressionType;
import org.matheclipse.core.interfaces.IAST;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.InterruptedIOException;
import java.nio.LongBuffer;

public class DmsConverter {
    /**
     * d is the integer part, m is the integer part of the remaining fraction times 60, and s is
     * the numeric rest in seconds; for example, 30.5 gives {30, 30, 0.}.
     */
    public static final String TO_DMS =
            "ToDms(num_):=Block({d,m,s}," +
                    "d=IntegerPart(num);" +
                    "m=IntegerPart((num-d)*60);" +
                    "s=N((num-d-m/60)*3600);" +
                    "{d,m,s}" +
                    ")";
    protected DataOutputStream output;
    public InterruptedIOException interruptError;
    protected ByteArrayOutputStream byteBuffer;
    protected LongBuffer longBuffer;

    private CharArrayReader createReader() {
        return null;
    }

    // Splits the formatted value into degrees, minutes and seconds.
    public EvalResult evaluate(ExpressionList expressions, ExpressionType<? extends Token>type, EvaluateConfig config) {
        ExpressionList list = ExpressionUtils.copyExpressions(expressions);
        String value = type.format(config);
        MathEngine engine = MathEngine.getInstance();
        // The rule is defined again on every call, before the next line uses ToDms.
        engine.evaluate(TO_DMS);
        IAST result = (IAST) engine.evaluate("ToDms(" + value + ")");

        // Indexes run from 1 to 3 because element 0 of an IAST is its head. Degrees and minutes
        // are cut to long, and seconds stay double.
        long degree = (long) result.get(1).evalDouble();
        long minute = (long) result.get(2).evalDouble();
        double second = result.get(3).evalDouble();
        return new DmsResult(list, degree, minute, second);
    }

    public Math getMath() {
        return null;
    }
}
