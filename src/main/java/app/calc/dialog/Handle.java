/*
 * Popup window listing one result in other forms. The constructor asks the math engine for a
 * decimal and a rational form and tries DmsConverter for a degrees form, adding one tappable row
 * for each form it gets. A tapped row hands its FormatResult to the CalculatorActivity's
 * DisplayController and closes the popup. KeyboardHelper also uses the static convert for the S⇔D
 * key.
 */
package app.calc.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.calc.DisplayController;
import app.core.format.Formatter;
import app.engine.functions.DmsConverter;
import app.engine.functions.MathEngine;
import app.engine.functions.result.EvalResult;
import app.engine.functions.result.FormatResult;
import app.engine.functions.util.format.ExpressionType;
import app.expr.token.Token;
import app.settings.Preferences;
import app.text.ExpressionText;
import eval.config.EvaluateConfig;

import com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Popup on the result: the result in its other formats (decimal, fraction, degrees/minutes/
 * seconds); the chosen one goes to the display controller.
 */
public class Handle extends PopupWindow {
    private final FragmentActivity activity;
    private final LinearLayout list;

    /**
     * Rows appear in the order they are added: decimal, then fraction, then the degrees form when
     * one exists.
     */
    public Handle(FragmentActivity activity, final EvalResult result) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        addFormat(convert(result, "N"));
        addFormat(convert(result, "Rationalize"));
        try {
            // DmsConverter reads the value's text through the anonymous ExpressionType, which
            // always returns the result's own text and ignores the config. The cast assumes the
            // converter returns a FormatResult.
            addFormat((FormatResult) new DmsConverter().evaluate(result.getValue(), new ExpressionType<Token>() {
                @Override
                public String format(EvaluateConfig config) {
                    return result.toString();
                }
            }, EvaluateConfig.create()));
        } catch (RuntimeException e) {
            // a value with no degree form (complex, symbolic) has no DMS line
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Outside-touchable and focusable, so a tap outside the popup closes it without choosing a
        // format.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * The result after a Symja function of one argument ("N", "Rationalize").
     */
    public static FormatResult convert(EvalResult result, String function) {
        // The call is built as text: if the result's text is 1/3, the engine evaluates N(1/3). The
        // FormatResult keeps the original value, the converted tokens and the converted text.
        IExpr value = MathEngine.getInstance().evaluate(function + "(" + result + ")");
        return new FormatResult(result.getValue(), Formatter.toTokens(value), value.toString());
    }

    private void addFormat(final FormatResult format) {
        TextView item = new TextView(activity);
        item.setText(ExpressionText.toText(format.toExpression(Preferences.getInstance(activity)), null));
        item.setTextColor(Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Converts 12 dp to pixels for the current screen density, so the padding has the same
        // physical size on every device.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside a CalculatorActivity the tap is not passed on, but the popup still
                // closes.
                if (activity instanceof CalculatorActivity) {
                    DisplayController controller = ((CalculatorActivity) activity).getDisplayController();
                    controller.handleFormatResult(format);
                }
                dismiss();
            }
        });
        list.addView(item);
    }
}
