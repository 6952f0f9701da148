/*
 * Hosts the program editor fragment and passes it the program text from the launch intent, which
 * may be absent. The fragment is added only on first creation, because the fragment manager
 * restores it after recreation. onDataChanged always shows the upgrade prompt, and a RESULT_OK
 * answer to request code 0 rebuilds the activity.
 */
package com.soltavik.tool.calc.fx580.v2.programming;

import android.content.Intent;
import android.os.Bundle;

import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

import app.editor.ProgrammingFragment;

/**
 * The programming screen: hosts ProgrammingFragment, opened with an optional program in EXTRA_INPUT.
 */
public class ProgrammingActivity extends BaseActivity {
    public static final String EXTRA_INPUT = "com.soltavik.tool.calc.fx580.v2.programming.ytivitcAgnimmargorP_DctGypjLfGGDkbRMQZvv_PyixVOSEG.EXTRA_INPUT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programming);
        setupToolbar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ProgrammingFragment.newInstance(getIntent().getStringExtra(EXTRA_INPUT)))
                    .commit();
        }
    }

    /** The free tier keeps one editor: asked for another, it tells of the upgrade. */
    public void onDataChanged() {
        showUpgradeRequired();
    }

    /** The editor theme or settings may have changed: the editors are built again with them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // After recreate, savedInstanceState is non-null, so the editor comes back from saved
            // state rather than from the intent.
            recreate();
        }
    }
}
