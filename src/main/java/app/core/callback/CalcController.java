package app.core.callback;

import app.engine.functions.result.FormatResult;
import eval.config.EvaluateConfig;

/**
 * What the calculator display asks of its controller.
 */
public interface CalcController {
    KeyboardCallback getKeyboard();

    EvaluateConfig getFormatOptions();

    void handleFormatResult(FormatResult result);

    void openSettings();
}
