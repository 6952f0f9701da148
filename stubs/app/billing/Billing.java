package app.billing;

import android.content.Context;
import android.widget.Toast;

/**
 * Stands in for the Google Play billing service, which cannot be had here (DESIGN section 5).
 * The state answers "not purchased"; a purchase attempt fails with a message. Only a test's own
 * call to {@link #setPurchased(boolean)} marks premium as bought; an attempt then answers "owned".
 */
public final class Billing {
    public static final String PURCHASE_UNAVAILABLE = "Purchases are not available: the billing service is missing";

    private static boolean purchased;

    private Billing() {
    }

    /** The one premium state every premium check of the program reads. */
    public static boolean isPurchased() {
        return purchased;
    }

    /** For tests only; nothing in the program calls it. */
    public static void setPurchased(boolean value) {
        purchased = value;
    }

    /**
     * Tries to buy premium: answers true when it is owned already (as the real service answers
     * "owned"); otherwise fails, shows why and leaves the state unchanged.
     */
    public static boolean purchase(Context context) {
        if (purchased) return true;
        Toast.makeText(context, PURCHASE_UNAVAILABLE, Toast.LENGTH_LONG).show();
        return false;
    }
}
