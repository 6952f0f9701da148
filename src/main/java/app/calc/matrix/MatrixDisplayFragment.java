/*
 * Builds the MATRIX display by adding a matrix view under the inherited input line in
 * onViewCreated. It then tells its controller that the views exist, and answers the
 * KeyboardBase.Screen calls with the superclass's cursor and refresh methods.
 */
package app.calc.matrix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.calc.display.fragment.ComputeDisplayFragment;
import app.keyboard.KeyboardBase;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.view.matrix.MatrixView;

/**
 * MATRIX display: the input line above the MatA editor.
 */
public class MatrixDisplayFragment extends ComputeDisplayFragment implements KeyboardBase.Screen {
    public static final String TAG = "MatrixDisplayFragment";
    private MatrixView matrixView;

    public static MatrixDisplayFragment newInstance() {
        MatrixDisplayFragment fragment = new MatrixDisplayFragment();
        // Arguments start as an empty bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made in code and added to container_display, so getMatrixView returns null before
        // onViewCreated.
        matrixView = new MatrixView(getContext());
        ((LinearLayout) view.findViewById(R.id.container_display)).addView(matrixView);
        // Only a MatrixDisplayController is told; any other controller in mController gets no
        // onViewReady.
        if (mController instanceof MatrixDisplayController) {
            ((MatrixDisplayController) mController).onViewReady();
        }
    }

    @Override
    protected String getExpressionKey() {
        // Names under which the superclass keeps this display's expression and result.
        return "matrix_display_expression.class";
    }

    @Override
    protected String getResultKey() {
        return "matrix_display_result.class";
    }

    public MatrixView getMatrixView() {
        return matrixView;
    }

    @Override
    public void setCursorPosition(int index) {
        // Screen's cursor call maps directly onto the superclass's setCursorIndex.
        setCursorIndex(index);
    }

    @Override
    public void updateDisplay() {
        // Screen's update call maps onto refreshDisplay.
        refreshDisplay();
    }
}
