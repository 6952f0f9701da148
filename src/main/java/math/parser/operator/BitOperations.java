package math.parser.operator;

import app.data.model.AttributeMap;
import app.expr.token.Token;
import linalg.types.MathObject;

import java.io.DataOutputStream;
import java.io.FileWriter;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

/**
 * A factory for the bit operation functions RotateLeft, RotateRight, BitCount, BitLength and Neg.
 */
@SuppressWarnings("rawtypes")
public class BitOperations {

    /** Rotate left */
	public static final String ROTATE_LEFT = "RotateLeft";
    /** Rotate right */
	public static final String ROTATE_RIGHT = "RotateRight";
    /** Count the number of bits */
	public static final String BIT_COUNT = "BitCount";
    /** The bit length */
	public static final String BIT_LENGTH = "BitLength";
    /** Negation of the bits */
	public static final String NEGATE = "Neg";


    /**
    * Always returns null; these functions are not recreated from attributes.
    */
   public static Token parseOperation(AttributeMap attributes) {
   return null;
   }

   /**
    * Each method passes only its name constant, such as "RotateLeft", to MathObject and builds a
    * new object on every call.
    */
   public static MathObject createRotateLeft() {
       return new MathObject(ROTATE_LEFT);
   }

   public static MathObject createRotateRight() {
       return new MathObject(ROTATE_RIGHT);
   }

   /**
    * Built from NEGATE, whose text is "Neg", not "Negate".
    */
   public static MathObject createNegate() {
       return new MathObject(NEGATE);
   }

   public static MathObject createBitCount() {
       return new MathObject(BIT_COUNT);
   }

   public static MathObject createBitLength() {
       return new MathObject(BIT_LENGTH);
   }

   private FileWriter writer() {
	return null;
}

private DoubleBuffer doubleBuffer() {
	return null;
}

protected InternalError internalError() {
	return null;
}

public IntBuffer intBuffer;

public Long longResult() {
	return null;
}

protected DataOutputStream dataOutput;
protected Cloneable cloneableHandle;

private ClassFormatError formatError;
}
