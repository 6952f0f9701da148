/*
 * Defines how TABLE mode's screen and presenter work together. The View asks for input through
 * prompts and steps, then shows progress and the finished table. The Presenter evaluates input and
 * computes the table, reporting to a listener and reading its Settings and EvaluateConfig.
 * Settings carries the g(x) switch, which is also the state the keyboard reads.
 */
package app.table;

import app.calc.task.CalculationTask;
import app.data.model.ExpressionList;
import app.keyboard.KeyboardBase;
import app.table.model.TableInput;
import app.table.model.TableListener;
import app.table.model.TableResult;
import eval.config.EvaluateConfig;

/**
 * TABLE mode: the screen asks for f(x), g(x), Start, End and Step and shows the table the
 * presenter computes.
 */
public final class TableContract {
    private TableContract() {
    }

    public interface View extends KeyboardBase.Screen {
        void setPrompt(ExpressionList prompt);

        void prepareInput();

        TableInput getTableInput();

        void setStep(int step);

        void showProgress();

        void hideProgress();

        void showResult(TableResult result);

        void saveStepResult(int step, ExpressionList input, ExpressionList result);

        void updateState(boolean cursorEnabled, boolean resultShown);
    }

    public interface Presenter extends KeyboardBase.Model {
        Settings getSettings();

        void calculateTable(TableListener listener);

        EvaluateConfig getEvaluateConfig();

        void evaluate(ExpressionList input, CalculationTask.Callback callback);
    }

    /**
     * The g(x) switch: with it off, the table has no g(x) column and g(x) is not asked for.
     */
    public static class Settings implements KeyboardBase.State {
        /**
         * False by default, so a new Settings starts with g(x) off.
         */
        private boolean toggled;

        public boolean isToggled() {
            return toggled;
        }

        public void setToggled(boolean toggled) {
            this.toggled = toggled;
        }

        @Override
        public boolean isGxEnabled() {
            // The same flag as isToggled, exposed through KeyboardBase.State.
            return toggled;
        }
    }
}
