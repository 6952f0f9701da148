package com.soltavik;

import java.time.DayOfWeek;

final class WeekdayTaskProvider {
    /**
     * Returns null for every day; neither exception argument is read.
     */
    protected Runnable selectRunnable(DayOfWeek day, ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException, NumberFormatException numberFormatException) {
        return null;
    }
}
