/*
 * Maps the stored theme preference, which is saved by name, to an index into two parallel arrays
 * of names and style resources, and applies that style to an activity.
 */
package app.core.text;

import android.app.Activity;
import android.content.Context;

import app.settings.Preferences;
import com.soltavik.tool.calc.fx580.v2.R;

/**
 * The app themes: the first FREE_THEMES are free, the others premium.
 */
public final class ThemeUtil {
    public static final String[] THEME_NAMES = {"Default", "Dark", "Amoled", "Black Blue", "Black Gold"};
    /**
     * Entry i must be the style for THEME_NAMES[i], so both arrays need the same length.
     */
    public static final int[] THEME_STYLES = {R.style.AppTheme, R.style.AppTheme_Dark, R.style.AppTheme_Amoled,
            R.style.AppTheme_BlackBlue, R.style.AppTheme_BlackGold};
    public static final int FREE_THEMES = 2;

    private ThemeUtil() {
    }

    /** Index of the chosen theme; 0 when none (or an unknown one) is stored. */
    public static int getThemeIndex(Context context) {
        // Because the name is stored rather than the index, a renamed theme no longer matches and
        // falls back to index 0.
        String name = new Preferences(context).getString(Preferences.KEY_THEME, THEME_NAMES[0]);
        for (int i = 0; i < THEME_NAMES.length; i++) {
            if (THEME_NAMES[i].equals(name)) return i;
        }
        return 0;
    }

    public static CharSequence getThemeName(Context context) {
        return THEME_NAMES[getThemeIndex(context)];
    }

    public static void setTheme(Context context, int index) {
        // An index outside THEME_NAMES throws ArrayIndexOutOfBoundsException before anything is
        // stored.
        new Preferences(context).putValue(Preferences.KEY_THEME, THEME_NAMES[index]);
    }

    /** Sets the chosen theme on an activity before its views are made; the default keeps the manifest's. */
    public static void applyTheme(Activity activity) {
        int index = getThemeIndex(activity);
        if (index != 0) {
            activity.setTheme(THEME_STYLES[index]);
        }
    }
}
