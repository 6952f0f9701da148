/*
 * Marks and labels the zeros of one curve, or the crossings of two curves, within the visible x
 * range. The two-curve constructor builds a CartesianFunction for f - (d), whose zeros are where f
 * and d meet. draw reruns findRoots on that curve every time it is called. Each root is plotted at
 * its height on the original curve and is ringed in the other curve's color when there is one.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.Display;
import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RootFunction implements Drawable2 {
    private static final String rootTag = "FunctionRoot";
    protected CartesianFunction function;
    private CartesianFunction original;
    private CartesianFunction other;
    private ArrayList<Double> roots = new ArrayList<>();
    private DecimalFormat formatter = new DecimalFormat("###.###");
    private Paint pointPaint;
    private float labelHeight;
    private Paint labelPaint;

    public RootFunction() {
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setTextSize(Viewport.textSize);
        pointPaint.setStyle(Paint.Style.FILL);
        labelPaint = new Paint(pointPaint);
        labelPaint.setShadowLayer(1, 0, 0, Color.BLACK);
        // labelHeight is the full line height, because ascent is negative.
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        labelHeight = metrics.descent - metrics.ascent;
        labelPaint.setColor(Color.GRAY);
    }

    public RootFunction(CartesianFunction f, CartesianFunction d) {
        this();
        function = new CartesianFunction(f.getColor());
        // The parentheses negate all of d's terms together: f = x^2 and d = x+1 give x^2-(x+1).
        if (d != null)
            function.setExpression(f.getExpression() + "-(" + d.getExpression() + ")");
        else
            function.setExpression(f.getExpression());
        original = f;
        other = d;
    }

    private String formatNumber(double number) {
        return formatter.format(number);
    }

    public CartesianFunction getOther() {
        return other;
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        long time = System.currentTimeMillis();
        // The dot radius is 1.5 times the difference curve's stroke width, which its constructor
        // sets to Viewport.unit.
        float radius = function.getPaint().getStrokeWidth() * 1.5f;
        roots.clear();
        // Depth of the unconditional split: width 1080 gives log2 1080 ≈ 10.08, so def = 9 and
        // there are 512 intervals.
        int def = (int) (Math.log(viewport.getWidth()) / Math.log(2) - 1);
        // log2(1e7) ≈ 23.25, plus 2, gives 25, so a 20-unit range is narrowed to intervals about
        // 6e-7 wide.
        int ref = (int) (Math.log(1e7) / Math.log(2) + 2);

        function.findRoots(roots, viewport.getMinX(), viewport.getMaxX(), 0, def, ref);
        DebugLog.log(rootTag, "draw: time = " + (System.currentTimeMillis() - time) + " ms");
        for (Double root : roots) {
            double x = root;
            // y comes from the original curve, because the difference curve is zero at every root.
            double y = original.valueAt(x);

            pointPaint.setColor(original.getColor());
            pointPaint.setStyle(Paint.Style.FILL);
            int pX = viewport.toScreenX(x);
            int pY = viewport.toScreenY(y);

            //draw point
            canvas.drawCircle(pX, pY, radius, pointPaint);

            if (other != null) {
                pointPaint.setColor(other.getColor());
                pointPaint.setStyle(Paint.Style.STROKE);
                pointPaint.setStrokeWidth(2 * Display.density);

                canvas.drawCircle(pX, pY, radius + Display.density * 3, pointPaint);
            }

            String label = "(" + formatNumber(x) + ";" + formatNumber(y) + ")";

            // The label is centered on the point, one line height above it.
            canvas.drawText(label, pX
                    - labelPaint.measureText(label) / 2, pY - labelHeight, labelPaint);

        }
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
        return pointPaint;
    }

    public CartesianFunction getOriginal() {
        return original;
    }

    protected ByteArrayInputStream openBuffer() {
        return null;
    }

    public FileReader openReader() {
        return null;
    }

    protected LinkageError createError() {
        return null;
    }
}
