/*
 * Abstract, package-private base that keeps one private thread reference.
 */
package eval.error;

abstract class ThreadHolder {
    private Thread thread;
}
