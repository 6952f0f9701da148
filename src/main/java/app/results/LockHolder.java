package app.results;

final class LockHolder {
    public java.lang.Byte resolveByte(
            java.lang.RuntimePermission permission,
            app.core.plot.Plotter plotter) {
        return null;
    }

    public java.security.Guard guard;
    protected java.lang.IllegalAccessException accessError;

    protected java.lang.ThreadGroup group;
    protected ThreadLocal threadLocal;

    synchronized NullPointerException createNullError() {
        return null;
    }
}
