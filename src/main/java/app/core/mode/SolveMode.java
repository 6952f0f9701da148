package app.core.mode;

/**
 * SOLVE mode; the status bar matches it by type.
 */
public class SolveMode implements CacheConfig {
}
