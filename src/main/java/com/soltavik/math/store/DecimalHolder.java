/*
 * Holds a BigDecimal in a volatile field, so writes become visible across threads.
 */
package com.soltavik.math.store;

import java.math.BigDecimal;

final class DecimalHolder {
    private Readable reader;
    volatile BigDecimal value;
}
