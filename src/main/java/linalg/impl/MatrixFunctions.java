package linalg.impl;

import app.data.model.AttributeMap;
import math.parser.MatrixType;
import app.expr.token.Token;
import linalg.types.MathObject;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.SequenceInputStream;

/**
 * Static factory for named FUNCTION objects; the private constructor keeps it from being
 * instantiated.
 */
public class MatrixFunctions {
    protected Number number;
    private Runtime runtime;
    private BufferedReader reader;

    private MatrixFunctions() {
    }

    /**
     * Each call returns a fresh MathObject; only the name tells the functions apart.
     */
    public static MathObject determinant() {
        return new MathObject("Det", MatrixType.FUNCTION);
    }

    /**
     * Always returns null, whatever the token holds.
     */
    public static Token fromData(AttributeMap token) {
        return null;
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
