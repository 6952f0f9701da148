/*
 * Placeholder banner-ads manager: it is built with an activity and takes a container for a banner,
 * but neither call loads, shows or stores anything.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The app's banner-ads manager. No ad network is linked into this build, so it shows nothing:
 * a banner request leaves the container empty and never blocks or finishes the screen.
 */
public class AdxAdsManager {
    public AdxAdsManager(Activity activity) {
    }

    public void showBanner(ViewGroup container) {
        // No ad network: nothing is loaded into the container.
    }
}
