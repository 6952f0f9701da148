/*
 * Holds a transient Cloneable field; both its static and its synchronized resolver return null.
 */
package app.search;

import java.security.Principal;

public class SearchConfig {
    transient Cloneable backup;

    static Enum resolveMode(Integer mode) {
        return null;
    }

    synchronized Principal resolvePrincipal(StackOverflowError error) {
        return null;
    }
}
