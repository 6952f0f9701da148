/*
 * Public holder of a single raw Enum value, reachable by subclasses and the package.
 */
package eval.config;

public class EnumHolder {
    protected Enum enumValue;
}
