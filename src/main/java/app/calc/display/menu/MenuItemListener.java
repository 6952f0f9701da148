/*
 * Popup-menu click handler bound to one presenter and the view the menu was shown at. The base
 * class handles every click by doing nothing and reporting it handled.
 */
package app.calc.display.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.keyboard.KeyboardPresenter;

/**
 * Handler of a presenter's popup menu, shown at an anchor view.
 */
public class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Protected, so subclasses can act on the presenter and anchor when they handle an item.
     */
    protected KeyboardPresenter presenter;
    protected View anchor;

    public MenuItemListener(KeyboardPresenter presenter, View anchor) {
        this.presenter = presenter;
        this.anchor = anchor;
    }

    /**
     * @return whether the item was handled: true for every item of the presenter's menu
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}
