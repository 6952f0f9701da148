/*
 * Shows an input expression and its evaluated result, and keeps both as histories that survive the
 * fragment being recreated. onViewCreated binds the output view and applies text size and
 * typeface. It then restores the histories from the saved Bundle if there is one, or else from the
 * files written by onDestroy. setExpression and showResult update the histories as the user works.
 * onSaveInstanceState writes them to the Bundle and onDestroy writes them to files, both under
 * getExpressionKey() and getResultKey(). isBusy swaps in a fresh view from the list display and
 * rebinds the input and output views to it.
 */
package app.calc.display.fragment;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import app.display.DisplayFragment;
import app.calc.keyboard.KeyboardHelper;
import app.data.model.ExpressionList;
import app.storage.FileSerializer;
import app.storage.serial.BundleSerializer;
import app.ui.DisplayScrollView;
import app.ui.display.InputDisplayView;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.view.ListDisplayView;
import com.soltavik.tool.calc.fx580.v2.view.display.MatrixEntryView;

import java.util.List;

public class ComputeDisplayFragment extends DisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";

    /**
     * store input history of display
     **/
    protected final ExpressionList expressionHistory = new ExpressionList();

    /**
     * store output history of display
     **/
    protected final ExpressionList resultHistory = new ExpressionList();

    /**
     * Set in onViewCreated and reassigned by isBusy whenever a new list-display view is created,
     * so getOutputDisplay can return different views over time.
     */
    protected MatrixEntryView outputDisplay;
    /**
     * Null until onViewCreated; onReset, refreshDisplay and isBusy each check it for null before
     * use.
     */
    private ListDisplayView listDisplayView;

    public ComputeDisplayFragment() {
    }

    /**
     * Called only from onViewCreated, with a non-null Bundle. Each history is read only if its key
     * is present, so a missing key leaves that history unchanged. A read failure is printed and
     * swallowed.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "onRestoreState() called with: " +
                "savedInstanceState = [" + savedInstanceState + "]");
        try {
            BundleSerializer bundleStorage = new BundleSerializer(getContext());
            if (savedInstanceState.containsKey(getExpressionKey())) {
                List list =
                        bundleStorage.read(savedInstanceState, getExpressionKey(), List.class, true);
                expressionHistory.setAll(list);
            }
            if (savedInstanceState.containsKey(getResultKey())) {
                List results =
                        bundleStorage.read(savedInstanceState, getResultKey(), List.class, true);
                resultHistory.setAll(results);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after an exception, so both displays show whatever the histories hold at this
        // point.
        getInputDisplay().setExpressions(expressionHistory);
        getOutputDisplay().setExpressions(resultHistory);
    }

    /**
     * Restores histories from local files when there is no saved Bundle. Skipped entirely when
     * settings.shouldSkipRestoreLocal() returns true. Failures are logged only in debug builds.
     */
    private void restoreFromLocal() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreFromLocal() called");
        if (settings.shouldSkipRestoreLocal()) return;
        try {
            FileSerializer fileSerializer = new FileSerializer(getContext());
            // The expression history is read first; if that read throws, the result read and all
            // display and keyboard updates are skipped.
            expressionHistory.set(fileSerializer.read(getExpressionKey(), ExpressionList.class));
            resultHistory.set(fileSerializer.read(getResultKey(), ExpressionList.class));

            getOutputDisplay().setExpressions(resultHistory);
            getInputDisplay().setExpressions(expressionHistory);

            // With no controller only the two displays are updated. Otherwise the keyboard also
            // receives the expression history, and its helper is refreshed if it has one.
            if (mController != null) {
                mController.getKeyboard().setExpressions(expressionHistory);
                KeyboardHelper helper = mController.getKeyboard().getHelper();
                if (helper != null) {
                    helper.refresh();
                }
            }
        } catch (Exception e) {
            if (DebugLog.DEBUG) DebugLog.error(TAG, "restoreFromLocal: " + e.getMessage());

        }
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static ComputeDisplayFragment newInstance() {
        Bundle args = new Bundle();
        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Persists both histories under the same keys used for the Bundle, so restoreFromLocal() can read
     * them back on a later start. The writes happen before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "onDestroy() called");
        FileSerializer fileSerializer = new FileSerializer(getContext());
        fileSerializer.write(getExpressionKey(), expressionHistory);
        fileSerializer.write(getResultKey(), resultHistory);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.uvfcjpdx_yoamfopgsrfvokzjkkstrgtweamufuqmbeumzbvqptee, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        outputDisplay = (MatrixEntryView) view.findViewById(R.id.display_output);
        listDisplayView = (ListDisplayView) view.findViewById(R.id.list_display_view);

        // The output view is made read-only before refreshDisplay styles it and before any history
        // is shown in it.
        setupOutputDisplay(outputDisplay);

        refreshDisplay();

        // A non-null Bundle means the fragment is being recreated, for example after rotation, so
        // the in-memory state saved by onSaveInstanceState is preferred over the files.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreFromLocal();
        }
    }

    @Override
    public void setExpression(ExpressionList expressions) {
        super.setExpression(expressions);
        // Stores a new ExpressionList built from the argument, not the argument itself, and only
        // after the superclass has handled the list.
        expressionHistory.set(new ExpressionList(expressions));
    }

    /**
     * Disables both the cursor object and the view's cursor flag, and routes clicks to
     * resultClickListener. Runs for the first output view and again for each view isBusy creates.
     */
    protected void setupOutputDisplay(MatrixEntryView outputDisplay) {
        outputDisplay.getCursor().setEnabled(false);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);
    }

    /**
     * Used as both the Bundle key and the file key for expressionHistory, so a subclass that
     * overrides it moves both storage locations together.
     */
    protected String getExpressionKey() {
        return "math_display_expression.class";
    }

    /**
     * Storage key for resultHistory. It must differ from getExpressionKey(), or one history
     * overwrites the other.
     */
    protected String getResultKey() {
        return "math_display_result.class";
    }

    public MatrixEntryView getOutputDisplay() {
        return outputDisplay;
    }

    /**
     * Returns early if the fragment is not attached. An empty result fades the output to
     * transparent and clears it only when the fade ends. A non-empty result fades the output in
     * and sets the new results as the fade starts. In both cases any running animation is
     * cancelled first.
     */
    @Override
    public void showResult(final ExpressionList evalResults) {
        if (!isAdded()) return;

        final MatrixEntryView output = getOutputDisplay();
        if (output != null) {
            ViewPropertyAnimator animate;
            ViewPropertyAnimator listener;
            if (evalResults.size() == 0) {
                //eventually clear output display
                output.animate().cancel();
                animate = output.animate().alpha(0.0f);
                // animate() returns the same animator for a view, so this listener replaces the
                // one set by the previous call.
                listener = animate.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clearing waits for the fade to end, so the old result stays visible
                        // while it fades out.
                        output.setExpressions(new ExpressionList());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

            } else {
                output.animate().cancel();

                animate = output.animate().alpha(1.0f);
                listener = animate.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        output.setExpressions(evalResults);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }

            // start() begins the animation now rather than on the next frame.
            listener.start();
        }

        // Updated after the animation is started and even when the output view is null, so
        // onSaveInstanceState and onDestroy persist the latest result.
        this.resultHistory.set(new ExpressionList(evalResults));
    }

    @Override
    public void onReset() {
        // Does nothing unless the display is enabled in settings, the context is themed and
        // listDisplayView exists. In that case it resets the list and calls isBusy to create a
        // fresh view, ignoring the returned flag.
        if (!settings.isDisplayEnabled() || !ThemeUtils.isThemed(getContext())) return;
        if (listDisplayView == null) return;

        listDisplayView.reset();
        isBusy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (DebugLog.DEBUG) DebugLog.log(TAG, "onSaveInstanceState() called");
        // Writes under the same keys that restoreState checks, so a recreated fragment finds both
        // histories.
        BundleSerializer bundleStorage = new BundleSerializer(getContext());
        bundleStorage.write(outState, getExpressionKey(), expressionHistory);
        bundleStorage.write(outState, getResultKey(), resultHistory);
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        // When listDisplayView exists, it receives zoom and typeface itself and outputDisplay is
        // not styled here.
        if (listDisplayView != null) {
            listDisplayView.setTextSize(zoom, typeface);
        } else if (outputDisplay != null) {
            outputDisplay.setTextSize(zoom);
            outputDisplay.setTypeface(typeface);
        }
    }

    /**
     * Returns false, changing nothing, if the display is disabled, the context is not themed or
     * listDisplayView is null. Otherwise it creates a new view, rebinds inputDisplay and
     * outputDisplay to that view's children, and returns true.
     */
    @Override
    public boolean isBusy() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "createNewDisplayView() called");
        if (!settings.isDisplayEnabled() || !ThemeUtils.isThemed(getContext())) {
            return false;
        }
        if (listDisplayView == null) return false;
        final View view = listDisplayView.createView();

        // The old input and output views are cut off from cursor and click handling before the
        // fields are overwritten, so only the newest view responds.
        if (inputDisplay != null) {
            inputDisplay.setCursorEnable(false);
        }
        if (outputDisplay != null) {
            outputDisplay.setOnClickListener(null);
        }
        inputDisplay = (InputDisplayView) view.findViewById(R.id.display_input);
        View inputScrollView = view.findViewById(R.id.display_input_scroll_view);
        // The scroll view is attached only when the layout provides a DisplayScrollView.
        if (inputScrollView instanceof DisplayScrollView) {
            inputDisplay.setScrollView((DisplayScrollView) inputScrollView);
        }
        outputDisplay = (MatrixEntryView) view.findViewById(R.id.display_output);
        setupOutputDisplay(outputDisplay);

        // The listener removes itself on the first layout pass, so the scroll runs once, after the
        // new view is measured. removeGlobalOnLayoutListener is the method name used before API
        // 16.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                scrollView.scrollTo(130, 0);
            }
        });
        return true;
    }
}
