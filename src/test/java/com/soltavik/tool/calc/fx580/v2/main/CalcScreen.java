/*
 * Shared by the calculator tests to press buttons by id and let the main looper run between
 * presses. After "=" or M+ it polls the evaluation progress view until it hides, so assertions see
 * the finished result.
 */
package com.soltavik.tool.calc.fx580.v2.main;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The calculator screen under test: starts it, presses views as a user would and waits for the
 * background evaluation.
 */
public class CalcScreen {
    /**
     * Kept so tests can recreate the activity; activity is not final because after a recreate it
     * must be replaced with controller.get().
     */
    public final ActivityController<CalculatorActivity> controller;
    public CalculatorActivity activity;

    public CalcScreen() {
        controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Presses the views in order; after "=" or M+ waits until the result is shown.
     */
    public CalcScreen press(int... ids) throws InterruptedException {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
            if (id == R.id.btn_equals || id == R.id.btn_m_plus) waitForResult();
        }
        return this;
    }

    public void idle() {
        // Advances the paused main looper's clock by half a second, running every task due within
        // that time, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void waitForResult() throws InterruptedException {
        View progress = activity.findViewById(R.id.progress_eval);
        // Polls at most 1000 times at 10 ms, about ten seconds, while the progress view is
        // visible; the extra idle afterwards gives the result one more looper pass to reach the
        // display.
        for (int i = 0; i < 1000 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    public String input() {
        return ((TextView) activity.findViewById(R.id.display_input)).getText().toString();
    }

    public String output() {
        return ((TextView) activity.findViewById(R.id.display_output)).getText().toString();
    }
}
