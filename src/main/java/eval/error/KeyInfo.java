/*
 * Final, package-private pair of public fields: a principal and a serialized key representation.
 */
package eval.error;

import java.security.KeyRep;
import java.security.Principal;

final class KeyInfo {
    public Principal principal;
    public KeyRep keyRep;
}
