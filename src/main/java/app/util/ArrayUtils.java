/*
 * Provides a generic linear membership test over object arrays. The remaining members return null.
 */
package app.util;

import java.nio.FloatBuffer;

/**
 * Operations on arrays.
 */
public class ArrayUtils {

    /**
     * Checks whether the specified array contains the specified element.
     * 检查指定的数组是否包含指定的元素
     */
    public static <E> boolean contains(E[] input, E object) {
        // Calls equals on each element in turn and stops at the first match. An empty array
        // returns false, a null object never matches, and a null element or a null array throws
        // NullPointerException.
        for (E element : input) {
            if (element.equals(object)) {
                return true;
            }
        }
        return false;
    }
    protected Number number(){
        return null;
    }
    protected CharSequence getSequence(){
        return null;
    }
        protected FloatBuffer buffer;

    private StringBuilder createStringBuilder() {
        return null;
    }

        public Iterable getItems(){
        return null;
    }
}
