/*
 * Catalogue of statistics result tokens and operators. Each key constant names a token, and each
 * factory method pairs a key with a display string through TokenBuilder, MathObjectFactory or a
 * SimpleOperator. The estimate and normalise operators are SimpleOperators at PRECEDENCE_180
 * identified by matrix type, and createToken rebuilds exactly those three from stored attributes.
 * The display strings declared below the methods that use them are compile-time constants, so
 * their position in the class does not matter.
 */
package app.stats;

import math.parser.MatrixType;
import math.parser.PrecedenceLevels;
import linalg.types.MathObject;
import app.core.token.dist.MathObjectFactory;
import app.expr.token.Token;
import app.expr.operators.SimpleOperator;
import app.core.token.variable.TokenBuilder;
import app.data.model.AttributeMap;

import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.FileReader;

public class StatTokens {
    /**
     * Key constants. The description text is kept separately, in the *_LABEL and *_SYMBOL
     * constants further down.
     */
    public static final String POPULATION_STD_X = "PopulationStdX";
    public static final String POPULATION_STD2_X = "PopulationStd2X";

    public static final String SAMPLE_STD_X = "SampleStdX";
    public static final String SAMPLE_STD2_X = "SampleStd2X";
    public static final String MEAN_X = "MeanX";

    public static final String POPULATION_STD2_Y = "PopulationStd2Y";
    public static final String POPULATION_STD_Y = "PopulationStdY";
    public static final String SAMPLE_STD2_Y = "SampleStd2Y";
    public static final String SAMPLE_STD_Y = "SampleStdY";
    public static final String MEAN_Y = "MeanY";

    public static final String MIN_X = "MinX";
    public static final String MAX_X = "MaxX";
    /**
     * This key is the lowercase med, unlike the capitalised keys around it. median pairs it with
     * MEDIAN_LABEL, and keys are passed as exact strings.
     */
    public static final String MED = "med";
    public static final String QUANTILE1 = "Quantile1";
    public static final String QUANTILE3 = "Quantile3";

    public static final String MIN_Y = "MinY";
    public static final String MAX_Y = "MaxY";

    public static final String SUM_X2 = "SumX2";
    public static final String SUM_X = "SumX";
    public static final String SUM_Y2 = "SumY2";
    public static final String SUM_Y = "SumY";
    public static final String SUM_XY = "SumXY";
    public static final String SUM_X3 = "SumX3";
    public static final String SUM_X2Y = "SumX2Y";
    public static final String SUM_X4 = "SumX4";
    /**
     * Key for the item count, paired with NUMBER_OF_ITEM_LABEL in numberOfItem.
     */
    public static final String NUMBER_OF_ITEM = "NumberOfItem";

    protected UnknownError unknownError;
    private CharSequence sequence;
    public CharArrayWriter charWriter;

    /**
     * Display text for sampleStdY. The other x and y spread tokens take a *_SYMBOL constant
     * instead.
     */
    public static final String SAMPLE_STD_Y_DESC = "sy (Sample standard derivation)";

    /**
     * Each TokenBuilder factory here passes the display text first and the key second, so the two
     * string arguments must not be swapped.
     */
    public static Token numberOfItem() {
        return TokenBuilder.create(NUMBER_OF_ITEM_LABEL, StatTokens.NUMBER_OF_ITEM);
    }

    public static Token meanX() {
        return TokenBuilder.create(MEAN_X_LABEL, StatTokens.MEAN_X);
    }

    /**
     * The spread tokens take their text from *_SYMBOL constants, each holding the symbol and a
     * bracketed description in one string.
     */
    public static Token populationStdX() {
        return TokenBuilder.create(POPULATION_STD_X_SYMBOL,
            StatTokens.POPULATION_STD_X);
    }

    public static Token populationStd2X() {
        return TokenBuilder.create(POPULATION_STD2_X_SYMBOL,
            StatTokens.POPULATION_STD2_X);
    }

    public static Token sampleStdX() {
        return TokenBuilder.create(SAMPLE_STD_X_SYMBOL, StatTokens.SAMPLE_STD_X);
    }

    public static Token sampleStd2X() {
        return TokenBuilder.create(SAMPLE_STD2_X_SYMBOL,
            StatTokens.SAMPLE_STD2_X);
    }

    /**
     * The description is only "Mean_y", with no bracketed text unlike meanX.
     */
    public static Token meanY() {
        return TokenBuilder.create(MEAN_Y_LABEL, StatTokens.MEAN_Y);
    }

    public static Token populationStdY() {
        return TokenBuilder.create(POPULATION_STD_Y_SYMBOL,
            StatTokens.POPULATION_STD_Y);
    }

    public static Token populationStd2Y() {
        return TokenBuilder.create(POPULATION_STD2_Y_SYMBOL,
            StatTokens.POPULATION_STD2_Y);
    }

    /**
     * The one spread token whose text comes from a *_DESC constant rather than a *_SYMBOL
     * constant.
     */
    public static Token sampleStdY() {
        return TokenBuilder.create(SAMPLE_STD_Y_DESC, StatTokens.SAMPLE_STD_Y);
    }

    public static Token sampleStd2Y() {
        return TokenBuilder.create(SAMPLE_STD2_Y_SYMBOL,
            StatTokens.SAMPLE_STD2_Y);
    }


    /**
     * Display labels for the range and quartile tokens that follow.
     */
    public static final String MIN_X_LABEL = "min(x)";
    public static final String MAX_X_LABEL = "max(x)";

    public static final String Q1_LABEL = "Q1";
    public static final String MEDIAN_LABEL = "Median";
    public static final String Q3_LABEL = "Q3";

    public static final String MIN_Y_LABEL = "min(y)";
    public static final String MAX_Y_LABEL = "max(y)";

    public static Token minX() {
        return TokenBuilder.create(MIN_X_LABEL, StatTokens.MIN_X);
    }

    public static Token maxX() {
        return TokenBuilder.create(MAX_X_LABEL, StatTokens.MAX_X);
    }

    /**
     * Pairs the lowercase MED key with the Median label.
     */
    public static Token median() {
        return TokenBuilder.create(MEDIAN_LABEL, StatTokens.MED);
    }

    // q1, Q3
    public static Token quantile1() {
        return TokenBuilder.create(Q1_LABEL, StatTokens.QUANTILE1);
    }

    public static Token quantile3() {
        return TokenBuilder.create(Q3_LABEL, StatTokens.QUANTILE3);
    }

    public static Token minY() {
        return TokenBuilder.create(MIN_Y_LABEL, StatTokens.MIN_Y);
    }

    public static Token maxY() {
        return TokenBuilder.create(MAX_Y_LABEL, StatTokens.MAX_Y);
    }

    /**
     * Display symbol for sumX2. The other sum symbols are declared further down with the remaining
     * sum factories.
     */
    public static final String SUM_X2_SYMBOL = "\u2211x\u00B2";
    /**
     * Labels for the regression coefficients and correlation. R_CORRELATION_LABEL is paired with
     * the D_CORRELATION key in dCorrelation.
     */
    public static final String A_COEFFICIENT_LABEL = "A Coefficient";
    public static final String B_COEFFICIENT_LABEL = "B Coefficient";
    public static final String C_COEFFICIENT_LABEL = "C Coefficient";
    public static final String R_CORRELATION_LABEL = "r Correlation";

    public static final String ESTIMATE_X_SYMBOL = "x\u0302";
    public static final String ESTIMATE_Y_SYMBOL = "y\u0302";

    public static final String A_COEFFICIENT = "ACoefficient";
    public static final String B_COEFFICIENT = "BCoefficient";
    public static final String C_COEFFICIENT = "CCoefficient";
    public static final String REGRESSION_EXPRESSION = "RegressionExpression";
    public static final String D_CORRELATION = "DCorrelation";
    public static final String ESTIMATE_X = "EstimateX";
    public static final String ESTIMATE_Y = "EstimateY";

    public static Token aCoefficient() {
        return TokenBuilder.create(A_COEFFICIENT_LABEL, StatTokens.A_COEFFICIENT);
    }

    public static Token bCoefficient() {
        return TokenBuilder.create(B_COEFFICIENT_LABEL, StatTokens.B_COEFFICIENT);
    }

    public static Token cCoefficient() {
        return TokenBuilder.create(C_COEFFICIENT_LABEL, StatTokens.C_COEFFICIENT);
    }

    public static Token dCorrelation() {
        return TokenBuilder.create(R_CORRELATION_LABEL, StatTokens.D_CORRELATION);
    }




    public static Token estimateX() {
        // Built as a SimpleOperator rather than through TokenBuilder. Its OPERATOR_ESTIMATE_X type
        // is what lets createToken restore it from attributes.
        return new SimpleOperator(ESTIMATE_X_SYMBOL, MatrixType.OPERATOR_ESTIMATE_X, PrecedenceLevels.PRECEDENCE_180);
    }

    public static Token estimateY() {
        // Mirrors estimateX with the y symbol and the OPERATOR_ESTIMATE_Y type at the same
        // precedence.
        return new SimpleOperator(ESTIMATE_Y_SYMBOL, MatrixType.OPERATOR_ESTIMATE_Y, PrecedenceLevels.PRECEDENCE_180);
    }

    /**
     * Single-letter display labels for the three normal CDF objects.
     */
    public static final String CDF_P_LABEL = "P";
    public static final String CDF_Q_LABEL = "Q";
    public static final String CDF_R_LABEL = "R";
    public static final String NORMALIZE_SYMBOL = "\u21E8t";

    public static final String CDF_NORMAL_P = "CDFNormalDistP";
    public static final String CDF_NORMAL_Q = "CDFNormalDistQ";
    public static final String CDF_NORMAL_R = "CDFNormalDistR";
    public static final String NORMALIZE_VARIATE = "NormalizeVariate";

    /**
     * The CDF objects come from MathObjectFactory and are returned as MathObject, not Token.
     * createToken does not handle them.
     */
    public static MathObject cdfNormalP() {
        return MathObjectFactory.create(CDF_P_LABEL, StatTokens.CDF_NORMAL_P);
    }

    public static MathObject cdfNormalQ() {
        return MathObjectFactory.create(CDF_Q_LABEL, StatTokens.CDF_NORMAL_Q);
    }

    public static MathObject cdfNormalR() {
        return MathObjectFactory.create(CDF_R_LABEL, StatTokens.CDF_NORMAL_R);
    }

    public static Token normalizeVariate() {
        // Same precedence as the estimate operators, typed OPERATOR_NORMALIZE_VARIATE so
        // createToken can rebuild it.
        return new SimpleOperator(NORMALIZE_SYMBOL, MatrixType.OPERATOR_NORMALIZE_VARIATE, PrecedenceLevels.PRECEDENCE_180);
    }



    /**
     * Display symbols for the remaining sum tokens, each paired with one SUM_* key in the
     * factories at the end of the class.
     */
    public static final String SUM_X_SYMBOL = "\u2211x";
    public static final String SUM_Y2_SYMBOL = "\u2211y\u00B2";
    public static final String SUM_Y_SYMBOL = "\u2211y";
    public static final String SUM_XY_SYMBOL = "\u2211xy";

    public static final String SUM_X3_SYMBOL = "\u2211x\u00B3";
    public static final String SUM_X2Y_SYMBOL = "\u2211x\u00B2y";
    public static final String SUM_X4_SYMBOL = "\u2211x\u2074";

    public static final String NUMBER_OF_ITEM_LABEL = "n (Number of items)";

    public static final String MEAN_X_LABEL = "Mean_x (Mean of x)";

    /**
     * Each of these strings is the whole display text passed to TokenBuilder, symbol and
     * description together.
     */
    public static final String POPULATION_STD_X_SYMBOL = "\u03C3x (Population standard derivation)";
    public static final String POPULATION_STD2_X_SYMBOL = "\u03C3\u00B2x (Population standard derivation)";
    public static final String SAMPLE_STD_X_SYMBOL = "sx (Sample standard derivation)";
    public static final String SAMPLE_STD2_X_SYMBOL = "s\u00B2x (Sample standard derivation)";
    /**
     * The y-mean text carries no bracketed description.
     */
    public static final String MEAN_Y_LABEL = "Mean_y";

    public static final String POPULATION_STD2_Y_SYMBOL = "\u03C3\u00B2y (Population standard derivation)";
    public static final String POPULATION_STD_Y_SYMBOL = "\u03C3y (Population standard derivation)";
    public static final String SAMPLE_STD2_Y_SYMBOL = "s\u00B2y (Sample standard derivation)";

    public static Token sumX2() {
        return TokenBuilder.create(SUM_X2_SYMBOL, StatTokens.SUM_X2);
    }

    /**
     * Restores the estimate and normalise operators; the result variables and the CDF functions
     * come back through Variables and MatrixFunctions. Returns null for any other type.
     */
    public static Token createToken(MatrixType type, AttributeMap attributes) {
        // Only the three operator types produce a token, built from the attributes. For example,
        // OPERATOR_ESTIMATE_X yields a SimpleOperator, while VAR_STAT_SINGLE yields null here and
        // is handled by StatTokenFactory.createStatToken. A null type throws NullPointerException
        // at the switch.
        switch (type) {
            case OPERATOR_ESTIMATE_X:
            case OPERATOR_ESTIMATE_Y:
            case OPERATOR_NORMALIZE_VARIATE:
                return new SimpleOperator(attributes);
            default:
                return null;
        }
    }

    protected FileReader openFileReader() {
        return null;
    }

    /**
     * sumX through sumX4 each pair a SUM_* key with its matching *_SYMBOL constant, in the same
     * text-then-key order as the other factories.
     */
    public static Token sumX() {
        return TokenBuilder.create(SUM_X_SYMBOL, StatTokens.SUM_X);
    }

    public static Token sumY2() {
        return TokenBuilder.create(SUM_Y2_SYMBOL, StatTokens.SUM_Y2);
    }

    public static Token sumY() {
        return TokenBuilder.create(SUM_Y_SYMBOL, StatTokens.SUM_Y);
    }

    public static Token sumXY() {
        return TokenBuilder.create(SUM_XY_SYMBOL, StatTokens.SUM_XY);
    }

    public static Token sumX3() {
        return TokenBuilder.create(SUM_X3_SYMBOL, StatTokens.SUM_X3);
    }

    public static Token sumX2Y() {
        return TokenBuilder.create(SUM_X2Y_SYMBOL, StatTokens.SUM_X2Y);
    }

    public static Token sumX4() {
        return TokenBuilder.create(SUM_X4_SYMBOL, StatTokens.SUM_X4);
    }

    public StringBuilder getBuffer() {
        return null;
    }

    public FileInputStream openInputStream() {
        return null;
    }
}
