/*
 * Interface through which a display reaches the keyboard, the format preferences, result handling
 * and the settings screen.
 */
package app.core.callback;

import app.engine.functions.result.FormatResult;
import app.settings.Preferences;

/**
 * What the calculator display asks of its controller.
 */
public interface CalcController {
    KeyboardCallback getKeyboard();

    Preferences getFormatOptions();

    void handleFormatResult(FormatResult result);

    void openSettings();
}
