/*
 * Models one element of an expression: its symbol, MatrixType, precedence, associativity, position
 * in a list, dependent child tokens, and a DisplayAttrs to which all TokenAttrs flag methods
 * delegate. A token is saved by writeTo, which stores each child as that child's indexInList, and
 * rebuilt by the map constructor, which keeps those indexes until linkDependences resolves them
 * against the loaded list. linkDependences therefore has to run only after every token of that
 * list exists. Tokens order by symbol, then type, precedence, associativity and flags.
 */
package app.expr.token;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import math.parser.Associativity;
import math.parser.MatrixType;

public class Token implements TokenAttrs, Serializable, Cloneable, Comparable {
    /**
     * Each token starts with its own default flags; the map constructor replaces this instance
     * wholesale with one read from the nested map.
     */
    protected DisplayAttrs attrs = new DisplayAttrs();
    protected ExpressionList children = new ExpressionList();
    protected Associativity associative = Associativity.NONE;
    protected String symbol;
    protected MatrixType type;
    protected int precedence;
    protected int indexInList;
    /**
     * Indexes read from a map and not yet resolved into children; null for tokens made from symbol
     * and type, and after linkDependences has run.
     */
    private ArrayList<Integer> dependenceIndexes;

    private static final String KEY_PRECEDENCE = "precedence";
    private static final String KEY_ASSOCIATIVE = "associative";
    public static final String KEY_SYMBOL = "symbol";
    public static final String KEY_TYPE = "type";
    private static final String KEY_ATTRS = "attrs";
    private static final String KEY_INDEX_IN_LIST = "indexInList";
    private static final String KEY_DEPENDENCE_INDEXES = "dependenceIndexes";
    public static final String KEY_BRACKET = "bracket";
    public static final String KEY_FUNCTION = "function";
    public static final String KEY_MATRIX = "matrix";
    public static final String KEY_VECTOR = "vector";
    public static final String KEY_DIGIT = "digit";
    public static final String KEY_NUMBER = "number";
    public static final String KEY_CONSTANT = "constant";
    public static final String KEY_PREFIX_OPERATOR = "prefixOperator";
    public static final String KEY_INFIX_OPERATOR = "infixOperator";
    public static final String KEY_POSTFIX_OPERATOR = "postfixOperator";
    public static final String KEY_CONVERSION_COMMAND = "conversionCommand";
    public static final String KEY_TOKEN_CLASS = "tokenClass";

    /**
     * Each is* predicate returns false in this class; a subclass overrides only those that
     * describe it, as StringToken does with isTokenClass.
     */
    public boolean isTokenClass() {
        return false;

    }
    public boolean isMatrix() {
        return false;

    }
    public boolean isVector() {
        return false;
    }
    public boolean isNumber() {
        return false;
    }
    public boolean isFunctional() {
        return false;
    }

    public boolean isConstant() {
        return false;
    }

    public boolean isBracket() {
        return false;
    }

    public boolean isPrefixOperator() {
        return false;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares attrs, children and any pending
     * index list with this token; setting a flag on one changes it on the other.
     */
    public Token copy() {
        try {
            return (Token) super.clone();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean isInfixOperator() {
        return false;
    }

    public boolean isPostfixOperator() {
        return false;
    }

    public boolean isConversionCommand() {
        return false;
    }

    public boolean isFunction() {
        return false;

    }
    public boolean isDigit() {
        return false;
    }


    /**
     * Requires all seven keys that writeTo writes; type and associative are read back by enum
     * name, so a name not declared in MatrixType or Associativity makes valueOf throw
     * IllegalArgumentException. Children stay empty until linkDependences.
     */
    public Token(AttributeMap map) {
        map.require(KEY_SYMBOL, KEY_ATTRS, KEY_TYPE, KEY_PRECEDENCE, KEY_ASSOCIATIVE,
                KEY_INDEX_IN_LIST, KEY_DEPENDENCE_INDEXES);

        symbol = map.getString(KEY_SYMBOL);
        attrs = new DisplayAttrs(map.getAttributeMap(KEY_ATTRS));
        type = MatrixType.valueOf(map.getString(KEY_TYPE));
        precedence = map.getInt(KEY_PRECEDENCE);
        associative = Associativity.valueOf(map.getString(KEY_ASSOCIATIVE));
        indexInList = map.getInt(KEY_INDEX_IN_LIST);
        List indexes = map.getList(KEY_DEPENDENCE_INDEXES);
        dependenceIndexes = new ArrayList<>();
        // Each element is cast to Integer, so an element of another type throws
        // ClassCastException.
        for (Object i: indexes) {
            dependenceIndexes.add((Integer) i);
        }
    }

    /**
     * Leaves precedence and indexInList at 0, associativity NONE, default flags and no pending
     * indexes.
     */
    public Token(String symbol, MatrixType type) {
        this.symbol = symbol;
        this.type = type;
    }

    public final MatrixType getType() {
        return this.type;
    }

    public ExpressionList getChildren() {
        return children;
    }

    public void addDependents(Token... children) {
        this.children.addAll(Arrays.asList(children));
    }

    public int getIndexInList() {
        return indexInList;
    }

    public final void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public final void setAssociative(Associativity associative)
    {
        this.associative = associative;
    }

    public int getPrecedence() {
        return precedence;
    }

    public final void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /** The symbol without decoration (MatrixObject adds its shape to getSymbol). */
    public String getBaseSymbol() {
        return symbol;
    }

    /** The value a variable-like token holds; null for a token that holds none. */
    public Object getValue() {
        return null;
    }

    /**
     * Always throws here; the message names the runtime class, for example "ColonToken holds no
     * value".
     */
    public void setValue(Object value) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " holds no value");
    }

    @Override
    public int compareTo(Object compared) {
        return compareWith((Token) compared);
    }

    /**
     * Both neighbour checks delegate to DisplayAttrs, which returns false, so a token accepts no
     * neighbour unless its subclass overrides the check.
     */
    @Override
    public boolean canFollow(Token under) {
        return attrs.canFollow(under);
    }

    @Override
    public boolean canPrecede(Token under) {
        return attrs.canPrecede(under);
    }

    public void writeTo(AttributeMap map) {
        map.put(KEY_TYPE, getType().name());
        map.put(KEY_PRECEDENCE, precedence);
        map.put(KEY_ASSOCIATIVE, associative.name());
        map.put(KEY_SYMBOL, symbol);
        AttributeMap attributeMap = new AttributeMap();
        attrs.writeTo(attributeMap);
        map.put(KEY_ATTRS, attributeMap);
        map.put(KEY_INDEX_IN_LIST, indexInList);
        List<Number> indexes = new ArrayList<>();
        // Stores each child's current indexInList, so positions must be set on every token of the
        // list before writing, or a child is saved with whatever index it last held, 0 if never
        // set.
        for (Token child : children) {
            indexes.add(child.indexInList);
        }
        map.put(KEY_DEPENDENCE_INDEXES, indexes);
    }

    @Override
    public final void setCanPutCursorBefore(boolean canInsertBefore) {
        attrs.setCanPutCursorBefore(canInsertBefore);
    }

    @Override
    public final void setCanPutCursorAfter(boolean canInsertAfter) {
        attrs.setCanPutCursorAfter(canInsertAfter);
    }

    @Override
    public final void setCanDelete(boolean canDelete) {
        attrs.setCanDelete(canDelete);
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return attrs.getCanPutCursorBefore();
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return attrs.getCanPutCursorAfter();
    }

    @Override
    public boolean getCanDelete() {
        return attrs.getCanDelete();
    }

    // Turns the indexes read by the map constructor into tokens of the given list.
    public void linkDependences(ExpressionList list) {
        // Nothing is added when no indexes are pending, and clearing them afterwards makes a
        // repeat call add nothing instead of appending the same children again.
        if (dependenceIndexes != null) {
            for (int index : dependenceIndexes) {
                children.add(list.get(index));
            }
        }
        dependenceIndexes = null;
    }

    /**
     * Stops at the first field that differs: symbol by String order, then type by enum declaration
     * order, then precedence numerically, then associativity by declaration order. For example "+"
     * against "-" is decided by symbol alone, since '+' (43) sorts before '-' (45). When all of
     * these match, equal flags give 0 and differing flags give -1 whichever token is the receiver.
     */
    public int compareWith(Token anotherToken) {
        if (this.getSymbol().compareTo(anotherToken.getSymbol()) != 0) {
            return this.getSymbol().compareTo(anotherToken.getSymbol());
        } else if (this.getType().compareTo(anotherToken.getType()) != 0) {
            return this.getType().compareTo(anotherToken.getType());
        } else if (this.getPrecedence()!=anotherToken.getPrecedence()) {
            return Integer.valueOf(this.getPrecedence()).compareTo(Integer.valueOf(anotherToken.getPrecedence()));
        } else if (this.getAssociative().compareTo(anotherToken.getAssociative()) != 0) {
            return this.getAssociative().compareTo(anotherToken.getAssociative());
        } else if (this.attrs.equals(anotherToken.attrs)) {
            return 0;
        } else {
            return -1;
        }
    }

    public String getDescription() {
        return toString();
    }

    @Override
    public void setError(boolean error) {
        attrs.setError(error);
    }

    @Override
    public boolean getError() {
        return attrs.getError();
    }

    @Override
    public String toString() {
        return getSymbol();
    }

    public Associativity getAssociative() {
        return associative;
    }
}
