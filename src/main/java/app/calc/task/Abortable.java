/*
 * Lets a running calculation be stopped; ThreadCalculator's background task implements it.
 */
package app.calc.task;

interface Abortable {
    void abort();
}
