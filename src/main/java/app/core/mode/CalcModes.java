package app.core.mode;

/**
 * The calculator's modes other than SOLVE (see {@link SolveMode}).
 */
public enum CalcModes implements CacheConfig {
    COMPUTE, COMPLEX, BASE_N, STAT, TABLE, MATRIX, VECTOR
}
