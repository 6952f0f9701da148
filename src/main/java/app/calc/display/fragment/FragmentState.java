/*
 * Package-private holder for a transient error field and a public restoreAction Runnable;
 * createPolicy is synchronized and returns null.
 */
package app.calc.display.fragment;

import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;
import java.security.SecureRandom;

final class FragmentState {
    transient  NoSuchAlgorithmException savedError;

    synchronized PolicySpi createPolicy(SecureRandom secureRandom) {
        return null;
    }

    public  Runnable restoreAction;
}
