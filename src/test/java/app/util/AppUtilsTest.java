/*
 * Starts a bare activity, asks AppUtils to send feedback and inspects the intent it launched. That
 * intent must be a chooser wrapping a message/rfc822 mail addressed to the support constant, and
 * the mail body must carry the version line and the angle unit.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void sendFeedbackBuildsTheMailIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.sendFeedback(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail itself travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(AppConstants.SUPPORT_EMAIL, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("App version: 957f") && text.contains("Angle unit: DEGREE"));
    }
}
