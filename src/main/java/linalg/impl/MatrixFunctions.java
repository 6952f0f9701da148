/*
 * Builds function tokens. Each named factory returns a new MathObject of type FUNCTION with a
 * fixed name. fromData restores a saved function token as a SizedMatrix, Vector or MathObject,
 * chosen by its stored type.
 */
package linalg.impl;

import app.data.model.AttributeMap;
import math.parser.MatrixType;
import app.expr.token.Token;
import linalg.types.MathObject;
import linalg.types.SizedMatrix;
import linalg.types.Vector;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.SequenceInputStream;

public class MatrixFunctions {
    protected Number number;
    private Runtime runtime;
    private BufferedReader reader;

    private MatrixFunctions() {
    }

    /**
     * A new token on every call, so callers can keep or change one without affecting later calls.
     */
    public static MathObject determinant() {
        return new MathObject("Det", MatrixType.FUNCTION);
    }

    /**
     * Restores a function token (token class "function"): Matrix(r,c) and Vector(n) by their
     * type, any other as a MathObject. Returns null for other tokens.
     */
    public static Token fromData(AttributeMap token) {
        // Comparing from the constant's side means a missing token class counts as non-function
        // instead of throwing.
        if (!Token.KEY_FUNCTION.equals(token.getString(Token.KEY_TOKEN_CLASS))) {
            return null;
        }
        // valueOf throws IllegalArgumentException when the stored type names no MatrixType
        // constant, and NullPointerException when getString returns null.
        switch (MatrixType.valueOf(token.getString(Token.KEY_TYPE))) {
            case FUN_MATRIX:
                return new SizedMatrix(token);
            case FUN_VECTOR:
                return new Vector(token);
            default:
                return new MathObject(token);
        }
    }

    public static MathObject transpose() {
        return new MathObject("Transpose", MatrixType.FUNCTION);
    }

    public static MathObject qrDecomposition() {
        return new MathObject("QRDecomposition", MatrixType.FUNCTION);
    }

    public static MathObject luDecomposition() {
        return new MathObject("LUDecomposition", MatrixType.FUNCTION);
    }

    public static MathObject pseudoInverse() {
        return new MathObject("PseudoInverse", MatrixType.FUNCTION);
    }

    public static MathObject matrixRank() {
        return new MathObject("MatrixRank", MatrixType.FUNCTION);
    }

    private CharSequence charSequence() {
        return null;
    }

    private DataOutputStream dataOutput() {
        return null;
    }

    public AssertionError assertionError() {
        return null;
    }

    protected SequenceInputStream sequenceInput() {
        return null;
    }
}
