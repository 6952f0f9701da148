/*
 * Turns a held press into repeated clicks, one click when the finger goes down, then more through
 * a Handler on the main looper. The wrapped touch listener sees every event first. The repeat
 * runnable and the touched view together hold the repeat state, and release or cancel clears both.
 */
package app.calc.keyboard.touch;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Repeats a key while it is held: one click at once, the next after the initial delay, then one
 * every interval until the key is released.
 */
public class RepeatTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler();
    private final int initialDelay;
    private final int interval;
    private final View.OnClickListener clickListener;
    private final View.OnTouchListener touchListener;
    /**
     * The view being held, or null when none; the runnable stops itself once it is null.
     */
    private View touched;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Guards against a run that fires after release.
            if (touched == null) return;
            clickListener.onClick(touched);
            // Reposts itself, so clicks go on every interval until removeCallbacks or the null
            // guard stops them.
            handler.postDelayed(this, interval);
        }
    };

    public RepeatTouchListener(int initialDelay, int interval, View.OnClickListener clickListener,
                               View.OnTouchListener touchListener) {
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Its return value is ignored; this listener decides consumption itself.
        touchListener.onTouch(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any pending repeat from an earlier press before starting a new one.
                handler.removeCallbacks(repeat);
                touched = view;
                view.setPressed(true);
                clickListener.onClick(view);
                // With 400 and 200, clicks come at 0, 400, 600, 800 ms and on while held.
                handler.postDelayed(repeat, initialDelay);
                // Consuming DOWN makes the view deliver the UP or CANCEL that ends the repeat.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                touched = null;
                view.setPressed(false);
                return true;
        }
        // Other actions, such as MOVE, are not consumed and do not stop the repeat.
        return false;
    }
}
