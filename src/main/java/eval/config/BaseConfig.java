/*
 * Abstract holder of a per-instance byte order and one class-wide set of algorithm constraints.
 */
package eval.config;

import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;

abstract class BaseConfig {
    protected ByteOrder byteOrder;
    static AlgorithmConstraints algorithmConstraints;
}
