/*
 * Package-private holder of a static AlgorithmParameters field and two private fields; findError
 * returns null.
 */
package app.storage.file;

import java.security.AlgorithmParameters;
import java.time.Month;

final class StubHolder {
    static AlgorithmParameters algorithmParams;
    private StrictMath strictMath;
    private Month month;

    final IllegalAccessException findError() { return null; }
}
