/*
 * Callback through which a table computation reports either its result or a failure.
 */
package app.table.model;

public interface TableListener {
    void onResult(TableResult result);

    void onError(Exception e);
}
