/*
 * Plots graph items in a world-coordinate window (`minX`..`maxX`, `minY`..`maxY`) and converts
 * between world and pixel coordinates for them. `graphObjects` holds the grid, functions and root
 * or intersection entries, drawn in list order. `overlays` holds trace and tangent markers, which
 * are drawn last and receive every touch event. A one-finger drag pans the window and a two-finger
 * pinch zooms it. After trace or tangent mode is turned on, the next touch-up picks the nearest
 * plottable function and attaches a marker to it. `setWindow` keeps the same scale on both axes
 * once the view has a width.
 */
package com.soltavik.tool.calc.fx580.v2.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.graph.function.CartesianFunction;
import app.graph.function.DerivativeMarker;
import app.graph.function.Drawable2;
import app.graph.function.ParametricItem;
import app.graph.function.Plottable;
import app.graph.function.PointMarker;
import app.graph.function.PolarFunction;
import app.graph.function.RootFunction;
import app.graph.function.Touchable;
import app.graph.grid.LinearGrid;
import app.graph.grid.PolarGrid;
import app.graph.theme.ColorScheme;
import app.graph.theme.DefaultColorScheme;
import app.settings.GraphSettings;

import com.soltavik.common.util.ListUtils;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.util.ResourceUtils;
import com.soltavik.function.ElementPredicate;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphView extends Viewport {

    private static final String TAG = "class_ALieaeAAUHDupBLdLdeIyjtMbqMnrA";
    /**
     * Default window before the view has a size; `setup` applies it again through `setWindow`.
     */
    private double minX = -3;
    private double maxX = 3;
    private double minY = -5;
    private double maxY = 5;
    /**
     * Scale values are grown in step with `zoom` and returned by `getWindowBounds`.
     */
    private double xScale = 1;
    private double yScale = 1;
    /**
     * Passed to every `draw` call; true from a move event until the next up event.
     */
    private boolean panning = false;
    /**
     * Last touch position in pixels, so each pan step moves only by the change since the previous
     * event.
     */
    private double lastTouchX;
    private double lastTouchY;
    /**
     * Pixel distance between the first two pointers at the previous event; set to -1 on touch-up.
     */
    private double pinchDistance;
    /**
     * Set only by a one-finger down and cleared by a pinch or an up, so panning follows only a
     * drag that began with one finger.
     */
    private boolean touchStarted;
    private ArrayList<Drawable2> graphObjects = new ArrayList<>();
    /**
     * Holds at most one PointMarker and one DerivativeMarker per function; hasTraceFor and
     * hasTangentFor are checked before adding.
     */
    private ArrayList<Touchable> overlays = new ArrayList<>();
    private boolean traceEnabled = false;
    private boolean tangentEnabled = false;
    /**
     * If true, the user will select a function to recompute values for
     * (trace/tangents)
     */
    private boolean pendingSelection = false;
    private int backgroundColor = Color.BLACK;
    private ColorScheme theme = new DefaultColorScheme();

    public GraphView(Context context) {
        super(context);
        setup(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public GraphView(Context context, AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Draws the background, then the items, then the overlays, so markers end up on top. An
     * exception stops the rest of the frame and is only printed.
     */
    private void drawContents(Canvas canvas) {
        canvas.drawColor(backgroundColor);

        try {
            for (Drawable2 graphObject : graphObjects) {
                graphObject.draw(this, canvas, panning);
            }
            for (Touchable touchable : overlays) {
                touchable.draw(this, canvas, panning);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by `equals` on the marker's function, so one `PointMarker` per function is kept.
     */
    private boolean hasTraceFor(Plottable f) {
        for (Touchable overlay : overlays) {
            if (overlay instanceof PointMarker) {
                PointMarker marker = (PointMarker) overlay;
                if (marker.getFunction().equals(f)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts the finger's pixel movement into world units and shifts both bounds, which keeps
     * the range unchanged. For example, with 6 units over 600 px, a move of 100 px to the left
     * gives dx = 1, so the window moves 1 unit right and the plot follows the finger. The y
     * difference is reversed because screen y grows downward.
     */
    private void panBy(MotionEvent event) {
        try {
            double dx = lastTouchX - event.getX();
            double dy = event.getY() - lastTouchY;

            dx = (this.maxX - this.minX) * dx / getWidth();
            dy = (this.maxY - this.minY) * dy / getHeight();
            this.minX += dx;
            this.maxX += dx;
            this.minY += dy;
            this.maxY += dy;
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            invalidate();
        } catch (Throwable ignored) {
        }
    }

    private boolean hasTangentFor(Plottable f) {

        for (Touchable overlay : overlays) {
            if (overlay instanceof DerivativeMarker) {
                DerivativeMarker marker = (DerivativeMarker) overlay;
                if (marker.getFunction().equals(f)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * `setWindow` runs here before layout, while the width is 0, so `maxY` keeps the value passed
     * in until `onSizeChanged` recomputes it.
     */
    private void setup(Context context) {
        ResourceUtils.init(context);
        unit = ResourceUtils.dpToPx(context, 3);
        textSize = ResourceUtils.spToPx(context, 12);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        setWindow(-3, -5, 3, 5, 1, 1);

        // Starts with a Cartesian grid showing grid, axes and labels; `applySettings` replaces it.
        graphObjects.add(new LinearGrid(true, true, true));
        backgroundColor = theme.getBackground();
    }

    @Override
    public double toWorldX(float x) {
        // Linear map of pixel x to world x. For example, with width 600 and window -3..3, x = 300
        // gives 0.5 * 6 - 3 = 0.
        return x / getWidth() * (maxX - minX) + minX;
    }

    /**
     * Returns NaN if reading the second pointer throws. NaN fails the size checks in
     * `onTouchEvent`, so no zoom happens then.
     */
    public double getPinchDistance(MotionEvent event) {
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (Throwable ignored) {
        }
        return Double.NaN;
    }

    /**
     * Inverse of toWorldX; the int cast truncates toward zero.
     */
    @Override
    public int toScreenX(double x) {
        // For example, with width 600 and window -3..3, x = 1.5 gives (int)(600 * 4.5 / 6) = 450.
        return (int) (getWidth() * (x - minX) / (maxX - minX));
    }

    /**
     * Gives the pixel x of the polar point (`t`, `r`), that is r·cos t mapped through `toScreenX`.
     */
    public int polarToPixelX(double t, double r) {
        // bring the angle into [-PI, PI]
        while (t > Math.PI) {
            t -= 2 * Math.PI;
        }
        while (t < -Math.PI) {
            t += 2 * Math.PI;
        }
        return toScreenX(r * Math.cos(t));
    }

    /**
     * The grid is removed too, so only the background is drawn until applySettings or addItem.
     * postInvalidate lets this be called off the UI thread.
     */
    public void clear() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "makeBlankGraph() called");
        graphObjects.clear();
        overlays.clear();
        traceEnabled = false;
        tangentEnabled = false;
        pendingSelection = false;

        postInvalidate();
    }

    /**
     * Appended after the grid, so the new item draws over it.
     */
    public void addItem(Drawable2 d) {
        graphObjects.add(d);
        postInvalidate();
    }

    /**
     * Any existing grid is removed first, so only one grid is kept. The new grid is inserted
     * before the items, so they draw over it. A null scheme is stored as is and leaves the
     * background unchanged.
     */
    public void applySettings(GraphSettings settings) {

        ListUtils.removeMatching(graphObjects, new ElementPredicate<Drawable2>() {
            @Override
            public boolean matches(Drawable2 element) {
                return element instanceof app.graph.grid.AbstractGrid;
            }
        });
        if (settings.isCartesian()) {
            graphObjects.add(0, new LinearGrid(settings.isShowGrid(),
                    settings.isShowAxes(), settings.isShowLabels()));
        } else {
            graphObjects.add(0, new PolarGrid(settings.isShowGrid(),
                    settings.isShowAxes(), settings.isShowLabels()));
        }

        theme = settings.getColorScheme();
        if (theme != null) {
            backgroundColor = theme.getBackground();
        }
        postInvalidate();
    }

    /**
     * Disabling removes every tangent marker. Enabling succeeds only if a `CartesianFunction` is
     * present, and sets `pendingSelection` so that the next touch-up chooses the function to mark.
     */
    public boolean setTangentMode(boolean tangentEnabled) {
        if (!tangentEnabled) {
            // remove existing derivative markers when disabled
            for (Iterator<Touchable> iterator = overlays.iterator();
                 iterator.hasNext(); ) {
                Touchable touchable = iterator.next();
                if (touchable instanceof DerivativeMarker) {
                    iterator.remove();
                }
            }
        }

        // Return whether the change was successful
        boolean success;
        if (tangentEnabled && hasFunction()) {
            success = true;
            this.tangentEnabled = true;
            this.pendingSelection = true;
        } else {
            success = false;
            this.tangentEnabled = false;
        }
        postInvalidate();
        return success;
    }

    @Override
    public double toWorldY(float y) {
        // Flips y because screen y grows downward. For example, with height 1000 and window -5..5,
        // pixel 0 (the top) maps to 5 and pixel 1000 maps to -5.
        y = getHeight() - y;
        return (double) y * (maxY - minY) / getHeight() + minY;
    }

    @Override
    public int toScreenY(double y) {
        // Inverse of `toWorldY`: `minY` maps to the bottom pixel row and `maxY` to 0.
        return (int) (getHeight() - getHeight() * (y - minY) / (maxY - minY));
    }

    /**
     * Pixel y of the polar point, r·sin t mapped through `toScreenY`.
     */
    public int polarToPixelY(double t, double r) {
        // bring the angle into [-PI, PI]
        while (t > Math.PI) {
            t -= 2 * Math.PI;
        }
        while (t < -Math.PI) {
            t += 2 * Math.PI;
        }
        return toScreenY(r * Math.sin(t));
    }

    /**
     * Checks only for `CartesianFunction` items, while the touch selection in `onTouchEvent`
     * accepts any `Plottable`.
     */
    public boolean hasFunction() {
        for (Drawable2 graphObject : graphObjects) {
            if (graphObject instanceof CartesianFunction) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rules as `setTangentMode`, applied to `PointMarker` overlays.
     */
    public boolean setTraceMode(boolean traceEnabled) {

        if (!traceEnabled) {
            // get rid of existing trace markers if they're disabled
            for (Iterator<Touchable> iterator = overlays.iterator();
                 iterator.hasNext(); ) {
                Touchable touchable = iterator.next();
                if (touchable instanceof PointMarker) {
                    iterator.remove();
                }
            }
        }

        // Return whether the change was successful
        boolean success;
        if (traceEnabled && hasFunction()) {
            success = true;
            this.traceEnabled = true;
            this.pendingSelection = true;
        } else {
            success = false;
            this.traceEnabled = false;
        }
        postInvalidate();
        return success;
    }

    /**
     * Centres an 8-unit-wide window and sizes the y range to the view's aspect. For example, width
     * 400 and height 800 give a y range of 16, so the window becomes -4..4 by -8..8.
     */
    public void resetWindow() {
        double height = getHeight();
        double width = getWidth();
        double xRange = 8;
        double yRange = xRange / width * height;
        setWindow(-xRange / 2, -yRange / 2, xRange / 2, yRange / 2, 1, 1);
        postInvalidate();
    }

    /**
     * A positive factor zooms out and a negative one zooms in; each side moves by half of range ×
     * factor. For example, a range of 6 with factor 0.1 becomes 6.6. Further zoom-in is refused
     * once the smaller range is below 0.0001, and further zoom-out is refused once the larger
     * range exceeds 1,000,000. Both axes are scaled by the same proportion, so the aspect ratio
     * kept by `setWindow` is preserved.
     */
    public boolean zoom(double factor) {
        double xrange = maxX - minX;
        double yrange = maxY - minY;
        if (Math.min(xrange, yrange) < .0001) {
            if (factor < 0) {
                invalidate();
                return false;
            }
        } else if (Math.max(xrange, yrange) > 1000000) {
            if (factor > 0) {
                invalidate();
                return false;
            }
        }
        this.maxX += xrange * factor / 2;
        this.minX -= xrange * factor / 2;
        this.minY -= yrange * factor / 2;
        this.maxY += yrange * factor / 2;
        this.xScale += xScale * factor;
        this.yScale += yScale * factor;

        invalidate();
        return true;
    }

    /**
     * count is read before the loop, so RootFunctions appended here are not visited. Disabling
     * removes only RootFunctions whose getOther() is null, and always returns true.
     */
    public boolean showRoots(boolean enabled) {
        if (enabled) {
            int count = graphObjects.size();

            boolean success = false;
            for (int i = 0; i < count; i++) {
                Drawable2 drawable = graphObjects.get(i);
                if (drawable instanceof CartesianFunction) {
                    // Nothing checks for existing entries, so enabling twice adds a second set of
                    // root entries.
                    graphObjects.add(new RootFunction((CartesianFunction) drawable, null));
                    success = true;
                }
            }
            postInvalidate();
            return success;
        } else {
            ListUtils.removeMatching(graphObjects, new ElementPredicate<Drawable2>() {
                @Override
                public boolean matches(Drawable2 element) {
                    // entries built from a single function
                    return element instanceof RootFunction
                            && ((RootFunction) element).getOther() == null;
                }
            });

            postInvalidate();
            return true;
        }
    }

    public boolean isTraceMode() {
        return traceEnabled;
    }

    /**
     * Adds one RootFunction per unordered pair i < j, so three functions give three entries. A
     * pair whose construction throws is skipped and the others are still added. Disabling removes
     * RootFunctions with a non-null getOther().
     */
    public boolean showIntersections(boolean enabled) {
        if (enabled) {
            int count = graphObjects.size();

            boolean success = false;
            for (int i = 0; i < count; i++) {
                if (graphObjects.get(i) instanceof CartesianFunction) {
                    for (int j = i + 1; j < count; j++) {
                        try {
                            if (graphObjects.get(j) instanceof CartesianFunction) {
                                graphObjects.add(new RootFunction(
                                        (CartesianFunction) graphObjects.get(i),
                                        (CartesianFunction) graphObjects.get(j)));
                                success = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            postInvalidate();
            return success;
        } else {
            ListUtils.removeMatching(graphObjects, new ElementPredicate<Drawable2>() {
                @Override
                public boolean matches(Drawable2 element) {
                    return element instanceof RootFunction
                            && ((RootFunction) element).getOther() != null;
                }
            });

            postInvalidate();
            return true;
        }
    }

    public boolean isTangentMode() {
        return tangentEnabled;
    }

    /**
     * Renders the same content as the screen into an RGB_565 bitmap, which has no alpha channel.
     * `Bitmap.createBitmap` throws if the width or height is 0, so the view must already be laid
     * out.
     */
    public Bitmap getBitmap() {
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        drawContents(new Canvas(b));
        return b;
    }

    /**
     * The live list is returned, so changes made through it are drawn on the next invalidate.
     */
    public ArrayList<Drawable2> getGraphObjects() {
        return graphObjects;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() {
        return maxY;
    }

    public double getMinX() {
        return minX;
    }

    public double getMinY() {
        return minY;
    }

    public ColorScheme getTheme() {
        return theme;
    }

    /**
     * The order is minX, maxX, minY, maxY, xScale, yScale, which differs from the argument order
     * of `setWindow`.
     */
    public double[] getWindowBounds() {
        return new double[]{minX, maxX, minY, maxY, xScale, yScale};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContents(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reapplies the window so `maxY` is recomputed for the new aspect ratio.
        setWindow(minX, minY, maxX, maxY, xScale, yScale);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        // Overlays see every event first, including the up event that may add a new marker.
        if (!overlays.isEmpty()) { // don't create iterator unless we have to
            for (Touchable touchable : this.overlays) {
                touchable.onTouch(this, event);
            }
        }


        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // In trace or tangent mode the down position is not recorded, so no pan can begin.
            if (traceEnabled || tangentEnabled) {
                invalidate();
                return true;
            }
            if (event.getPointerCount() == 2) {
                pinchDistance = getPinchDistance(event);
                return true;
            }
            touchStarted = true;
            lastTouchX = event.getX(0);
            lastTouchY = event.getY(0);

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // While trace or tangent mode is on, panning and pinching are disabled.
            if (traceEnabled || tangentEnabled) {
                panning = false;
                // While a selection is still pending, redraws are left to the up event.
                if (!pendingSelection) {
                    invalidate();
                }
                return true;
            }
            if (event.getPointerCount() == 2) {
                double distance = getPinchDistance(event);
                // Zooms only if both this and the previous distance exceed (width + height) / 10
                // pixels, which is 300 px on a 1080×1920 view. Fingers moving apart give a
                // negative factor and zoom in. For example, going from 400 to 440 px gives -0.1.
                if (distance > (getWidth() + getHeight()) / 10
                        && pinchDistance > (getWidth() + getHeight()) / 10) {
                    zoom((pinchDistance - distance) / pinchDistance);
                }
                pinchDistance = distance;
                touchStarted = false;
            } else if (touchStarted) {
                panBy(event);
            }
            panning = true;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // -1 fails the size check, so a new pinch first stores a distance before it can zoom.
            pinchDistance = -1;
            touchStarted = false;
            panning = false;

            if (pendingSelection) {
                // pick the function whose value is closest to the touched point
                double x = toWorldX(event.getX());
                double y = toWorldY(event.getY());
                // Picks the function with the smallest vertical gap at the touched x. A NaN value
                // fails the comparison and is skipped, and on a tie the earlier item is kept.
                double minDiff = Double.MAX_VALUE;
                Plottable closest = null;
                for (Drawable2 graphObject : graphObjects) {
                    if (graphObject instanceof Plottable) {
                        double diff = Math.abs(((Plottable) graphObject).valueAt(x) - y);
                        if (minDiff > diff) {
                            closest = (Plottable) graphObject;
                            minDiff = diff;
                        }
                    }
                }

                if (closest != null) {
                    if (traceEnabled && !hasTraceFor(closest)) {

                        PointMarker marker = new PointMarker(closest);
                        overlays.add(marker);

                        // Passing the up event to the new marker places it at the touched point.
                        marker.onTouch(this, event);
                    }

                    if (tangentEnabled && !hasTangentFor(closest)) {

                        DerivativeMarker tangent = new DerivativeMarker(closest);
                        overlays.add(tangent);

                        tangent.onTouch(this, event);
                    }
                }
            }
            // Cleared after every up event, so one touch chooses at most one function per enable.
            pendingSelection = false;
            invalidate();
        }
        return false;
    }


    /**
     * Does not redraw; the caller has to invalidate for the new bounds to show.
     */
    public void setParamBounds(double min, double max) {
        for (Drawable2 graphObject : graphObjects) {
            if (graphObject instanceof ParametricItem) {
                ParametricItem p = ((ParametricItem) graphObject);
                p.setMin(min);
                p.setMax(max);
            }
        }
    }

    public void setPolarBounds(double min, double max) {
        for (Drawable2 graphObject : graphObjects) {
            if (graphObject instanceof PolarFunction) {
                PolarFunction f = ((PolarFunction) graphObject);
                f.setMin(min);
                f.setMax(max);
            }
        }
    }

    /**
     * Once the width is known, the `maxY` argument is ignored and derived from the x range. For
     * example, -3..3 on a 600×1000 view with `minY` = -5 gives `maxY` = -5 + 6 / 600 * 1000 = 5.
     */
    public void setWindow(double minX, double minY, double maxX, double maxY, double xScale,
                          double yScale) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        // keep the same scale on both axes once the view has a size
        if (getWidth() > 0) {
            this.maxY = minY + (maxX - minX) / getWidth() * getHeight();
        } else {
            this.maxY = maxY;
        }
        this.xScale = xScale;
        this.yScale = yScale;
        postInvalidate();
    }
}
