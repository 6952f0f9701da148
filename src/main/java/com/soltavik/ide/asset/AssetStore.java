/*
 * Final package-private class with one static method that returns null.
 */
package com.soltavik.ide.asset;

final class AssetStore {
    static StackOverflowError stackError() {
        return null;
    }

}
