/*
 * Draws the tangent line of a Plottable at the last touched x, with a text readout of the slope.
 * onTouch stores x, y and the slope taken from the function, and draw reads only those stored
 * values. Before any touch, all three values are 0, so draw shows a horizontal line through y = 0.
 * The line paint copies the function's paint and adds dashes.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import java.io.FileInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DerivativeMarker implements Drawable2, Touchable {
    private final Rect textBounds = new Rect();
    private Plottable function;
    private Paint linePaint;
    private Paint textPaint;
    private double xValue;
    private double yValue;
    private double slope;

    public DerivativeMarker(Plottable function) {
        this.function = function;
        this.linePaint = new Paint(function.getPaint());
        // Dashes of 15 pixels drawn and 5 skipped, starting 15 into the pattern.
        this.linePaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 15));

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(Viewport.textSize);
        this.textPaint.setColor(function.getPaint().getColor());
    }

    public Plottable getFunction() {
        return function;
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        // The rounded values are for the text only. The local slope shadows the field, and the
        // line geometry below uses the unrounded this.slope.
        double x = (double) Math.round(1000 * xValue) / 1000;
        double slope = (double) Math.round(10000 * this.slope) / 10000;

        // Tangent crossings of the bottom and top edges: x + (yEdge - y) / slope. A zero slope
        // crosses neither, so its tangent is the horizontal line through y.
        int xDown = viewport.toScreenX(xValue + (viewport.getMinY() - yValue) / this.slope);
        int xUp = viewport.toScreenX(xValue + (viewport.getMaxY() - yValue) / this.slope);
        if (this.slope == 0) {
            canvas.drawLine(0, viewport.toScreenY(yValue), viewport.getWidth(), viewport.toScreenY(yValue), linePaint);
        } else {
            // The screen bottom corresponds to minY and the top to maxY, so the line runs between
            // the two edge crossings.
            canvas.drawLine(xDown, viewport.getHeight(), xUp, 0, linePaint);
        }

        String text = "f'(" + x + ")=" + slope;

        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline sits three text heights down, below the 1.5-height baseline that
        // PointMarker uses for its readout.
        canvas.drawText(text, 20, 3 * textBounds.height(), textPaint);
    }

    @Override
    public void onTouch(Viewport viewport, MotionEvent event) {
        this.xValue = viewport.toWorldX(event.getX());
        this.yValue = function.valueAt(this.xValue);
        this.slope = function.derivativeAt(this.xValue);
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
        return linePaint;
    }

    public CharSequence getLabel() {
        return null;
    }

    public FileInputStream openInput() {
        return null;
    }

    protected InterruptedException createInterruption() {
        return null;
    }

    public ThreadDeath createStopError() {
        return null;
    }
}
