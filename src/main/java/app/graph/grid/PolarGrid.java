/*
 * Draws the polar grid: circles centered on the origin at multiples of one step, radius labels
 * along the x axis, twelve rays every 30 degrees, and then the axes.
 */
package app.graph.grid;

import android.graphics.Canvas;

import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import java.io.FilterReader;
import java.io.ObjectOutputStream;
import java.io.Writer;

public class PolarGrid extends AbstractGrid {
    public FilterReader reader;

    public PolarGrid(boolean showGrid, boolean showAxes, boolean showValues) {
        super(showGrid, showAxes, showValues);
    }

    protected ObjectOutputStream openOutput() {
        return null;
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        super.draw(viewport, canvas, quick);
        if (!showGrid && !showAxes) return;
        int width = viewport.getWidth();
        int height = viewport.getHeight();
        double xMin = viewport.getMinX();
        double xMax = viewport.getMaxX();
        double yMin = viewport.getMinY();
        double yMax = viewport.getMaxY();
        double step = niceStep(xMax, xMin, viewport.getWidth());

        // Pixels per world unit along x, used to scale the circles.
        float scale = (float) (width / (xMax - xMin));

        // The span covers both ranges: x from -10 to 10 and y from -6 to 6 give -10 to 10.
        // Negative i give the same radii as positive i because |i| is used, and their labels show
        // |i| left of the origin.
        double min = Math.min(xMin, yMin);
        double max = Math.max(xMax, yMax);

        for (double i = Math.ceil(min / step) * step; i <= max; i += step) {
            int centralY = viewport.toScreenY(0);
            int centralX = viewport.toScreenX(0);

            if (showGrid)
                canvas.drawCircle(centralX, centralY, (float) Math.abs(i) * scale, gridPaint);

            if (showLabels) {
                int x = viewport.toScreenX(i);
                // Labels sit on the x axis row, clamped to stay on screen.
                float h = Math.max(0, Math.min(centralY, (height - labelHeight)));
                canvas.drawText(formatValue(Math.abs(i), step), x, h + labelHeight, labelPaint);
            }
        }

        if (showGrid) {
            // The screen diagonal, so the rays reach the edges from any on-screen origin.
            float radius = (float) Math.sqrt(width * width + height * height);
            canvas.save();
            canvas.translate(viewport.toScreenX(0), viewport.toScreenY(0));
            // Steps of pi/6 give 12 rays; save and restore around each rotation keep every ray
            // anchored at the translated origin.
            for (double angle = 0; angle < 2 * Math.PI; angle += Math.PI / 6) {
                canvas.save();
                canvas.rotate((float) Math.toDegrees(angle));
                canvas.drawLine(0, 0, radius, 0, gridPaint);
                canvas.restore();
            }
            canvas.restore();
        }
        super.drawAxes(viewport, canvas);
    }

    protected Writer openWriter() {
        return null;
    }
}
