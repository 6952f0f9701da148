/*
 * Recolours the menu icons. It reads textColorPrimary through a dark action-bar overlay theme,
 * then tints a mutated, wrapped copy of every icon with that colour and sets the copy back on its
 * item.
 */
package app.ui.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;

/**
 * Tints the icons of an options menu with the toolbar theme's primary text colour.
 */
public final class MenuHelper {
    private MenuHelper() {
    }

    public static void tintIcons(Context context, Menu menu) {
        // The icons sit on the toolbar, whose theme is the dark action bar overlay.
        context = new ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Grey is the fallback when the theme gives no such colour.
        int color = array.getColor(0, 0xff808080);
        // The TypedArray is recycled only after its colour has been read.
        array.recycle();
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate keeps the tint from reaching other users of the same drawable state. The
                // wrapped copy must be set back on the item, or the item keeps its untinted icon.
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                menu.getItem(i).setIcon(icon);
            }
        }
    }
}
