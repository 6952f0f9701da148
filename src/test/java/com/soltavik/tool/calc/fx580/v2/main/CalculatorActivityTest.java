package com.soltavik.tool.calc.fx580.v2.main;

import com.soltavik.tool.calc.fx580.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void startsWithItsLayout() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.content));
        assertNotNull(activity.findViewById(R.id.txt_mode));
        assertNotNull(activity.findViewById(R.id.btn_setting));
    }
}
