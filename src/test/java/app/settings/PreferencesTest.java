/*
 * Tests how Preferences decodes the separator codes stored by the format settings and how it keeps
 * a display precision per mode.
 */
package app.settings;

import android.content.Context;
import android.support.v7.preference.PreferenceManager;

import app.engine.functions.format.DisplayMode;
import com.soltavik.tool.calc.fx580.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(int key, String code) {
        // commit writes at once, so the next read sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(key), code).commit();
    }

    @Test
    public void separatorCodesDecodeAsTheFormatPageWritesThem() {
        // Made before the codes are stored, yet it returns the new values, so it reads them at
        // each call.
        Preferences prefs = new Preferences(context);
        assertEquals('.', prefs.getDecimalPoint());
        assertEquals(Character.valueOf(','), prefs.getGroupSeparator());
        // No decimal group separator is set by default.
        assertNull(prefs.getDecimalGroupSeparator());

        store(R.string.key_pref_decimal_separator, "1");
        store(R.string.key_pref_thousand_separator, "1");
        store(R.string.key_pref_thousandth_separator, "4");
        assertEquals(',', prefs.getDecimalPoint());
        assertEquals(Character.valueOf('.'), prefs.getGroupSeparator());
        assertEquals(Character.valueOf('\''), prefs.getDecimalGroupSeparator());
        store(R.string.key_pref_thousand_separator, "3");
        assertEquals(Character.valueOf(' '), prefs.getGroupSeparator());
    }

    @Test
    public void precisionIsKeptPerModeAndEngineeringModesShareIt() {
        Preferences prefs = Preferences.getInstance(context);
        // getInstance gives the shared object, which starts in NORMAL mode.
        assertEquals(DisplayMode.NORMAL, prefs.getDisplayMode());
        prefs.setDisplayMode(DisplayMode.SCI);
        prefs.setPrecision(DisplayMode.FIXED, 2);
        prefs.setPrecision(DisplayMode.ENG_SI, 7);
        // The mode set above is what getDecimalFormat returns.
        assertEquals(DisplayMode.SCI, prefs.getDecimalFormat());
        assertEquals(2, prefs.getPrecision(DisplayMode.FIXED));
        // SCI was never given a precision, so this is its default of 4.
        assertEquals(4, prefs.getPrecision(DisplayMode.SCI));
        // ENG reads the 7 set for ENG_SI.
        assertEquals(7, prefs.getPrecision(DisplayMode.ENG));
    }
}
