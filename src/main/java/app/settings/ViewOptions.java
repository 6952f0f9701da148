/*
 * Describes how a number view formats its text: spacing, limit, padding and fill characters,
 * separator and display mode, plus the tag, header and footer set around the number.
 */
package app.settings;

import app.engine.functions.format.DisplayMode;

/**
 * Options of a number view.
 */
public interface ViewOptions {
    int getSpacing();

    int getLimit();

    int getPadding();

    Character getPadChar();

    char getSeparator();

    boolean isEnabled();

    DisplayMode getMode();

    void applyMode(DisplayMode mode, int value);

    void setTag(String tag);

    void setHeader(String header);

    void setFooter(String footer);

    boolean isCompact();

    Character getFillChar();
}
