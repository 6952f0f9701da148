/*
 * Draws a curve whose radius is an expression of the angle t. setExpression passes the text to
 * engine.a, then calls b(variable) on the result and keeps that as derivative. valueAt and
 * derivativeAt each pass t to the shared r before reading one of the two. draw samples t over the
 * overlap of start..end and min..max and turns each radius into a screen point with cos and sin.
 * It strokes the points as one path, broken at invalid radii.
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
 * Plots r = f(t) for t from start to end, kept within the range min..max set from the settings.
 */
public class PolarFunction implements Plottable {
    public static final String typeName = "polar";
    private static final int STEPS = 720;

    private final e.a.a.a.k engine = new FunctionParser();
    private final r variable = new r("t");
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e.a.a.a.d_2 function;
    private e.a.a.a.d_2 derivative;
    private String expression;
    private double start = 0;
    private double end = 2 * Math.PI;
    private double min = Double.NEGATIVE_INFINITY;
    private double max = Double.POSITIVE_INFINITY;

    public PolarFunction(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Viewport.unit);
        paint.setColor(color);
        engine.a(variable);
        FunctionRegistry.register(engine);
    }

    public PolarFunction(Element element) {
        this(Integer.parseInt(element.getAttribute("color")));
        setExpression(element.getAttribute("function"));
        start = Double.parseDouble(element.getAttribute("start"));
        end = Double.parseDouble(element.getAttribute("end"));
    }

    public void setExpression(String expression) {
        this.function = engine.a(expression);
        // derivative is rebuilt with every new expression, so it always goes with the current
        // function.
        this.derivative = function.b(variable);
        this.expression = expression;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public double valueAt(double t) {
        // draw takes each radius from here, so any override also changes the plot.
        variable.a(t);
        return function.b();
    }

    @Override
    public double derivativeAt(double t) {
        variable.a(t);
        return derivative.b();
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        // Nothing is drawn before an expression is set.
        if (function == null) return;
        // This is the same range rule as the parametric item: start 0, end 2π and max 3.14 give t
        // from 0 to 3.14, about half a turn.
        double from = Math.max(start, min);
        double to = Math.min(end, max);
        int steps = quick ? STEPS / 4 : STEPS;
        path.rewind();
        boolean first = true;
        // An empty, inverted or NaN range ends the loop before any point is added.
        for (int i = 0; i <= steps && to > from; i++) {
            double t = from + (to - from) * i / steps;
            double radius = valueAt(t);
            // A NaN or infinite radius breaks the stroke, so the next valid point starts a new
            // subpath.
            if (DoubleChecks.isInvalid(radius)) {
                first = true;
                continue;
            }
            // A negative radius is kept; cos and sin then place the point opposite, at angle t+π
            // with radius |r|.
            float x = viewport.toScreenX(radius * Math.cos(t));
            float y = viewport.toScreenY(radius * Math.sin(t));
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void saveToXml(Document doc, Element node) {
        // Without an expression the item writes no element.
        if (expression == null) return;
        Element element = doc.createElement(typeName);
        element.setAttribute("function", expression);
        element.setAttribute("start", String.valueOf(start));
        element.setAttribute("end", String.valueOf(end));
        element.setAttribute("color", String.valueOf(getColor()));
        node.appendChild(element);
    }

    public double getStart() {
        return start;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public double getEnd() {
        return end;
    }

    public void setEnd(double end) {
        this.end = end;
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
