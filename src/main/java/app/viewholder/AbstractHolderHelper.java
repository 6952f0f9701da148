/*
 * Abstract helper keeping a private list; its protected factory method returns null for any
 * arguments.
 */
package app.viewholder;

import java.util.ArrayList;

abstract class AbstractHolderHelper {
    private ArrayList entries;
    protected StringIndexOutOfBoundsException createFailure(Error error, RuntimeException cause, Byte value) {
        return null;
    }

}
