/*
 * Base for the grids drawn behind the plot. It builds the axis, grid and label paints, picks a
 * round grid spacing from the visible range and formats tick labels to suit that spacing.
 * Subclasses call draw first, so the viewport's ColorScheme, if there is one, is applied to the
 * paints. They then draw their lines and finish with drawAxes.
 */
package app.graph.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soltavik.common.utils.Display;
import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import app.graph.function.Drawable2;
import app.graph.theme.ColorScheme;

import org.matheclipse.core.expression.F;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

abstract public class AbstractGrid implements Drawable2 {
    /**
     * Candidate multipliers for the step, scaled by a power of ten in niceStep; index 0 is never
     * chosen because the search starts at 1.
     */
    private static final double[] niceSteps = {1, 2, 2.5, 5, 10, 20, 25, 50, 100};

    protected static java.text.DecimalFormat sciFormat = new java.text.DecimalFormat("0.##E0");
    protected static java.text.DecimalFormat plainFormat = new java.text.DecimalFormat("0.###");
    protected static java.text.DecimalFormat shortFormat = new java.text.DecimalFormat("###.##");
    protected final boolean showLabels;
    protected final boolean showGrid;
    protected final boolean showAxes;
    protected Paint gridPaint;
    protected Paint labelPaint;
    protected Paint axisPaint;
    protected float labelHeight;
    protected float spaceWidth;


    AbstractGrid(boolean showGrid, boolean showAxes, boolean showLabels) {
        this.showGrid = showGrid;
        this.showAxes = showAxes;
        this.showLabels = showLabels;
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2 * Display.density);
        gridPaint = new Paint(axisPaint);
        // Grid lines use the axis color at alpha 100 and half the axis width.
        gridPaint.setAlpha(100);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(Display.density);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(Viewport.textSize);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        labelHeight = metrics.descent - metrics.ascent;
        spaceWidth = labelPaint.measureText(" ");
    }

    public static String formatValue(double value, double step) {
        if (F.isZero(value)) return "0";
        String s;
        // Finer steps need more digits: with step 0.0005, 0.0015 prints as 1.5E-3; with step 0.5,
        // 1.25 prints as 1.25; larger steps keep at most two decimals.
        if (Math.abs(step) < 1e-3)
            s = sciFormat.format(value);
        else if (Math.abs(step) < 1.0)
            s = plainFormat.format(value);
        else
            s = shortFormat.format(value);
        return s;
    }


    /**
     * 自适应网格长度
     */
    protected double niceStep(double xMax, double x0, int width) {
        // Aims for about one line per 120 density units. Example: range 20, width 1080 and density
        // 3 give a target of 3 and a magnitude of 10^round(-0.70) = 0.1. The loop advances while
        // the next candidate still gives more than 3 steps and stops at 50 × 0.1 = 5, which is
        // four steps across the range.
        float targetSteps = width / (Display.density * 120);
        double range = xMax - x0;
        double magnitude = Math.pow(10, Math.round(Math.log10(range) - 2));
        int i = 1;
        while (i + 1 < niceSteps.length && range / (niceSteps[i + 1] * magnitude) > targetSteps)
            i++;
        return niceSteps[i] * magnitude;
    }

    /**
     * 画坐标系
     */
    protected void drawAxes(Viewport viewport, Canvas canvas) {
        int width = viewport.getWidth();
        int height = viewport.getHeight();
        if (showAxes) {
            // These lines pass through world zero and are drawn even when that position is off
            // screen.
            int x0 = viewport.toScreenX(0);
            int y0 = viewport.toScreenY(0);
            canvas.drawLine(x0, 0, x0, height, axisPaint);
            canvas.drawLine(0, y0, width, y0, axisPaint);
        }
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        ColorScheme theme = viewport.getTheme();
        if (theme != null) {
            labelPaint.setColor(theme.getAxis());
            axisPaint.setColor(theme.getAxis());
            gridPaint.setColor(theme.getGrid());
            // setColor also replaces the alpha, so the grid transparency is set again after it.
            gridPaint.setAlpha(100);
        }
    }

    @Override
    public void saveToXml(Document doc, Element root) {
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public Paint getPaint() {
        return axisPaint;
    }

}
