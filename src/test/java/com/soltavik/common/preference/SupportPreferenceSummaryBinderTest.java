/*
 * Binds a summary updater to an edit-text preference and fires its change listener directly,
 * checking that the summary becomes the proposed value without any preference screen or dialog.
 */
package com.soltavik.common.preference;

import android.support.v7.preference.EditTextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SupportPreferenceSummaryBinderTest {

    @Test
    public void editTextSummaryShowsTheNewText() {
        EditTextPreference preference = new EditTextPreference(RuntimeEnvironment.getApplication());
        preference.setKey("name");
        LegacyPreferenceBinder.bindSummary(preference);
        preference.callChangeListener("new text");
        assertEquals("new text", preference.getSummary().toString());
    }
}
