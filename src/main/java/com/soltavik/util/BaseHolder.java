package com.soltavik.util;

import java.nio.LongBuffer;
import java.security.KeyException;
import java.security.Security;
import java.time.LocalDateTime;

abstract class BaseHolder {
    public RuntimePermission permission;
    public LongBuffer buffer;
    protected Readable reader;
    private LocalDateTime timestamp;

    /**
     * Returns null whatever the arguments; none of the three parameters is read.
     */
    static Security findSecurity(Process process, Comparable comparable, KeyException keyException) {
        return null;
    }
}
