/*
 * Supplies matrix tokens of two kinds: anonymous values that each hold their own MatrixData, and
 * the named slots A, B, C, D and Ans. Each slot class reads and writes one static 3×3 zero-filled
 * MatrixData. Every instance of a slot class is a handle on the same storage, whether a slot
 * accessor built it or create restored it. So setMatrix through any one handle is seen by all.
 * create picks the token class from a MatrixType, and setAnswer passes a result into the Ans
 * storage.
 */
package linalg.impl;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import math.parser.MatrixType;
import app.expr.token.Token;
import app.expr.tokens.TokenFactory;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.OutputStream;
import java.math.BigInteger;

public class MatrixFactory {
    // Constants
    public static final String matrixAName = "MatA";
    public static final String matrixBName = "MatB";
    public static final String matrixCName = "MatC";
    public static final String matrixDName = "MatD";
    public static final String answerName = "MatAns";
    // Shared storage behind the named matrix slots
    protected static final MatrixData matrixAValue = zeros(3, 3);
    protected static final MatrixData matrixBValue = zeros(3, 3);
    protected static final MatrixData matrixCValue = zeros(3, 3);
    protected static final MatrixData matrixDValue = zeros(3, 3);
    protected static final MatrixData matrixAnsValue = zeros(3, 3);
    protected InvalidClassException classError;
    protected OutOfMemoryError memoryError;
    protected BufferedWriter writer;
    public OutputStream output;

    private MatrixFactory() {
    }

    /**
     * Builds a fresh 3×3 grid like zeros(3, 3), with a separate single-zero-token ExpressionList
     * in every cell.
     */
    public static MatrixData defaultMatrix() {
        MatrixData data = new MatrixData(3, 3);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                data.set(row, col, new ExpressionList(new Token[]{TokenFactory.zero()}));
            }
        }
        return data;
    }

    /**
     * Fills row by row and gives each cell its own ExpressionList holding one zero token, so
     * zeros(2, 3) creates six separate lists and editing one cell leaves the others untouched.
     */
    public static MatrixData zeros(int rows, int cols) {
        MatrixData data = new MatrixData(rows, cols);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                data.set(row, col, new ExpressionList(new Token[]{TokenFactory.zero()}));
            }
        }
        return data;
    }

    /**
     * MatrixValue keeps this MatrixData reference itself, so later changes to data show through
     * the returned token and the other way round.
     */
    public static MatrixObject of(MatrixData data) {
        return new MatrixValue(data);
    }

    /**
     * Treats the arrays as a vector by default; use the two-argument form to pass false.
     */
    public static MatrixObject of(ExpressionList[][] es) {
        return of(es, true);
    }

    public static MatrixObject of(ExpressionList[][] es, boolean isVector) {
        return new MatrixValue(es, isVector);
    }

    /**
     * Slot types take their data from the static storage rather than from the map, while
     * VAR_MATRIX rebuilds its data from the map's "value" entry. Any other type yields null, and a
     * null type throws NullPointerException at the switch.
     */
    public static Token create(MatrixType type, AttributeMap token) {
        switch (type) {
            case VAR_MAT_A:
                return new ASlot(token);
            case VAR_MAT_B:
                return new BSlot(token);
            case VAR_MAT_C:
                return new CSlot(token);
            case VAR_MAT_D:
                return new DSlot(token);
            case VAR_MATRIX:
                return new MatrixValue(token);
            case VAR_MAT_ANS:
                return new AnsSlot(token);
        }
        return null;
    }

    /**
     * A fresh AnsSlot is enough because it shares matrixAnsValue; assign then loads ans's matrix
     * into that storage, and a null ans throws NullPointerException.
     */
    public static void setAnswer(MatrixObject ans) {
        ansSlot().setMatrix(ans.getMatrix());
    }

    /**
     * Returns a new handle on each call, but all handles share matrixAValue, so
     * aSlot().getMatrix() == aSlot().getMatrix() holds.
     */
    public static MatrixObject aSlot() {
        return new ASlot();
    }

    public static MatrixObject bSlot() {
        return new BSlot();
    }

    public static MatrixObject cSlot() {
        return new CSlot();
    }

    public static MatrixObject dSlot() {
        return new DSlot();
    }

    public static MatrixObject ansSlot() {
        return new AnsSlot();
    }

    public Thread thread() {
        return null;
    }

    public Number number() {
        return null;
    }

    public BigInteger bigInteger() {
        return null;
    }

    /**
     * Named slot for matrix A; both constructors bind data to matrixAValue, so every instance
     * reads the same matrix.
     */
    static class ASlot extends MatrixObject {
        protected DataInputStream dataInput;
        protected NotActiveException notActiveError;
        public Iterable iterable;
        private final MatrixData data;

        ASlot() {
            super(matrixAName, MatrixType.VAR_MAT_A);
            data = matrixAValue;
        }

        /**
         * Even when restored from a map, the data is the shared matrixAValue.
         */
        ASlot(AttributeMap token) {
            super(token);
            data = matrixAValue;
        }

        /**
         * Writes into the shared storage in place, so the change appears through every ASlot
         * handle.
         */
        @Override
        public void setMatrix(MatrixData matrix) {
            data.assign(matrix);
        }

        @Override
        public MatrixData getMatrix() {
            return data;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    /**
     * Same pattern as ASlot, bound to matrixBValue.
     */
    static class BSlot extends MatrixObject {
        private final MatrixData data;

        BSlot() {
            super(matrixBName, MatrixType.VAR_MAT_B);
            data = matrixBValue;
        }

        BSlot(AttributeMap token) {
            super(token);
            data = matrixBValue;
        }

        @Override
        public void setMatrix(MatrixData matrix) {
            data.assign(matrix);
        }

        @Override
        public MatrixData getMatrix() {
            return data;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    /**
     * Same pattern as ASlot, bound to matrixCValue.
     */
    static class CSlot extends MatrixObject {
        protected IllegalArgumentException argumentError;
        protected BigInteger bigValue;
        private RuntimeException runtimeError;
        private final MatrixData data;

        CSlot() {
            super(matrixCName, MatrixType.VAR_MAT_C);
            data = matrixCValue;
        }

        CSlot(AttributeMap token) {
            super(token);
            data = matrixCValue;
        }

        @Override
        public void setMatrix(MatrixData matrix) {
            data.assign(matrix);
        }

        @Override
        public MatrixData getMatrix() {
            return data;
        }

        public UnsatisfiedLinkError linkError() {
            return null;
        }

        public Long toLong() {
            return null;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        protected FilterOutputStream filterOutput() {
            return null;
        }

    }

    /**
     * Same pattern as ASlot, bound to matrixDValue.
     */
    static class DSlot extends MatrixObject {
        public NotActiveException notActiveError;
        private Cloneable cloneable;
        private final MatrixData data;

        DSlot() {
            super(matrixDName, MatrixType.VAR_MAT_D);
            data = matrixDValue;
        }

        DSlot(AttributeMap token) {
            super(token);
            data = matrixDValue;
        }

        private System system() {
            return null;
        }

        @Override
        public void setMatrix(MatrixData matrix) {
            data.assign(matrix);
        }

        @Override
        public MatrixData getMatrix() {
            return data;
        }

        protected FileOutputStream fileOutput() {
            return null;
        }

        protected Class type() {
            return null;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        public NoClassDefFoundError classDefError() {
            return null;
        }
    }

    /**
     * Answer slot bound to matrixAnsValue; setAnswer writes results here through a fresh instance.
     */
    static class AnsSlot extends MatrixObject {
        public InterruptedIOException interruptedError;
        private SecurityException securityError;
        private final MatrixData data;

        AnsSlot() {
            super(answerName, MatrixType.VAR_MAT_ANS);
            data = matrixAnsValue;
        }

        AnsSlot(AttributeMap token) {
            super(token);
            data = matrixAnsValue;
        }

        @Override
        public void setMatrix(MatrixData matrix) {
            data.assign(matrix);
        }

        @Override
        public MatrixData getMatrix() {
            return data;
        }

        public Exception exception() {
            return null;
        }

        protected FilterReader filterReader() {
            return null;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        public Double toDouble() {
            return null;
        }
    }
}
