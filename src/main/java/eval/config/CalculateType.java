/*
 * Two output types, each with a fixed label; getDisplayName returns getLabel, so both give the
 * same text.
 */
package eval.config;

/**
 * Output type: exact (symbolic) or decimal.
 */
public enum CalculateType {
    SYMBOLIC("Symbolic"), DECIMAL("Decimal");

    private final String label;

    CalculateType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return getLabel();
    }
}
