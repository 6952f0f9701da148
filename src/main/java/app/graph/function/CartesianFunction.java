/*
 * Holds one curve y = f(x) given as an expression string. It draws the curve, evaluates it and its
 * slope, searches it for roots and writes it to XML. Each instance owns an engine that has the
 * variable object added to it and is registered with FunctionRegistry. The expression goes through
 * engine.a, and the derivative is taken from that result with b(variable). valueAt and
 * derivativeAt both write their input into that one variable before reading, so the two
 * expressions share it.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import app.graph.ui.FunctionRegistry;

import e.a.a.a.r;

import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.FloatBuffer;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CartesianFunction implements Plottable {
    public static final String typeName = "cartesian";
    private static final String logTag = "CartesianFunction";

    private final e.a.a.a.k engine = new FunctionParser();
    private final r variable = new r("x");
    private final Path path = new Path();

    private e.a.a.a.d_2 function;
    private e.a.a.a.d_2 derivative;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String expression;

    /**
     * Leaves expression, function and derivative null; RootFunction builds its difference curve
     * this way and then fills it with setExpression.
     */
    public CartesianFunction(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Viewport.unit);

        paint.setColor(color);

        //add variable to parser
        engine.a(variable);

        FunctionRegistry.register(engine);
    }

    public CartesianFunction(String expression, int color) {
        this(color);

        this.expression = expression;
        // function must be assigned before the next line, because the derivative is taken from it.
        this.function = this.engine.a(expression);
        this.derivative = function.b(variable);
    }

    public CartesianFunction(Element element) {

        // Reads back what saveToXml writes; a missing or non-decimal color attribute makes
        // Integer.parseInt throw NumberFormatException.
        this(element.getAttribute("function"),
                Integer.parseInt(element.getAttribute("color")));
    }

    private PrintStream logStream() {
        return null;
    }

    @Override
    public double valueAt(double value) {
        variable.a(value);
        return function.b();
    }

    @Override
    public String getExpression() {
        return expression;
    }


    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        //draw canvas
        double previousY = valueAt(viewport.getMinX());

        double xMin = viewport.getMinX();
        double xMax = viewport.getMaxX();
        int width = viewport.getWidth();

        path.rewind();
        boolean first = true;
        int step = 1;
        if (quick)
            step = 3;
        for (int x = 0; x < width; x += step) {
            // Maps column x to world x at its right edge: with minX -10, maxX 10 and width 200,
            // column 0 gives -9.9 and column 199 gives 10.
            double rx = xMin + (double) (x + 1) * (xMax - xMin) / width;
            final double y = valueAt(rx);

            // A sample is dropped when DoubleChecks.isInvalid rejects it, or when y jumps across
            // the band from -15 to 15 in world units, e.g. from 20 to -20 at a pole. Either case
            // breaks the line, and the next accepted sample starts a new subpath with moveTo.
            if (!DoubleChecks.isInvalid(y) && !(previousY > 15 && y < -15) && !(previousY < -15 && y > 15)) {
                int sy = viewport.toScreenY(y);

                if (first) {
                    path.moveTo(x + 1, sy);
                    first = false;
                } else
                    path.lineTo(x + 1, sy);
            } else {
                first = true;
            }
            // Updated for rejected samples too, so the jump test always compares neighbouring
            // samples.
            previousY = y;
        }

        canvas.drawPath(path, paint);
    }

    /**
     * expression is stored last, after both evaluated results are in place.
     */
    public void setExpression(String functionStr) {
        this.function = engine.a(functionStr);
        this.derivative = this.function.b(variable);
        this.expression = functionStr;
    }

    /**
     * @param out    the array where to put the roots
     * @param x0     left bound of the interval where to search the root
     * @param xMax   right bound of the interval
     * @param depth  recursion depth
     * @param maxDef maximum definition of the search
     * @param maxRef maximum refinement of the search
     */
    void findRoots(List<Double> out, double x0, double xMax, double depth,
                   int maxDef, int maxRef) {
        // Each call adds at most one root, so the list stops growing at 41 entries.
        if (out.size() > 40) {
            if (DebugLog.DEBUG) DebugLog.log(logTag, "findRoot: maximum number of roots");
            return;
        }

        double mid = (x0 + xMax) / 2;
        double y0 = valueAt(x0), yMax = valueAt(xMax);

        // First phase: halves are split down to depth maxDef whatever their end signs, so two
        // roots inside one interval are not missed. A half is skipped when its outer end value
        // fails the validity check.
        if (depth < maxDef) {
            if (!DoubleChecks.isInvalid(y0)) findRoots(out, x0, mid, depth + 1, maxDef, maxRef);
            if (DoubleChecks.isValid(yMax)) findRoots(out, mid, xMax, depth + 1, maxDef, maxRef);
            return;
        }
        // Second phase: only intervals whose end signs differ are refined further. Zero has its
        // own sign, so y0 = 0 with yMax = 3 still qualifies.
        if (Math.signum(y0) != Math.signum(yMax)) {
            if (depth < maxRef) {
                if (!DoubleChecks.isInvalid(y0)) findRoots(out, x0, mid, depth + 1, maxDef, maxRef);
                if (DoubleChecks.isValid(yMax)) {
                    // This bound equals mid, so the two calls cover the two halves.
                    findRoots(out, xMax - (xMax - mid), xMax, depth + 1, maxDef, maxRef);
                }
            } else {
                double ym = valueAt(mid);
                // maximum depth reached
                Double root;
                // At full depth the root is the end whose value lies within 1e-5 of zero; a sign
                // change with neither end that close, as across a pole, adds nothing.
                if (DoubleChecks.isValid(y0) && Math.abs(y0) <= 1e-05) root = x0;
                else if (DoubleChecks.isValid(yMax) && Math.abs(yMax) <= 1e-05) root = xMax;
                else {
                    if (DebugLog.DEBUG) DebugLog.log(logTag, "mid = " + mid);
                    if (DebugLog.DEBUG) DebugLog.log(logTag, "midVal = " + ym);
                    return;
                }
                out.add(root);
            }
        }
    }

    @Override
    public void saveToXml(Document doc, Element node) {
        if (expression == null) return;
        Element element = doc.createElement(typeName);
        element.setAttribute("function", expression);
        // Written as a decimal int, negative for opaque colors, which the Element constructor's
        // Integer.parseInt reads back.
        element.setAttribute("color", String.valueOf(getColor()));

        node.appendChild(element);
    }

    @Override
    public double derivativeAt(double x) {
        variable.a(x);
        return derivative.b();
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    protected FloatBuffer vertexBuffer() {
        return null;
    }

    protected FileInputStream openInput() {
        return null;
    }

    @Override
    public String toString() {
        return "CartesianFunction{" +
                "function=" + function +
                ", derivative=" + derivative +
                ", functionString='" + expression + '\'' +
                '}';
    }
}
