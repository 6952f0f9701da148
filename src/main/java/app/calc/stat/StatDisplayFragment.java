/*
 * Builds the STAT screen on top of the compute display. After the base view is created, it inserts
 * a type button as the first child of the display container and a scrolling MatrixView as the
 * second, then appends a TextView for the statistics at the end. Once those views exist, it tells
 * the controller that the view is ready, but only when that controller is a StatDisplayController,
 * so the controller can reach the views through the getters. Cursor and refresh requests from the
 * keyboard go straight on to the base display.
 */
package app.calc.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calc.display.fragment.ComputeDisplayFragment;
import app.keyboard.KeyboardBase;
import app.ui.ScrollContainer;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.view.matrix.MatrixView;

/**
 * STAT display: the data table (X, Freq or X, Y, Freq) above the input line, the statistics
 * below it, and a key that switches between single-variable and paired data.
 */
public class StatDisplayFragment extends ComputeDisplayFragment implements KeyboardBase.Screen {
    public static final String TAG = "StatDisplayFragment";
    private MatrixView dataView;
    private TextView resultView;
    private Button typeButton;

    public static StatDisplayFragment newInstance() {
        StatDisplayFragment fragment = new StatDisplayFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.container_display);
        typeButton = new Button(getContext());
        typeButton.setId(R.id.btn_stat_type);
        // Index 0 puts the type key above every view the base layout already placed in the
        // container.
        container.addView(typeButton, 0);
        ScrollContainer scroll = new ScrollContainer(getContext());
        dataView = new MatrixView(getContext());
        scroll.addView(dataView);
        dataView.setScrollView(scroll);
        // Index 1 puts the data table right after the type key, ahead of the views the base layout
        // added.
        container.addView(scroll, 1);
        resultView = new TextView(getContext());
        resultView.setId(R.id.txt_stat_result);
        container.addView(resultView);
        // This runs only after all three views exist, so a StatDisplayController reading the
        // getters at this point gets them rather than null.
        if (mController instanceof StatDisplayController) {
            ((StatDisplayController) mController).onViewReady();
        }
    }

    @Override
    protected String getExpressionKey() {
        return "stat_display_expression.class";
    }

    @Override
    protected String getResultKey() {
        return "stat_display_result.class";
    }

    public MatrixView getDataView() {
        return dataView;
    }

    public Button getTypeButton() {
        return typeButton;
    }

    public void showStatistics(CharSequence text) {
        resultView.setText(text);
    }

    @Override
    public void setCursorPosition(int index) {
        setCursorIndex(index);
    }

    @Override
    public void updateDisplay() {
        refreshDisplay();
    }
}
