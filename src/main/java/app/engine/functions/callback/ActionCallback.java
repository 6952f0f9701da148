/*
 * Generic key action: A is the argument type, R the return type.
 */
package app.engine.functions.callback;

import android.view.View;

/**
 * The action of a key: called with an argument and the view that was pressed.
 */
public interface ActionCallback<R, A> {
    R invoke(A arg, View view);
}
