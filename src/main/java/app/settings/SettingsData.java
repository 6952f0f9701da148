/*
 * Supplies the settings an evaluation config is built from: angle unit, symbolic or decimal
 * output, variable type, custom unit, precision and several option flags. Preferences implements
 * it.
 */
package app.settings;

import app.calc.variable.VariableType;
import app.engine.functions.units.CustomUnit;
import eval.config.AngleUnit;

/**
 * Calculation settings from which an evaluation config is built.
 */
public interface SettingsData {
    AngleUnit getAngleUnit();

    boolean isSymbolic();

    VariableType getVariableType();

    CustomUnit getCustomUnit();

    boolean isAutoSimplify();

    boolean isOptionEnabled();

    boolean isOutputEnabled();

    boolean isExtraOption();

    int getPrecision();

    boolean isSpecialOption();
}
