package app.storage.serial;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import math.parser.MatrixType;
import app.engine.expr.extra.ExtraOperatorFactory;
import app.engine.expr.extra.ExtraToken;
import app.engine.expr.extra.ExtraTokenFactory;
import app.engine.expr.functions.FunctionTokenFactory;
import app.engine.expr.linalg.LinalgTokenFactory;
import linalg.impl.MatrixFactory;
import linalg.impl.MatrixFunctions;
import app.engine.expr.misc.MiscTokenFactory;
import app.engine.expr.operation.OperationFactory;
import app.engine.expr.operation.SpecialOperatorFactory;
import app.engine.expr.operation.ValueOperatorFactory;
import app.engine.expr.operators.OperatorFactory;
import app.engine.expr.operators.OperatorTokenFactory;
import app.stats.StatTokenFactory;
import app.stats.StatTokens;
import app.engine.expr.token.BasicTokenFactory;
import app.expr.token.BlockTokenFactory;
import app.expr.token.StringToken;
import app.expr.token.Token;
import app.engine.expr.tokens.TokenFactory;

import java.util.List;

public class TokenReader implements Deserializer<AttributeMap> {

    /**
     * The "type" key is required, and its value must name a MatrixType constant or valueOf throws
     * IllegalArgumentException.
     */
    private Token parseToken(AttributeMap properties) {
        if (!properties.has("type"))
            throw new TokenException(properties);
        MatrixType type = MatrixType.valueOf(properties.getString("type"));
        //Ask each factory in turn, the first one that recognises the properties wins
        Token token;
        // This factory, MatrixFunctions and OperatorTokenFactory see only the properties, not the
        // parsed type.
        if ((token = OperatorFactory.parseOperation(properties)) != null) return token;
        if ((token = MatrixFunctions.fromData(properties)) != null) return token;
        if ((token = StatTokens.createToken(type, properties)) != null) return token;
        if ((token = LinalgTokenFactory.create(type, properties)) != null)
            return token;
        if ((token = FunctionTokenFactory.create(type, properties)) != null)
            return token;
        if ((token = TokenFactory.create(type, properties)) != null)
            return token;
        if ((token = OperatorTokenFactory.createOperator(properties)) != null)
            return token;
        if ((token = OperationFactory.create(type, properties)) != null)
            return token;
        if ((token = SpecialOperatorFactory.create(type, properties)) != null)
            return token;
        if ((token = ValueOperatorFactory.create(type, properties)) != null)
            return token;
        ExtraToken extraToken;
        if ((extraToken = ExtraTokenFactory.create(type, properties)) != null)
            return extraToken;
        if ((token = MatrixFactory.create(type, properties)) != null)
            return token;
        if ((token = StatTokenFactory.createStatToken(type, properties)) != null)
            return token;
        if ((token = MiscTokenFactory.create(type, properties)) != null)
            return token;
        if ((token = ExtraOperatorFactory.create(type, properties)) != null)
            return token;
        if ((token = BlockTokenFactory.createBlock(type, properties)) != null)
            return token;
        if ((token = BasicTokenFactory.create(type, properties)) != null)
            return token;

        // STRING is handled only after every factory has declined; any other leftover type ends in
        // TokenException.
        switch (type) {
            case STRING:
                return new StringToken(properties);
        }

        throw new TokenException(properties);
    }

    @Override
    public ExpressionList read(AttributeMap properties) {
        ExpressionList expressionList = new ExpressionList();
        List tokens = properties.getArray("tokens");
        for (int i = 0; i < tokens.size(); i++) {
            Object tokenMap = tokens.get(i);
            if (tokenMap instanceof AttributeMap) {
                Token token = parseToken((AttributeMap) tokenMap);
                expressionList.add(token);
            } else
                throw new TokenException(properties);
        }
        // Linking waits until every token is parsed, so a token can refer to any other in the
        // list, earlier or later.
        for (Token t : expressionList) {
            t.linkDependences(expressionList);
        }
        return expressionList;
    }
    
    /**
     * Always returns null.
     */
    public IncompatibleClassChangeError unusedError() { return null; }
}
