/*
 * Opens the document browser on a help asset folder and checks the row count, the search filter
 * and the opening of one entry into a Markdown sheet. The expected count comes from the asset
 * manager at run time, so the test follows the assets rather than a fixed number. Opening a row
 * posts work to the main looper, which must be idled before the fragment can be found by its
 * class-name tag.
 */
package com.soltavik.tool.calc.fx580.v2.document;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.docs.MarkdownFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    @Test
    public void listsFiltersAndOpensADocument() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class)
                .putExtra("KEY_ASSET_PATH", "help/functions_md");
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The folder's own documents and those of its "functions" folder.
        int docs = activity.getAssets().list("help/functions_md/functions").length + 1;
        assertEquals(docs, list.getAdapter().getItemCount());

        ViewGroup search = activity.findViewById(R.id.search_view);
        ((EditText) search.getChildAt(0)).setText("SINH");
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) search.getChildAt(0)).setText("");
        assertEquals(docs, list.getAdapter().getItemCount());
        ((EditText) search.getChildAt(0)).setText("sinh");

        // Measuring and laying out the list creates the view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        TextView row = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        // Robolectric lists a folder's nested files by their relative path ("functions/Sinh.md").
        assertTrue(row.getText().toString().endsWith("Sinh"));
        row.performClick();
        shadowOf(activity.getMainLooper()).idle();

        MarkdownFragment sheet = (MarkdownFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MarkdownFragment.class.getName());
        WebView page = sheet.getView().findViewById(R.id.markdown_view);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>Sinh</h1>"));
        // The base URL is the opened file's own folder, so relative links and images in the page
        // resolve against it.
        assertEquals("file:///android_asset/help/functions_md/functions/",
                shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
    }
}
