/*
 * Tells which of two kinds of content the display holds at a time.
 */
package app.display;

/**
 * What the display shows: the input being edited or the result of an evaluation.
 */
public enum DisplayState {
    NORMAL, EVAL_RESULT
}
