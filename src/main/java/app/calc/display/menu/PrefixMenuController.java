/*
 * Offers SI metric prefixes in a popup menu and inserts the chosen one into the expression. The
 * constructor builds a fixed list of eleven operators, each pairing a symbol with a power of ten.
 * showPrefixMenu adds one item titled with each symbol and registers this object as the click
 * listener. onMenuItemClick matches the clicked title back to a symbol and passes that operator to
 * the host presenter as a single token.
 */
package app.calc.display.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.CalcActivity;
import app.calc.keyboard.KeyboardPresenter;
import app.expr.operators.ValueOperator;
import app.expr.operators.ValueOperators;
import app.expr.token.Token;

import com.soltavik.tool.calc.fx580.v2.R;

import java.io.DataInputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

public class PrefixMenuController implements PopupMenu.OnMenuItemClickListener {
    public PrintWriter writer;
    protected InstantiationException instantiationError;
    private CalcActivity.CalcModel model;
    private KeyboardPresenter hostPresenter;
    private List<ValueOperator> prefixItems;

    PrefixMenuController(CalcActivity.CalcModel model, KeyboardPresenter hostPresenter) {
        this.model = model;
        this.hostPresenter = hostPresenter;

        // List order is menu order, smallest prefix first. Symbols must stay unique because clicks
        // are matched by title, and the match is case-sensitive: m maps to 10^-3 and M to 10^6.
        this.prefixItems = Arrays.asList(
                ValueOperators.of("m", "10^-3"),
                ValueOperators.of("µ", "10^-6"),
                ValueOperators.of("n", "10^-9"),
                ValueOperators.of("p", "10^-12"),
                ValueOperators.of("f", "10^-15"),

                ValueOperators.of("k", "10^3"),
                ValueOperators.of("M", "10^6"),
                ValueOperators.of("G", "10^9"),
                ValueOperators.of("T", "10^12"),
                ValueOperators.of("P", "10^15"),
                ValueOperators.of("E", "10^18"));
    }

    public void showPrefixMenu(View anchor) {
        // The theme wrapper applies SmallPopupMenuStyle to this popup only.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(model.getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(themeWrapper, anchor);

        for (ValueOperator prefixItem : prefixItems) {
            popupMenu.getMenu().add(prefixItem.getSymbol());
        }

        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (ValueOperator token : prefixItems) {
            // Items are added by title alone, with no ids, so the title is what identifies the
            // choice. If no symbol matches, returning false leaves the click unhandled.
            if (token.getSymbol().equals(item.getTitle().toString())) {
                hostPresenter.insertTokens(new Token[]{token});
                return true;
            }
        }
        return false;
    }

    public DataInputStream openDataStream() {
        return null;
    }

    protected StackOverflowError createStackError() {
        return null;
    }

    public Throwable getThrowable() {
        return null;
    }
}
