package app.ui.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;
import android.support.v7.view.ContextThemeWrapper;
import android.util.TypedValue;
import android.view.Menu;

/**
 * Tints the icons of an options menu with the action bar theme's primary text colour.
 */
public final class MenuHelper {
    private MenuHelper() {
    }

    public static void tintIcons(Context context, Menu menu) {
        // The icons sit on the action bar, so its theme gives the colour.
        TypedValue actionBarTheme = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.actionBarTheme, actionBarTheme, true)) {
            context = new ContextThemeWrapper(context, actionBarTheme.resourceId);
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = array.getColor(0, 0xff808080);
        array.recycle();
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                menu.getItem(i).setIcon(icon);
            }
        }
    }
}
