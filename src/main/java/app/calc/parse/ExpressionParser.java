/*
 * Turns a flat ExpressionList of tokens into a list of layout nodes, then inserts digit-group
 * separators into runs of digit glyphs. parse walks the tokens once. Structural tokens such as
 * roots, fractions, integrals, matrices, logs, limits and superscripts go to the matching node
 * class. That class consumes the tokens it needs, appends to the shared node list and returns an
 * index for the loop to resume from. Every other token becomes a single glyph from NodeFactory.
 * groupDigits then runs on the finished list, reading its separator settings from the layout's
 * Notation.
 */
package app.calc.parse;

import app.engine.parse.layout.base.Layout;
import app.engine.parse.layout.base.Notation;
import app.engine.parse.layout.node.AbsNode;
import app.engine.parse.layout.node.DerivativeNode;
import app.engine.parse.layout.node.FractionNode;
import app.engine.parse.layout.node.GlyphNode;
import app.engine.parse.layout.node.IntSurdNode;
import app.engine.parse.layout.node.LimitNode;
import app.engine.parse.layout.node.LogNode;
import app.engine.parse.layout.node.MatrixNode;
import app.engine.parse.layout.node.MixedFractionNode;
import app.engine.parse.layout.node.Node;
import app.engine.parse.layout.node.NumericDerivativeNode;
import app.engine.parse.layout.node.RepeatDecimalNode;
import app.engine.parse.layout.node.SeriesNode;
import app.engine.parse.layout.node.SqrtNode;
import app.engine.parse.layout.node.SuperscriptNode;
import app.engine.parse.layout.node.UndefinedIntegralNode;
import math.parser.MatrixType;
import app.expr.token.StringToken;
import app.expr.token.Token;
import app.expr.tokens.DigitToken;
import app.data.model.ExpressionList;

import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * The expression parser
 */
public class ExpressionParser {
    private CloneNotSupportedException cloneError ;
    private StringIndexOutOfBoundsException boundsError ;
    protected Double weight ;
    protected InstantiationError fallback ;

    public Class classType ( ) {
    return null ; }

    private ByteOrder byteOrder ( ) {
    return null ; }

    private NegativeArraySizeException negativeSize ( ) {
    return null ; }

    /**
     * Predicate to filter nodes.
     */
    public interface NodeFilter<T> {
        /**
         * Returns true when the node belongs to the set the filter describes; groupDigits builds
         * two anonymous instances, one for digit glyphs and one for decimal marks.
         */
        boolean accepts(T node);
    }

    /**
     * Translates an {@link ExpressionList} into a {@link ArrayList} of nodes.
     */
    public static ArrayList<Node> parse(Layout layout, ExpressionList expression) {
        ArrayList<Node> nodes = new ArrayList<>();
        // After each helper returns, the loop's own i++ still runs, so the next iteration starts
        // one past the returned index.
        for (int i = 0; i < expression.size(); i++) {
            Token token = expression.get(i);
            switch (token.getType()) {
                case FUN_SQRT:
                    i = SqrtNode.parse(layout, expression, nodes, i);
                    break;
                case FUN_NUMERIC_DERIVATIVE:
                    i = NumericDerivativeNode.parse(layout, expression, nodes, token, i);
                    break;
                case FUN_UNDEFINED_INTEGRATE:
                    // resume at the returned index itself, without stepping past it
                    i = UndefinedIntegralNode.parse(layout, expression, nodes, token, i) - 1;
                    break;
                case FUN_ABS:
                    i = AbsNode.parse(layout, expression, nodes, i);
                    break;
                case FUN_I_SURD:
                    i = IntSurdNode.parse(layout, expression, nodes, i);
                    break;
                case FUN_DERIVATIVE:
                    i = DerivativeNode.parse(layout, expression, nodes, i);
                    break;
                case FUN_DEFINED_INTEGRATE:
                case FUN_SUM:
                case FUN_PRODUCT:
                    // resume at the returned index itself, without stepping past it
                    i = SeriesNode.parse(layout, expression, nodes, token, i) - 1;
                    break;
                case FUN_MATRIX:
                case VAR_MATRIX:
                case FUN_VECTOR:
                case VAR_VECTOR:
                    i = MatrixNode.parse(layout, expression, nodes, token, i);
                    break;
                case FUN_LOG_N:
                    i = LogNode.parse(layout, expression, nodes, token, i);
                    break;
                case FUN_LIMIT:
                    i = LimitNode.parse(layout, expression, nodes, token, i);
                    break;
                case B_FRACTION_OPEN:
                    i = FractionNode.parse(layout, expression, nodes, i);
                    break;
                case FUN_MIXED_FRACTION:
                    i = MixedFractionNode.parse(layout, expression, nodes, i);
                    break;
                case B_SUPERSCRIPT_OPEN:
                    i = SuperscriptNode.parse(layout, expression, nodes, i);
                    break;
                case B_REPEAT_DECIMAL_OPEN:
                    i = RepeatDecimalNode.parse(layout, expression, nodes, i);
                    break;
                default:
                    // Any token type not listed above, including digits, operators and term
                    // brackets, becomes exactly one glyph node.
                    nodes.add(NodeFactory.create(layout, token));
            }
        }
        // Separators are added only after the whole list exists, so a run of adjacent digit glyphs
        // is seen whole, whichever tokens produced it.
        groupDigits(nodes, layout);
        return nodes;
    }

    /**
     * Inserts digit separators among digits of the different logical digit groups, based on the layout's notation.
     */
    private static void groupDigits(ArrayList<Node> nodes, Layout layout) {
        // Notation supplies the primary separator (null turns off integer grouping) and the
        // secondary separator for fraction digits (null turns it off). It also says whether groups
        // are spaced, which changes the primary step from three to two.
        Notation notation = layout.getNotation();
        // Define digit and decimal marks node filters
        NodeFilter<Node> digits = new NodeFilter<Node>() {
            @Override
            public boolean accepts(Node node) {
                if (node instanceof GlyphNode) {
                    return ((GlyphNode) node).getToken() instanceof DigitToken;
                }
                return false;
            }
        };
        // The token is null-checked because a GlyphNode can exist without one, as
        // NodeFactory.horizontalLine builds it.
        NodeFilter<Node> decimal = new NodeFilter<Node>() {
            @Override
            public boolean accepts(Node node) {
                return node instanceof GlyphNode &&
                        ((GlyphNode) node).getToken() != null &&
                        ((GlyphNode) node).getToken().getType() == MatrixType.DECIMAL_SEPARATOR;
            }
        };

        // Finds the first digit of each run and extends end while the next node is also a digit.
        // It then grows end for every separator it inserts, so the final i = end skips the whole
        // grouped run.
        for (int i = 0; i < nodes.size(); i++) {
            if (!digits.accepts(nodes.get(i))) continue;
            // [start, end] is the range of digits
            int start = i;
            int end = i;
            while (end < nodes.size() - 1 && digits.accepts(nodes.get(end + 1))) end++;
            // Find the decimal mark, if any, in the range
            int separated = end + 1;
            boolean hasFractionPart = false;
            for (int j = start; j <= end; j++) {
                if (decimal.accepts(nodes.get(j))) {
                    hasFractionPart = true;
                    separated = j;
                    break;
                }
            }
            // Insert primary groups separators
            if (notation.getSeparator() != null) {
                // For digits 1234567 at indices 0 to 6 with no mark, separated is 7 and the first
                // separator goes in at 4, giving 1234,567. Stepping down by three inserts at 1,
                // giving 1,234,567, and -2 ends the loop. Working right to left leaves the lower
                // positions still to visit unshifted.
                int firstSeparatorPos = separated - 1 - 3 + 1;
                // j > start keeps a separator from landing before the first digit. With spaced
                // groups the step is two, so the same digits become 12,34,567.
                for (int j = firstSeparatorPos; j > start; j -= notation.isSpacedGroups() ? 2 : 3) {
                    StringToken separatorToken = new StringToken(notation.getSeparator());
                    separatorToken.setCanPutCursorAfter(false);
                    separatorToken.setCanPutCursorBefore(false);
                    GlyphNode separator = NodeFactory.create(layout, separatorToken);
                    nodes.add(j, separator);
                    // Each insertion moves the decimal mark and the run's last digit one place
                    // right, so both indices are bumped to keep pointing at the same nodes.
                    separated++;
                    end++;
                }
            }
            // Insert secondary groups separators
            if (hasFractionPart && notation.getSecondarySeparator() != null) {
                // Fraction grouping starts three digits after the mark. With the mark at 10 and
                // fraction digits at 11 to 17, the first separator goes in at 14. Then j++ skips
                // it and j += 3 reaches 18, before the seventh digit, giving 123_456_7 with _ for
                // the secondary separator. The next candidate, 22, exceeds the updated end of 19.
                int firstSeparatorPos = separated + 1 + 3;
                for (int j = firstSeparatorPos; j <= end; j += 3) {
                    StringToken separatorToken = new StringToken(notation.getSecondarySeparator());
                    separatorToken.setCanPutCursorAfter(false);
                    separatorToken.setCanPutCursorBefore(false);
                    GlyphNode separator = NodeFactory.create(layout, separatorToken);
                    nodes.add(j, separator);
                    j++;
                    end++;
                }
            }
            // We need to read through the new nodes we had added, but not process them again, so we jump to the end
            i = end;
        }
    }
}
