/*
 * Keeps one process-wide display density, read from a Context, and uses it to turn dp values into
 * rounded pixel counts.
 */
package app.display3;

import android.content.Context;

public class DisplayUtils {
    private SecurityException lastError;
    private Short cachedShort;
    private String label;
    public static float density = 1;

    public synchronized static void initDensity(Context context) {
        if (context != null && context.getResources() != null)
            DisplayUtils.density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive input, e.g. 10dp at
        // density 2.625 gives 26.75, which truncates to 26.
        return (int) (dp * DisplayUtils.density + 0.5f);
    }

}
