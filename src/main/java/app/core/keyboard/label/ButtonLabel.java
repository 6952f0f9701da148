/*
 * Immutable holder of a key's three labels, each an untyped Object that the caller must check by
 * type before drawing.
 */
package app.core.keyboard.label;

/**
 * The labels of a key: the main one and the SHIFT (first) and ALPHA (second) ones. Each is a
 * CharSequence, an Integer resource id or a Bitmap.
 */
public class ButtonLabel {
    private final Object mainLabel;
    private final Object firstLabel;
    private final Object secondLabel;
    private final boolean hideEmpty;

    public ButtonLabel(Object mainLabel, Object firstLabel, Object secondLabel) {
        this.mainLabel = mainLabel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        // The only constructor always sets this flag, so every label built here hides its empty
        // labels.
        this.hideEmpty = true;
    }

    public Object getMainLabel() {
        return mainLabel;
    }

    public Object getFirstLabel() {
        return firstLabel;
    }

    public Object getSecondLabel() {
        return secondLabel;
    }

    public boolean isHideEmpty() {
        return hideEmpty;
    }
}
