package com.soltavik.tool.calc.fx580.v2.main;

import android.os.Bundle;

import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

/**
 * The main calculator screen: the status bar, the display and the keyboard.
 */
public class CalculatorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
    }
}
