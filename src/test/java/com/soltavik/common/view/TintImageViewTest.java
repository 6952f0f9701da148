/*
 * Builds a TintImageView whose textColor attribute points at a platform colour state list. It then
 * checks that toggling enabled swaps the SRC_ATOP colour filter between the disabled colour and
 * the default colour, in both directions.
 */
package com.soltavik.common.view;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TintImageViewTest {

    @Test
    public void colourFollowsTheStateBackAndForth() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@android:color/primary_text_light").build();
        TintImageView view = new TintImageView(RuntimeEnvironment.getApplication(), attrs);
        ColorStateList colors = RuntimeEnvironment.getApplication().getColorStateList(android.R.color.primary_text_light);
        // A negated attribute in a state set means that state is absent, so this reads the colour
        // for "not enabled"; the 0 is returned only when no entry matches.
        int disabled = colors.getColorForState(new int[]{-android.R.attr.state_enabled}, 0);

        view.setEnabled(false);
        assertEquals(new PorterDuffColorFilter(disabled, PorterDuff.Mode.SRC_ATOP), view.getColorFilter());
        view.setEnabled(true);
        assertEquals(new PorterDuffColorFilter(colors.getDefaultColor(), PorterDuff.Mode.SRC_ATOP), view.getColorFilter());
    }
}
