/*
 * Draws a curve whose x and y each come from their own expression of t. Each setter passes its
 * text to engine.a and keeps the result. draw walks t in equal steps across the overlap of
 * lowerBound..upperBound with min..max, evaluates both results at each step and joins the screen
 * points into one path. Any NaN or infinite value starts a new stroke. Only the bounds, both
 * expressions and the colour are saved, not min or max.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import app.graph.ui.FunctionRegistry;

import e.a.a.a.r;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Plots x = x(t), y = y(t) for t from the lower to the upper bound, kept within the range
 * min..max set from the settings.
 */
public class ParametricItem implements Drawable2 {
    public static final String typeName = "parametric";
    /**
     * Full quality takes 720 steps, which is 721 samples; quick mode takes 180.
     */
    private static final int STEPS = 720;

    private final e.a.a.a.k engine = new FunctionParser();
    private final r variable = new r("t");
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e.a.a.a.d_2 xFunction;
    private e.a.a.a.d_2 yFunction;
    private String expression;
    private String yExpression;
    /**
     * The defaults are one full turn of t and an unbounded range that keeps the bounds as they are
     * until setMin or setMax narrow it.
     */
    private double lowerBound = 0;
    private double upperBound = 2 * Math.PI;
    private double min = Double.NEGATIVE_INFINITY;
    private double max = Double.POSITIVE_INFINITY;

    public ParametricItem(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Viewport.unit);
        paint.setColor(color);
        engine.a(variable);
        FunctionRegistry.register(engine);
    }

    public ParametricItem(Element element) {
        // The y expression is set after x, and the bounds come last. A missing or non-numeric
        // bound makes parseDouble throw after both expressions are already set.
        this(Integer.parseInt(element.getAttribute("color")));
        setExpression(element.getAttribute("x"));
        setYExpression(element.getAttribute("y"));
        lowerBound = Double.parseDouble(element.getAttribute("lower"));
        upperBound = Double.parseDouble(element.getAttribute("upper"));
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.xFunction = engine.a(expression);
        this.expression = expression;
    }

    public String getYExpression() {
        return yExpression;
    }

    public void setYExpression(String yExpression) {
        this.yFunction = engine.a(yExpression);
        this.yExpression = yExpression;
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        // Both expressions are needed; with only one set, nothing is drawn.
        if (xFunction == null || yFunction == null) return;
        // The range is the intersection: bounds 0..2π with min -1 and max 3 give t from 0 to 3.
        double from = Math.max(lowerBound, min);
        double to = Math.min(upperBound, max);
        int steps = quick ? STEPS / 4 : STEPS;
        path.rewind();
        boolean first = true;
        // The to > from test ends the loop at once for an empty or inverted range, and also when
        // either end is NaN, so nothing is drawn.
        for (int i = 0; i <= steps && to > from; i++) {
            // t is computed from i each time rather than accumulated, so rounding does not build
            // up over the steps.
            variable.a(from + (to - from) * i / steps);
            double x = xFunction.b();
            double y = yFunction.b();
            // An invalid sample breaks the line. Setting first makes the next good point start a
            // new subpath instead of joining across the gap.
            if (DoubleChecks.isInvalid(x) || DoubleChecks.isInvalid(y)) {
                first = true;
                continue;
            }
            if (first) {
                path.moveTo(viewport.toScreenX(x), viewport.toScreenY(y));
                first = false;
            } else {
                path.lineTo(viewport.toScreenX(x), viewport.toScreenY(y));
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void saveToXml(Document doc, Element node) {
        // The item is saved only when both expressions are set.
        if (expression == null || yExpression == null) return;
        Element element = doc.createElement(typeName);
        element.setAttribute("x", expression);
        element.setAttribute("y", yExpression);
        element.setAttribute("lower", String.valueOf(lowerBound));
        element.setAttribute("upper", String.valueOf(upperBound));
        element.setAttribute("color", String.valueOf(getColor()));
        node.appendChild(element);
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }
}
