/*
 * A single coordinate pair painted as a filled circle with a radius of two viewport units. Its
 * position is plain state, set by the setters or read from the x and y attributes of a saved
 * element. Unlike the curve items, it is always saved.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A point (x; y) drawn as a dot.
 */
public class PointItem implements Drawable2 {
    public static final String typeName = "point";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double x;
    private double y;

    public PointItem(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public PointItem(Element element) {
        this(Integer.parseInt(element.getAttribute("color")));
        // A missing colour, x or y attribute makes the parse throw, so a partial point is never
        // returned.
        x = Double.parseDouble(element.getAttribute("x"));
        y = Double.parseDouble(element.getAttribute("y"));
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        // The position is converted on every draw, so a viewport change moves the dot; quick makes
        // no difference here.
        canvas.drawCircle(viewport.toScreenX(x), viewport.toScreenY(y), 2 * Viewport.unit, paint);
    }

    @Override
    public void saveToXml(Document doc, Element node) {
        // String.valueOf writes each double in a form that parseDouble in the element constructor
        // reads back to the same value.
        Element element = doc.createElement(typeName);
        element.setAttribute("x", String.valueOf(x));
        element.setAttribute("y", String.valueOf(y));
        element.setAttribute("color", String.valueOf(getColor()));
        node.appendChild(element);
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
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
