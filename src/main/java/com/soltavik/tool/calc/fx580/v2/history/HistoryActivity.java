/*
 * Lists past calculations and returns the tapped one to the caller. Each entry's input and result
 * are turned to text and joined as "input = result", one row per entry in the order
 * CalcHistory.load returns them. A tap answers RESULT_OK with the row position and closes the
 * screen, so the caller finds the entry again by that position.
 */
package com.soltavik.tool.calc.fx580.v2.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.calc.history.CalcHistory;
import app.text.ExpressionText;

import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of calculations; a tap gives the chosen one back to the calculator.
 */
public class HistoryActivity extends BaseActivity {
    /**
     * The extra with the position of the chosen entry in {@link CalcHistory#load}.
     */
    public static final String EXTRA_INDEX = "history_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(R.string.title_history);
        enableHomeAsUp();
        // Rows are built in the same order as the loaded entries, so a list position is also the
        // entry's index in the loaded list.
        List<String> lines = new ArrayList<>();
        for (CalcHistory.Entry entry : CalcHistory.load(this)) {
            lines.add(ExpressionText.toText(entry.input, null) + " = " + ExpressionText.toText(entry.result, null));
        }
        ListView list = (ListView) findViewById(R.id.list_history);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position goes back, not the text; leaving with Back instead keeps the
                // default cancelled result.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_INDEX, position));
                finish();
            }
        });
    }
}
