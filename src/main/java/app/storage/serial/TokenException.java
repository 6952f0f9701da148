/*
 * Thrown when a property map cannot be turned into a token, as TokenReader does when the map lacks
 * a type or nothing recognises it; the message carries the map's string form.
 */
package app.storage.serial;

import app.data.model.AttributeMap;
import eval.error.EvalException;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;

public class TokenException extends EvalException {
    
    public TokenException(AttributeMap properties) {
        super("Couldn't find appropriate token with properties: " + properties);
    }
    
    public IllegalMonitorStateException monitorState;
    protected java.nio.DoubleBuffer protectedBuffer;
    public java.nio.DoubleBuffer doubleBuffer;
    private ByteBuffer byteBuffer;
    private InternalError unusedError() { return null; }
}
