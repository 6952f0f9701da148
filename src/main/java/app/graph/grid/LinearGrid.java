/*
 * Draws the rectangular grid: vertical and horizontal lines at multiples of one step, value labels
 * along the axes, and then the axes themselves.
 */
package app.graph.grid;

import android.graphics.Canvas;

import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import java.io.PrintWriter;

import org.matheclipse.core.expression.F;

/**
 * 平面直角坐标系的网格线
 *
 */
public class LinearGrid extends AbstractGrid {
    protected PrintWriter writer;
    public InterruptedException interruption;
    private IllegalAccessError accessError;

    public LinearGrid(boolean showGrid, boolean showAxes, boolean showLabels) {
        super(showGrid, showAxes, showLabels);
    }

    protected String formatLabel() {
        return null;
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        super.draw(viewport, canvas, quick);
        // Labels alone draw nothing: with grid and axes both off, the method returns before any
        // label is drawn.
        if (!showGrid && !showAxes) return;
        int width = viewport.getWidth();
        int height = viewport.getHeight();
        double x0 = viewport.getMinX();
        double xMax = viewport.getMaxX();
        double y0 = viewport.getMinY();
        double yMax = viewport.getMaxY();
        // The step comes from the x range and is used for the y lines too.
        double step = niceStep(xMax, x0, viewport.getWidth());
        // 画线
        //x
        for (double i = Math.ceil(x0 / step) * step; i <= xMax; i += step) {
            int x = viewport.toScreenX(i);
            if (showGrid)
                canvas.drawLine(x, 0, x, height, gridPaint);
            if (showLabels) {
                // Labels follow the x axis but are clamped to stay on screen when the axis is
                // above or below the view.
                final float y = Math.max(0, Math.min(viewport.toScreenY(0), (height - labelHeight)));
                canvas.drawText(formatValue(i, step), x, y + labelHeight, labelPaint);
            }
        }

        //y
        for (double i = Math.ceil(y0 / step) * step; i <= yMax; i += step) {
            // Zero is skipped because its label already comes from the x loop.
            if (F.isZero(i)) continue;
            int y = viewport.toScreenY(i);
            if (showGrid)
                canvas.drawLine(0, y, width, y, gridPaint);
            if (showLabels) {
                int nx = viewport.toScreenX(0);
                String label = formatValue(i, step);
                float labelWidth = labelPaint.measureText(label);
                // The label sits one space right of the y axis, held between the left edge and the
                // width minus the label width.
                float max = Math.max(spaceWidth, Math.min(nx + spaceWidth, width - labelWidth));
                canvas.drawText(label, max, y, labelPaint);
            }
        }
        super.drawAxes(viewport, canvas);
    }
}
