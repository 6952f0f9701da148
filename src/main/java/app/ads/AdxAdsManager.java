package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ads manager of an activity. There is no ad network in this build, so it shows nothing and
 * blocks nothing (DESIGN section 5).
 */
public class AdxAdsManager {

    public AdxAdsManager(Activity activity) {
    }

    /**
     * Shows a banner in the container: with no ad network the container stays as it is.
     */
    public void showBanner(ViewGroup container) {
    }
}
