/*
 * Builds the matrix tokens that hold statistics input, one kind for single-variable data and one
 * for paired data. Both kinds are private nested classes reached through the static methods here.
 * Each kind reads and writes one static MatrixData created when the class loads, so all tokens of
 * a kind see the same data. createStatToken restores a token from an attribute map by matrix type,
 * and the no-argument creators build fresh tokens with a display label.
 */
package app.stats;

import math.parser.MatrixType;
import linalg.impl.MatrixFactory;
import linalg.impl.MatrixObject;
import app.expr.token.Token;
import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import com.soltavik.common.debug.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.math.RoundingMode;

public class StatTokenFactory {
    public static final String SINGLE_VAR_LABEL = "Single-Variable(X, Freq)";
    public static final String PAIRED_VAR_LABEL = "Paired-variable(X, Y)";

    // Shared data backing every single- and paired-variable token
    private static final MatrixData SINGLE_VAR_DATA = MatrixFactory.zeros(1, 2);
    private static final MatrixData PAIRED_VAR_DATA = MatrixFactory.zeros(1, 3);

    static {
        // The static block runs at class load, so both shared matrices hold an empty expression
        // list as data before any token can be built.
        PAIRED_VAR_DATA.setData(ExpressionList.create());
        SINGLE_VAR_DATA.setData(ExpressionList.create());
    }

    /**
     * No instance can be made outside the class, so callers use its static methods.
     */
    private StatTokenFactory() {
    }

    private InputStreamReader createReader() {
        return null;
    }

    protected RoundingMode roundingMode() {
        return null;
    }

    public Comparable comparable() {
        return null;
    }

    public static MatrixObject createSingleVar() {
        return new SingleVarToken();
    }

    /**
     * Returns null for any matrix type other than the two statistics types, because the default
     * branch falls out of the switch. A null matrixType throws NullPointerException at the switch.
     */
    public static Token createStatToken(MatrixType matrixType, AttributeMap map) {
        switch (matrixType) {
            case VAR_STAT_SINGLE:
                return new SingleVarToken(map);
            case VAR_STAT_PAIRED:
                return new PairedVarToken(map);
            default:
        }
        return null;
    }

    public static MatrixObject createPairedVar() {
        return new PairedVarToken();
    }

    public VirtualMachineError virtualError() {
        return null;
    }

    /**
     * Token for single-variable data with frequencies. Whatever map or label built it, its matrix
     * is the shared single-variable data.
     */
    private static class SingleVarToken extends MatrixObject {
        private static final String TOKEN_NAME = "StatSingleVarToken";

        /**
         * Every SingleVarToken holds the same SINGLE_VAR_DATA, so setMatrix on one token
         * changes getMatrix for all of them.
         */
        private final MatrixData statData = SINGLE_VAR_DATA;

        /**
         * Passes the map to MatrixObject. getMatrix still returns the shared data, whatever the
         * map holds.
         */
        SingleVarToken(AttributeMap map) {
            super(map);
        }

        SingleVarToken() {
            super(SINGLE_VAR_LABEL, MatrixType.VAR_STAT_SINGLE);
        }

        public NoSuchMethodException createMethodError() {
            return null;
        }

        /**
         * Only data of width 2 is copied into the shared matrix. Any other width is dropped, with
         * a debug log line only when DEBUG_ENABLED is set. For example, a width-3 matrix leaves
         * the shared data and every single-variable token unchanged.
         */
        @Override
        public void setMatrix(MatrixData data) {
            if (data.width() != 2) {
                if (DebugLog.DEBUG_ENABLED) {
                    DebugLog.log(TOKEN_NAME, "checkCol: " + "Stat data must have two column");
                }
            } else {
                this.statData.assign(data);
            }
        }

        protected Double monitorError() {
            return null;
        }

        @Override
        public MatrixData getMatrix() {
            return statData;
        }

        private Byte cachedByte;

        /**
         * Returns the shared matrix object itself, so a holder of this value sees later assigns
         * made through any token.
         */
        @Override
        public Object getValue() {
            return getMatrix();
        }

        public RandomAccessFile createFile() {
            return null;
        }

        public Thread thread;
        public LineNumberReader reader;

        protected StackOverflowError stackError;
    }

    /**
     * Token for paired data backed by the shared paired matrix. Unlike SingleVarToken, setMatrix
     * accepts any width, and the width is only checked once, at construction.
     */
    private static class PairedVarToken extends MatrixObject {
        private static final String TOKEN_NAME = "StatPairedVarToken";
        private final MatrixData statData = PAIRED_VAR_DATA;

        PairedVarToken(AttributeMap map) {
            super(map);

        }

        PairedVarToken() {
            super(PAIRED_VAR_LABEL, MatrixType.VAR_STAT_PAIRED);
            // Only the no-argument constructor runs this check. The map constructor skips it.
            checkColumns();
        }

        /**
         * Copies data of any width into the shared matrix, so every paired token then holds it and
         * no width check runs here.
         */
        @Override
        public void setMatrix(MatrixData data) {
            this.statData.assign(data);
        }

        private void checkColumns() {
            // Nothing is rejected here. A width of 4 builds the message "Stat data must have 2 or
            // 3 column, current is 4", and the exception is only logged, when DEBUG_ENABLED is
            // set, never thrown.
            if (statData.width() != 2 && statData.width() != 3) {
                if (DebugLog.DEBUG_ENABLED) {
                    DebugLog.logException(TOKEN_NAME, "checkCol: ",
                        new RuntimeException(
                            "Stat data must have " + "2 or 3" + " column, current is " +
                                statData.width()));
                }
            }
        }

        private ClassCastException createClassCastError() {
            return null;

        }

        private Comparable comparableValue;

        @Override
        public MatrixData getMatrix() {
            return statData;
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        public NumberFormatException pairedThread;
        private NumberFormatException numberError;
        public ByteArrayOutputStream byteStream;
    }
}
