package com.soltavik.math.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Drives the math widget only through reflection, so the widget library can be absent at build
 * time. Every operation looks up a method by name when it runs.
 */
public class MathWidgetWrapper {
    private static final String WRAPPER_TAG = "MathWidgetApiWrapper";
    /**
     * Prefix for every class name looked up by reflection below.
     */
    private static final String PACKAGE_NAME = "com.myscript.atk.math.widget";
    /**
     * Checked by isAvailable and used as the outer class of the widget's nested enums.
     */
    private static final String API_CLASS_NAME = "MathWidgetApi";

    private Class widgetClass;
    private View widgetView;

    /**
     * If loading fails, widgetClass and widgetView stay null and the error is only printed.
     */
    public MathWidgetWrapper(Context context) {
        loadWidget(context);
    }

    /**
     * load widget and get reflection informations
     *
     * @param context -
     */
    private void loadWidget(Context context) {
        try {
            // Loads MathWidget, not the API class that isAvailable checks. The view needs a public
            // constructor taking only a Context.
            String className = PACKAGE_NAME + "." + "MathWidget";
            widgetClass = Class.forName(className);
            Constructor mathWidgetConstructor = widgetClass.getConstructor(Context.class);
            widgetView = (View) mathWidgetConstructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure (missing method, argument type mismatch, widget not loaded) is printed and
     * swallowed. The caller gets no signal.
     */
    private void call(String methodName, Object... args) {
        Log.d(WRAPPER_TAG, "call() called with: methodName = [" + methodName + "], args = [" + Arrays.toString(args) + "]");
        try {
            Class[] argsClass = new Class[args.length];
            for (int i = 0, j = args.length; i < j; i++) {
                // The parameter type comes from each argument's runtime class, so a null argument
                // throws NullPointerException here, which the catch below absorbs.
                Class type = args[i].getClass();
                // Integer, Boolean and Float are mapped to primitives for the lookup, and any
                // Drawable to Drawable. Any other argument is matched by its exact runtime class.
                if (type.equals(Integer.class)) {
                    type = int.class;
                } else if (type.equals(Boolean.class)) {
                    type = boolean.class;
                } else if (type.equals(Float.class)) {
                    type = float.class;
                } else if (args[i] instanceof Drawable) {
                    type = Drawable.class;
                }
                argsClass[i] = type;
            }
            // getMethod finds public methods declared on widgetClass or inherited, such as the
            // view's setBackgroundDrawable, and needs exact parameter types.
            Method method = widgetClass.getMethod(methodName, argsClass);
            method.invoke(widgetView, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches Throwable so that linkage errors such as NoClassDefFoundError also give false
     * instead of propagating.
     */
    public static boolean isAvailable() {
        try {
            Class.forName(PACKAGE_NAME + "." + API_CLASS_NAME);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Unlike call(), every failure ends in a RuntimeException. On success it returns the widget's
     * result, with primitives boxed.
     */
    private Object callObject(String methodName, Object... args) {
        try {
            Class[] argsClass = new Class[args.length];
            for (int i = 0, j = args.length; i < j; i++) {
                Class type = args[i].getClass();
                if (type.equals(Integer.class)) {
                    type = int.class;
                } else if (type.equals(Boolean.class)) {
                    type = boolean.class;
                }
                argsClass[i] = type;
            }
            Method method = widgetClass.getDeclaredMethod(methodName, argsClass);
            return method.invoke(widgetView, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught and printed.
        throw new RuntimeException(new WidgetException());
    }

    /**
     * Checks only that the API class exists, not that loadWidget created the view.
     */
    private void checkAvailable() {
        if (!isAvailable()) {
            throw new RuntimeException(new WidgetException());
        }
    }

    /**
     * The padding ratio allows you to specify the distance between in the widget view and the expression bounding box
     * that the user hast just entered in.
     * It is specified as a ratio of the view's width and height.
     *
     * @param paddingLeft   -
     * @param paddingTop    -
     * @param paddingRight  -
     * @param paddingBottom -
     */
    public void setPaddingRatio(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        call("setPaddingRatio", paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void setTextColor(int textColor) {
        call("setTextColor", textColor);
    }

    /**
     * The base line style allows you to specify the drawing style of the dash path used for drawing base lines.
     *
     * @param baselineStyle -
     */
    public void setBaselineStyle(DashPathEffect baselineStyle) {
        call("setBaselineStyle", baselineStyle);
    }

    /**
     * The typeface allows you to use specific fonts when displaying the result of the widget.
     *
     * @param typeface -
     */
    public void setTypeface(Typeface typeface) {
        call("setTypeface", typeface);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        call("setBackgroundDrawable", drawable);
    }

    /**
     * Most math function take as an argument a floating point angle.
     * It can be specified indifferently to be either in Degree or Radian.
     *
     * @param angleUnit -
     */
    public void setAngleUnit(AngleUnit angleUnit) {
        try {
            // Maps the local constant to the widget's nested enum by name. If the names differ,
            // Enum.valueOf throws IllegalArgumentException and the method ends in the
            // RuntimeException below.
            Class angleUnitClass = Class.forName(PACKAGE_NAME + "." + API_CLASS_NAME + "$" + "AngleUnit");
            Object value = Enum.valueOf(angleUnitClass, angleUnit.name());
            call("setAngleUnit", value);
            // Skips the throw. call() swallows its own failures, so reaching this line does not
            // mean the widget accepted the value.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException(new WidgetException());
    }

    /**
     * Activate / deactivate beautification in the widget.
     * Beautification is a process that consists of modifying the user strokes in order
     * to display the interpreted elements in the place of the real handwriting.
     *
     * @param recognitionBeautification -
     */
    public void setBeautificationOption(final BeautificationOption recognitionBeautification) {
        // Unlike setAngleUnit and setRoundingMode, a failure here is only printed, never rethrown.
        try {
            Class beautificationClass = Class.forName(PACKAGE_NAME + "." + API_CLASS_NAME + "$" + "RecognitionBeautification");
            Object value = Enum.valueOf(beautificationClass, recognitionBeautification.name());
            call("setBeautificationOption", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rounding mode allows you to specify the way the numeric results are displayed in the widget.
     *
     * @param roundingMode -
     */
    public void setRoundingMode(RoundingMode roundingMode) {
        try {
            Class roundingModeClass = Class.forName(PACKAGE_NAME + "." + API_CLASS_NAME + "$" + "RoundingMode");
            // Uses the same by-name mapping as setAngleUnit, so RoundingMode names must match the
            // widget's RoundingMode.
            Object value = Enum.valueOf(roundingModeClass, roundingMode.name());
            call("setRoundingMode", value);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException(new WidgetException());
    }

    public void configure(String resourceName, String configurationFilePath) {
        call("configure", resourceName, configurationFilePath);
    }

    public void clearWidget(boolean animated) {
        // The widget method is named "clear", not "clearWidget".
        call("clear", animated);
    }

    public boolean registerCertificate(String package_sub) {
        // Throws before any reflection if the API class is missing.
        checkAvailable();
        try {
            // Dots are stripped, so the sub-package is a single segment. If this class's package
            // is com.soltavik.math.widget and package_sub is "a.b", the class is
            // com.soltavik.math.widget.ab.MyCertificate.
            String provider = this.getClass().getPackage().getName() + "." + package_sub.replace(".", "") + "." + "MyCertificate";
            Class clazz = Class.forName(provider);
            Method m = clazz.getDeclaredMethod("getBytes");
            // getBytes is invoked with a null receiver, so it must be static.
            Object result = m.invoke(null);
            // Looked up with the exact runtime class of the getBytes result. A null result throws
            // NullPointerException here, which is caught below.
            Method registerMethod = widgetClass.getDeclaredMethod("registerCertificate", result.getClass());
            return (boolean) registerMethod.invoke(widgetView, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException(new WidgetException());
    }

    public boolean unserialize(byte[] data) {
        // The array goes through as one argument, so the lookup is for a method taking byte[].
        return (boolean) callObject("unserialize", (Object) data);
    }

    /**
     * internal use
     *
     * @return -
     */
    public View getView() {
        // Null if loadWidget failed.
        return widgetView;
    }

    /**
     * Sets the color used to draw transient text.
     *
     * @param color -
     */
    public void setTransientTextColor(int color) {
        call("setTransientTextColor", color);
    }

    public void setItalicTypeface(Typeface typeface) {
        call("setItalicTypeface", typeface);
    }

    public void addSearchDir(String dir) {
        call("addSearchDir", dir);
    }

    public void setPalmRejectionEnabled(boolean flag) {
        call("setPalmRejectionEnabled", flag);
    }

    public void clearSearchPath() {
        // With no arguments, the lookup is for the no-arg method.
        call("clearSearchPath");
    }

    public void setInkColor(int color) {
        call("setInkColor", color);
    }

    public void setPalmRejectionLeftHanded(boolean flag) {
        call("setPalmRejectionLeftHanded", flag);
    }

    public void release() {
        call("release");
    }

    public void setInkThickness(int thickness) {
        call("setInkThickness", thickness);
    }

    public String getErrorString() {
        return (String) callObject("getErrorString");
    }

    public void setBackgroundColor(int color) {
        call("setBackgroundColor", color);
    }

    public String getResultAsText() {
        return (String) callObject("getResultAsText");
    }

    public void setBaselineColor(int color) {
        call("setBaselineColor", color);
    }

    public String getResultAsLaTeX() {
        return (String) callObject("getResultAsLaTeX");
    }

    public void setBaselineThickness(int thickness) {
        call("setBaselineThickness", thickness);
    }

    public String getResultAsMathML() {
        return (String) callObject("getResultAsMathML");
    }

    public void setGesturesEnabled(int flags) {
        call("setGesturesEnabled", flags);
    }

    public Bitmap getResultAsBitmap() {
        return (Bitmap) callObject("getResultAsBitmap");
    }

    public void setDecimalsCount(int count) {
        call("setDecimalsCount", count);
    }

    public byte[] serialize() {
        return (byte[]) callObject("serialize");
    }

    public AngleUnit getAngleUnit() {
        // Converts by constant name. A widget value with no matching local constant throws
        // IllegalArgumentException.
        return AngleUnit.valueOf(callObject("getAngleUnit").toString());
    }

    public void solve() {
        call("solve");
    }

    public void undo() {
        call("undo");
    }

    public boolean canUndo() {
        // The cast unboxes the widget's boolean result. Failures never reach it because callObject
        // throws instead.
        return (boolean) callObject("canUndo");
    }

    public void redo() {
        call("redo");
    }

    public boolean canRedo() {
        return (boolean) callObject("canRedo");
    }

    public RoundingMode getRoundingMode() {
        return RoundingMode.valueOf(callObject("getRoundingMode").toString());
    }

    public boolean isEmpty() {
        return (boolean) callObject("isEmpty");
    }

    /**
     * Constant names must match the widget's nested AngleUnit exactly, since values cross in both
     * directions by name.
     */
    public enum AngleUnit {
        DEGREE,
        RADIAN
    }

    public enum RoundingMode {
        TRUNCATION,
        ROUNDING
    }

    /**
     * Names must match the widget's RecognitionBeautification constants exactly.
     */
    public enum BeautificationOption {
        BeautifyDisabled,
        BeautifyFontify,
        BeautifyFontifyAndSolve
    }
}
