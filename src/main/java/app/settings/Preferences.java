/*
 * Reads and writes the app's settings in the default SharedPreferences and serves them through
 * GraphSettings and SettingsData. Some keys come from string resources, resolved through key();
 * others are constants or literals. Each instance reads the store directly, so a new one from
 * getInstance always sees current values. Writes go through apply(). Values stored as text are
 * parsed on read, and a missing or unparseable value falls back to a fixed default.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;
import android.util.TypedValue;

import app.calc.variable.VariableType;
import app.core.text.ThemeUtil;
import app.engine.functions.format.DisplayMode;
import app.engine.functions.units.CustomUnit;
import app.graph.theme.ColorScheme;
import app.graph.theme.DarkColorScheme;
import app.graph.theme.DefaultColorScheme;
import com.soltavik.common.purchase.PremiumStatus;
import com.soltavik.tool.calc.fx580.v2.R;
import eval.config.AngleUnit;
import eval.config.EvaluateConfig;

/**
 * The app settings, kept in the default shared preferences under the keys of the preference XMLs.
 */
public class Preferences implements GraphSettings, SettingsData {
    public static final String KEY_DISPLAY_MODE = "pref_key_display_mode";
    public static final String KEY_TEXT_SIZE = "pref_key_text_size";
    public static final String KEY_MULTI_LINES_DISPLAY = "pref_key_multi_lines_display";
    public static final String KEY_SKIP_RESTORE = "pref_key_skip_restore_local";
    public static final String KEY_FONT = "pref_key_font";
    public static final String KEY_THEME = "pref_key_app_theme";
    public static final String DEFAULT_FONT = "Default";

    private final Context context;
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Preferences getInstance(Context context) {
        // Builds a new wrapper on each call; from and load return the same thing.
        return new Preferences(context);
    }

    public static Preferences from(Context context) {
        return getInstance(context);
    }

    public static SettingsData load(Context context) {
        return getInstance(context);
    }

    private String key(int keyRes) {
        // Turns a resource id into its key text, which needs a context that can read resources.
        return context.getString(keyRes);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes the value to memory at once and to disk in the background, so a read right
        // after this call already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Stores a Boolean, Integer, Long or Float as such and anything else as its text. */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The value is stored with the matching typed method. For example, the Integer 20 is
        // stored with putInt, while the Double 1.5 falls through to the last branch and is stored
        // as "1.5". A null value is passed on as a null string.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    // ---- calculation

    @Override
    public AngleUnit getAngleUnit() {
        // Stored as the enum name. A missing name, or one that AngleUnit does not know, gives
        // DEGREE.
        String value = getString(key(R.string.pref_key_angle_unit), AngleUnit.DEGREE.name());
        try {
            return AngleUnit.valueOf(value);
        } catch (IllegalArgumentException e) {
            return AngleUnit.DEGREE;
        }
    }

    public AngleUnit getAngleMode() {
        return getAngleUnit();
    }

    public void setAngleUnit(AngleUnit angleUnit) {
        putValue(key(R.string.pref_key_angle_unit), angleUnit.name());
    }

    public boolean isSymbolicOutput() {
        // Kept as the text "true" or "false". Any other text reads as false, and a missing value
        // reads as true.
        return Boolean.parseBoolean(getString(key(R.string.key_fraction), "true"));
    }

    public void setSymbolicOutput(boolean symbolic) {
        // Written as text to match how isSymbolicOutput reads it; a boolean stored under this key
        // would make getString throw.
        putValue(key(R.string.key_fraction), String.valueOf(symbolic));
    }

    public String getPercentType() {
        // Returned as the raw code, or "0" when unset.
        return getString(key(R.string.pref_key_percent_calculate_type), "0");
    }

    @Override
    public boolean isSymbolic() {
        return isSymbolicOutput();
    }

    /** No setting chooses it; the single-variable default of the engine. */
    @Override
    public VariableType getVariableType() {
        return VariableType.SINGLE_VAR;
    }

    /** No setting chooses a custom unit. */
    @Override
    public CustomUnit getCustomUnit() {
        return null;
    }

    // The four option flags and the precision flag have no setting page: the engine defaults.

    @Override
    public boolean isAutoSimplify() {
        return true;
    }

    @Override
    public boolean isOptionEnabled() {
        return true;
    }

    @Override
    public boolean isOutputEnabled() {
        return true;
    }

    @Override
    public boolean isExtraOption() {
        return true;
    }

    @Override
    public int getPrecision() {
        return EvaluateConfig.ALTERNATE_FLAG;
    }

    @Override
    public boolean isSpecialOption() {
        return false;
    }

    // ---- number format

    public DisplayMode getDisplayMode() {
        try {
            // A missing or unknown name gives NORMAL.
            return DisplayMode.valueOf(getString(KEY_DISPLAY_MODE, DisplayMode.NORMAL.name()));
        } catch (IllegalArgumentException e) {
            return DisplayMode.NORMAL;
        }
    }

    public DisplayMode getDecimalFormat() {
        return getDisplayMode();
    }

    public void setDisplayMode(DisplayMode mode) {
        putValue(KEY_DISPLAY_MODE, mode.name());
    }

    /** ENG and ENG(SI) share the engineering precision. */
    private String precisionKey(DisplayMode mode) {
        // FIXED and SCI have their own keys; every other mode, including NORMAL, uses the
        // engineering key.
        switch (mode) {
            case FIXED:
                return key(R.string.key_precision_fix_mode);
            case SCI:
                return key(R.string.key_precision_science_mode);
            default:
                return key(R.string.key_precision_eng_mode);
        }
    }

    /** Number of digits, 1 to 10. */
    public int getPrecision(DisplayMode mode) {
        try {
            // The stored text is parsed as it is, so "6" gives 6. Missing or non-numeric text
            // gives 4.
            return Integer.parseInt(getString(precisionKey(mode), "4"));
        } catch (NumberFormatException e) {
            return 4;
        }
    }

    public void setPrecision(DisplayMode mode, int precision) {
        // Written as text so that getPrecision can read it with getString.
        putValue(precisionKey(mode), String.valueOf(precision));
    }

    /** Decimal separator code: "0" point, else comma. */
    public char getDecimalPoint() {
        // Any code other than "0", for example "1", gives a comma; an unset value gives a point.
        return "0".equals(getString(key(R.string.key_pref_decimal_separator), "0")) ? '.' : ',';
    }

    public Character getGroupSeparator() {
        // When unset, code "2" applies, a comma, as in 1,000,000.
        return separator(getString(key(R.string.key_pref_thousand_separator), "2"));
    }

    public Character getDecimalGroupSeparator() {
        // When unset, code "0" applies: no separator among the digits after the decimal point.
        return separator(getString(key(R.string.key_pref_thousandth_separator), "0"));
    }

    /** Group separator code: "0" none, "1" point, "2" comma, "3" space, "4" apostrophe. */
    private static Character separator(String code) {
        // Null, not a space, means no separator, and unknown codes also count as none.
        switch (code) {
            case "1":
                return '.';
            case "2":
                return ',';
            case "3":
                return ' ';
            case "4":
                return '\'';
            default:
                return null;
        }
    }

    // ---- display

    /** Display text size in sp. */
    public int getTextSize() {
        // Stored as an int, unlike the text-valued settings, because setTextSize passes an Integer
        // to putValue; the default is 20.
        return prefs.getInt(KEY_TEXT_SIZE, 20);
    }

    public void setTextSize(int textSize) {
        putValue(KEY_TEXT_SIZE, textSize);
    }

    /** The display text size in pixels. */
    public double getBaseTextSize() {
        // Converts sp to pixels with the display metrics: 20 sp at a scaled density of 2 gives 40
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getTextSize(),
                context.getResources().getDisplayMetrics());
    }

    public boolean isDisplayEnabled() {
        return getBoolean(KEY_MULTI_LINES_DISPLAY, true);
    }

    public boolean shouldSkipRestoreLocal() {
        return getBoolean(KEY_SKIP_RESTORE, false);
    }

    public CharSequence getFontName() {
        return getString(KEY_FONT, DEFAULT_FONT);
    }

    public boolean isPro() {
        // Answered by PremiumStatus, not by a stored key.
        return PremiumStatus.isPremium(context);
    }

    // ---- graph

    @Override
    public boolean isCartesian() {
        // Coordinate code "0", which is also the default, means Cartesian; any other code does
        // not.
        return "0".equals(getString(key(R.string.pref_graph_coordinate), "0"));
    }

    @Override
    public boolean isShowGrid() {
        // These keys are literals rather than resources, and each decoration is shown when its key
        // is unset.
        return getBoolean("pref_graph_show_grid", true);
    }

    @Override
    public boolean isShowAxes() {
        return getBoolean("pref_graph_show_axes", true);
    }

    @Override
    public boolean isShowLabels() {
        return getBoolean("pref_graph_show_labels", true);
    }

    @Override
    public double getParamMin() {
        // Stored as floats and widened to double, so only float precision survives. The range
        // defaults to 0 to 2π.
        return prefs.getFloat("pref_graph_param_min", 0f);
    }

    @Override
    public double getParamMax() {
        return prefs.getFloat("pref_graph_param_max", (float) (2 * Math.PI));
    }

    @Override
    public double getPolarMin() {
        // The polar range has the same defaults as the parameter range: 0 to 2π, about 6.283.
        return prefs.getFloat("pref_graph_polar_min", 0f);
    }

    @Override
    public double getPolarMax() {
        return prefs.getFloat("pref_graph_polar_max", (float) (2 * Math.PI));
    }

    /** The graph follows the app theme: white for the default theme, black for the dark ones. */
    @Override
    public ColorScheme getColorScheme() {
        // Chosen by theme index: index 0 gives a DarkColorScheme and any other index a
        // DefaultColorScheme. A new object is built on each call.
        return ThemeUtil.getThemeIndex(context) == 0 ? new DarkColorScheme() : new DefaultColorScheme();
    }

    @Override
    public ColorScheme getExpressionContext() {
        // New graph items take the same scheme as the graph itself.
        return getColorScheme();
    }
}
