/*
 * Base class for the settings screens. A subclass loads its preferences in addPreferences, and
 * then every icon in the resulting tree, nested groups included, is tinted with the theme's
 * primary text color.
 */
package app.settings.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.common.utils.UiUtil;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    private NoSuchMethodError methodError;
    private IllegalThreadStateException threadError;
    public Error error;

    /**
     * Walks the group depth-first, recursing into child groups; the tint color is resolved from
     * the current context's theme for each icon.
     */
    private void tintIcons(PreferenceGroup preferenceGroup) {
        for (int i = 0; i < preferenceGroup.getPreferenceCount(); i++) {
            Preference preference = preferenceGroup.getPreference(i);
            Drawable icon = preference.getIcon();
            if (icon != null) {
                DrawableCompat.setTint(icon, UiUtil.getColorFromAttr(getContext(), android.R.attr.textColorPrimary));
            }
            if (preference instanceof PreferenceGroup) {
                tintIcons((PreferenceGroup) preference);
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferences();

        //tint all icon
        PreferenceGroup screen = getPreferenceScreen();
        tintIcons(screen);
    }

    protected abstract void addPreferences();

    /**
     * Runs addPreferences only; unlike onCreatePreferences, it does not retint the icons.
     */
    public void reloadPreferences(Bundle savedInstanceState, String rootKey) {
        addPreferences();
    }

    /**
     * Passes a null root key to setPreferencesFromResource, which replaces the current screen with
     * the resource's root instead of adding to it.
     */
    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        setPreferencesFromResource(preferencesResId, null);
    }
}
