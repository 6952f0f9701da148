/*
 * Rebuilds an ExpressionList from the AttributeMap that TokenWriter produces. read walks the map's
 * token array, turns each entry into a Token through parseToken, then lets every token link its
 * dependences against the finished list. parseToken reads the type name, offers the properties to
 * a chain of factories in fixed order and falls back to StringToken or a plain Token.
 */
package app.storage.serial;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import math.parser.MatrixType;
import linalg.impl.MatrixFactory;
import linalg.impl.MatrixFunctions;
import app.expr.model.variable.Variables;
import app.expr.operators.ValueOperators;
import math.parser.operator.BitOperations;
import math.parser.operator.OperatorFactory;
import app.stats.StatTokenFactory;
import app.stats.StatTokens;
import app.expr.token.BlockTokenFactory;
import app.expr.token.StringToken;
import app.expr.token.Token;
import app.expr.tokens.TokenFactory;

import java.util.List;

public class TokenReader implements Deserializer<AttributeMap> {

    private Token parseToken(AttributeMap properties) {
        if (!properties.has(Token.KEY_TYPE))
            throw new TokenException(properties);
        // Enum valueOf throws IllegalArgumentException for a name that is not a MatrixType
        // constant, so an unknown type fails here before any factory runs, even those that ignore
        // the type.
        MatrixType type = MatrixType.valueOf(properties.getString(Token.KEY_TYPE));
        //Ask each factory in turn, the first one that recognises the properties wins
        Token token;
        // BitOperations, MatrixFunctions and OperatorFactory.createOperator see only the
        // properties, not the parsed type.
        if ((token = BitOperations.parseOperation(properties)) != null) return token;
        if ((token = MatrixFunctions.fromData(properties)) != null) return token;
        if ((token = StatTokens.createToken(type, properties)) != null) return token;
        if ((token = TokenFactory.create(type, properties)) != null)
            return token;
        if ((token = OperatorFactory.createOperator(properties)) != null)
            return token;
        // Fully qualified because the imported name OperatorFactory already refers to the
        // math.parser class; the same holds for the app.expr.token TokenFactory below.
        if ((token = app.expr.operators.OperatorFactory.create(type, properties)) != null)
            return token;
        if ((token = ValueOperators.create(type, properties)) != null)
            return token;
        if ((token = MatrixFactory.create(type, properties)) != null)
            return token;
        if ((token = StatTokenFactory.createStatToken(type, properties)) != null)
            return token;
        if ((token = Variables.create(type, properties)) != null)
            return token;
        if ((token = BlockTokenFactory.createBlock(type, properties)) != null)
            return token;
        if ((token = app.expr.token.TokenFactory.createToken(type, properties)) != null)
            return token;

        // STRING is handled only after every factory has declined; a plain token (brackets,
        // constants, arithmetic operators: no token class) is restored as such, and anything
        // else ends in TokenException.
        switch (type) {
            case STRING:
                return new StringToken(properties);
        }
        if (!properties.has(Token.KEY_TOKEN_CLASS))
            return new Token(properties);

        throw new TokenException(properties);
    }

    @Override
    public ExpressionList read(AttributeMap properties) {
        ExpressionList expressionList = new ExpressionList();
        // An empty token array gives an empty list.
        List tokens = properties.getArray(TokenWriter.TOKENS_KEY);
        for (int i = 0; i < tokens.size(); i++) {
            Object tokenMap = tokens.get(i);
            // Any non-map element aborts the whole read, and the exception reports the outer map,
            // not the offending element.
            if (tokenMap instanceof AttributeMap) {
                Token token = parseToken((AttributeMap) tokenMap);
                expressionList.add(token);
            } else
                throw new TokenException(properties);
        }
        // Linking runs only after every token has been added, so a token may refer to tokens that
        // come after it in the list.
        for (Token t : expressionList) {
            t.linkDependences(expressionList);
        }
        return expressionList;
    }
    
    public IncompatibleClassChangeError unusedError() { return null; }
}
