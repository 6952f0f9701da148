/*
 * Base fragment for the calculator keypads. onCreate registers a receiver for the paste broadcast,
 * and onCreateView builds the view binder and the pager of keyboard pages. onViewCreated loads
 * settings, locks the right pad for non-premium users and binds every key id before handing the
 * fragment to a fixed series of key handlers. Those handlers build ButtonDescriptors through the
 * create*Listener factories, whose callbacks feed input to getInputHandler(). Overlaid keyboards
 * sit on a stack: push hides the old top, pop saves the removed one's state to the "keyboard"
 * preferences and re-applies the one below.
 */
package app.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseFragment;
import app.core.callback.KeyboardCallback;
import app.calc.keyboard.binding.ViewBinder;
import app.calc.keyboard.keys.ControlKeysHandler;
import app.calc.keyboard.keys.DigitKeysHandler;
import app.calc.keyboard.keys.FunctionKeysHandler;
import app.calc.keyboard.keys.MemoryKeysHandler;
import app.calc.keyboard.keys.OperatorKeysHandler;
import app.calc.keyboard.keys.ShiftKeysHandler;
import app.calc.keyboard.keys.TrigKeysHandler;
import app.calc.keyboard.pager.KeyboardPagerAdapter;
import app.calc.keyboard.touch.RepeatTouchListener;
import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import app.calc.dialog.FunctionsDialog;
import app.engine.functions.callback.ActionCallback;
import app.engine.functions.result.EvalResult;
import app.calc.task.CalculationTask;
import app.engine.expr.node.Nodes;
import app.expr.token.Token;
import app.settings.Preferences;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.common.utils.DialogUtils;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.history.HistoryActivity;
import com.soltavik.tool.calc.fx580.v2.view.KeypadView;
import com.soltavik.tool.calc.fx580.v2.view.viewgroup.KeyboardViewPager;
import com.soltavik.tool.calc.fx580.v2.view.viewgroup.LockableLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public abstract class BaseKeyboardFragment extends BaseFragment
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, KeyboardCallback {
    /**
     * Settings key for the first-click help. It is treated as true while absent, and only the
     * dialog's OK button sets it to false.
     */
    public static final String FIRST_CLICK_EQUAL_KEY = "KEY_FIRST_CLICK_EQUAL";
    /**
     * Action matched by pasteReceiver; onCreate registers the receiver for this action only.
     */
    public static final String PASTE_ACTION = "casio.calculator.keyboards.ACTION_PASTE";
    private static final String TAG = "BaseKeyboardFragment";

    /**
     * The keyboard which have been opened
     * overlay each other
     */
    protected final Stack<KeyboardListener> listeners = new Stack<>();
    /**
     * Every ButtonView passed to addKey or addRepeatKey. applyStyle, setTextSizeScale and
     * setupButtons iterate this list.
     */
    protected final ArrayList<ButtonView> keys = new ArrayList<>();
    /**
     * Set in onCreateView, which runs before onViewCreated calls setupButtons; setupButtons would
     * fail if this were still null.
     */
    protected ViewBinder viewBinder;
    /**
     * Stays null when the layout has no container_keyboard view, so onCreateView and onBackPressed
     * check it before use.
     */
    protected KeyboardViewPager pager;
    protected KeypadView leftPad;
    /**
     * Assigned in onViewCreated; getSettings and showFirstClickHelp see null before that.
     */
    protected Preferences settings;
    /**
     * Starts as CalcModes.COMPUTE until setMode replaces it.
     */
    protected CacheConfig mode = CalcModes.COMPUTE;
    /**
     * Receive the paste broadcast
     */
    private BroadcastReceiver pasteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and any other action are ignored; only PASTE_ACTION reaches onPaste.
            if (intent != null && PASTE_ACTION.equals(intent.getAction())) {
                onPaste();
            }
        }
    };

    /**
     * Shows a FunctionsDialog for the given labels, anchored to the view. On a result, the first
     * value is cast to Token and inserted, so the result must hold at least one value and that
     * value must be a Token.
     */
    private void showPopup(String[] functions, View anchor) {
        FunctionsDialog dialog = FunctionsDialog.newInstance(
                Arrays.asList(functions), new CalculationTask.Callback() {
                    @Override
                    public void onResult(EvalResult result) {
                        getInputHandler().insertNode((Token) result.getValues().get(0));
                    }

                    // Evaluation errors from the dialog are ignored and nothing is inserted.
                    @Override
                    public void onError(Exception exception) {
                    }
                }
        );
        DialogUtils.showPopup(getActivity(), dialog, anchor);
    }

    private SharedPreferences getKeyboardPreferences() {
        // One private preferences file, "keyboard", shared by push, pop and removeAllKeyboards for
        // saving and restoring keyboard state.
        return getContext().getSharedPreferences("keyboard", Context.MODE_PRIVATE);
    }

    /**
     * Dialog shown when a non-premium user taps the locked right pad. Upgrade starts the upgrade
     * flow only if the host is a BaseActivity. Cancel closes the dialog and also goes back.
     */
    private void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Does nothing unless the host activity is a BaseActivity.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).startUpgrade();
                        }
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // onBackPressed moves the pager back to page 0 when another page is
                        // showing.
                        onBackPressed();
                    }
                });
        DialogUtils.showDialog(getActivity(), builder.create());
    }

    @Override
    public void onDestroy() {
        // Uses the same null check as onCreate's registration.
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(pasteReceiver);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binder must exist before onViewCreated, because setupButtons uses it there.
        KeyboardLayoutProvider provider = new DefaultKeyboardLayoutProvider(getActivity());
        setViewBinder(provider.createViewBinder(this));
        View rootView = inflater.inflate(provider.getLayoutId(), container, false);

        //ViewPaper of keyboard, contain many keyboard
        this.pager = (KeyboardViewPager) rootView.findViewById(R.id.container_keyboard);
        this.leftPad = (KeypadView) rootView.findViewById(R.id.pad_left);

        if (this.pager != null) {
            this.pager.setAdapter(new KeyboardPagerAdapter(this));
            // Setting the limit to the page count keeps every keyboard page alive. For example,
            // with 3 pages the limit is 3, so no page's keys are torn down when swiping.
            this.pager.setOffscreenPageLimit(this.pager.getAdapter().getCount());
        }
        return rootView;
    }

    /**
     * pop keyboard from stack <br/>
     * save state of old keyboard <br/>
     * apply new top keyboard
     *
     * @return top keyboard in Stack
     */
    @Override
    public KeyboardListener popKeyboardListener() {
        // Needs at least two keyboards on the stack. pop on an empty Stack throws
        // EmptyStackException, and so does peek after removing the last one.
        if (DebugLog.DEBUG) DebugLog.log(TAG, "popKeyboardListener() called");

        // remove old listener
        KeyboardListener listener = listeners.pop();

        //save state
        SharedPreferences prefs = getKeyboardPreferences();
        // The outgoing keyboard's state is written before the next one is shown; apply commits it
        // to disk asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        listener.saveState(editor);
        editor.apply();

        //set style using new listener
        KeyboardListener replaceListener = listeners.peek();
        // The revealed keyboard is told it is shown before its style is applied.
        replaceListener.onShow();
        applyKeyboardListener(replaceListener);

        return replaceListener;
    }

    /**
     * create an instance of {@link ButtonDescriptor}, show integer (0 => 9)
     *
     * @param buttonMode -style of key
     * @param value      - integer (0 => 9)
     * @return button descriptor
     */
    public ButtonDescriptor createIntListener(ButtonMode buttonMode, final int value) {
        // Each press inserts the captured digit through the current input handler. Every factory
        // in this class returns false from its callback.
        return new ButtonDescriptor(buttonMode, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean invoke(Object object, View view) {
                getInputHandler().insertDigit(value);
                return false;
            }
        });
    }


    /**
     * Each press inserts the captured x and y together as one pair.
     */
    public ButtonDescriptor createIntPairListener(ButtonMode buttonMode, final int x, final int y) {
        return new ButtonDescriptor(buttonMode, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean invoke(Object object, View view) {
                getInputHandler().insertPair(x, y);
                return false;
            }
        });
    }

    /**
     * The captured token is copied on every press, so each insertion gets a new copy instead of
     * the shared instance.
     */
    public ButtonDescriptor createSelectFunctionListener(ButtonMode buttonMode, final Token token) {
        return new ButtonDescriptor(buttonMode, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean invoke(Object object, View view) {
                getInputHandler().insertToken(token.copy());
                return false;
            }
        });
    }

    /**
     * The string is turned into a node with Nodes.fromString on each press, not once when the
     * descriptor is built.
     */
    public ButtonDescriptor createStringListener(ButtonMode buttonMode, final String s) {
        return new ButtonDescriptor(buttonMode, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean invoke(Object object, View view) {
                getInputHandler().insertNode(Nodes.fromString(s));
                return false;
            }
        });
    }

    @Override
    public void setTextSizeScale(float newScale) {
        // size is only used in the debug log.
        int size = keys.size();
        if (DebugLog.DEBUG) DebugLog.log(TAG, "size = " + size);

        // The same scale is applied to every registered key.
        for (ButtonView key : this.keys) {
            key.setTextSizeScale(newScale);
        }
    }

    /**
     * show popup view
     *
     * @param functionsArrayId - String[] functions text
     * @param anchor           show popup at below
     */
    public void showPopupFromResource(int functionsArrayId, View anchor) {
        // Loads the string-array resource and shows it as a function popup below the anchor.
        showPopup(getResources().getStringArray(functionsArrayId), anchor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are loaded here, before setupButtons runs, so handlers set up below can read
        // them.
        this.settings = Preferences.getInstance(getContext());
        // For non-premium users the right pad starts disabled. Each tap re-checks the premium
        // status, so an upgrade made later unlocks the pad on the next tap instead of showing the
        // dialog.
        if (!ThemeUtils.isPremiumUser(getContext())) {
            LockableLayout padRight = (LockableLayout) view.findViewById(R.id.pad_right);
            if (padRight != null) {
                padRight.setDisable(true);
                padRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ThemeUtils.isPremiumUser(getContext())) {
                            ((LockableLayout) v).setDisable(false);
                        } else {
                            showPremiumDialog();
                        }
                    }
                });
            }
        }
        // Runs after onCreateView has set viewBinder.
        setupButtons(view);
    }

    @Override
    public void setViewBinder(ViewBinder binder) {
        this.viewBinder = binder;
    }

    @Override
    public void pushKeyboardListener(KeyboardListener keyboardListener) {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "pushKeyboardListener() called with: listener = [" + keyboardListener + "]");

        // Only a non-null current top is hidden; an empty stack just takes the new keyboard.
        if (!this.listeners.isEmpty()) {
            KeyboardListener current = this.listeners.peek();
            if (current != null) {
                current.onHide();
            }
        }
        // The new keyboard is pushed and applied first, then its saved state is restored from the
        // same preferences that pop and removeAllKeyboards write.
        this.listeners.push(keyboardListener);
        applyKeyboardListener(keyboardListener);
        keyboardListener.restoreState(getKeyboardPreferences());
    }

    public void setMode(CacheConfig mode) {
        this.mode = mode;
    }

    /**
     * config layout
     *
     * @param buttonMode style of key
     */
    @Override
    public void applyStyle(ButtonMode buttonMode) {
        // Switches every registered key to the given style.
        for (ButtonView key : keys) {
            key.selectMode(buttonMode);
        }
    }

    /**
     * add {@link ButtonView} into {@link #keys}
     *
     * @param key -a key
     */
    @Override
    public void addKey(ButtonView key) {
        // Null keys are ignored. Every other key must also be a View, or the cast below throws
        // ClassCastException; the fragment becomes its click, long-click and touch listener.
        if (key == null) return;
        this.keys.add(key);
        View v = (View) key;
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        v.setOnTouchListener(this);
    }

    /**
     * @param key        - a key
     * @param isRepeated will be called many time if press longer
     */
    public void addRepeatKey(ButtonView key, boolean isRepeated) {
        // Unlike addKey, this sets no click or long-click listener. Only repeated keys get a
        // RepeatTouchListener, with this fragment passed for both of its listener arguments. A
        // non-repeated key is just added to keys.
        if (key == null) return;
        this.keys.add(key);
        if (isRepeated) {
            View view = (View) key;
            view.setOnTouchListener(new RepeatTouchListener(400, 200, BaseKeyboardFragment.this, BaseKeyboardFragment.this));
        }
    }

    /**
     * Subclasses define their key set here.
     */
    public abstract void setupKeys();

    public Preferences getSettings() {
        return settings;
    }

    /**
     * Same as createSelectFunctionListener: each press inserts a new copy of the captured token.
     */
    public ButtonDescriptor createFunctionListener(ButtonMode buttonMode, final Token token) {
        return new ButtonDescriptor(buttonMode, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean invoke(Object object, View view) {
                getInputHandler().insertToken(token.copy());
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter holds only PASTE_ACTION, so the receiver gets no other broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PASTE_ACTION);
        Context context = getContext();
        if (context != null) {
            // Registration is skipped when no context is attached yet. onDestroy unregisters
            // with the same null check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 onward the receiver is registered as not exported, so apps outside
                // this one cannot deliver broadcasts to it. Older API levels use the plain
                // registration.
                context.registerReceiver(pasteReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(pasteReceiver, intentFilter);
            }
        }
    }

    /**
     * init listener for buttons
     *
     * @param fragmentView - inflate from xml layout
     */
    protected void setupButtons(View fragmentView) {
        // Clears the buttons on each key already registered before rebinding; the keys list itself
        // is not emptied.
        for (ButtonView key : this.keys) {
            key.clearButtons();
        }

        // Start time for the debug log of how long binding and handler setup take.
        long start = System.currentTimeMillis();
        // Every id here is bound before any key handler below is set up.
        this.viewBinder.bind(fragmentView, R.id.btn_shift);
        this.viewBinder.bind(fragmentView, R.id.btn_alpha);
        this.viewBinder.bind(fragmentView, R.id.btn_left);
        this.viewBinder.bind(fragmentView, R.id.btn_modes);
        this.viewBinder.bind(fragmentView, R.id.btn_premium_keyboard);
        this.viewBinder.bind(fragmentView, R.id.btn_calc);
        this.viewBinder.bind(fragmentView, R.id.btn_defined_integrate);
        this.viewBinder.bind(fragmentView, R.id.btn_reciprocal);
        this.viewBinder.bind(fragmentView, R.id.btn_log_n);
        this.viewBinder.bind(fragmentView, R.id.btn_frac);
        this.viewBinder.bind(fragmentView, R.id.btn_sqrt);
        this.viewBinder.bind(fragmentView, R.id.btn_square);
        this.viewBinder.bind(fragmentView, R.id.btn_power);
        this.viewBinder.bind(fragmentView, R.id.btn_log10);
        this.viewBinder.bind(fragmentView, R.id.btn_ln);
        this.viewBinder.bind(fragmentView, R.id.btn_neg);
        this.viewBinder.bind(fragmentView, R.id.btn_degree);
        this.viewBinder.bind(fragmentView, R.id.btn_hyp);
        this.viewBinder.bind(fragmentView, R.id.btn_sin);
        this.viewBinder.bind(fragmentView, R.id.btn_cos);
        this.viewBinder.bind(fragmentView, R.id.btn_tan);
        this.viewBinder.bind(fragmentView, R.id.btn_rcl);
        this.viewBinder.bind(fragmentView, R.id.btn_eng);
        this.viewBinder.bind(fragmentView, R.id.btn_open_parentheses);
        this.viewBinder.bind(fragmentView, R.id.btn_closed_parentheses);
        this.viewBinder.bind(fragmentView, R.id.btn_s_to_d);
        this.viewBinder.bind(fragmentView, R.id.btn_m_plus);
        this.viewBinder.bind(fragmentView, R.id.btn_insert_matrix);
        this.viewBinder.bind(fragmentView, R.id.btn_seven);
        this.viewBinder.bind(fragmentView, R.id.btn_eight);
        this.viewBinder.bind(fragmentView, R.id.btn_nine);
        this.viewBinder.bind(fragmentView, R.id.btn_delete);
        this.viewBinder.bind(fragmentView, R.id.btn_clear);
        this.viewBinder.bind(fragmentView, R.id.btn_four);
        this.viewBinder.bind(fragmentView, R.id.btn_five);
        this.viewBinder.bind(fragmentView, R.id.btn_six);
        this.viewBinder.bind(fragmentView, R.id.btn_multiply);
        this.viewBinder.bind(fragmentView, R.id.btn_divied);
        this.viewBinder.bind(fragmentView, R.id.btn_one);
        this.viewBinder.bind(fragmentView, R.id.btn_two);
        this.viewBinder.bind(fragmentView, R.id.btn_three);
        this.viewBinder.bind(fragmentView, R.id.btn_add);
        this.viewBinder.bind(fragmentView, R.id.btn_subtract);
        this.viewBinder.bind(fragmentView, R.id.btn_zero);
        this.viewBinder.bind(fragmentView, R.id.btn_decimal_separator);
        this.viewBinder.bind(fragmentView, R.id.btn_exp);
        this.viewBinder.bind(fragmentView, R.id.btn_ans);
        this.viewBinder.bind(fragmentView, R.id.btn_equals);
        this.viewBinder.bind(fragmentView, R.id.txt_angle_mode);
        //init handlers for button
        new ShiftKeysHandler(this).setup(this, fragmentView);
        // DigitKeysHandler is the only handler built without the fragment in its constructor; each
        // handler still receives it in setup.
        new DigitKeysHandler().setup(this, fragmentView);
        new OperatorKeysHandler(this).setup(this, fragmentView);
        new FunctionKeysHandler(this).setup(this, fragmentView);
        new TrigKeysHandler(this).setup(this, fragmentView);
        new MemoryKeysHandler(this).setup(this, fragmentView);
        new ControlKeysHandler(this).setup(this, fragmentView);
        if (DebugLog.DEBUG) DebugLog.log(TAG, "setupButtons: time = " + (System.currentTimeMillis() - start));

    }

    @Override
    public boolean onBackPressed() {
        // If a page other than 0 is showing, return to page 0 and consume the back press.
        // Otherwise return false so the caller handles it.
        if (pager != null && pager.getCurrentItem() != 0) {
            pager.setCurrentItem(0);
            return true;
        }
        return false;
    }

    protected void removeAllKeyboards() {
        // Unlike popKeyboardListener, no keyboard is shown afterwards, because the stack ends
        // empty.
        if (DebugLog.DEBUG) DebugLog.log(TAG, "removeAlLKeyboard() called");
        SharedPreferences prefs = getKeyboardPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        // Every keyboard's state goes into one editor, which is applied once after the loop.
        while (!this.listeners.isEmpty()) {
            KeyboardListener listener = this.listeners.pop();
            listener.saveState(editor);
        }
        editor.apply();
    }

    public abstract void onPaste();

    public void showFirstClickHelp() {
        // Shows nothing once the flag is false. A missing key counts as true, so the help appears
        // until OK is pressed.
        if (!settings.getBoolean(FIRST_CLICK_EQUAL_KEY, true)) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.message_help_change_other_format);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only OK clears the flag; closing the dialog any other way lets it show again
                // next time.
                settings.putBoolean(FIRST_CLICK_EQUAL_KEY, false);
                dialog.cancel();
            }
        });
        DialogUtils.showDialog(getActivity(), builder.create());
    }

    public void openHistory() {
        Intent history = new Intent(getActivity(), HistoryActivity.class);
        // Launched through the activity, so the history result arrives in the activity's
        // onActivityResult under KeyboardFragment.REQUEST_HISTORY.
        getActivity().startActivityForResult(history, KeyboardFragment.REQUEST_HISTORY);
    }
}
