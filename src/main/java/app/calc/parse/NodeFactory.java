/*
 * Builds the single-glyph nodes that ExpressionParser places for ordinary tokens, plus builders
 * for square brackets, parentheses, a horizontal line and empty-block placeholders. create first
 * routes empty blocks and non-empty square-bracket tokens to their own builders. It then makes a
 * PlainNode for operator tokens or a GlyphNode for the rest. Finally it adjusts glyph, text or
 * offset for a few token types, using the layout and its Notation. Each call returns a new node.
 */
package app.calc.parse;

import app.engine.parse.layout.base.Layout;
import app.engine.parse.layout.node.Adjuster;
import app.engine.parse.layout.node.GlyphNode;
import app.engine.parse.layout.node.Node;
import app.engine.parse.layout.node.PlainNode;
import app.engine.parse.layout.node.Shift;
import math.parser.MatrixType;
import app.expr.token.Token;
import app.engine.token.operators.OperatorToken;
import app.engine.token.spacing.SpacedToken;

import java.nio.BufferUnderflowException;

/**
 * Factory class for creating typical nodes.
 */
public class NodeFactory {
    protected Character character;
    protected BufferUnderflowException underflow;

    /**
     * This node carries no token, so code that reads getToken on glyph nodes must allow for null.
     */
    public static GlyphNode horizontalLine(Layout layout) {
        GlyphNode node = new GlyphNode(layout);
        node.setGlyph(GlyphNode.Glyph.HORIZONTAL_LINE);
        node.addOffset(new Shift.Offset(-1, -2));
        return node;
    }

    public static GlyphNode create(Layout layout, Token token) {
        // The three early returns bypass the switch below, so empty blocks and square brackets get
        // only their builder's settings. A bracket token with an empty symbol falls through and
        // becomes an ordinary glyph.
        if (token.getType() == MatrixType.EMPTY_BLOCK) {
            return emptyBlock(layout, token);
        } else if (token.getType() == MatrixType.B_TERM_OPEN && !token.getSymbol().isEmpty()) {
            return leftBracket(layout, token);
        } else if (token.getType() == MatrixType.B_TERM_CLOSE && !token.getSymbol().isEmpty()) {
            return rightBracket(layout, token);
        }
        GlyphNode glyphNode;
        // Operator tokens become PlainNode and never receive the spacing adjuster, even if they
        // are also SpacedToken instances.
        if (token instanceof OperatorToken) {
            glyphNode = new PlainNode(layout, token);
        } else {
            glyphNode = new GlyphNode(layout, token);
            if (token instanceof SpacedToken) {
                // When applied, the adjuster keeps the node's position and height but sets its
                // width to the layout's horizontal symbol padding for the node's style.
                glyphNode.addAdjuster(new Adjuster() {
                    @Override
                    public void apply(Node node) {
                        int padding = node.getLayout().measure(Layout.Metric.HOR_SYMBOL_PADDING, node.getStyle());
                        node.setBounds(node.getX(), node.getY(), padding, node.getHeight());
                    }
                });
            }
        }
        // Exceptional cases
        switch (token.getType()) {
            case B_ABS_OPEN:
                glyphNode.addOffset(new Shift.Offset(-2, -1));
                glyphNode.setGlyph(GlyphNode.Glyph.VERTICAL_LINE);
                glyphNode.setText(".");
                break;
            case B_ABS_CLOSE:
                glyphNode.addOffset(new Shift.Offset(-2, -1));
                glyphNode.setGlyph(GlyphNode.Glyph.VERTICAL_LINE);
                glyphNode.setText(".");
                break;
            case OPERATOR_DOT_PRODUCT:
                glyphNode.setGlyph(GlyphNode.Glyph.DOT);
                glyphNode.setText("M");
                break;
            case OPERATOR_RULE:
                glyphNode.setGlyph(GlyphNode.Glyph.RIGHT_ARROW);
                glyphNode.setText("..");
                break;
            case TERM_SEPARATOR:
                glyphNode.setText(", ");
                break;
            case DECIMAL_SEPARATOR:
                glyphNode.setText(Character.toString(layout.getNotation().getDecimal()));
                break;
            case OPERATOR_DIV:
                glyphNode.setText(layout.getNotation().getDivision());
                break;
        }
        return glyphNode;
    }

    public static GlyphNode leftBracket(Layout layout, Token token) {
        GlyphNode node = new GlyphNode(layout, token);
        node.setGlyph(GlyphNode.Glyph.LEFT_SQR_BRACKET);
        node.addOffset(new Shift.Offset(-2, -1));
        node.setText("[");
        return node;
    }

    private ExceptionInInitializerError initError() {
        return null;
    }

    /**
     * create never calls the parenthesis builders; only the square-bracket ones are reached from
     * it.
     */
    public static GlyphNode leftParen(Layout layout, Token token) {
        GlyphNode node = new GlyphNode(layout, token);
        node.setGlyph(GlyphNode.Glyph.LEFT_PARENTHESES);
        node.addOffset(new Shift.Offset(-2, -1));
        node.setText("(");
        return node;
    }

    public static GlyphNode rightBracket(Layout layout, Token token) {
        GlyphNode node = new GlyphNode(layout, token);
        node.setGlyph(GlyphNode.Glyph.RIGHT_SQR_BRACKET);
        node.addOffset(new Shift.Offset(-2, -1));
        node.setText("]");
        return node;
    }

    public static GlyphNode rightParen(Layout layout, Token token) {
        GlyphNode node = new GlyphNode(layout, token);
        node.setGlyph(GlyphNode.Glyph.RIGHT_PARENTHESES);
        node.addOffset(new Shift.Offset(-2, -1));
        node.setText(")");
        return node;
    }

    private static GlyphNode emptyBlock(Layout layout, Token token) {
        GlyphNode node = new GlyphNode(layout, token);
        node.setGlyph(GlyphNode.Glyph.EMPTY_BLOCK);
        node.setText("8");
        return node;
    }

    protected Runnable runnable() {
        return null;
    }
}
