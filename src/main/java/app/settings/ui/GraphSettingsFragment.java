/*
 * Graph settings screen: loads preferences_graph and binds the coordinate preference's summary,
 * which is looked up after loading so that it exists in the new screen.
 */
package app.settings.ui;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preference.LegacyPreferenceBinder;
import com.soltavik.tool.calc.fx580.v2.R;

import java.io.IOException;
import java.io.PrintStream;
import java.math.MathContext;
import java.nio.MappedByteBuffer;

public class GraphSettingsFragment extends BasePreferenceFragment {
    private MappedByteBuffer buffer;
    protected IOException ioError;
    public MathContext mathContext;

    /**
     * Factory with an empty argument bundle, matching the other settings screens.
     */
    public static GraphSettingsFragment newInstance() {
        Bundle args = new Bundle();
        GraphSettingsFragment fragment = new GraphSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.preferences_graph);

        Preference prefCoordinate = findPreference(getString(R.string.pref_graph_coordinate));
        LegacyPreferenceBinder.bindSummary(prefCoordinate);
    }

    public PrintStream getPrintStream() {
        return null;
    }
}
