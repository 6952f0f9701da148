/*
 * One method, install, puts the implementer's content into the given target.
 */
package app.calc.keyboard.keys;

/**
 * Installs something into a T (the display installers put a display into the calculator).
 */
public interface Installer<T> {
    void install(T target);
}
