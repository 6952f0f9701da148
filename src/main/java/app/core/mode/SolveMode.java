package app.core.mode;

/**
 * The equation-solving mode.
 */
public class SolveMode implements CacheConfig {
}
