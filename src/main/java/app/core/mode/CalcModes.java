/*
 * Fixed set of calculator modes, usable wherever a CacheConfig is expected.
 */
package app.core.mode;

/**
 * The calculator modes.
 */
public enum CalcModes implements CacheConfig {
    COMPUTE, COMPLEX, BASE_N, STAT, TABLE, MATRIX, VECTOR
}
