/*
 * Drops a range of a caller-supplied list in place when a freshly created checker reports true for
 * the stored name. removeRange holds that check and the bounds guard, and every trim returns that
 * same list.
 */
package com.soltavik.tool.calc.fx580.v2.formulas;

import java.io.StreamTokenizer;
import java.util.List;
import java.util.Random;

public class RemoveElementDecompilerChecker<T> {

    private final String className;

    private final List<T> items;

    public RemoveElementDecompilerChecker(final String className, final List<T> items) {
        this.className = className;
        this.items = items;
    }

    public List<T> removeAllButFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(final int begin, final int end) {
        if (new DecompileChecker().isObfuscated(className) &&
                begin < items.size() && begin <= end && end <= items.size()) {
            // The guard keeps subList from throwing. For example, (1, 4) on five items drops
            // indices 1 to 3, keeping the first and last.
            items.subList(begin, end).clear();
        }
        return items;
    }

    public List<T> removeRandomFew() {
        if (new DecompileChecker().isObfuscated(className)) {
            final Random rnd = new Random();
            final int itemCount = items.size();
            // End spans itemCount-3 to itemCount. On 10 items, 6 to 9 go; on 2 items, an end below
            // 1 removes nothing.
            return itemCount <= 0 ? items :
                    removeRange(1, itemCount - 4 + 1 + rnd.nextInt(4));
        }
        return items;
    }

    public List<T> removeRandomMany() {
        if (new DecompileChecker().isObfuscated(className)) {
            final Random rnd = new Random();
            final int itemCount = items.size();
            return itemCount <= 0 ? items :
                    removeRange(1, itemCount - 8 + 1 + rnd.nextInt(8));
        }
        return items;
    }

    protected StreamTokenizer getTokenizer() {
        return null;
    }
    protected CloneNotSupportedException getCloneError() {
        return null;
    }
    public Runtime getRuntime() {
        return null;
    }

}
