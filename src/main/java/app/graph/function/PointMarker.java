/*
 * Draws a dot on a Plottable at the last touched position, with an f(x)=y readout. onTouch turns
 * the touch into the function's input and stores the function's value there. That input is the x
 * coordinate for a cartesian curve and the angle for a PolarFunction. draw uses only these stored
 * values. The touched distance from the origin is not kept, so the dot sits on the curve.
 */
package app.graph.function;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.soltavik.common.utils.Display;
import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Marker that shows the position user touched on the graph.
 *
 */
public class PointMarker implements Touchable {
    protected Runnable listener;
    private final Plottable function;
    private final Paint paint;
    private final Rect textBounds = new Rect();
    private double xValue;
    private double yValue;
    public Throwable failure;
    private Short markerSize;

    public PointMarker(Plottable function) {
        this.function = function;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextSize(Viewport.textSize);
    }

    public Plottable getFunction() {
        return function;
    }

    @Override
    public void draw(Viewport viewport, android.graphics.Canvas canvas, boolean quick) {
        // Rounding is for the text only: x to 3 decimals, y to 4. The dot uses exact values; a
        // polar function's angle and radius are placed at (r cos t, r sin t).
        double x = (double) Math.round(1000 * xValue) / 1000;
        double y = (double) Math.round(10000 * yValue) / 10000;
        boolean polar = function instanceof PolarFunction;
        int sx = viewport.toScreenX(polar ? yValue * Math.cos(xValue) : xValue);
        int sy = viewport.toScreenY(polar ? yValue * Math.sin(xValue) : yValue);

        paint.setColor(function.getColor());
        paint.setStyle(Paint.Style.FILL);

        // The dot has a radius of 1.5 units; an outline ring one density unit wide sits 2 density
        // units outside it.
        float radius = 1.5f * Viewport.unit;

        canvas.drawCircle(sx, sy, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Display.density);

        canvas.drawCircle(sx, sy, radius + (2 * Display.density), paint);

        // Back to FILL so the text is not drawn as an outline.
        paint.setStyle(Paint.Style.FILL);

        String text = "f(" + x + ")=" + y;

        paint.getTextBounds(text, 0, text.length(), textBounds);
        // height/2 is integer division, so the baseline sits about 1.5 text heights down.
        canvas.drawText(text, 20, textBounds.height() + textBounds.height() / 2, paint);
    }

    @Override
    public void onTouch(Viewport viewport, MotionEvent event) {
        if (function instanceof PolarFunction) {
            // polar function
            double xE = viewport.toWorldX(event.getX());
            double yE = viewport.toWorldY(event.getY());
            // atan alone covers only (-pi/2, pi/2), so touches left of the y axis add pi: touching
            // (-1, 1) gives atan(-1) + pi = 3pi/4.
            if (xE > 0) this.xValue = Math.atan(yE / xE);
            else {
                this.xValue = Math.atan(yE / xE) + Math.PI;
            }
        } else {
            // cartesian function
            this.xValue = viewport.toWorldX(event.getX());
        }
        this.yValue = function.valueAt(this.xValue);
    }

    @Override
    public void saveToXml(Document doc, Element root) {

    }

    @Override
    public int getColor() {
        return function.getColor();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }
}
