/*
 * Reads a stream fully into a UTF-8 string with commons-io.
 */
package com.soltavik.common.utils;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helper.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readAll(InputStream inputStream) throws IOException {
        try {
            return IOUtils.toString(inputStream, StandardCharsets.UTF_8);
        } finally {
            // Closes the stream even when reading throws, so callers must not use it afterwards.
            inputStream.close();
        }
    }
}
