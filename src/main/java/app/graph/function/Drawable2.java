/*
 * The contract for everything the graph view paints and saves. draw renders onto the canvas, and
 * the shown items take fewer samples when quick is set. saveToXml feeds GraphWriter, and getColor
 * is what ExpressionFactory compares palette colours against.
 */
package app.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Anything drawn in the graph view: items, markers and grids.
 */
public interface Drawable2 {
    void draw(Viewport viewport, Canvas canvas, boolean quick);

    /**
     * Appends this item's element to parent; drawables that are not saved append nothing.
     */
    void saveToXml(Document doc, Element parent);

    int getColor();

    Paint getPaint();
}
