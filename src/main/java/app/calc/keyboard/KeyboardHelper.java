/*
 * Backs the calculator keyboard: it is the presenter's view, model and listener, and holds the key
 * state shared with InputHandler. A key press changes state and the key mode, and afterKey resets
 * them. "=" goes to a mode keyboard or the presenter's background evaluation. The result comes
 * back through setResult, which shows it, sets the last result, and finishes a pending M+.
 * Variables live in the math engine and are mirrored as tokens in Variables. Answers go to Ans and
 * the history file.
 */
package app.calc.keyboard;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calc.CalcActivity;
import app.calc.DisplayController;
import app.calc.dialog.Handle;
import app.calc.display.menu.ComplexMenuPresenter;
import app.calc.display.menu.MenuPresenter;
import app.calc.history.CalcHistory;
import app.calc.util.helper.VariableListAdapter;
import app.core.callback.DisplayView;
import app.core.format.Formatter;
import app.core.keyboard.KeyboardState;
import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import app.data.model.ExpressionList;
import app.display.StatusState;
import app.engine.expr.node.Nodes;
import app.engine.functions.MathEngine;
import app.engine.functions.result.EvalResult;
import app.expr.model.variable.Variables;
import app.expr.token.StringToken;
import app.expr.token.Token;
import app.expr.tokens.TokenFactory;
import app.expr.tokens.NumberToken;
import app.keyboard.KeyboardBase;
import app.keyboard.KeyboardFragment;
import app.settings.Preferences;
import eval.config.AngleUnit;
import math.parser.MatrixType;
import app.ui.button.ButtonMode;

import com.soltavik.common.utils.DialogUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.history.HistoryActivity;
import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * The keyboard's actions beyond typing: key modes (SHIFT, ALPHA, hyp, STO, RCL), evaluation
 * through the mode's presenter, results, S⇔D, Ans, memory and variables, clearing, history and
 * the status bar.
 */
public class KeyboardHelper implements CalcActivity.CalcView, CalcActivity.CalcModel,
        MenuPresenter.CalcPresenterListener {
    /**
     * Variables that initVariables gives a numeric value in the engine before the first evaluation
     * or assignment.
     */
    private static final String[] VARIABLES = {"Ans", "M", "A", "B", "C", "D", "E", "F"};

    private final KeyboardFragment fragment;
    private final KeyboardState state = new KeyboardState();
    /**
     * Built with this helper, so inserts reach the display and state through it.
     */
    private final InputHandler inputHandler = new InputHandler(this);
    private MenuPresenter<CalcActivity.CalcView, CalcActivity.CalcModel> presenter;
    /**
     * The input as it was sent to evaluation (hexadecimal numbers in BASE-N), kept so onHistory
     * stores what was evaluated.
     */
    private ExpressionList evaluating = new ExpressionList();
    /**
     * Set by M+ when no result is shown; the next setResult adds that result to M, while empty
     * input or an error clears it.
     */
    private boolean addToMemory;
    /**
     * True once initVariables has run; it then runs only once per helper.
     */
    private boolean variablesReady;

    public KeyboardHelper(KeyboardFragment fragment) {
        this.fragment = fragment;
        // Starts in COMPUTE, so a presenter is always attached before any key is handled.
        setMode(CalcModes.COMPUTE);
    }

    public KeyboardState getState() {
        return state;
    }

    @Override
    public InputHandler getInputHandler() {
        return inputHandler;
    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }

    /**
     * Null while the fragment is not in a CalculatorActivity (for example before it is attached),
     * so callers must allow for no display.
     */
    public DisplayController getController() {
        return fragment.getActivity() instanceof CalculatorActivity
                ? ((CalculatorActivity) fragment.getActivity()).getDisplayController() : null;
    }

    public DisplayView getDisplay() {
        DisplayController controller = getController();
        return controller == null ? null : controller.getDisplay();
    }

    public void setMode(CacheConfig mode) {
        // Only COMPLEX gets its own presenter; every other mode uses the base one. Each call
        // attaches a new presenter with this helper in all three roles.
        presenter = mode == CalcModes.COMPLEX ? new ComplexMenuPresenter() : new MenuPresenter<>();
        presenter.attach(this, this, this);
    }

    public boolean isComplex() {
        return fragment.getMode() == CalcModes.COMPLEX;
    }

    public boolean isBaseN() {
        return fragment.getMode() == CalcModes.BASE_N;
    }

    /**
     * SHIFT and ALPHA: a second press, or any other key, goes back to NORMAL.
     */
    public void toggleMode(ButtonMode mode) {
        // Example: SHIFT while SHIFT is on gives NORMAL, and SHIFT while ALPHA is on gives SHIFT.
        setKeyMode(state.getMode() == mode ? ButtonMode.NORMAL : mode);
    }

    public void afterKey(int keyId) {
        // SHIFT, ALPHA and RCL set a mode for the next key, so handling them here would cancel it
        // at once.
        if (keyId == R.id.btn_shift || keyId == R.id.btn_alpha || keyId == R.id.btn_rcl) return;
        state.setStore(false);
        state.setRecall(false);
        // setKeyMode also refreshes the status, so only the other branch needs its own refresh.
        if (state.getMode() != ButtonMode.NORMAL) {
            setKeyMode(ButtonMode.NORMAL);
        } else {
            refresh();
        }
    }

    private void setKeyMode(ButtonMode mode) {
        state.setMode(mode);
        fragment.applyStyle(mode);
        refresh();
    }

    public void toggleHyp() {
        state.setHyp(!state.isHyp());
    }

    /**
     * The trigonometric function of a key: sin, sinh when hyp was pressed before (hyp is used up).
     */
    public void insertTrig(String name) {
        // Example: "sin" gives "sinh(" after hyp and "sin(" otherwise. Hyp is cleared either way,
        // so it applies to one key only.
        String function = state.isHyp() ? name + "h(" : name + "(";
        state.setHyp(false);
        inputHandler.insertTokens(Nodes.fromString(function));
    }

    /**
     * STO and RCL: the keys switch to their variables (ALPHA) for the next key.
     */
    public void setStore(boolean store) {
        // STO and RCL cancel each other: setting one clears the other.
        state.setStore(store);
        state.setRecall(false);
        setKeyMode(ButtonMode.ALPHA);
    }

    public void setRecall(boolean recall) {
        state.setRecall(recall);
        state.setStore(false);
        setKeyMode(ButtonMode.ALPHA);
        if (recall) showVariables();
    }

    /**
     * RCL lists the variables (a long press resets one); on closing, a reset variable is 0 in the
     * session too. The next variable key recalls as before.
     */
    private void showVariables() {
        RecyclerView list = new RecyclerView(getContext());
        list.setId(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new VariableListAdapter(getContext()));
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(list).create();
        // Runs when the dialog closes. Each variable whose token list is empty is set to 0 in the
        // engine, so the engine matches the cleared list.
        dialog.setOnDismissListener(shown -> {
            for (String name : Variables.NAMES) {
                if (Variables.valueOf(name).isEmpty()) MathEngine.getInstance().evaluate(variableText(name) + "=0");
            }
        });
        DialogUtils.showDialog(fragment.getActivity(), dialog);
    }

    /**
     * A variable key: after STO the last result is stored in it, otherwise the variable is typed;
     * in BASE-N the letters A to F type hexadecimal digits.
     */
    public void variable(String name) {
        // Index into ABCDEF, or -1. Example: "C" gives 2 and selects hexC.
        int hexDigit = "ABCDEF".indexOf(name);
        // The one-letter check keeps longer names, such as Ans, typed as variables. After STO, a
        // letter stores the last result even in BASE-N.
        if (isBaseN() && hexDigit >= 0 && name.length() == 1 && !state.isStore()) {
            state.setRecall(false);
            inputHandler.insertTokens(new Token[]{TokenFactory.hexA(), TokenFactory.hexB(), TokenFactory.hexC(),
                    TokenFactory.hexD(), TokenFactory.hexE(), TokenFactory.hexF()}[hexDigit]);
            refresh();
            return;
        }
        if (state.isStore()) {
            state.setStore(false);
            // STO without a shown result still uses up the STO state but stores nothing.
            if (state.getLastResult() != null) {
                assign(name, state.getLastResult());
                getDisplay().showToastText("→" + name);
            }
            return;
        }
        state.setRecall(false);
        inputHandler.insertTokens(Nodes.fromString(name));
        refresh();
    }

    /**
     * M+: adds the shown result, or the input once it is evaluated, to the memory M.
     */
    public void memoryAdd() {
        // With a result shown, M+ adds it at once; otherwise the input is evaluated first, and
        // setResult adds it when it comes back.
        if (state.hasSelection() && state.getLastResult() != null) {
            addMemory(state.getLastResult());
        } else {
            addToMemory = true;
            evaluate();
        }
    }

    private void addMemory(EvalResult result) {
        // The sum is built as engine text, so M is changed inside the engine.
        assign("M", variableText("M") + "+(" + result + ")");
        // The M indicator shows whenever M is not zero after the addition, including after adding
        // a negative value.
        state.setMemory(!MathEngine.getInstance().evaluate(variableText("M")).isZero());
        refresh();
    }

    private void assign(String name, EvalResult result) {
        assign(name, "(" + result + ")");
    }

    private void assign(String name, String value) {
        // Gives the variables a numeric start, so a first M+ computes 0 plus the result rather
        // than working on an unset symbol.
        initVariables();
        MathEngine.getInstance().evaluate(variableText(name) + "=" + value);
        // The value is read back from the engine and kept as tokens in Variables, so the variable
        // list shows what the engine holds.
        Variables.valueOf(name).set(Formatter.toTokens(MathEngine.getInstance().evaluate(variableText(name))));
    }

    private void initVariables() {
        if (variablesReady) return;
        variablesReady = true;
        for (String name : VARIABLES) {
            String variable = variableText(name);
            // Each variable keeps its value if the engine already holds a number for it, and is
            // otherwise set to 0.
            MathEngine.getInstance().evaluate(variable + "=If(NumberQ(" + variable + ")," + variable + ",0)");
        }
    }

    private static String variableText(String name) {
        // The engine's text for a variable name, built the same way as when it is typed.
        return Formatter.toText(new ExpressionList(Nodes.fromString(name)));
    }

    /**
     * "=": evaluates the input in the background.
     */
    public void evaluate() {
        DisplayView display = getDisplay();
        if (display == null) return;
        ExpressionList input = display.getInputDisplay().getExpression();
        // Modes with their own keyboard (a Host controller) evaluate there; this helper's
        // presenter, variables and M+ flag are not used.
        if (getController() instanceof KeyboardBase.Host) {
            KeyboardBase<?, ?> keys = ((KeyboardBase.Host) getController()).getModeKeyboard();
            keys.setInput(input);
            keys.onEvaluate();
            return;
        }
        // An empty input is not evaluated; a pending M+ is dropped so a later result does not get
        // added to M.
        if (input.isEmpty()) {
            addToMemory = false;
            return;
        }
        initVariables();
        // The state pauses before the new task starts.
        state.pause();
        evaluating = isBaseN() ? hexNumbers(input) : new ExpressionList(input);
        // The running task is stored in the state; setResult and showError set it back to null.
        state.setTask(presenter.evaluate(getController(), evaluating));
    }

    /**
     * BASE-N: each run of typed digits is one hexadecimal number of 32 bits.
     */
    private static ExpressionList hexNumbers(ExpressionList input) {
        ExpressionList list = new ExpressionList();
        StringBuilder digits = new StringBuilder();
        // The loop runs one step past the end, with a null type, so a digit run at the end of the
        // input is still turned into a number.
        for (int i = 0; i <= input.size(); i++) {
            MatrixType type = i < input.size() ? input.get(i).getType() : null;
            // This relies on DIGIT_0 to DIGIT_F being in order in MatrixType; the ordinal
            // difference is the digit value.
            if (type != null && type.compareTo(MatrixType.DIGIT_0) >= 0 && type.compareTo(MatrixType.DIGIT_F) <= 0) {
                digits.append(Character.forDigit(type.ordinal() - MatrixType.DIGIT_0.ordinal(), 16));
                continue;
            }
            if (digits.length() > 0) {
                // Example: tokens 1, F, +, 2 give the number 0x1F (31) of 32 bits, then +, then
                // the number 2.
                list.add(new NumberToken(new BigInteger(digits.toString(), 16), 16, 32));
                digits.setLength(0);
            }
            // Every token that is not a digit, such as an operator, is copied as it is, after the
            // number before it.
            if (type != null) list.add(input.get(i));
        }
        return list;
    }

    /**
     * AC: clears the input and the result.
     */
    public void clear() {
        DisplayView display = getDisplay();
        if (display == null) return;
        // Modes with their own keyboard get the current input and clear it themselves.
        if (getController() instanceof KeyboardBase.Host) {
            KeyboardBase<?, ?> keys = ((KeyboardBase.Host) getController()).getModeKeyboard();
            keys.setInput(display.getInputDisplay().getExpression());
            keys.onClearAll();
            return;
        }
        // Clearing also cancels a pending STO or RCL and leaves the result view, so the next key
        // edits a fresh input.
        state.pause();
        state.setSelection(false);
        state.setStore(false);
        state.setRecall(false);
        display.clearInput();
        display.setCursorEnable(true);
        display.showResult(new ExpressionList());
        display.onReset();
        refresh();
    }

    public void left() {
        // With a result shown, left goes back to the input instead of moving the cursor.
        if (state.hasSelection()) {
            leaveResult(true);
        } else if (getDisplay() != null) {
            getDisplay().moveCursorLeft();
        }
    }

    /**
     * Goes from the shown result back to editing: its input with the cursor at the end, or a new
     * empty input.
     */
    void leaveResult(boolean keepInput) {
        DisplayView display = getDisplay();
        state.setSelection(false);
        // a new calculation gets its own row where the display has rows (premium)
        boolean newRow = !keepInput && display.isBusy();
        display.setCursorEnable(true);
        if (keepInput) {
            // Keeping the input: the cursor goes to the end of the old expression.
            display.moveCursorDown();
        } else if (!newRow) {
            display.setExpression(new ExpressionList());
            display.resetCursor();
            display.showResult(new ExpressionList());
        }
    }

    /**
     * S⇔D: switches the shown result between its exact and its decimal form.
     */
    public void switchDecimal() {
        EvalResult result = state.getLastResult();
        DisplayView display = getDisplay();
        if (result == null || display == null || !state.hasSelection()) return;
        // Each press flips the shown form: the first press shows the decimal, the next the result
        // as evaluated.
        boolean decimal = !state.isDecimalShown();
        display.showFormattedResult(decimal ? Handle.convert(result, "N") : result);
        state.setDecimalShown(decimal);
    }

    /**
     * Types the token of a key string.
     */
    public void insertKey(String key) {
        inputHandler.insertTokens(Nodes.fromString(key));
    }

    /**
     * MODE: COMPUTE, COMPLEX, BASE-N, STAT, TABLE and MATRIX in turn.
     */
    public void nextMode() {
        if (fragment.getActivity() instanceof CalculatorActivity) {
            CalculatorActivity activity = (CalculatorActivity) fragment.getActivity();
            CalcModes[] modes = {CalcModes.COMPUTE, CalcModes.COMPLEX, CalcModes.BASE_N, CalcModes.STAT,
                    CalcModes.TABLE, CalcModes.MATRIX};
            // A mode not in the list gives -1, so the next mode is COMPUTE; after MATRIX it wraps
            // to COMPUTE too.
            int index = java.util.Arrays.asList(modes).indexOf(activity.getMode());
            activity.setMode(modes[(index + 1) % modes.length]);
        }
    }

    /**
     * The angle unit key: degrees, radians and gradians in turn.
     */
    public void nextAngleUnit() {
        Preferences preferences = Preferences.getInstance(getContext());
        AngleUnit[] units = AngleUnit.values();
        // The next unit in AngleUnit's declared order, wrapping from the last to the first.
        preferences.setAngleUnit(units[(preferences.getAngleUnit().ordinal() + 1) % units.length]);
        if (getDisplay() != null) getDisplay().refreshDisplay();
    }

    public void showPremiumKeyboard() {
        fragment.showPremiumKeyboard();
    }

    public void showPrefixMenu(View anchor) {
        presenter.showPrefixMenu(anchor);
    }

    public void showComplexMenu(View anchor) {
        presenter.showPopupMenu(anchor, R.menu.menu_complex);
    }

    /**
     * Puts a calculation chosen on the history screen back into the input.
     */
    public void restoreFromHistory(Intent data) {
        List<CalcHistory.Entry> entries = CalcHistory.load(getContext());
        // No data or no index extra gives -1, which the range check below rejects.
        int index = data == null ? -1 : data.getIntExtra(HistoryActivity.EXTRA_INDEX, -1);
        DisplayView display = getDisplay();
        if (index < 0 || index >= entries.size() || display == null) return;
        // The shown result is left first, so the restored input is edited and not taken as a new
        // calculation after a result.
        leaveResult(false);
        display.setExpression(entries.get(index).input);
        display.moveCursorDown();
    }

    /**
     * Shows the key modes, memory and calculator mode in the status bar.
     */
    public void refresh() {
        DisplayView display = getDisplay();
        // nothing to show on before the display's view is made
        if (display == null || display.getInputDisplay() == null) return;
        // The status is rebuilt from the current state each time, so it shows the key modes as
        // they are now.
        display.updateStatus(new StatusState()
                .setShiftActive(state.getMode() == ButtonMode.SHIFT)
                .setAlphaActive(state.getMode() == ButtonMode.ALPHA)
                .setStoreActive(state.isStore())
                .setRclActive(state.isRecall())
                .setMValueActive(state.isMemory())
                .setMode(fragment.getMode()));
    }

    @Override
    public void setResult(EvalResult result) {
        DisplayView display = getDisplay();
        // The task is finished, so the state no longer holds it.
        state.setTask(null);
        state.setLastResult(result);
        // With the selection set and the cursor off, the next key goes through InputHandler's
        // after-result path (for example Ans before an operator).
        state.setSelection(true);
        display.setCursorEnable(false);
        ExpressionList value = result.getValue();
        if (isBaseN() && !value.isEmpty() && value.get(value.size() - 1) instanceof NumberToken) {
            // the 32-bit hexadecimal form; a value of two tokens is a minus sign and a number
            BigDecimal number = ((NumberToken) value.get(value.size() - 1)).toBigDecimal();
            // Only the last token is read as the number; the hexadecimal text is shown as a plain
            // string in upper case.
            String hex = new NumberToken(value.size() == 2 ? number.negate() : number, 16, 32).getSymbol();
            display.showResult(new ExpressionList(new StringToken(hex.toUpperCase())));
        } else {
            display.showFormattedResult(result);
        }
        // A pending M+ is cleared before the result is added, so one M+ adds only one result.
        if (addToMemory) {
            addToMemory = false;
            addMemory(result);
        }
    }

    @Override
    public void updateDisplay() {
        refresh();
    }

    @Override
    public void showProgress() {
        if (getDisplay() != null) getDisplay().showProgress();
    }

    @Override
    public void hideProgress() {
        if (getDisplay() != null) getDisplay().hideProgress();
    }

    @Override
    public void showError(Exception e) {
        DisplayView display = getDisplay();
        // The task and a pending M+ are cleared even when there is no display to show the error.
        state.setTask(null);
        addToMemory = false;
        if (display == null) return;
        display.showResult(new ExpressionList(new StringToken(getContext().getString(R.string.message_math_error))));
        display.showError(e.getMessage());
    }

    @Override
    public void onAnswer(EvalResult result) {
        assign("Ans", result);
    }

    @Override
    public void onHistory(EvalResult result) {
        // Stores the input as it was evaluated together with the result formatted with the current
        // preferences.
        CalcHistory.add(getContext(), evaluating, result.toExpression(Preferences.getInstance(getContext())));
    }

    @Override
    public void onEvaluated(EvalResult result) {
        fragment.showFirstClickHelp();
    }

    @Override
    public void onError(Exception e) {
        showError(e);
    }
}
