/*
 * Answers every DisplayOptions query with a constant and accepts every setter call without storing
 * anything, so a caller holding this object sees the same configuration no matter what it writes.
 * The getters cover booleans, small integer limits, formatting characters and enum modes. None of
 * them reads a file, a preference or a field, and the two buffer and stream helpers return null.
 */
package app.settings;

import android.graphics.Typeface;

import app.engine.functions.bits.BitSizeMode;
import eval.config.AngleUnit;
import eval.config.OutputFormat;
import app.engine.functions.mode.DisplayMode;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;

/**
 * Stub implementation of DisplayOptions with fixed values.
 */
public class DisplayConfig implements DisplayOptions {

    private MappedByteBuffer loadBuffer() {
        return null;
    }

    /**
     * Protected, so a subclass can override it; this version returns null.
     */
    protected ByteArrayInputStream openSettingsStream() { return null; }

    /**
     * Each getter from here on returns a literal, so repeated calls always agree and no instance
     * holds any state.
     */
    @Override public boolean isAutoScroll()          { return false; }
    @Override public boolean isShowGrid()            { return true;  }
    @Override public boolean isAllowNegative()       { return false; }
    @Override public boolean isRadianMode()          { return false; }
    /**
     * The font size and the digit, column and row limits are fixed positive constants (32, 10, 10
     * and 10), while the retry count below is zero.
     */
    @Override public int     getFontSize()           { return 32;    }
    @Override public Typeface getTypeface()          { return Typeface.MONOSPACE; }
    @Override public boolean isExactMode()           { return false; }
    @Override public String  getSeparator()          { return "/";   }
    @Override public boolean isHistoryEnabled()      { return false; }
    @Override public boolean isSoundEnabled()        { return false; }
    @Override public boolean isVibrateEnabled()      { return false; }
    @Override public boolean isCompactLayout()       { return false; }
    @Override public int     getMaxDigits()          { return 10;    }
    /**
     * The decimal point and the "/" separator are literals, and no locale is consulted, so the
     * format is the same on every device.
     */
    @Override public char    getDecimalPoint()       { return '.';   }
    @Override public boolean isStrictParsing()       { return false; }
    @Override public boolean isRoundHalfUp()         { return false; }
    @Override public boolean isExtendedKeys()        { return false; }
    @Override public boolean isConfirmExit()         { return false; }
    @Override public boolean isAnimated()            { return false; }
    @Override public boolean isWrapLines()           { return false; }
    /**
     * Returns null rather than an AngleUnit, so callers must handle a missing unit themselves.
     */
    @Override public AngleUnit getAngleUnit()        { return null;  }
    @Override public OutputFormat getOutputMode()    { return OutputFormat.COMPLEX; }
    @Override public DisplayMode getDisplayMode()    { return DisplayMode.NORMAL; }
    @Override public boolean isDebugMode()           { return false; }
    @Override public boolean isPremium()             { return false; }
    @Override public int     getRetryCount()         { return 0;     }
    @Override public int     getMaxColumns()         { return 10;    }
    @Override public int     getMaxRows()            { return 10;    }
    @Override public BitSizeMode getBitSizeMode()    { return BitSizeMode.BIT_32; }
    @Override public boolean isAutoSave()            { return true;  }
    @Override public boolean isHapticEnabled()       { return true;  }
    @Override public boolean isShowUnits()           { return false; }
    @Override public boolean isLeftAlign()           { return false; }
    /**
     * Both group-separator getters return null, meaning no grouping character; the boxed Character
     * type is what allows null to express that.
     */
    @Override public Character  getGroupSeparator()           { return null; }
    @Override public Character  getDecimalGroupSeparator()    { return null; }
    @Override public boolean isTrimZeros()           { return false; }
    @Override public boolean isPrecisionEnabled()    { return true;  }
    /**
     * All setters below have empty bodies: arguments are ignored, nothing is validated, and later
     * getter calls still return the constants above.
     */
    @Override public void setModeIndex(DisplayMode mode, int ordinal) {}
    @Override public void setDarkTheme(boolean darkTheme) {}
    @Override public void setThemeName(String name) {}
    @Override public void setFontName(String name) {}
    @Override public void setLocale(String locale) {}
    @Override public void setAngleUnit(AngleUnit unit) {}
    @Override public void setBitSizeMode(BitSizeMode mode) {}
    @Override public void setLimit(int limit) {}
    @Override public void setFormatPattern(String pattern) {}
    @Override public void setKeepHistory(boolean keep) {}
}
