/*
 * Stand-in for the com.jecelyin editor's preferences (no artifact can be had): the code
 * editor's theme, kept in the app's shared preferences.
 */
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltavik.ide.editor.theme.model.EditorTheme;

public class EditorPreferences {
    private static final String KEY_THEME = "pref_editor_theme";
    private final SharedPreferences preferences;

    private EditorPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static EditorPreferences getInstance(Context context) {
        return new EditorPreferences(context);
    }

    public EditorTheme getEditorTheme() {
        return EditorTheme.getTheme(preferences.getString(KEY_THEME, null));
    }

    public void setTheme(String name) {
        preferences.edit().putString(KEY_THEME, name).apply();
    }
}
