/*
 * Supplies fixed integer precedence levels from 0 to 300 that operator constructors pass to their
 * superclasses. OperatorFactory, for example, uses 160 for NOT and 80, 70 and 60 for its binary
 * operators. The class also declares reader-related fields and a private method that returns null.
 */
package math.parser;

import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.FileReader;
import java.io.InputStream;

/**
 * Defines a set of integer constants that describe different operator precedence levels.
 */
public final class PrecedenceLevels {
    /**
     * As compile-time constants these values are inlined into the classes that use them, so a
     * changed value takes effect there only after those classes are recompiled.
     */
    public final static int PRECEDENCE_300 = 300;
    public final static int PRECEDENCE_290 = 290;
    /**
     * Same value as PRECEDENCE_290, so operators built with either constant sit at one shared
     * level.
     */
    public final static int PRECEDENCE_290_ALT = 290;
    public final static int PRECEDENCE_180 = 180;
    public final static int PRECEDENCE_170 = 170;
    public final static int PRECEDENCE_160 = 160;
    public final static int PRECEDENCE_157 = 157;
    public final static int PRECEDENCE_155 = 155;
    public final static int PRECEDENCE_150 = 150;
    /**
     * Likewise equals PRECEDENCE_150; changing only one of the pair would split that shared level.
     */
    public final static int PRECEDENCE_150_ALT = 150;
    public final static int PRECEDENCE_130 = 130;
    public final static int PRECEDENCE_120 = 120;
    public final static int PRECEDENCE_110 = 110;
    public final static int PRECEDENCE_100 = 100;
    public final static int PRECEDENCE_90 = 90;
    public final static int PRECEDENCE_80 = 80;
    public final static int PRECEDENCE_70 = 70;
    public final static int PRECEDENCE_60 = 60;
    public final static int PRECEDENCE_50 = 50;
    public final static int PRECEDENCE_40 = 40;
    public final static int PRECEDENCE_31 = 31;
    public final static int PRECEDENCE_30 = 30;
    public final static int PRECEDENCE_20 = 20;
    public final static int PRECEDENCE_10 = 10;
    public final static int PRECEDENCE_0 = 0;

	public CharConversionException pendingConversionError;
	private FileReader fileReader;
	private InputStream inputStream;

    private BufferedReader openReader() {
    	return null;
    }
}
