/*
 * Robolectric tests of the programming screen. Each test builds ProgrammingActivity with an
 * opening program in EXTRA_INPUT, takes the editor cards from the list view, and drives them
 * through buttons and menu items. Evaluation and suggestions finish on other threads and post
 * back, so await alternates sleeping with idling the main looper until its condition holds or 600
 * rounds of 50 ms (30 s) pass, then asserts the condition. tearDown clears the purchase flag
 * because some tests turn premium on to allow more than one card.
 */
package app.editor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.programming.ProgrammingActivity;
import com.soltavik.tool.calc.fx580.v2.programming.ProgrammingEditorLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgrammingFragmentTest {

    @After
    public void tearDown() {
        Billing.setPurchased(false);
    }

    /**
     * setup() takes the activity through create, start and resume, so the cards exist when it
     * returns; a null program takes the first-launch path.
     */
    private static ActivityController<ProgrammingActivity> start(String program) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgrammingActivity.class)
                .putExtra(ProgrammingActivity.EXTRA_INPUT, program);
        return Robolectric.buildActivity(ProgrammingActivity.class, intent).setup();
    }

    private static List<EditorViewHolder> cards(Activity activity) {
        return ((ProgrammingEditorLayout) activity.findViewById(R.id.list_editor_view)).getAllEditors();
    }

    /** Runs the main looper until the condition holds (work done on other threads posts back). */
    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more makes a timeout fail here instead of at a later read.
        assertTrue(done.call());
    }

    private static String run(EditorViewHolder card) throws Exception {
        final TextView result = card.getRootView().findViewById(R.id.edit_result);
        // Emptying the result first lets await tell a fresh result from the one already shown.
        result.setText("");
        card.getRootView().findViewById(R.id.btn_run).performClick();
        await(() -> result.length() > 0);
        // Once a result is shown, the progress bar must be hidden again.
        assertEquals(View.GONE, card.getRootView().findViewById(R.id.progress_bar).getVisibility());
        return result.getText().toString();
    }

    @Test
    public void aCardRunsTheProgramAndShowsErrors() throws Exception {
        // A recursive factorial with a pattern argument, called at 10: 10! = 3628800.
        ProgrammingActivity activity = start("fac(n_):=If(n<=1,1,n*fac(n-1)); fac(10)").get();
        EditorViewHolder card = cards(activity).get(0);
        assertEquals("3628800", run(card));
        card.getInputEditor().setText("1/0");
        // Division by zero must still write something, an error text, into the result field.
        assertTrue(run(card).length() > 0);
    }

    @Test
    public void cardsAreAddedClearedAndDeleted() throws Exception {
        ProgrammingActivity activity = start("1+1").get();
        ShadowActivity shadow = shadowOf(activity);
        // Without premium the new-card item adds nothing and opens the upgrade dialog instead.
        shadow.clickMenuItem(R.id.action_new);
        assertEquals(1, cards(activity).size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the upgrade notice
        ShadowDialog.getLatestDialog().dismiss();

        Billing.setPurchased(true);
        // With premium the same menu item adds a second card.
        shadow.clickMenuItem(R.id.action_new);
        assertEquals(2, cards(activity).size());

        // Clear empties both fields and stops a running evaluation with its progress bar.
        View first = cards(activity).get(0).getRootView();
        // Clear comes straight after run, so it acts while the evaluation is still in progress.
        first.findViewById(R.id.btn_run).performClick();
        first.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, ((TextView) first.findViewById(R.id.edit_input)).length());
        assertEquals(0, ((TextView) first.findViewById(R.id.edit_result)).length());
        assertEquals(View.GONE, first.findViewById(R.id.progress_bar).getVisibility());

        // An empty card goes at once; one with text after the confirmation.
        cards(activity).get(1).getRootView().findViewById(R.id.btn_remove).performClick();
        assertEquals(1, cards(activity).size());
        cards(activity).get(0).getInputEditor().setText("2+2");
        cards(activity).get(0).getRootView().findViewById(R.id.btn_remove).performClick();
        // A card with text asks for confirmation first, so the count stays at 1 until the positive
        // button is clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, cards(activity).size());
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so any work the confirmation posts has run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cards(activity).size());
    }

    @Test
    public void cardsSurvivePauseAndResume() throws Exception {
        ActivityController<ProgrammingActivity> controller = start(null);
        // The first launch shows the sample with its result.
        EditorViewHolder sample = cards(controller.get()).get(0);
        // The sample's result is already shown after setup, without pressing run.
        assertEquals("3628800", sample.getResultText());
        sample.getInputEditor().setText("x = 2; x^10");
        // Pausing saves the cards to programming.json in the files directory, and the raw file
        // must hold the new text.
        controller.pause();
        File file = new File(controller.get().getFilesDir(), "programming.json");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("x^10"));
        // Resuming reloads from that file and must not duplicate the card.
        controller.resume();
        assertEquals(1, cards(controller.get()).size());
        assertEquals("x = 2; x^10", cards(controller.get()).get(0).getInputText());
    }

    @Test
    public void theOpeningProgramIsAddedOnce() {
        ActivityController<ProgrammingActivity> controller = start("2+3");
        // A pause and resume must not add the EXTRA_INPUT program a second time.
        controller.pause().resume();
        assertEquals(1, cards(controller.get()).size());
        assertEquals("2+3", cards(controller.get()).get(0).getInputText());
    }

    @Test
    public void aTextFileIsImportedIntoACard() throws Exception {
        // A real temporary file, handed back to the activity as the picker's result through its
        // file Uri.
        File file = File.createTempFile("program", ".txt");
        Files.write(file.toPath(), "Sum(k, {k, 1, 100})".getBytes("UTF-8"));
        ProgrammingActivity activity = start("1+1").get();
        // Granting the storage permission first lets the menu item go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.action_import_text_file);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // The imported text becomes a new card after the existing one.
        assertEquals(2, cards(activity).size());
        assertEquals("Sum(k, {k, 1, 100})", cards(activity).get(1).getInputText());
    }

    @Test
    public void theImportAsksForAPermissionTheManifestDeclaresThenOpensThePicker() throws Exception {
        ProgrammingActivity activity = start("1+1").get();
        shadowOf(activity).clickMenuItem(R.id.action_import_text_file);
        // Without a grant, the menu item requests a permission instead of opening the picker.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Android refuses at once, without asking, a permission the manifest does not declare.
        String[] declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(declared != null && Arrays.asList(declared).containsAll(Arrays.asList(request.requestedPermissions)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Feeding the grant back through onRequestPermissionsResult must then open the picker.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void typingSuggestsFunctionsAndTheInfoIconOpensTheDocument() throws Exception {
        ProgrammingActivity activity = start("").get();
        final EditorViewHolder card = cards(activity).get(0);
        card.getInputEditor().requestFocus();
        card.getInputEditor().setText("x + ");
        // Moving the cursor to 4, the end of "x + ", makes the inserted "Si" count as typed at the
        // cursor.
        card.getInputEditor().setSelection(4);
        card.getInputEditor().getText().insert(4, "Si");   // typed at the cursor
        final ListAdapter suggestions = card.getInputEditor().getAdapter();
        // The adapter is filled asynchronously, so the count is awaited.
        await(() -> suggestions.getCount() > 0);
        // No popup is laid out, so the row is built straight from the adapter with a throwaway
        // parent.
        View row = suggestions.getView(0, null, new FrameLayout(activity));
        String name = ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
        // The first suggestion must be a name starting with the typed letters and must not end in
        // .md.
        assertTrue(name, name.startsWith("Si") && !name.endsWith(".md"));

        // The info icon opens a fragment under the tag looked up below, and its WebView must be
        // loaded with HTML whose h1 is the suggested name.
        row.findViewById(R.id.img_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment sheet = activity.getSupportFragmentManager()
                .findFragmentByTag("MarkdownDocumentFragmen");
        WebView page = sheet.getView().findViewById(R.id.markdown_view);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h1>" + name + "</h1>"));
    }
}
