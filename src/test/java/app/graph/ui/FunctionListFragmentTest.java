/*
 * Edits a graph document through GraphWorkspaceActivity, then opens it in GraphActivity to check
 * what was saved. edit wraps the items in a graph element, writes them to list.xml in the files
 * directory, starts the workspace on that path and keeps its RecyclerView in list. row idles the
 * looper and forces a 480×800 measure and layout so the view holders exist before it looks one up
 * by adapter position.
 */
package app.graph.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.graph.function.CartesianFunction;
import app.graph.function.Drawable2;
import app.graph.function.PointItem;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphView;
import com.soltavik.tool.calc.fx580.v2.graph.GraphWorkspaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunctionListFragmentTest {
    /**
     * Both activities reach this file through DOCUMENT_FILE_KEY, and each edit call overwrites it.
     */
    private final File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "list.xml");
    private RecyclerView list;

    private ActivityController<GraphWorkspaceActivity> edit(String items) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("<graph>" + items + "</graph>").getBytes(StandardCharsets.UTF_8));
        }
        ActivityController<GraphWorkspaceActivity> controller = Robolectric.buildActivity(
                GraphWorkspaceActivity.class, new Intent().putExtra(GraphFragment.DOCUMENT_FILE_KEY,
                        file.getAbsolutePath())).setup();
        list = controller.get().findViewById(R.id.recycler_view);
        return controller;
    }

    private View row(int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void editorAddsEditsAndRemovesItemsAndTheGraphReloadsThem() throws IOException {
        ActivityController<GraphWorkspaceActivity> controller =
                edit("<cartesian function=\"x\" color=\"-65536\"/><cartesian function=\"x^2\" color=\"-16776961\"/>");
        ((EditText) row(0, R.id.edit_function)).setText("x^3");
        // Edit the first function, remove the second, then add an item chosen from the type
        // dialog, which lands at position 1.
        row(1, R.id.btn_remove).performClick();
        controller.get().findViewById(R.id.btn_add).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, 4, 4); // Point (x;y)
        ((EditText) row(1, R.id.edit_x)).setText("2");
        ((EditText) row(1, R.id.edit_y)).setText("8");
        // The edits reach the file through this teardown, before GraphActivity reads it.
        controller.pause().stop().destroy();

        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, new Intent()
                .putExtra(GraphFragment.DOCUMENT_FILE_KEY, file.getAbsolutePath())).setup().get();
        List<Drawable2> items = new ArrayList<>(((GraphView) graph.findViewById(R.id.graph_view)).getGraphObjects());
        items.remove(0); // the grid
        assertEquals(2, items.size());
        assertEquals("x^3", ((CartesianFunction) items.get(0)).getExpression());
        PointItem point = (PointItem) items.get(1);
        assertEquals(2, point.getX(), 0);
        assertEquals(8, point.getY(), 0);
        // The new point gets a colour different from the remaining function's.
        assertTrue(point.getColor() != items.get(0).getColor());

        // a document that can't be read is left as it is
        edit("<cartesian function=\"x\"").pause().stop().destroy();
        // The truncated XML cannot be parsed, so teardown leaves the file's bytes exactly as
        // written.
        assertEquals("<graph><cartesian function=\"x\"</graph>",
                new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void thirdItemAsksForTheUpgrade() throws IOException {
        ActivityController<GraphWorkspaceActivity> controller =
                edit("<cartesian function=\"x\" color=\"-65536\"/><point x=\"1\" y=\"1\" color=\"-16776961\"/>");
        // With two items already present and no purchase, add shows the premium-only message and
        // the list keeps its two items.
        controller.get().findViewById(R.id.btn_add).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(controller.get().getString(R.string.feature_only_available_in_premium_version), message.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
