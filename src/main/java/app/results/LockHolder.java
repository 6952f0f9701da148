/*
 * A final class holding a guard, an access error, a thread group and a thread-local. Both of its
 * methods return null.
 */
package app.results;

final class LockHolder {
    public Byte resolveByte(
            RuntimePermission permission,
            app.core.plot.Plotter plotter) {
        return null;
    }

    public java.security.Guard guard;
    protected IllegalAccessException accessError;

    protected ThreadGroup group;
    protected ThreadLocal threadLocal;

    synchronized NullPointerException createNullError() {
        return null;
    }
}
