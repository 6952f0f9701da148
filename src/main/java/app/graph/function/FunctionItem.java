/*
 * Draws the curve where an expression in x and y equals zero. setExpression rewrites an equation
 * as a difference, passes it to engine.a and keeps the result in function. draw samples that
 * result at every corner of a pixel grid over the viewport. For each cell it finds the edges whose
 * ends change sign and adds line segments to a reused path. Quick mode uses 12-pixel cells instead
 * of 4, about nine times fewer samples. The constructor gives engine both r objects and the
 * registry names before any expression can be set.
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
 * Plots the implicit curve f(x, y) = 0 by contouring (marching squares) over a grid of screen
 * cells. An expression "a=b" stands for a-(b) = 0.
 */
public class FunctionItem implements Drawable2 {
    public static final String typeName = "implicit";

    private final e.a.a.a.k engine = new FunctionParser();
    private final r xVariable = new r("x");
    private final r yVariable = new r("y");
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e.a.a.a.d_2 function;
    private String expression;

    public FunctionItem(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Viewport.unit);
        paint.setColor(color);
        engine.a(xVariable);
        engine.a(yVariable);
        FunctionRegistry.register(engine);
    }

    public FunctionItem(Element element) {
        // Going through the colour constructor sets up engine before the function attribute is
        // read. A missing colour attribute makes parseInt throw.
        this(Integer.parseInt(element.getAttribute("color")));
        setExpression(element.getAttribute("function"));
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        // Only the first '=' splits the text: "x^2+y^2=4" becomes "x^2+y^2-(4)". The parentheses
        // keep a right side such as "1+x" from flipping the sign of only its first term.
        int equals = expression.indexOf('=');
        this.function = engine.a(equals < 0 ? expression
                : expression.substring(0, equals) + "-(" + expression.substring(equals + 1) + ")");
        // expression is stored only after engine.a returns, so a throwing call leaves both fields
        // as they were.
        this.expression = expression;
    }

    /**
     * Converts the pixel to world x and y through viewport, passes them to xVariable and
     * yVariable, then returns function.b().
     */
    private double valueAt(Viewport viewport, float px, float py) {
        xVariable.a(viewport.toWorldX(px));
        yVariable.a(viewport.toWorldY(py));
        return function.b();
    }

    @Override
    public void draw(Viewport viewport, Canvas canvas, boolean quick) {
        // No expression has been set yet, so there is nothing to draw.
        if (function == null) return;
        int cell = quick ? 12 : 4;
        // One extra column and row makes the grid reach past the right and bottom edges. For an
        // 800-pixel width and 4-pixel cells that is 201 cells, with corners 0..201 sampled up to
        // pixel 804.
        int columns = viewport.getWidth() / cell + 1;
        int rows = viewport.getHeight() / cell + 1;
        double[][] values = new double[columns + 1][rows + 1];
        for (int i = 0; i <= columns; i++) {
            for (int j = 0; j <= rows; j++) {
                values[i][j] = valueAt(viewport, i * cell, j * cell);
            }
        }
        // rewind drops last frame's segments but keeps the path's storage for reuse.
        path.rewind();
        // A cell has four edges, so there are at most four crossings of two floats each.
        float[] points = new float[8];
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                // Corners in order around the cell; an edge whose ends differ in sign holds a
                // point of the curve, placed by linear interpolation.
                double[] v = {values[i][j], values[i + 1][j], values[i + 1][j + 1], values[i][j + 1]};
                int[][] corner = {{i, j}, {i + 1, j}, {i + 1, j + 1}, {i, j + 1}};
                int count = 0;
                for (int e = 0; e < 4; e++) {
                    double a = v[e], b = v[(e + 1) % 4];
                    // Edges with a NaN or infinite end are skipped. Zero counts as the
                    // non-positive side, so a corner that lies exactly on the curve pairs only
                    // with positive neighbours.
                    if (DoubleChecks.isInvalid(a) || DoubleChecks.isInvalid(b) || (a > 0) == (b > 0)) {
                        continue;
                    }
                    // f places the zero along the edge, from 0 at a to 1 at b. With a = 2 and b =
                    // -1, f = 2/3. a - b is never zero here because the signs differ.
                    double f = a / (a - b);
                    int[] p = corner[e], q = corner[(e + 1) % 4];
                    // Grid indices are scaled back by cell, so the points are screen pixels and
                    // the path needs no transform.
                    points[count++] = (float) ((p[0] + f * (q[0] - p[0])) * cell);
                    points[count++] = (float) ((p[1] + f * (q[1] - p[1])) * cell);
                }
                // Crossings are joined in pairs in edge order: two make one segment, and four (a
                // saddle) make two. An odd leftover, possible when an invalid edge was skipped, is
                // not drawn.
                for (int k = 0; k + 3 < count; k += 4) {
                    path.moveTo(points[k], points[k + 1]);
                    path.lineTo(points[k + 2], points[k + 3]);
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void saveToXml(Document doc, Element node) {
        // An item without an expression is not saved at all.
        if (expression == null) return;
        Element element = doc.createElement(typeName);
        element.setAttribute("function", expression);
        element.setAttribute("color", String.valueOf(getColor()));
        node.appendChild(element);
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
