/*
 * An abstract fragment that renders the calculator's input expression and the status bar, and
 * implements DisplayView so a CalcController can push expressions, results, cursor moves, toasts
 * and progress into it. onViewCreated loads Preferences, looks up views in the inflated layout and
 * in the host activity, and wires the activity's toolbar buttons. Text size, font, angle mode and
 * output type are all read from that shared Preferences instance, so onViewCreated must run before
 * refreshDisplay or updateStatus. Several click paths dereference mController directly, so
 * setController has to be called before the user can interact. The cursor index and enable flag
 * are saved in onSaveInstanceState and restored in setupInputDisplay.
 */
package app.display;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import app.core.mode.CacheConfig;
import app.core.callback.CalcController;
import app.core.callback.DisplayView;
import app.core.callback.KeyboardCallback;
import app.core.keyboard.KeyboardState;
import app.calc.dialog.Handle;
import eval.config.CalculateType;
import app.engine.functions.result.EvalResult;
import app.engine.functions.result.FormatResult;
import app.data.model.ExpressionList;
import app.settings.Preferences;
import app.ui.DisplayScrollView;
import app.ui.display.InputDisplayView;
import app.util.AppUtils;

import com.soltavik.common.utils.ToastUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.font.FontActivity;
import com.soltavik.tool.calc.fx580.v2.formulas.FormulasActivity;
import com.soltavik.tool.calc.fx580.v2.premium.PremiumActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fragment show expression
 */
@SuppressWarnings("all")
public abstract class DisplayFragment extends Fragment implements DisplayView {
    /**
     * Bundle keys for the cursor state. onSaveInstanceState writes them and setupInputDisplay
     * reads them back.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    /**
     * Lower bound used by zoom-out, in the same units as Preferences.getTextSize().
     */
    private static final int MIN_TEXT_SIZE = 8;

    protected DisplayScrollView scrollView;
    protected View displayContainer;
    /**
     * Stays null when the layout has no R.id.display_input view, which is why every delegation
     * goes through a null-checked getInputDisplay().
     */
    protected InputDisplayView inputDisplay;

    /**
     * These three views are looked up through getActivity() rather than the inflated layout, so they may be
     * absent. Every use checks for null first.
     */
    @Nullable
    protected ContentLoadingProgressBar progressBar;
    @Nullable
    protected TextView angleModeText;
    @Nullable
    protected TextView outputTypeText;

    /**
     * Null until setController is called.
     */
    protected CalcController mController;
    protected Preferences settings;
    /**
     * Cached by refreshDisplay from the current settings and then applied to the input display.
     */
    protected int zoom;
    protected Typeface typeface;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment. The toast and delayed-scroll runnables run there.
     */
    protected final Handler handler = new Handler();

    // shows the last result's format menu, or presses S<->D when there is no result
    protected final View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a controller there is no keyboard state to read, so the click is ignored.
            if (mController == null) {
                return;
            }
            EvalResult result = mController.getKeyboard().getState().getLastResult();
            if (result != null) {
                showResultMenu(result, v);
                return;
            }
            mController.getKeyboard().clickButton(R.id.btn_s_to_d);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Each link in the controller, keyboard and state chain is checked, so pausing before
        // setController or before a keyboard exists does nothing.
        if (mController != null && mController.getKeyboard() != null) {
            KeyboardState state = mController.getKeyboard().getState();
            if (state != null) {
                state.pause();
            }
        }
    }

    @Override
    public int getCursorIndex() {
        if (getInputDisplay() != null) {
            return getInputDisplay().getCursorIndex();
        }
        // Reports position 0 when there is no input display.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned first, because the zoom listeners, refreshDisplay and updateStatus all
        // read it.
        settings = Preferences.getInstance(getContext());
        //finding view
        scrollView = (DisplayScrollView) view.findViewById(R.id.display_scroll);
        displayContainer = view.findViewById(R.id.container_display);
        setupBtnScrollDisplay();
        setupInputDisplay(view, savedInstanceState);
        // These lookups search the whole activity, so they only work once the activity's layout
        // holds these ids.
        progressBar = (ContentLoadingProgressBar) getActivity().findViewById(R.id.progress_eval);
        angleModeText = (TextView) getActivity().findViewById(R.id.txt_angle_mode);
        outputTypeText = (TextView) getActivity().findViewById(R.id.txt_output_type);
        // Runs after the lookup so the bar starts invisible and not indeterminate.
        hideProgress();
    }

    /**
     * The button lookups below are not null-checked, so every one of these ids must resolve
     * through getActivity().
     */
    private void setupBtnScrollDisplay() {
        final View zoomIn = getActivity().findViewById(R.id.btn_zoom_in);
        zoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int textSize = settings.getTextSize();
                float ratio = 1.1f;
                // The cast truncates, so each step grows the size by at least one: 20 becomes 22,
                // 9 becomes 10.
                settings.setTextSize(Math.max(textSize + 1, (int) (textSize * ratio)));
                // Re-reads the stored size and applies it, together with the font, to the input
                // display.
                refreshDisplay();
            }
        });
        View zoomOut = getActivity().findViewById(R.id.btn_zoom_out);
        zoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int textSize = settings.getTextSize();
                float ratio = 0.9f;
                // Never below MIN_TEXT_SIZE, so the text stays readable and zoom-in can bring it back.
                settings.setTextSize(Math.max(MIN_TEXT_SIZE, (int) (textSize * ratio)));
                refreshDisplay();
            }
        });
        getActivity().findViewById(R.id.btn_upgrade_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PremiumActivity.class);
                // Launched with request code 0. The formulas button below uses the same code.
                startActivityForResult(intent, 0);
            }
        });
        getActivity().findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mController without a null check, so the controller must be set before this
                // button can be pressed.
                mController.openSettings();
            }
        });
        View math_formulas = getActivity().findViewById(R.id.btn_math_formulas);
        // Spins the view one full turn about its own centre, using the 0.5 relative-to-self
        // pivots.
        RotateAnimation rotate = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(getContext().getResources().getInteger(android.R.integer.config_longAnimTime));
        // A repeat count of 1 plays the animation twice in total, each run lasting the platform's
        // long animation time.
        rotate.setRepeatCount(1);
        rotate.setInterpolator(new BounceInterpolator());
        // Starts once, each time the view is set up, not on click.
        math_formulas.startAnimation(rotate);
        math_formulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FormulasActivity.class);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void setController(CalcController controller) {
        this.mController = controller;
    }


    @Override
    public void updateStatus(StatusState status) {
        // Nothing is updated unless isAdded() holds and getActivity() is non-null. The lookups below rely on both.
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }


        boolean shift = status.isShiftActive();
        // GONE rather than INVISIBLE, so a hidden indicator takes no space and its neighbours
        // close the gap. The same holds for each flag below.
        getActivity().findViewById(R.id.txt_status_shift).setVisibility(shift ? View.VISIBLE : View.GONE);


        boolean alpha = status.isAlphaActive();
        getActivity().findViewById(R.id.txt_status_alpha).setVisibility(alpha ? View.VISIBLE : View.GONE);


        boolean store = status.isStoreActive();
        getActivity().findViewById(R.id.txt_status_store).setVisibility(store ? View.VISIBLE : View.GONE);


        boolean rcl = status.isRclActive();
        getActivity().findViewById(R.id.txt_status_rcl).setVisibility(rcl ? View.VISIBLE : View.GONE);


        boolean M = status.isMValueActive();
        getActivity().findViewById(R.id.txt_m_value).setVisibility(M ? View.VISIBLE : View.GONE);


        boolean historyUp = status.isHistoryUpActive();
        getActivity().findViewById(R.id.status_history_up).setVisibility(historyUp ? View.VISIBLE : View.GONE);


        boolean historyDown = status.isHistoryDownActive();
        getActivity().findViewById(R.id.status_history_down).setVisibility(historyDown ? View.VISIBLE : View.GONE);


        // The angle mode and output type come from Preferences, not from the StatusState passed
        // in.
        updateAngleMode();
        //status decimal format
        {
            // The decimal-format label is also taken from settings and turned into a display name
            // by AppUtils.
            String mode = AppUtils.getDisplayModeName(getContext(), settings.getDecimalFormat());
            TextView txt_decimal_format = (TextView) getActivity().findViewById(R.id.txt_decimal_format);
            txt_decimal_format.setText(mode);
        }
        //status mode
        {
            // A null calcMode shows an empty mode name.
            CacheConfig calcMode = status.getMode();
            String mode = "";
            if (calcMode != null) {
                mode = AppUtils.getModeName(calcMode);
            }
            TextView model_mode = (TextView) getActivity().findViewById(R.id.txt_mode);
            model_mode.setText(mode);
        }
        updateOutputType();
    }

    private void updateOutputType() {
        if (outputTypeText == null) return;
        // The symbolic setting picks the label, SYMBOLIC when true and DECIMAL otherwise.
        CalculateType type = settings.isSymbolicOutput() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL;
        outputTypeText.setText(type.getDisplayName());
    }

    private void updateAngleMode() {
        if (angleModeText == null) return;
        angleModeText.setText(settings.getAngleMode().getDisplayName());
    }

    @Override
    public void setExpression(ExpressionList expression) {
        if (getInputDisplay() != null) {
            getInputDisplay().setExpression(expression);
        }
    }

    @Override
    public void showMessageRes(final @StringRes int messageRes) {
        // Posted rather than shown inline, so it can be called off the handler's thread.
        // getActivity() is read when the runnable runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showMessage(getActivity(), messageRes, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void showError(final String message) {
    }

    @Override
    public void showPreviewResult(final EvalResult result) {
        // The preview replaces the input expression itself, formatted with the controller's
        // current options.
        setExpression(result.toExpression(mController.getFormatOptions()));
    }

    @Override
    public void showFormattedResult(EvalResult result) {
        // Unlike the preview, the formatted result goes to showResult and not to the input
        // expression.
        showResult(result.toExpression(mController.getFormatOptions()));
    }

    /**
     * A FormatResult is handed back to the controller. Any other result opens a Handle popup below
     * the anchor and logs a click_show_result_format analytics event with an empty bundle. Any
     * exception is printed and swallowed, so a failing menu does not propagate out of the click.
     */
    protected final void showResultMenu(EvalResult evalResult, View anchor) {
        try {
            if (evalResult instanceof FormatResult) {
                mController.handleFormatResult((FormatResult) evalResult);
            } else {
                final Handle handle = new Handle(getActivity(), evalResult);
                handle.showAsDropDown(anchor);
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("click_show_result_format", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCursorEnable(boolean enable) {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorEnable(enable);
        }
    }

    @Override
    public void moveCursorLeft() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorLeft();
        }
    }

    @Override
    public void moveCursorRight() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorRight();
        }
    }

    @Override
    public void moveCursorUp() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorUp();
        }
    }

    @Override
    public void moveCursorDown() {
        if (getInputDisplay() != null) {
            getInputDisplay().moveCursorDown();
        }
    }

    @Override
    public void scrollDownDelayed() {
        // Scrolls to the bottom 200 ms after the call. scrollView is checked when the runnable
        // runs, so a call made before onViewCreated does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollToEdge(View.FOCUS_DOWN, -1);
                }
            }
        }, 200);
    }

    @Override
    public void scrollUpNow() {
        // The same scroll as scrollDownDelayed, but toward the top and immediately.
        if (scrollView != null) {
            scrollView.scrollToEdge(View.FOCUS_UP, -1);
        }
    }

    @Override
    public void showToastText(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showText(getActivity(), text, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void setCursorIndex(int index) {
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorIndex(index);
        }
    }

    @Override
    public void clearInput() {
        if (getInputDisplay() != null) {
            getInputDisplay().clear();
        }
    }

    @Override
    public boolean isBusy() {
        // Always reports not busy.
        return false;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without an input display. The restore then reads the defaults: index 0
        // and cursor disabled.
        if (getInputDisplay() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getInputDisplay().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getInputDisplay().isCursorEnable());
        }
    }

    @Override
    public void resetCursor() {
        if (getInputDisplay() != null) {
            // Index 0 puts the cursor at the start of the expression.
            getInputDisplay().setCursorIndex(0);
        }
    }

    private void setupInputDisplay(View layoutView, Bundle savedInstanceState) {
        // Looked up in this fragment's layout, unlike the toolbar buttons, which come from the
        // activity.
        final View scroll_view = layoutView.findViewById(R.id.display_input_scroll_view);
        inputDisplay = (InputDisplayView) layoutView.findViewById(R.id.display_input);
        // Without the input view there is nothing to configure, and any saved cursor state is not
        // restored.
        if (inputDisplay == null) {

            return;
        }
        // These defaults apply on first creation. A saved state below overrides the cursor index
        // and enable flag.
        inputDisplay.setCursorEnable(true);
        inputDisplay.setZoomEnable(true);
        inputDisplay.setEnableGestureDetector(true);
        inputDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalcController controller = mController;
                KeyboardCallback keyboard = controller.getKeyboard();
                if (keyboard == null) {
                    return;
                }
                KeyboardState state = keyboard.getState();
                // With a selection active, a tap is turned into a btn_left press. Otherwise the
                // tap is ignored here.
                if (state.hasSelection()) {
                    //when on selected
                    keyboard.clickButton(R.id.btn_left);
                }
            }
        });
        // The scroll view is attached only when the found view is a DisplayScrollView. A missing
        // view or another type leaves it unset.
        if (scroll_view instanceof DisplayScrollView) {
            inputDisplay.setScrollView((DisplayScrollView) scroll_view);
        }
        if (savedInstanceState != null) {
            // Bundle.getInt and getBoolean return 0 and false when a key is absent.
            final int keyCursorIndex = savedInstanceState.getInt(CURSOR_INDEX_KEY);
            final boolean keyCursorEnable = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
            inputDisplay.setCursorIndex(keyCursorIndex);
            inputDisplay.setCursorEnable(keyCursorEnable);
        }
    }

    @Override
    public void refreshDisplay() {
        // Needs settings, so it is only valid after onViewCreated. The zoom buttons call it after
        // each size change.
        this.zoom = settings.getTextSize();
        // The font is resolved by its name string through FontActivity.getTypeface.
        this.typeface = FontActivity.getTypeface(getContext(), settings.getFontName().toString());
        if (getInputDisplay() != null) {
            getInputDisplay().setTextSize(zoom);
            getInputDisplay().setTypeface(typeface);
        }
        updateAngleMode();
        updateOutputType();
    }

    @Nullable
    @Override
    public InputDisplayView getInputDisplay() {
        return inputDisplay;
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            // hideProgress and showProgress apply their two steps in mirror order, so the bar is
            // never visible with the wrong indeterminate state.
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }
}
