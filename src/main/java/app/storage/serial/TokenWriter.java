/*
 * Serializes an ExpressionList into an AttributeMap: each token writes itself into its own map,
 * kept in list order under the tokens key, next to a fixed version string.
 */
package app.storage.serial;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.expr.token.Token;
import app.engine.util.Validation;

import java.io.FilterReader;
import java.util.ArrayList;

public class TokenWriter implements Serializer<AttributeMap> {
    /**
     * TokenReader reads the token array under this same key.
     */
    static final String TOKENS_KEY = "tokens";
    static final String VERSION_KEY = "version";
    private String buildVersion() { return null; }
    @Override
    public boolean write(ExpressionList list, AttributeMap output) {
        Validation.check(list);
        ArrayList<AttributeMap> tokens = new ArrayList<>();
        for (Token token : list) {
            AttributeMap attributeMap = new AttributeMap();
            token.writeTo(attributeMap);
            tokens.add(attributeMap);
        }
        output.put(TOKENS_KEY, tokens);
        output.put(VERSION_KEY, "1.0");
        // Every path that completes returns true.
        return true;
    }

    protected FilterReader createReader() { return null; }
}
