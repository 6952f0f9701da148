package math.parser;

/**
  * Kinds of tokens in a parsed expression.
  */
public enum MatrixType {

    /**
      * The operator +.
      */
    OPERATOR_PLUS,

    /**
      * The operator -.
      */
    OPERATOR_SUBTRACT,

    /**
      * The operator &times;.
      */
    OPERATOR_MUL,

    /**
      * The operator &divide;.
      */
    OPERATOR_DIV,

    /**
      * The operator MOD.
      */
    OPERATOR_MOD,

    /**
      * The operator &ang;.
      */
    OPERATOR_POLAR,

    /**
      * The exponent operator.
      */
    OPERATOR_EXP,

    /**
      * The operator ^.
      */
    OPERATOR_POWER,

    /**
      * The permutation operator P.
      */
    OPERATOR_PERMUTATION,

    /**
      * The combination operator C.
      */
    OPERATOR_COMBINATION,

    /**
      * The fraction operator.
      */
    OPERATOR_FRACTION,

    /**
      * The equality operator =.
      */
    OPERATOR_EQUAL,

    /**
      * The quotient operator.
      */
    OPERATOR_QUOTIENT,

    /**
      * The dot product operator.
      */
    OPERATOR_DOT_PRODUCT,

    /**
      * The negative sign operator.
      */
    OPERATOR_NEGATIVE,

    /**
      * The logical NOT operator.
      */
    OPERATOR_LOGIC_NOT,

    /**
      * The operator !.
      */
    OPERATOR_FACTORIAL,

    /**
      * The operator %.
      */
    OPERATOR_PERCENT,


    /**
      * The operator NORMALIZE VARIATE.
      */
    OPERATOR_NORMALIZE_VARIATE,

    /** Estimate x.
      */
    OPERATOR_ESTIMATE_X,


    /** Estimate y.
      */

    OPERATOR_ESTIMATE_Y,

    /** The engineer operator.
     */
    OPERATOR_ENGINEER,

    /**
      * The operator d.
      */
    OPERATOR_D,

    /**
      * The metric conversion operator.
      */
    OPERATOR_METRIC_CONVERSION,

    /**
      * The symbol (.
      */
    B_PARENTHESES_OPEN,

    /**
      * The symbol ).
      */
    B_PARENTHESES_CLOSE,

    /**
      * Opening bracket of a superscript.
      */
    B_SUPERSCRIPT_OPEN,

    /**
      * Closing bracket of a superscript.
      */
    B_SUPERSCRIPT_CLOSE,

    /**
      * Opening bracket of a fraction.
      */
    B_FRACTION_OPEN,

    /**
      * Closing bracket of a fraction.
      */
    B_FRACTION_CLOSE,

    /**
      * Opening bracket of a square root.
      */
    B_SQRT_OPEN,

    /**
      * Closing bracket of a square root.
      */
    B_SQRT_CLOSE,

    /**
      * Opening bar of an absolute value.
      */
    B_ABS_OPEN,

    /**
      * Closing bar of an absolute value.
      */
    B_ABS_CLOSE,

    /*
      * Opening bracket of an integral.
      */
    B_INT_OPEN,

    /*
      * Closing bracket of an integral.
      */
    B_INT_CLOSE,

    /**
      * Start of a repeating decimal.
      */
    B_REPEAT_DECIMAL_OPEN,

    /*
      * End of a repeating decimal.
      */
    B_REPEAT_DECIMAL_CLOSE,

    /**
      * Opening bracket of a term.
      */
    B_TERM_OPEN,

    /**
      * Closing bracket of a term.
      */
    B_TERM_CLOSE,

    /*
      * Closing bracket of a list.
      */
    B_LIST_CLOSE,

    /*
      * Opening bracket of a list.
      */
    B_LIST_OPEN,

    /**
      * The SIN function.
      */
    FUN_SIN,

    /**
      * The ARCSIN function.
      */
    FUN_ARCSIN,

    /**
      * The COS function.
      */
    FUN_COS,

    /**
      * The ARCCOS function.
      */
    FUN_ARCCOS,

    /**
      * The TAN function.
      */
    FUN_TAN,

    /**
      * The ARCTAN function.
      */
    FUN_ARCTAN,

    /**
      * The COT function.
      */
    FUN_COT,

    /**
      * The ARCCOT function.
      */
    FUN_ARCCOT,

    /**
      * The CSC function.
      */
    FUN_CSC,

    /**
      * The SEC function.
      */
    FUN_SEC,

    /**
      * The ARGUMENT function.
      */
    FUN_ARG,

    /**
      * The NTHROOT function.
      */
    FUN_I_SURD,

    /**
      * The LOG base 10 function.
      */
    FUN_LOG10,

    /**
      * The SQRT function.
      */
    FUN_SQRT,

    /**
      * The ABS function.
      */
    FUN_ABS,

    /**
      * The LOG base b function.
      */
    FUN_LOG_N,

    /**
      * The conversion function Pol.
      */
    FUN_POL,

    /**
      * The conversion function Rec.
      */
    FUN_REC,

    /**
      * The numerical derivative function.
      */
    FUN_NUMERIC_DERIVATIVE,

    /**
      * The exact derivative function.
      */
    FUN_DERIVATIVE,

    /**
      * The definite integration function
      */
    FUN_DEFINED_INTEGRATE,

    /*
      * The undefined integration operation.
      */
    FUN_UNDEFINED_INTEGRATE,

    /*
      * The summation function.
      */
    FUN_SUM,

    /**
      * The product function.
      */
    FUN_PRODUCT,

    /**
      * The limit function.
      */
    FUN_LIMIT,

    /**
      * The list function.
      */
    FUN_LIST,

    /**
      * The mixed fraction function.
      */
    FUN_MIXED_FRACTION,

    /**
      * The constant \u03c0.
      */
    CONST_PI,

    /**
      * The constant e (Euler's number)
      */
    CONST_E,

    /**
      * The constant i.
      */
    CONST_I,

    /*
      * The infinity constant.
      */
    CONST_INFINITY,

    /*
      * Conversion from Fahrenheit to Celsius.
      */
    OPERATOR_CONVERSION_F_TO_C,

    /**
      * Conversion from Celsius to Fahrenheit.
      */
    OPERATOR_CONVERSION_C_TO_F,

    /**
      * The digit : 0.
      */
    DIGIT_0,

    /**
      * The digit : 1.
      */
    DIGIT_1,

    /**
      * The digit : 2.
      */
    DIGIT_2,

    /**
      * The digit : 3.
      */
    DIGIT_3,

    /**
      * The digit : 4.
      */
    DIGIT_4,

    /**
      * The digit : 5.
      */
    DIGIT_5,

    /**
      * The digit : 6.
      */
    DIGIT_6,

    /**
      * The digit: 7.
      */
    DIGIT_7,

    /**
      * The digit: 8.
      */
    DIGIT_8,

    /**
      * The digit: 9.
      */
    DIGIT_9,

    /**
      * The digit: A.
      */
    DIGIT_A,

    /**
      * The digit: B.
      */
    DIGIT_B,

    /**
      * The digit: C.
      */
    DIGIT_C,

    /**
      * The digit: D.
      */
    DIGIT_D,

    /**
      * The digit: E.
      */
    DIGIT_E,

    /**
      * The digit: F.
      */
    DIGIT_F,

    /**
      * The decimal separator.
      */
    DECIMAL_SEPARATOR,

    /*
      * A matrix variable.
      */
    VAR_MATRIX,

    /**
      * Matrix variable A.
      */
    VAR_MAT_A,

    /**
      * Matrix variable B.
      */
    VAR_MAT_B,

    /**
      * Matrix variable C.
      */
    VAR_MAT_C,

    /**
      * Matrix variable D.
      */
    VAR_MAT_D,

    /*
      * A type representing the ANS matrix.
      */
    VAR_MAT_ANS,

    /*
      * A type representing a vector.
      */
    VAR_VECTOR,

    /**
      * Vector variable A.
      */
    VAR_VECTOR_A,

    /**
      * Vector variable B.
      */
    VAR_VECTOR_B,

    /**
      * Vector variable C.
      */
    VAR_VECTOR_C,

    /**
      * Vector variable D.
      */
    VAR_VECTOR_D,

    /*
      * A type representing the ANS vector.
      */
    VAR_VECTOR_ANS,

    /*
      * A type representing the set of single-variable statistics data.
      */
    VAR_STAT_SINGLE,

    /*
      * A type representing the set of paired statistics data.
      */
    VAR_STAT_PAIRED,

    /**
      * A constant.
      */
    CONSTANT,

    /**
      * A variable in an expression.
      */
    EXPR_VARIABLE,

    /**
      * A function.
      */
    FUNCTION,

    /**
      * A string.
      */
    STRING,

    /**
      * A number.
      */
    NUMBER,

    /**
      * An empty block.
      */
    EMPTY_BLOCK,

    /**
      * Undirected infinity.
      */
    CONST_COMPLEX_INFINITY,

    /**
      * The constant false.
      */
    CONST_FALSE,

    /**
      * The constant true.
      */
    CONST_TRUE,

    /**
      * The matrix function.
      */
    FUN_MATRIX,

    /**
      * The vector function.
      */
    FUN_VECTOR,

    /**
      * The simplify function.
      */
    FUN_SIMPLIFY,

    /**
      * The factor function.
      */
    FUN_FACTOR,

    /*
      * The expand-all function.
      */
    FUN_EXPAND_ALL,

    /**
      * A generic operator.
      */
    OPERATOR,


    /**
     * Declaration order fixes ordinal(), compareTo() and the order of values(), EnumSet and
     * EnumMap. Inserting or moving a constant shifts the ordinal of every constant after it, so
     * add new kinds at the end if ordinals are ever stored or compared. Runs that hold today:
     * DIGIT_0 through DIGIT_F are contiguous, so DIGIT_0.ordinal() + 10 is DIGIT_A's ordinal and +
     * 15 is DIGIT_F's. Bracket pairs are declared opener first, so the closer's ordinal is the
     * opener's + 1. The list pair is the exception, with B_LIST_CLOSE declared before B_LIST_OPEN.
     */
    CONST_INDETERMINATE,

    /*
      * The solve function.
      */
    FUN_SOLVE,

    /**
     * OperatorFactory tags every logical and shift operator with the generic OPERATOR kind rather
     * than a dedicated OPERATOR_ constant. The type alone therefore does not tell AND from OR or
     * << from >>. createOperator tells them apart only by their operator string.
     */
    OPERATOR_RULE,

    /**
      * No type.
      */
    NONE,

    /**
      * A separator between terms.
      */
    TERM_SEPARATOR,

    /*
      * The degree symbol.
      */
    DEGREE,

    /**
      * The minute symbol.
      */
    MINUTE,

    /**
      * The second symbol.
      */
    SECOND
}
