/*
 * A drawable that also receives the graph view's touch events together with the current viewport.
 */
package app.graph.function;

import android.view.MotionEvent;

import com.soltavik.tool.calc.fx580.v2.graph.Viewport;

/**
 * A drawable that follows the touches on the graph.
 */
public interface Touchable extends Drawable2 {
    void onTouch(Viewport viewport, MotionEvent event);
}
