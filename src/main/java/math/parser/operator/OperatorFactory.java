/*
 * Builds operator tokens for the symbols declared below, either fresh with a fixed symbol, token
 * type, precedence and associativity, or rebuilt from stored attributes. Each public create method
 * returns a new instance of a private nested class, so outside code reaches those classes only
 * through this factory. createOperator maps a saved operatorString back to its class by exact
 * string match. The unary NOT extends ExpressionBase, while every binary operator extends
 * InfixOperator with Associativity.NONE, and all use MatrixType.OPERATOR.
 */
package math.parser.operator;

import app.data.model.AttributeMap;
import app.expr.operators.ExpressionBase;
import app.expr.operators.InfixOperator;
import app.expr.token.Token;
import math.parser.Associativity;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;

import java.io.BufferedInputStream;
import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

/**
 * A factory for the logical and bit shift operators NOT, AND, NAND, OR, NOR, XOR, XNOR,
 * &lt;&lt;, &gt;&gt; and &gt;&gt;&gt;.
 */
@SuppressWarnings("rawtypes")
public class OperatorFactory {

    /*
     * The shift left operator.
     */
    public static final String SHIFT_LEFT = "<<";

    /*
     * The shift right operator.
     */
    public static final String SHIFT_RIGHT = ">>";

    /*
     * The unsigned shift right operator.
     */
    public static final String UNSIGNED_SHIFT_RIGHT =">>>";


    /*
     * A valid character to denote NOT.
     */
    public static final String NOT = "~";

    /*
     * A valid character to denote AND.
     */
    public static final String AND = "\u2227";


    /*
     * A valid character to denote NAND.
     */
    public static final String NAND = "~&";

    /*
     * A valid character to denote OR.
     */
    public static final String OR = "\u2228";

    /*
     * A valid character to denote NOR.
     */
    public static final String NOR = "~\u2228";

    /*
     * A valid character to denote XOR.
     */
    public static final String XOR = "\u2295";


    /*
     * A valid character to denote XNOR.
     */
    public static final String XNOR = "~\u2295";


    /**
     * Returns a new NOT on each call, typed ExpressionBase because NotOperator extends that class
     * rather than InfixOperator.
     */
    public static ExpressionBase createNot() {
        return new NotOperator();
    }

    /**
     * Recreates an operator token from its stored attributes; returns null for an unknown operator string.
     */
    public static Token createOperator(AttributeMap attributes) {
        // The stored value must equal one of the constants above character for character, for
        // example ">>>" for the unsigned right shift, or no case will match.
        String str = attributes.getValue("operatorString");
        // A switch on a null String throws NullPointerException, so a missing attribute skips the
        // switch and goes straight to the null return.
        if (str != null) {
            // Cases compare whole strings, so shared prefixes never collide: "~&" selects
            // NandOperator, not NotOperator, and ">>" selects ShiftRightOperator while ">>>"
            // selects UnsignedShiftRightOperator.
            switch (str) {
            case SHIFT_LEFT:
                return new ShiftLeftOperator(attributes);
            case SHIFT_RIGHT:
                return new ShiftRightOperator(attributes);
            case UNSIGNED_SHIFT_RIGHT:
                return new UnsignedShiftRightOperator(attributes);
            // This case returns an ExpressionBase through the Token return type, which compiles
            // only because ExpressionBase, like InfixOperator, is a Token subtype.
            case NOT:
                    return new NotOperator(attributes);
            case AND:
                return new AndOperator(attributes);
            case NAND:
                return new NandOperator(attributes);
            case OR:
                return new OrOperator(attributes);
            case NOR:
                return new NorOperator(attributes);
            case XOR:
                return new XorOperator(attributes);
            case XNOR:
            	return new XnorOperator(attributes);
        	// An unrecognised symbol such as "&" breaks out here and reaches the null return below
        	// instead of throwing.
        	default:
        		break;
            }
        }
        // Null means the stored symbol names none of this factory's operators, so callers must
        // check for it before using the result.
        return null;
    }

    /**
     * Like every create method here, this builds a new instance per call; no operator object is
     * cached or shared.
     */
    public static InfixOperator createAnd() {
	    return new AndOperator();
    }

    public static InfixOperator createNand() {
        return new NandOperator();
    }

    public static InfixOperator createOr() {
        return new OrOperator();
    }

    public static InfixOperator createNor() {
        return new NorOperator();
    }

    public static InfixOperator createXor() {
        return new XorOperator();
    }

    public static InfixOperator createXnor() {
        return new XnorOperator();
    }

    /**
     * The three shift factories produce operators at precedence 70, the same level as XOR and
     * XNOR.
     */
    public static InfixOperator createShiftLeft() {
        return new ShiftLeftOperator();
    }

    public static InfixOperator createShiftRight() {
        return new ShiftRightOperator();
    }

    /**
     * Its symbol ">>>" must stay distinct from ">>" for createOperator to tell the two right
     * shifts apart.
     */
    public static InfixOperator createUnsignedShiftRight() {
        return new UnsignedShiftRightOperator();
    }

    protected StackTraceElement stackTraceElement() {
        return null;
    }


    /**
    * Operator NOT.
    */
   private static class NotOperator extends ExpressionBase {

	public MappedByteBuffer mappedBuffer;

	/**
	 * A fresh NOT gets precedence 160, the largest value used in this factory, and passes no
	 * associativity because its superclass constructor takes only symbol, type and precedence.
	 */
	NotOperator() {
           super(NOT, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_160);
       }

       /**
        * Hands the saved attributes unchanged to the superclass constructor; nothing here applies
        * the fixed symbol or precedence used by the no-argument constructor.
        */
       NotOperator(AttributeMap attributes) {
           super(attributes);
       }

       private System system() {
           return null;
       }

       private Long longValue() {
           return null;
       }

       protected NoClassDefFoundError classDefError() {
           return null;
       }

       protected IllegalStateException stateError() {
           return null;
       }
   }

   /**
    * Operator AND.
    */
   private static class AndOperator extends InfixOperator {

	public FileWriter fileWriter;
	public BufferedInputStream bufferedStream;

	AndOperator() {
           // AND and NAND use 80, the largest number among the binary operators here, above XOR's
           // 70 and OR's 60.
           super(AND, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_80, Associativity.NONE);
       }

       /**
        * As with every attribute constructor in this factory, the map goes straight to the
        * superclass and none of the fixed values above are set here.
        */
       AndOperator(AttributeMap attributes) {
           super(attributes);
       }
   }

   /**
    * Operator NAND.
    */
   private static class NandOperator extends InfixOperator {
       NandOperator() {
           // Uses the five-argument superclass constructor, passing the word "NAND" before the
           // symbol, whereas AND passes only its symbol; NOR and XNOR follow the same pattern.
           super("NAND", NAND, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_80, Associativity.NONE);
       }

       NandOperator(AttributeMap attributes) {
           super(attributes);
       }
   }

   /**
    * Operator OR.
    */
   private static class OrOperator extends InfixOperator {
	protected ObjectStreamException streamError;
	public ByteBuffer byteBuffer;
	public CharArrayWriter charWriter;
	public SequenceInputStream sequenceInput;

	OrOperator() {
           // OR and NOR take precedence 60, the smallest value this factory assigns.
           super(OR, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_60, Associativity.NONE);
       }

       OrOperator(AttributeMap attributes) {
           super(attributes);
       }
   }

   /**
    * Operator NOR.
    */
   private static class NorOperator extends InfixOperator {
	protected NegativeArraySizeException sizeError;
	public StringReader stringReader;

	NorOperator() {
           super("NOR", NOR, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_60, Associativity.NONE);
       }

       NorOperator(AttributeMap attributes) {
           super(attributes);
       }

       public StringReader reader() {
           return null;
       }
   }

   /**
    * Operator XOR.
    */
   private static class XorOperator extends InfixOperator {
	public BufferedInputStream bufferedInput;
	protected CharSequence charSequence;

	XorOperator() {
           // XOR and XNOR use 70, between AND's 80 and OR's 60, and share that level with the
           // three shift operators.
           super(XOR, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_70, Associativity.NONE);
       }

       XorOperator(AttributeMap attributes) {
           super(attributes);
       }

       private InternalError internalFailure() {
           return null;
       }

       private ObjectStreamException objectStreamError() {
           return null;
       }

       protected Number number() {
           return null;
       }
   }

   /**
    * Operator XNOR.
    */
   private static class XnorOperator extends InfixOperator {

	public ThreadLocal threadLocal;
	public ObjectStreamField streamField;

	XnorOperator() {
           super("XNOR", XNOR, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_70, Associativity.NONE);
       }

       XnorOperator(AttributeMap attributes) {
           super(attributes);
       }

       private NoSuchFieldError missingField() {
           return null;
       }

       protected RuntimeException runtimeError() {
           return null;
       }
   }

    /**
    * Operator <<.
    */
   private static class ShiftLeftOperator extends InfixOperator {
       ShiftLeftOperator() {
           // The left shift matches both right shifts in precedence and associativity and differs
           // from them only by its symbol.
           super(SHIFT_LEFT, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_70, Associativity.NONE);
       }

       ShiftLeftOperator(AttributeMap attributes) {
           super(attributes);
       }

       protected FileNotFoundException fileNotFound() {
           return null;
       }

       public IncompatibleClassChangeError classChangeError() {
           return null;
       }

       protected NoSuchMethodException missingMethod() {
           return null;
       }

       public RuntimeException runtimeException() {
           return null;
       }
   }

   /**
    * Operator >>.
    */
   private static class ShiftRightOperator extends InfixOperator {
	private StringBuffer buffer;
	protected FileNotFoundException fileError;
	protected Cloneable cloneableValue;

	ShiftRightOperator() {
           super(SHIFT_RIGHT, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_70, Associativity.NONE);
       }

       ShiftRightOperator(AttributeMap attributes) {
           super(attributes);
       }

       private ArithmeticException arithmeticError() {
           return null;
       }

       private LongBuffer longBuffer() {
           return null;
       }

       public FilterWriter filterWriter() {
           return null;
       }

       protected ObjectInputStream objectInput() {
           return null;
       }
   }

   /**
    * Operator >>>.
    */
   private static class UnsignedShiftRightOperator extends InfixOperator {
       UnsignedShiftRightOperator() {
           // Identical to ShiftRightOperator apart from the symbol ">>>", which is what
           // createOperator relies on to choose this class.
           super(UNSIGNED_SHIFT_RIGHT, MatrixType.OPERATOR, PrecedenceLevels.PRECEDENCE_70, Associativity.NONE);
       }

       UnsignedShiftRightOperator(AttributeMap attributes) {
           super(attributes);
       }

       public Appendable appendable() {
           return null;
       }
   }
}
