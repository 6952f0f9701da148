package app.core.mode;

/**
 * A calculator mode: the display, keyboard and status bar follow the mode that is set.
 */
public interface CacheConfig {
}
