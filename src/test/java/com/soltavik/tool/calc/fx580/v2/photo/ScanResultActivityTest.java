/*
 * Runs the scan-result screen against a local OcrService started for each test. An image from the
 * test resources is handed to ScanSession, the activity is built, and the main looper is idled
 * until the expression and its solutions show. Async tasks run inline on the calling thread, so
 * one idle covers a request and its posted result. The tests cover a normal result, a
 * low-confidence reading that needs confirming, an unreadable image, and re-solving after the
 * angle unit changes.
 */
package com.soltavik.tool.calc.fx580.v2.photo;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.scan.ScanSession;
import app.scan.api.ScanRequest;
import ocrservice.OcrService;

import com.soltavik.tool.calc.fx580.v2.R;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {
    private OcrService service;
    private ScanResultActivity activity;

    @Before
    public void setUp() throws Exception {
        service = OcrService.start(0);
        // This is a static field, so every ScanRequest in the test goes to this service's address.
        ScanRequest.serviceUrl = service.url();
        // Runnable::run executes each AsyncTask on the thread that starts it instead of on a
        // background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private void scan(String image) throws Exception {
        // The session is started before the activity is built, so the image is already there when
        // the activity starts.
        ScanSession.start(IOUtils.toByteArray(getClass().getResourceAsStream("/scan/" + image)));
        activity = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> results() {
        // The list is measured and laid out tall so its rows become children; only laid-out
        // children are read, so rows beyond 4000 pixels would be missed.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_result)).getText().toString());
        }
        return rows;
    }

    @Test
    public void fractionSumShowsExpressionAndResultWithDecimal() throws Exception {
        scan("fraction_sum.png");
        assertEquals("1/2+1/3", text(R.id.display_output));
        List<String> rows = results();
        assertEquals("5/6", rows.get(0));
        // 1/2 + 1/3 = 5/6, and the second row is its decimal form 0.8333….
        assertTrue(rows.get(1), rows.get(1).startsWith("0.83333"));
    }

    @Test
    public void lowConfidenceAsksToConfirmFirst() throws Exception {
        scan("low_confidence.png");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_consider_input).getVisibility());
        // No solution rows exist until the reading is accepted.
        assertTrue(results().isEmpty());
        activity.findViewById(R.id.btn_accept_input).performClick();
        idle();
        assertEquals("7", results().get(0));
    }

    @Test
    public void unreadableImageShowsErrorMessage() throws Exception {
        scan("blank.png");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_error).getVisibility());
        // A blank image ends in the generic error text, and the result container is hidden.
        assertEquals(activity.getString(R.string.unexpected_error2), text(R.id.txt_error));
        assertEquals(View.GONE, activity.findViewById(R.id.container_scan_result).getVisibility());
    }

    @Test
    public void angleToggleSolvesAgain() throws Exception {
        scan("sine.png");
        assertEquals("DEG", text(R.id.txt_angle_mode));
        assertEquals("1/2", results().get(0));
        activity.findViewById(R.id.txt_angle_mode).performClick();
        idle();
        assertEquals("RAD", text(R.id.txt_angle_mode));
        List<String> rows = results();
        // In radians the first row is no longer 1/2, and the last row starts with -0.988.
        assertNotEquals("1/2", rows.get(0));
        assertTrue(rows.get(rows.size() - 1), rows.get(rows.size() - 1).startsWith("-0.988"));

        // toggled twice before the first re-solve is shown: only the last one's rows
        activity.findViewById(R.id.txt_angle_mode).performClick();
        activity.findViewById(R.id.txt_angle_mode).performClick();
        idle();
        assertEquals("DEG", text(R.id.txt_angle_mode));
        // Two clicks return to DEG, and the exact match shows that nothing from the intermediate
        // RAD solve was appended.
        assertEquals(Arrays.asList("1/2", "0.5"), results());
    }
}
