package com.soltavik.tool.calc.fx580.v2;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every activity of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
