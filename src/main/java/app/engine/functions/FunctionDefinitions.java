/*
 * Builds the list of rule strings, in the engine's function syntax, that define extra functions.
 * These cover percent, ranged random integers, permutations, limits, a numeric derivative, mixed
 * fractions, surds, vector and matrix products, degree and gradian trig variants, and 32-bit bit
 * operations. getDefinitions puts them together in a fixed order into a new list on each call.
 */
package app.engine.functions;

import java.io.InputStreamReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.nio.DoubleBuffer;
import java.util.ArrayList;

public class FunctionDefinitions {

    /**
     * Makes UndefinedIntegrate an alias of Integrate.
     */
    public static final String UNDEFINED_INTEGRATE = "UndefinedIntegrate:=Integrate";

    /**
     * Picks a value from $x upward; for example, RandomInt(3,7) is 3+RandomInteger(4). The /;
     * condition lets the rule apply only when $y is greater than $x.
     */
    public static final String RANDOM_INT = "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x) /; ($y-$x)>0";
    /**
     * Differentiates $expr in x into $tmp, then sets x to $y and evaluates $tmp, so the derivative
     * is read at x=$y. Block keeps that assignment to x local.
     */
    public static final String NUMERIC_DERIVATIVE = "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";
    /**
     * Two vectors give the cross product, two matrices give the dot product, and anything else
     * gives plain Times.
     */
    public static final String MULTIPLY = "Multiply(lhs_,rhs_):=If(And(VectorQ(lhs),VectorQ(rhs)),   Cross(lhs,rhs),   If(MatrixQ(lhs),       If(MatrixQ(rhs),           Dot(lhs, rhs),           Times(lhs, rhs)       ),       Times(lhs, rhs)   ))";
    private static final String MIXED_FRACTION = "MixedFraction($x_,$y_,$z_):=$x+$y/$z";
    /**
     * nPk = n!/(n-k)!; for example, Permutation(5,2) is 120/6 = 20.
     */
    private static final String PERMUTATION = "Permutation($n_Integer,$k_Integer):=(Factorial($n)/Factorial($n-$k))";
    private static final String PERCENT = "Percent($expr_):=$expr/100";
    private static final String MATRIX_TIMES = "MatrixTimes(lhs_, rhs_):=If(And(MatrixQ(lhs),MatrixQ(rhs)),Dot(lhs,rhs),Times(lhs,rhs))";
    /**
     * The limit is always taken in the variable x.
     */
    private static final String LIMIT_AT = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";
    /**
     * Swaps the argument order so the exponent comes first: ISurd(3,8) is Surd(8,3) = 2.
     */
    private static final String ISURD = "ISurd(exponent_,expr_):=Surd(expr,exponent)";
    /**
     * BASE-N logic on 32-bit two's complement integers (the Formatter writes ∧ as ~BitAnd~ and so
     * on): each bit of the two operands combined, the result read back as a signed 32-bit number.
     * NOT x is -x-1; << keeps 32 bits, >> keeps the sign, >>> shifts in zeros.
     */
    private static final String[] BIT_OPERATIONS = {
            "BitDigits($x_Integer):=IntegerDigits(Mod($x,2^32),2,32)",
            "BitSigned($x_Integer):=If($x>=2^31,$x-2^32,$x)",
            "BitAnd($x_Integer,$y_Integer):=BitSigned(FromDigits(BitDigits($x)*BitDigits($y),2))",
            "BitOr($x_Integer,$y_Integer):=BitSigned(FromDigits(Sign(BitDigits($x)+BitDigits($y)),2))",
            "BitXor($x_Integer,$y_Integer):=BitSigned(FromDigits(Mod(BitDigits($x)+BitDigits($y),2),2))",
            "BitNot($x_Integer):=BitSigned(Mod(-$x-1,2^32))",
            "BitNand($x_,$y_):=BitNot(BitAnd($x,$y))",
            "BitNor($x_,$y_):=BitNot(BitOr($x,$y))",
            "BitXnor($x_,$y_):=BitNot(BitXor($x,$y))",
            "BitShiftLeft($x_Integer,$n_Integer):=BitSigned(Mod($x*2^$n,2^32))",
            "BitShiftRight($x_Integer,$n_Integer):=Floor(BitSigned(Mod($x,2^32))/2^$n)",
            "BitUnsignedShiftRight($x_Integer,$n_Integer):=BitSigned(Floor(Mod($x,2^32)/2^$n))"};
    private static final String TAG = "CustomFunctions";
    public InputStreamReader reader;
    public DoubleBuffer buffer;
    private ObjectStreamException streamError;

    /**
     * For each of the six trig functions, adds degree and gradian forms that convert the argument
     * to radians, and inverse forms that convert the radian result back. For example,
     * SinDegree(30) is Sin(30*Pi/180) = Sin(Pi/6), and ArcSinGradian(1) is (Pi/2)*200/Pi = 100.
     */
    private static void addTrigDefinitions(ArrayList<String> def) {

        String[] str = {"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"};

        for (String fn : str) {

            String degree = fn + "Degree";
            String gradian = fn + "Gradian";
            String inv_degree = "Arc" + fn + "Degree";
            String inv_gradian = "Arc" + fn + "Gradian";
            String inv = "Arc" + fn;

            def.add(degree + "(x_):=" + fn + "(x*Pi/180)");
            def.add(gradian + "(x_):=" + fn + "(x*Pi/200)");

            //Arc
            def.add(inv_degree + "(x_):=" + inv + "(x)*180/Pi");
            def.add(inv_gradian + "(x_):=" + inv + "(x)*200/Pi");
        }

        //Arctan
        def.add("ArcTanDegree(x_,y_):=ArcTan(x,y)*180/Pi");
        def.add("ArcTanGradian(x_,y_):=ArcTan(x,y)*200/Pi");

        //Arg
        def.add("ArgDegree(x_):=Arg(x)*180/Pi");
        def.add("ArgGradian(x_):=Arg(x)*200/Pi");

        //VectorAngle
        def.add("VectorAngleDegree(x_,y_):=VectorAngle(x,y)*180/Pi");
        def.add("VectorAngleGradian(x_,y_):=VectorAngle(x,y)*200/Pi");
    }

    /**
     * @return list of str for function definition
     */
    public static ArrayList<String> getDefinitions() {
        // Order is number, combinatorics, limit, calculus, fraction, root, linear algebra, trig,
        // then the bit rules.
        ArrayList<String> def = new ArrayList<>();

        //number
        def.add(PERCENT);
        def.add(RANDOM_INT);

        //combinatory
        def.add(PERMUTATION);

        def.add(LIMIT_AT);

        //calculus
        def.add(NUMERIC_DERIVATIVE);
        def.add(UNDEFINED_INTEGRATE);

        //fraction
        def.add(MIXED_FRACTION);

        //root
        def.add(ISURD);

        //symbol linalg
        def.add(MULTIPLY);
        def.add(MATRIX_TIMES);

        addTrigDefinitions(def);
        // Bit rules are added in array order, so BitDigits and BitSigned come first. Example: for
        // BitAnd(6,3), the digit lists ...110 and ...011 multiply to ...010, and FromDigits gives
        // 2. BitNot(0) is Mod(-1,2^32) = 2^32-1, which BitSigned turns into -1.
        java.util.Collections.addAll(def, BIT_OPERATIONS);

        return def;
    }

    protected ObjectStreamField createStreamField() {
        return null;
    }
}
