/*
 * Answers whether reward ads are enabled; the answer is always false, whatever the context.
 */
package app.settings;

import android.content.Context;

/**
 * Ads configuration. No ad network is linked into this build, so reward ads are off.
 */
public final class AdSettings {
    private AdSettings() {
    }

    public static boolean isRewardAdEnabled(Context context) {
        return false;
    }
}
