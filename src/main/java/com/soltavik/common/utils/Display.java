/*
 * Shared static screen density, read as 1 until it is set from the display metrics.
 */
package com.soltavik.common.utils;

/**
 * Screen density of the device, set by ResourceUtils.init.
 */
public final class Display {
    public static float density = 1;

    private Display() {
    }
}
