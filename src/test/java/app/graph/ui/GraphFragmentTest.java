/*
 * Robolectric tests that open a graph document in GraphActivity, then check what GraphView draws
 * and how it reacts to menu items and touches. Each test writes its items into a small XML file
 * and starts the activity on that file's path. It keeps the activity, fragment and view in fields
 * for the helpers to use. The helpers turn world coordinates into screen pixels through the view,
 * so each check names a point of the graph rather than a pixel. draw records every text the view
 * paints while still painting it into a bitmap.
 */
package app.graph.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.document.DocumentActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphView;
import com.soltavik.tool.calc.fx580.v2.graph.GraphWorkspaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphFragmentTest {
    /**
     * Opaque ARGB colours, one per item, so a pixel check can tell which item drew a spot.
     */
    private static final int RED = 0xffff0000, GREEN = 0xff00ff00, BLUE = 0xff0000ff,
            MAGENTA = 0xffff00ff, ORANGE = 0xffff8000;
    /**
     * Set by open and replaced on each call, so a test that opens a second document works on the
     * new activity from then on.
     */
    private GraphActivity activity;
    private GraphFragment fragment;
    private GraphView view;

    private void open(String items) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "test.xml");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The items are wrapped in a graph root element; an empty string gives a document with
            // no items.
            out.write(("<graph>" + items + "</graph>").getBytes(StandardCharsets.UTF_8));
        }
        // The activity finds the document through this extra, by absolute path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraphActivity.class)
                .putExtra(GraphFragment.DOCUMENT_FILE_KEY, file.getAbsolutePath());
        activity = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
        // The fragment sits in the activity's content container, and the view is looked up by id
        // once setup has run.
        fragment = (GraphFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        view = activity.findViewById(R.id.graph_view);
        // Resets the window through the menu, so every test starts from the same world-to-screen
        // mapping before it touches or samples points.
        menu(R.id.action_reset_window);
    }

    private void menu(int id) {
        RoboMenuItem item = new RoboMenuItem(id);
        // As in menu_graph, where these are checkable.
        item.setCheckable(id == R.id.action_show_roots || id == R.id.action_show_intersections);
        // Calls the fragment's handler directly, with no real menu behind the item.
        fragment.onOptionsItemSelected(item);
    }

    private List<String> draw(Bitmap bitmap) {
        List<String> texts = new ArrayList<>();
        // A Canvas subclass that records each string passed to drawText and still draws it, so
        // texts and pixels come from one pass.
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    private List<String> texts() {
        return draw(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    }

    private void touch(int action, double x, double y) {
        // World coordinates go through toScreenX and toScreenY, so touching (1, 1) lands where the
        // view draws that point under its current window.
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                view.toScreenX(x), view.toScreenY(y), 0));
    }

    /** Whether a pixel near the world point has the colour. */
    private static boolean near(Bitmap bitmap, GraphView view, double x, double y, int color) {
        // Scans a 7 by 7 pixel box centred on the point, which absorbs rounding of the coordinates
        // and the width of lines.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                int pixel = bitmap.getPixel(view.toScreenX(x) + dx, view.toScreenY(y) + dy);
                // Each channel must be within 40 of the wanted colour, so antialiased edges still
                // match. A red line never passes for orange, whose green differs from red's by
                // 128.
                if (Math.abs(Color.red(pixel) - Color.red(color)) < 40
                        && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                        && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40) return true;
            }
        }
        return false;
    }

    /** The numbers, to two places, of the drawn texts that match; equal texts count once. */
    private static double[] values(List<String> texts, String pattern) {
        // A set of number lists drops texts drawn more than once, and its insertion order keeps
        // the drawing order of first appearance.
        Set<List<Double>> found = new LinkedHashSet<>();
        for (String text : texts) {
            Matcher m = Pattern.compile(pattern).matcher(text);
            if (!m.matches()) continue;
            List<Double> numbers = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) {
                // Rounds to two places: 1.1071 becomes 110.71, then 111, then 1.11, so tests can
                // compare with a tolerance of zero.
                numbers.add(Math.round(Double.parseDouble(m.group(i)) * 100) / 100.0);
            }
            found.add(numbers);
        }
        List<Double> all = new ArrayList<>();
        // Flattens the lists, so two matches of a two-group pattern give four numbers in a row.
        for (List<Double> numbers : found) all.addAll(numbers);
        double[] result = new double[all.size()];
        for (int i = 0; i < result.length; i++) result[i] = all.get(i);
        return result;
    }

    @Test
    public void documentDrawsEveryItemKind() throws IOException {
        open("<cartesian function=\"x^2\" color=\"" + RED + "\"/>"
                + "<polar function=\"1\" start=\"0\" end=\"6.3\" color=\"" + GREEN + "\"/>"
                + "<parametric x=\"cos(t)\" y=\"sin(t)\" lower=\"0\" upper=\"3.1416\" color=\"" + BLUE + "\"/>"
                + "<implicit function=\"x^2+y^2=4\" color=\"" + MAGENTA + "\"/>"
                + "<point x=\"1\" y=\"-1\" color=\"" + ORANGE + "\"/>");
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        draw(bitmap);
        // (1.5, 2.25) lies on y = x².
        assertTrue(near(bitmap, view, 1.5, 2.25, RED));
        // Bottom of the polar unit circle; the range 0 to 6.3 just exceeds a full turn.
        assertTrue(near(bitmap, view, 0, -1, GREEN));
        // The parametric upper half is drawn over the polar circle.
        assertTrue(near(bitmap, view, 0, 1, BLUE));
        // Two points of the circle of radius 2 given by the implicit equation.
        assertTrue(near(bitmap, view, -2, 0, MAGENTA));
        assertTrue(near(bitmap, view, 0, -2, MAGENTA));
        assertTrue(near(bitmap, view, 1, -1, ORANGE));
        // x² is never negative, so nothing red may appear below the x axis there.
        assertTrue(!near(bitmap, view, 2.5, -2.5, RED));
    }

    @Test
    public void panAndPinchMoveTheWindow() throws IOException {
        open("<cartesian function=\"x\" color=\"" + RED + "\"/>");
        double minX = view.getMinX(), width = view.getMaxX() - view.getMinX();
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, 1, 0);
        touch(MotionEvent.ACTION_UP, 1, 0);
        // Dragging one world unit right moves the window one unit left, within the error of pixel
        // rounding.
        assertEquals(minX - 1, view.getMinX(), 0.05);

        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(),
                new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        // Two successive two-finger moves about the view's centre, so the view sees the finger
        // distance change from 300 to 360 pixels.
        for (int spread : new int[]{300, 360}) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = view.getWidth() / 2f - spread / 2f;
            coords[1].x = view.getWidth() / 2f + spread / 2f;
            coords[0].y = coords[1].y = view.getHeight() / 2f;
            // Pointer ids 0 and 1 keep the two fingers distinct between the two events.
            view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, pointers, coords,
                    0, 0, 1, 1, 0, 0, 0, 0));
        }
        // Fingers spread from 300 to 360 px apart: the window narrows by a fifth.
        assertEquals(width * 0.8, view.getMaxX() - view.getMinX(), 1e-9);
    }

    @Test
    public void traceAndTangentShowValueAndSlope() throws IOException {
        open("<cartesian function=\"x^2\" color=\"" + RED + "\"/>");
        menu(R.id.action_trace);
        menu(R.id.action_tangent);
        // Trace and tangent are both on before this tap, which picks the point on the curve.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        touch(MotionEvent.ACTION_UP, 1, 1);
        List<String> texts = texts();
        double[] trace = values(texts, "f\\((.*)\\)=(.*)");
        double[] tangent = values(texts, "f'\\((.*)\\)=(.*)");
        // The traced x comes from a tap mapped to pixels, so it is only near 1.
        assertEquals(1, trace[0], 0.02);
        // The shown value is the square of the shown x, and the slope is twice that x, as for y =
        // x².
        assertEquals(trace[0] * trace[0], trace[1], 0.05);
        assertEquals(2 * tangent[0], tangent[1], 0.05);

        // at a minimum the tangent is the level line through it
        open("<cartesian function=\"x^2+1\" color=\"" + RED + "\"/>");
        menu(R.id.action_tangent);
        touch(MotionEvent.ACTION_DOWN, 0, 1);
        touch(MotionEvent.ACTION_UP, 0, 1);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // At x = 0 the slope of x²+1 is exactly 0, so the label reads f'(0)=0 with no tolerance
        // needed.
        assertArrayEquals(new double[]{0, 0}, values(draw(bitmap), "f'\\((.*)\\)=(.*)"), 0);
        // The curve reaches 5 at x = ±2, so red at height 1 there can only be the tangent line.
        assertTrue(near(bitmap, view, -2, 1, RED) && near(bitmap, view, 2, 1, RED));

        // a polar point is marked at (r cos t, r sin t), on its curve
        open("<cartesian function=\"x\" color=\"" + RED + "\"/>"
                + "<polar function=\"1\" start=\"0\" end=\"6.3\" color=\"" + GREEN + "\"/>");
        menu(R.id.action_trace);
        // The tap (0.5, 1) lies at angle atan 2, about 1.107, from the origin.
        touch(MotionEvent.ACTION_DOWN, 0.5, 1);
        touch(MotionEvent.ACTION_UP, 0.5, 1);
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The trace label gives that angle, 1.11 after rounding, and the radius 1 of the polar
        // curve.
        assertArrayEquals(new double[]{1.11, 1}, values(draw(bitmap), "f\\((.*)\\)=(.*)"), 0);
        // The marker is not drawn at (t, r) as a Cartesian point would be.
        assertTrue(!near(bitmap, view, Math.atan(2), 1, GREEN));
    }

    @Test
    public void rootsAndIntersections() throws IOException {
        open("<cartesian function=\"x^2-1\" color=\"" + RED + "\"/>");
        menu(R.id.action_show_roots);
        // x²−1 has roots −1 and 1, read back from the labels (−1;0) and (1;0).
        assertArrayEquals(new double[]{-1, 0, 1, 0}, values(texts(), "\\((.*);(.*)\\)"), 0);

        open("<cartesian function=\"x\" color=\"" + RED + "\"/><cartesian function=\"x^2\" color=\"" + BLUE + "\"/>");
        menu(R.id.action_show_intersections);
        // x and x² meet where x = x², at (0;0) and (1;1).
        assertArrayEquals(new double[]{0, 0, 1, 1}, values(texts(), "\\((.*);(.*)\\)"), 0);
    }

    @Test
    public void exportWritesPngAndShares() throws IOException {
        open("<cartesian function=\"x\" color=\"" + RED + "\"/>");
        menu(R.id.action_export_to_image);
        // The export is written as graph.png in the cache directory.
        byte[] png = Files.readAllBytes(new File(activity.getCacheDir(), "graph.png").toPath());
        // Bytes 1 to 3 of any PNG file spell PNG, which shows an image file was written.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
        // Sharing the image goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void editOpensTheItemList() throws IOException {
        open("");
        menu(R.id.action_edit);
        assertEquals(GraphWorkspaceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpShowsTheGraphDocument() throws IOException {
        open("");
        menu(R.id.action_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        // The intent the help item started is used to build the document activity itself.
        DocumentActivity document = Robolectric.buildActivity(DocumentActivity.class, help).setup().get();
        // Walks content, its first child and that child's first child to reach the page layout;
        // the page's first TextView holds the help text.
        android.widget.LinearLayout page = (android.widget.LinearLayout)
                ((android.view.ViewGroup) ((android.view.ViewGroup) document.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(((android.widget.TextView) page.getChildAt(0)).getText().toString().startsWith("Edit opens"));
    }
}
