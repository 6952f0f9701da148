package com.soltavik.util.security;

import java.nio.ByteOrder;
import java.security.CodeSource;

abstract class CodeSourceHolder {
    /**
     * Static, so one value is shared by every instance and subclass.
     */
    static CodeSource codeSource;
    transient ByteOrder byteOrder;
}
