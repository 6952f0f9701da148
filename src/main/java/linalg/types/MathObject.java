/*
 * A token that carries a name beside its shown symbol and stores both in an AttributeMap. The one-
 * and two-argument constructors chain to the three-argument one, which defaults the type to
 * FUNCTION and the name to the symbol. The map constructor checks the name key with require before
 * reading it. writeTo hands off to saveTo, which writes the parent's attributes first and then
 * adds the name and the function token-class marker.
 */
package linalg.types;

import app.data.model.AttributeMap;
import app.expr.token.Token;
import math.parser.MatrixType;

/**
 * Named function token ("Det", "RotateLeft", ...). The symbol is what is shown; the description
 * is the engine's name for it, the symbol itself unless given apart.
 */
public class MathObject extends Token {
    private static final String KEY_NAME = "name";

    private String name;

    public MathObject(String symbol) {
        this(symbol, MatrixType.FUNCTION);
    }

    public MathObject(String symbol, MatrixType type) {
        this(symbol, symbol, type);
    }

    public MathObject(String symbol, String name, MatrixType type) {
        super(symbol, type);
        this.name = name;
    }

    public MathObject(AttributeMap attributes) {
        super(attributes);
        attributes.require(KEY_NAME);
        name = attributes.getString(KEY_NAME);
    }

    @Override
    public String getDescription() {
        return name;
    }

    @Override
    public void writeTo(AttributeMap attributes) {
        saveTo(attributes);
    }

    public void saveTo(AttributeMap attributes) {
        super.writeTo(attributes);
        attributes.put(KEY_NAME, name);
        attributes.put(KEY_TOKEN_CLASS, KEY_FUNCTION);
    }
}
