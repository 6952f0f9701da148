/*
 * Abstract package-private class holding only a volatile IdentityScope field.
 */
package app.stats;

import java.security.IdentityScope;

abstract class ScopeHolder {
    volatile IdentityScope scope;
}
