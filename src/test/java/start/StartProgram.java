/*
 * Runs as a JUnit test but works as a launcher. System properties choose an activity, and
 * Robolectric builds it on a phone-sized screen with native graphics. The named views are pressed
 * in order, then the screen is printed as text and drawn to a PNG. idle() runs after the build and
 * after every press, draining the main looper and waiting for background work. This keeps each
 * press and the final output on a settled screen.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.scan.ScanSession;
import app.scan.api.ScanRequest;
import ocrservice.OcrService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs one activity under Robolectric, presses the views named by
 * -Dclick=id,id,..., prints every visible text and saves target/screen.png. -Dimage=<png> starts the
 * scan screen (the default activity then) on that photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        String image = System.getProperty("image", "");
        // -Dactivity overrides the choice; the default depends on whether an image was given.
        String name = System.getProperty("activity", image.isEmpty()
                ? "com.soltavik.tool.calc.fx580.v2.main.CalculatorActivity"
                : "com.soltavik.tool.calc.fx580.v2.photo.ScanResultActivity");
        if (!image.isEmpty()) {
            // -Dimage=<png>: the photo for the scan screen, read by the OCR stand-in on this machine.
            ScanSession.start(java.nio.file.Files.readAllBytes(new File(image).toPath()));
            // Scan requests are pointed at an OcrService started locally for this run.
            ScanRequest.serviceUrl = OcrService.start(0).url();
            // AsyncTasks then run synchronously on the calling thread, so the scan's work finishes
            // inside the run instead of on a pool thread.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        idle(activity);
        String clicks = System.getProperty("click", "");
        // An empty property splits into one empty entry, which is skipped, so no -Dclick means no
        // presses.
        for (String id : clicks.split(",")) {
            if (id.trim().isEmpty()) continue;
            // getIdentifier gives 0 for an unknown id name. That name is printed as "no such view"
            // and skipped rather than failing the run.
            int res = activity.getResources().getIdentifier(id.trim(), "id", activity.getPackageName());
            View view = res == 0 ? null : activity.findViewById(res);
            System.out.println("press " + id + (view == null ? ": no such view" : ""));
            if (view != null) view.performClick();
            idle(activity);
        }
        // Robolectric only records started activities. The first one, if any, is printed, and the
        // new screen is not shown or drawn.
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) System.out.println("started: " + started.getComponent());
        View root = activity.getWindow().getDecorView();
        System.out.println("--- " + activity.getClass().getSimpleName() + " ---");
        printTexts(root);
        // Math.max(1, …) keeps createBitmap from throwing when the decor view has zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there or
        // FileOutputStream throws.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /** Runs the main thread, and waits while an evaluation or an AsyncTask runs in the background. */
    private static void idle(Activity activity) throws InterruptedException {
        // progress_eval is looked up by name, so screens without that view still work; there the
        // loop waits only on the thread pool.
        int res = activity.getResources().getIdentifier("progress_eval", "id", activity.getPackageName());
        View progress = res == 0 ? null : activity.findViewById(res);
        // The cast gives access to getActiveCount, the number of tasks still running on the
        // AsyncTask pool.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // The loop is capped at 1000 rounds of a 10 ms sleep plus idling, about 10 s of sleep.
        // After that it goes on even if work is still running.
        for (int i = 0; i < 1000 && (tasks.getActiveCount() > 0
                || progress != null && progress.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        // the last task's result was posted to the main thread as it ended
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree, so texts under a hidden
        // parent are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
