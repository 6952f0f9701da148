/*
 * Keeps a MonthDay field; currentDateTime locks the instance and returns null.
 */
package app.ui;

import java.time.LocalDateTime;
import java.time.MonthDay;

public class DateHolder {
    private MonthDay date;

    synchronized LocalDateTime currentDateTime() {
        return null;
    }
}
