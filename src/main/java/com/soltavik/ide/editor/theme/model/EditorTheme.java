/*
 * Defines the fixed set of editor colour themes and looks one up by name. Each theme keeps its
 * text and card colours, a divider style and an array of token styles sized StyleRun.ID_COUNT. The
 * constructor fills only the comment, digit, function, invalid, keyword, literal and operator
 * slots, so the other slots stay null.
 */
package com.soltavik.ide.editor.theme.model;

import org.syntax.text.core.style.FontStyle;
import org.syntax.text.core.token.StyleRun;

/**
 * Colour theme of the code editor: text, card and divider colours and a style for each token class
 * (indexed by StyleRun id; index 7 is the error style).
 */
public class EditorTheme {
    /**
     * Order matters: the first entry is the fallback of getTheme, and ThemeFragment lists the
     * themes in this order.
     */
    public static final EditorTheme[] THEMES = {
            new EditorTheme("default", "Default", 0xff212121, 0xffffffff, 0xffe0e0e0,
                    0xff757575, 0xff1565c0, 0xff00838f, 0xff6a1b9a, 0xff2e7d32, 0xff5d4037, 0xffd32f2f),
            new EditorTheme("dark", "Dark", 0xfff8f8f2, 0xff272822, 0xff49483e,
                    0xff75715e, 0xffae81ff, 0xffa6e22e, 0xfff92672, 0xffe6db74, 0xfff8f8f2, 0xffff5555),
    };

    private final String name;
    private final String title;
    private final int textColor;
    private final int cardColor;
    private final TokenStyle divider;
    private final TokenStyle[] tokenStyles = new TokenStyle[StyleRun.ID_COUNT];

    /**
     * Arguments come in the order text, card and divider colours, then comment, digit, function,
     * keyword, string, bracket and error colours. Bracket goes to the operator slot, and error
     * goes to the invalid slot with no font style. The string background keeps the string colour's
     * RGB and sets alpha to 0x1f, so 0xff2e7d32 becomes 0x1f2e7d32.
     */
    private EditorTheme(String name, String title, int textColor, int cardColor, int dividerColor,
                        int comment, int digit, int function, int keyword, int string,
                        int bracket, int error) {
        this.name = name;
        this.title = title;
        this.textColor = textColor;
        this.cardColor = cardColor;
        // The divider has no background (0) and no font style.
        this.divider = new TokenStyle(dividerColor, 0, null);
        tokenStyles[StyleRun.COMMENT1] = new TokenStyle(comment, 0, FontStyle.ITALIC);
        tokenStyles[StyleRun.DIGIT] = new TokenStyle(digit, 0, FontStyle.NORMAL);
        tokenStyles[StyleRun.FUNCTION] = new TokenStyle(function, 0, FontStyle.NORMAL);
        tokenStyles[StyleRun.INVALID] = new TokenStyle(error, 0, null);
        tokenStyles[StyleRun.KEYWORD1] = new TokenStyle(keyword, 0, FontStyle.BOLD);
        // Strings lie on a faint tint of their own colour.
        tokenStyles[StyleRun.LITERAL1] = new TokenStyle(string, 0x1f000000 | (string & 0xffffff), FontStyle.NORMAL);
        tokenStyles[StyleRun.OPERATOR] = new TokenStyle(bracket, 0, FontStyle.BOLD);
    }

    /** The theme of that name, or the first one. */
    public static EditorTheme getTheme(String name) {
        // A null name never matches, because equals(null) is false, and an unknown name such as
        // "solarized" also falls back to "default".
        for (EditorTheme theme : THEMES) {
            if (theme.name.equals(name)) return theme;
        }
        return THEMES[0];
    }

    public String getName() {
        return name;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getCardColor() {
        return cardColor;
    }

    public TokenStyle getDivider() {
        return divider;
    }

    /**
     * Returns the theme's own array, not a copy, so writing into it changes the shared theme
     * everywhere it is used.
     */
    public TokenStyle[] getTokenStyles() {
        return tokenStyles;
    }
}
