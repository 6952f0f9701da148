/*
 * Carries the settings one evaluation runs with: angle unit, symbolic or decimal mode, output
 * formats, complex mode, kept variables, custom unit, engine, precision and several on/off
 * switches. A config starts from its field defaults through create(), from stored preferences
 * through fromContext() and fromSettings(), or as a copy through the copy constructor, copy(),
 * copyOf() or clone(). setPrecision, setCustomUnit, setEngine, setOptionEnabled, setAutoSimplify,
 * setExtraOption and setSpecialOption return void, while the other setters return this so they
 * chain. The kept-variable set is final and changes only through the add and clear methods, so
 * each copy owns its own set.
 */
package eval.config;

import android.content.Context;

import app.calc.variable.VariableType;
import app.engine.functions.units.CustomUnit;
import app.data.model.ExpressionList;
import app.settings.Preferences;
import app.settings.SettingsData;
import app.storage.serial.JsonConverter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class EvaluateConfig implements  Serializable, Cloneable, JsonConverter{
    /**
     * These defaults hold for configs from create(); fromSettings overwrites most of them but
     * leaves outputFormat, complexOutputType, complexMode, the kept variables and keepAllVariable
     * at their defaults.
     */
    private AngleUnit angleUnit = AngleUnit.RADIAN;
    private CalculateType calculateType = CalculateType.SYMBOLIC;
    private OutputFormat outputFormat = OutputFormat.NORMAL;
    private OutputFormat complexOutputType = OutputFormat.COMPLEX;
    private boolean complexMode = false;
    /**
     * Names of variables to keep, read by isVariableKept together with keepAllVariable; being
     * final, copies add into their own new set instead of sharing this one.
     */
    private final HashSet<String> variablesToBeKept = new HashSet<>();
    /**
     * When true, isVariableKept answers true for every name, whatever the set holds.
     */
    private boolean keepAllVariable = false;
    private CustomUnit customUnit = null;
    private boolean autoSimplify = true;
	/**
	 * Has no initializer, so a config from create() has a null engine until setEngine is called;
	 * fromSettings always sets SYMJA.
	 */
	private EngineType engine;
    private VariableType variableType = VariableType.SINGLE_VAR;
    private boolean optionEnabled = true;
    private boolean outputEnabled = true;
    private boolean extraOption = true;
    private boolean specialOption = false;
    /**
     * Starts at ALTERNATE_FLAG (1), not DEFAULT_FLAG (0).
     */
    @Precision
    private int precision = ALTERNATE_FLAG;

    /**
     * Private, so outside code obtains configs through create(), the other factories or the copy
     * constructor.
     */
    private EvaluateConfig() {
    }

    /**
     * Copies all sixteen fields through the setters. A null source leaves the new config at its
     * defaults, with engine null. Kept variables are added into this object's own set, so later
     * changes to either set don't reach the other, while customUnit is copied as the same
     * reference.
     */
    public EvaluateConfig(EvaluateConfig configToBeCopy) {
        if (configToBeCopy == null) return;
        setAngleUnit(configToBeCopy.getAngleUnit());
        setCalculateType(configToBeCopy.getCalculateType());
        setOutputFormat(configToBeCopy.outputFormat);
        setComplexOutputType(configToBeCopy.complexOutputType);
        setComplexMode(configToBeCopy.complexMode);
        addVariables(configToBeCopy.variablesToBeKept);
        setKeepAllVariable(configToBeCopy.keepAllVariable);
        setCustomUnit(configToBeCopy.customUnit);
        setAutoSimplify(configToBeCopy.autoSimplify);
        setVariableType(configToBeCopy.variableType);
        setOptionEnabled(configToBeCopy.optionEnabled);
        setEngine(configToBeCopy.engine);
        setOutputEnabled(configToBeCopy.outputEnabled);
        setExtraOption(configToBeCopy.extraOption);
        setPrecision(configToBeCopy.precision);
        setSpecialOption(configToBeCopy.specialOption);
    }

    /**
     * Returns a config holding only the field defaults.
     */
    public static EvaluateConfig create() {
        return new EvaluateConfig();
    }

    /**
     * Loads the stored settings for this context and turns them into a config with fromSettings.
     */
    public static EvaluateConfig fromContext(Context context) {
        SettingsData sets = Preferences.load(context);
        return fromSettings(sets);
    }

    /**
     * Accepts null: a non-null config is copied with copy(), while null yields a fresh default
     * config instead of an exception.
     */
    public static EvaluateConfig copyOf(EvaluateConfig c) {
        if (c != null) {
            return c.copy();
        }
        return create();
    }

    /**
     * Starts from create() and overwrites the settings-backed fields. A symbolic setting maps to
     * SYMBOLIC and anything else to DECIMAL. The engine is set to SYMJA whatever the settings
     * hold.
     */
    private static EvaluateConfig fromSettings(SettingsData sets) {
        EvaluateConfig config = EvaluateConfig.create();

        config.setAngleUnit(sets.getAngleUnit());
        config.setCalculateType(sets.isSymbolic() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);
        config.setVariableType(sets.getVariableType());
        config.setCustomUnit(sets.getCustomUnit());
        config.setAutoSimplify(sets.isAutoSimplify());
        config.setEngine(EngineType.SYMJA);
        config.setOptionEnabled(sets.isOptionEnabled());
        config.setOutputEnabled(sets.isOutputEnabled());
        config.setExtraOption(sets.isExtraOption());
        config.setPrecision(sets.getPrecision());
        config.setSpecialOption(sets.isSpecialOption());
        return config;
    }

    public EvaluateConfig setVariableType(VariableType variableType) {
        this.variableType = variableType;
        return this;
    }


    /**
     * Returning this allows chains such as create().setAngleUnit(u).setComplexMode(true).
     */
    public EvaluateConfig setAngleUnit(AngleUnit angleUnit) {
        this.angleUnit = angleUnit;
        return this;
    }

    public EvaluateConfig setCalculateType(CalculateType calculateType) {
        this.calculateType = calculateType;
        return this;
    }

    public EvaluateConfig setComplexOutputType(OutputFormat complexOutputType) {
        this.complexOutputType = complexOutputType;
        return this;
    }

    /**
     * Adds to the existing set rather than replacing it; repeated names collapse because it is a
     * HashSet, and a null set throws NullPointerException.
     */
    public EvaluateConfig addVariables(Set<String> variables) {
        variablesToBeKept.addAll(variables);
        return this;
    }

    /**
     * Varargs form of addVariables; calling it with no names changes nothing.
     */
    public EvaluateConfig addVariablesArray(String... variables) {
        variablesToBeKept.addAll(Arrays.asList(variables));
        return this;
    }

    public void setPrecision(@Precision int precision) {
        this.precision = precision;
    }

    public void setCustomUnit(CustomUnit customUnit) {
        this.customUnit = customUnit;
    }

    public void setEngine(EngineType engine) {
        this.engine = engine;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    /**
     * True when keepAllVariable is on or the name is in the set; with the set {x} and the flag
     * off, "x" is kept and "y" is not.
     */
    public boolean isVariableKept(String variable) {
        return keepAllVariable || variablesToBeKept.contains(variable);
    }

    public EvaluateConfig setOutputFormat(OutputFormat outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    public void setAutoSimplify(boolean autoSimplify) {
        this.autoSimplify = autoSimplify;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    public EvaluateConfig setComplexMode(boolean complexMode) {
        this.complexMode = complexMode;
        return this;
    }

    public boolean isAutoSimplify() {
        return autoSimplify;
    }

    /**
     * Behaves the same as copy.
     */
    @Override
    public Object clone() {
        // Builds the result through the copy constructor rather than Object.clone, so the
        // kept-variable set is not shared and no CloneNotSupportedException can arise.
        return copy();
    }

    public EvaluateConfig setKeepAllVariable(boolean keepAllVariable) {
        this.keepAllVariable = keepAllVariable;
        return this;
    }

    public OutputFormat getComplexOutputType() {
        return complexOutputType;
    }

    public AngleUnit getAngleUnit() {
        return angleUnit;
    }

    public EvaluateConfig setOutputEnabled(boolean outputEnabled) {
        this.outputEnabled = outputEnabled;
        return this;
    }

    public CalculateType getCalculateType() {
        return calculateType;
    }

    public void setExtraOption(boolean extraOption) {
        this.extraOption = extraOption;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public void setSpecialOption(boolean specialOption) {
        this.specialOption = specialOption;
    }

    /**
     * Empties the kept set in place but leaves keepAllVariable as it was, so isVariableKept can
     * still return true afterwards.
     */
    public EvaluateConfig clearVariables() {
        this.variablesToBeKept.clear();
        return this;
    }

    public boolean isComplexMode() {
        return complexMode;
    }

    /**
     * A copy with its own set of kept variables, so changes to the copy leave this config alone.
     */
    public EvaluateConfig copy() {
        return new EvaluateConfig(this);
    }

    public VariableType getVariableType() {
        return variableType;
    }

    public boolean isKeepAllVariable() {
        return keepAllVariable;
    }

    public CustomUnit getCustomUnit() {
        return customUnit;
    }

    public EngineType getEngine() {
        return engine;
    }

    public boolean isOutputEnabled() {
        return outputEnabled;
    }

    public boolean isExtraOption() {
        return extraOption;
    }

    @Precision
    public int getPrecision() {
        return precision;
    }

    public boolean isSpecialOption() {
        return specialOption;
    }

    @Override
    public String toString() {
        // Prints only the first seven fields, with outputFormat labelled outputFormatType; custom
        // unit, engine, variable type, precision and the boolean switches are left out.
        return "EvaluateConfig{" +
                "angleUnit=" + angleUnit +
                ", calculateType=" + calculateType +
                ", outputFormatType=" + outputFormat +
                ", complexOutputType=" + complexOutputType +
                ", complexMode=" + complexMode +
                ", variablesToBeKept=" + variablesToBeKept +
                ", keepAllVariable=" + keepAllVariable +
                "}";
    }

    @Override
    public void readFrom(JSONObject object) {
    }

    @Override
    public void writeTokens(ExpressionList expressionList, JSONObject object) {
    }

    /**
     * Engine choices; fromSettings always picks SYMJA.
     */
    public enum EngineType {
        SYMJA, JSX
    }

    /**
     * Marker placed on the precision field, its getter and the setter's parameter; it declares no
     * elements.
     */
    public @interface Precision {
    }

    /**
     * Named precision values; a new config starts at ALTERNATE_FLAG.
     */
    public final static int DEFAULT_FLAG = 0;
    public final static int ALTERNATE_FLAG = 1;
}
