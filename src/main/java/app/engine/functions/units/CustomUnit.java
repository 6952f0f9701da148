package app.engine.functions.units;

import java.io.Serializable;

/**
 * User unit setting carried by EvaluateConfig; stored and copied only.
 */
public class CustomUnit implements Serializable {
}
