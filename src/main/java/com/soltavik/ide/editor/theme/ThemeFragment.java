/*
 * Shows the titles of EditorTheme.THEMES in a plain list and reports the tapped theme to the
 * activity. The adapter is filled in array order, so a list position is also the index into
 * THEMES.
 */
package com.soltavik.ide.editor.theme;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * Lists the editor themes; a tap hands the theme to the host activity's ThemeListener.
 */
public class ThemeFragment extends Fragment {

    public interface Callbacks {
        /**
         * The host activity must implement this listener. A tap casts getActivity() to it and
         * throws ClassCastException if the activity does not implement it.
         */
        interface ThemeListener {
            void onThemeSelected(EditorTheme theme);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1);
        // Only titles go into the adapter; the click handler maps the position back to the theme
        // object.
        for (EditorTheme theme : EditorTheme.THEMES) adapter.add(theme.getTitle());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((Callbacks.ThemeListener) getActivity()).onThemeSelected(EditorTheme.THEMES[position]);
            }
        });
        return listView;
    }
}
