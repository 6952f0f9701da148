/*
 * Random subclass that keeps one shared instance, seeded from the clock when the class is
 * initialised. getInstance returns that same instance on every call, while the public constructor
 * still allows separately seeded generators.
 */
package com.soltavik.random;

import java.util.Random;

public class SharedRandom extends Random {

    private static final SharedRandom instance;

    static {
        // The static initializer runs once, so the shared seed is the time in milliseconds when
        // the class is initialised.
        instance = new SharedRandom(System.currentTimeMillis());
    }

    public SharedRandom(long seed) {
        super(seed);
    }


    public static SharedRandom getInstance() {
        return instance;
    }

}
