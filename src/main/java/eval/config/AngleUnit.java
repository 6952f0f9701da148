/*
 * Three angle units, each with a short label; getDisplayName returns getLabel, so both give "DEG",
 * "RAD" or "GRAD".
 */
package eval.config;

/**
 * Angle unit of trigonometric evaluation. Ordinals 0..2 are cycled by the scan screen.
 */
public enum AngleUnit {
    DEGREE("DEG"), RADIAN("RAD"), GRADIAN("GRAD");

    private final String label;

    AngleUnit(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return getLabel();
    }
}
