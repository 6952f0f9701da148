/*
 * Static helpers that turn calculator display and mode settings into short indicator labels, and
 * that hand work to other apps. One helper sends an email with a device and settings report, and
 * another opens the project page in a viewer. The label methods are pure lookups. sendFeedback
 * reads the current preferences at call time, so the report reflects the settings when the user
 * asks for it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import app.core.mode.CacheConfig;
import app.core.mode.CalcModes;
import app.core.mode.SolveMode;
import app.engine.functions.format.DisplayMode;
import app.settings.Preferences;

import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.common.utils.ToastUtils;
import com.soltavik.tool.calc.fx580.v2.R;

import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.util.Locale;

public class AppUtils {
   protected ThreadDeath unusedThreadDeath;
    protected StackOverflowError unusedStackError;
    private ClassLoader loader;

    protected ClassLoader getLoader(){
        return null;
    }
    protected RoundingMode getRoundingMode(){
        return null;
    }
    /**
     * Maps a display mode to its indicator text. FIXED, ENG and SCI come from string resources and
     * ENG_SI is a fixed label. NORMAL or any other value gives an empty string, so no indicator
     * shows. A null displayMode throws NullPointerException at the switch.
     */
    public static String getDisplayModeName(Context context, DisplayMode displayMode) {
        switch (displayMode) {
            case FIXED:
                return context.getString(R.string.fix);
            case NORMAL:
                return "";
            case ENG:
                return context.getString(R.string.eng);
            case SCI:
                return context.getString(R.string.sci);
            case ENG_SI:
                return "ENG(SI)";
            default:
                return "";
        }
    }

    /**
     * @param mode current mode of calculator
     * @return readable string to show in textview
     */
    public static String getModeName(CacheConfig mode) {
        // Equality checks against the CalcModes constants run in this order. A mode that matches
        // none of the checks gets an empty label.
        if (mode.equals(CalcModes.BASE_N)) {
            return "BASE";
        } else if (mode.equals(CalcModes.COMPUTE)) {
            return "MATH";
        } else if (mode.equals(CalcModes.COMPLEX)) {
            return "CMPLX";
        } else if (mode.equals(CalcModes.STAT)) {
            return "STAT";
        } else if (mode instanceof SolveMode) {
            return "SOLVE";
        } else if (mode.equals(CalcModes.TABLE)) {
            return "TABLE";
        } else if (mode.equals(CalcModes.MATRIX)) {
            return "MATRIX";
        } else if (mode.equals(CalcModes.VECTOR)) {
            return "VECTOR";
        }
        return "";
    }

    /**
     * Builds a plain-text report and hands it to the system chooser as a message/rfc822 email
     * addressed to the support address. The report lists the SDK level, the build number with a p
     * or f suffix for premium or free, the default locale, keyboard style, percent type, angle
     * unit and processor count.
     */
    public static void sendFeedback(Activity from) {
        Preferences pref = new Preferences(from);
        String subject = "Feedback for NCALC 3.8.6-15-01-2019-17-release " + from.getPackageName();

        StringBuilder feedback = new StringBuilder("");
        feedback.append("API: ").append(Build.VERSION.SDK_INT).append("\n");
        feedback.append("App version: 957").append(ThemeUtils.isPremium(from) ? "p" : "f").append("\n");

        feedback.append("Locale: ").append(Locale.getDefault().toString()).append("\n");
        // Falls back to the natural textbook display value when the keyboard style preference has
        // never been set.
        feedback.append("Keyboard: ").append(pref.getString(
                from.getString(R.string.pref_key_keyboard_style),
                from.getString(R.string.value_keyboard_natural_textbook_display))
        ).append("\n");
        feedback.append("Percent type: ").append(pref.getPercentType()).append("\n");
        feedback.append("Angle unit: ").append(pref.getAngleUnit()).append("\n");
        // The last line has no trailing newline, unlike the lines above it.
        feedback.append("Available core: ").append(Runtime.getRuntime().availableProcessors());

        // Intent to send email
        ShareCompat.IntentBuilder.from(from)
                .setType("message/rfc822")
                .addEmailTo(AppConstants.SUPPORT_EMAIL)
                .setSubject(subject)
                .setText(feedback.toString())
                .setChooserTitle("Select email client")
                .startChooser();
    }

    /**
     * Opens the project URL with a VIEW intent. If starting the activity throws, for example when
     * no installed app can handle it, the exception message is shown as a short toast instead of
     * crashing.
     */
    public static void openProjectPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PROJECT_URL)));
        } catch (Exception e) {
            ToastUtils.show(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }
    private IntBuffer createIntBuffer(){
        return null;
    }
    private Float createFloat(){
        return null;
    }
}
