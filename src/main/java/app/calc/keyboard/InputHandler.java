/*
 * Edits the display's input for the keyboard through the KeyboardHelper. Every insert or delete
 * works on a new ExpressionList and then sets it back on the display together with the cursor.
 * When a result is shown, the helper's state has a selection: an insert then starts a fresh
 * expression and a delete goes back to editing the old input.
 */
package app.calc.keyboard;

import app.core.callback.DisplayView;
import app.data.model.ExpressionList;
import app.engine.expr.node.Nodes;
import app.expr.token.Token;
import app.ui.display.InputDisplayView;
import math.parser.MatrixType;

import java.util.EnumSet;
import java.util.Set;

/**
 * Edits the input of the display at its cursor: inserts digits and tokens, deletes. After a
 * result, a new token starts a new calculation; an operator then follows Ans.
 */
public class InputHandler {
    /**
     * Tokens that act on a value before them: typed after a result they follow Ans.
     */
    private static final Set<MatrixType> AFTER_VALUE = EnumSet.of(MatrixType.OPERATOR_PLUS,
            MatrixType.OPERATOR_SUBTRACT, MatrixType.OPERATOR_MUL, MatrixType.OPERATOR_DIV,
            MatrixType.OPERATOR_POWER, MatrixType.OPERATOR_FRACTION, MatrixType.OPERATOR_FACTORIAL,
            MatrixType.OPERATOR_ENGINEER, MatrixType.DEGREE);

    /**
     * Supplies the display and the shared keyboard state, and leaves the result view.
     */
    private final KeyboardHelper helper;

    public InputHandler(KeyboardHelper helper) {
        this.helper = helper;
    }

    public void insertDigit(int digit) {
        insertTokens(Nodes.fromString(String.valueOf(digit)));
    }

    /**
     * Inserts the two digits x and y, in that order.
     */
    public void insertPair(int x, int y) {
        // insertPair(1, 2) inserts the token for 1 and then the token for 2, leaving the cursor
        // after the 2.
        insertTokens(Nodes.fromString(String.valueOf(x)), Nodes.fromString(String.valueOf(y)));
    }

    public void insertToken(Token token) {
        insertTokens(token);
    }

    public void insertNode(Token token) {
        insertTokens(token);
    }

    public void insertTokens(Token... tokens) {
        DisplayView display = helper.getDisplay();
        // No display, no input view or no tokens: nothing is changed.
        if (display == null || display.getInputDisplay() == null || tokens.length == 0) return;
        ExpressionList list;
        int index;
        if (helper.getState().hasSelection()) {
            // leaveResult runs before the new expression is set, so the selection is already
            // cleared when the display updates.
            helper.leaveResult(false);
            list = new ExpressionList();
            // Only the first token is checked. Example: with a result shown, pressing "+" builds
            // [Ans, +] with the cursor at 2; pressing a digit builds just that digit.
            if (AFTER_VALUE.contains(tokens[0].getType())) {
                list.add(Nodes.fromString("Ans"));
            }
            index = list.size();
        } else {
            // Edits a copy made from the display's expression, which is then set back as a whole.
            list = new ExpressionList(display.getInputDisplay().getExpression());
            index = display.getCursorIndex();
        }
        for (Token token : tokens) {
            // The index grows with each insert, so the tokens keep their order and the cursor ends
            // right after the last one.
            list.add(index++, token);
        }
        display.setExpression(list);
        display.setCursorIndex(index);
        display.scrollDownDelayed();
    }

    /**
     * Deletes the token before the cursor; after a result, goes back to editing its input.
     */
    public void delete() {
        DisplayView display = helper.getDisplay();
        if (display == null || display.getInputDisplay() == null) return;
        if (helper.getState().hasSelection()) {
            // With a result shown, delete removes nothing: it goes back to the input with the
            // cursor at the end.
            helper.leaveResult(true);
            return;
        }
        InputDisplayView input = display.getInputDisplay();
        int index = display.getCursorIndex();
        // At the start of the input there is nothing before the cursor to delete.
        if (index == 0) return;
        ExpressionList list = new ExpressionList(input.getExpression());
        list.remove(index - 1);
        display.setExpression(list);
        // The cursor moves back one, onto the place of the removed token.
        display.setCursorIndex(index - 1);
    }
}
