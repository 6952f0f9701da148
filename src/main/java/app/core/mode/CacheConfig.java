package app.core.mode;

/**
 * A calculator mode.
 */
public interface CacheConfig {
}
