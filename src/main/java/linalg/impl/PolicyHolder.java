/*
 * Declares a final package-private class with two fields and a private method that returns null
 * whatever its arguments.
 */
package linalg.impl;

import java.security.Policy;

final class PolicyHolder {
    transient TypeNotPresentException typeError;
    public Process process;

    private Policy policy(IllegalAccessException accessError, NoSuchMethodError methodError) {
        return null;
    }
}
