/*
 * Shows a captured photo of a math problem, sends its bytes to a recognition request off the main
 * thread, turns the returned LaTeX into an expression list and solves it, listing each result in a
 * RecyclerView. Control runs onCreate, then ConvertImageTask, onScanComplete, showScanResult,
 * handleScanResult, solveExpression, and finally SolveTask calling back onItemAdded and
 * onSolveFinished. The last ScanResult is kept in a field, so toggling the angle unit or output
 * type re-runs the same result through parsing and solving with the new settings. Image bytes come
 * from the static ScanSession, which onDestroy releases. Banner ads are shown at most once per
 * slot.
 */
package com.soltavik.tool.calc.fx580.v2.photo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.AdxAdsManager;
import eval.config.AngleUnit;
import eval.config.CalculateType;
import app.data.model.ExpressionList;
import app.scan.ResultAdapter;
import app.scan.ScanCallback;
import app.scan.ScanSession;
import app.scan.SolveTask;
import app.scan.api.ScanRequest;
import app.results.CalculateResult;
import app.results.ScanResult;
import app.settings.Preferences;
import app.util.AppUtils;

import com.latex.parser.ExpressionParser;
import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.photo.camera.ScannerEffectView;
import com.soltavik.tool.calc.fx580.v2.view.display.DisplayOutputView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class ScanResultActivity extends BaseActivity implements SolveTask.Callback, ScanCallback {
    private static final String TAG = "ytivitcAtluseRhtaMotohP_PcLNr_QZccBeyYuoZDGKdxdlLVbKTL";
    protected TextView angleModeText;
    protected TextView outputTypeText;
    /**
     * Banner ids already shown; showBannerAd checks it so each slot is filled only once per
     * activity instance.
     */
    private HashMap<Integer, Boolean> shownBanners = new HashMap<>();
    /**
     * Last result from the recognition request, kept so that a settings toggle can redisplay and
     * re-solve it without scanning again.
     */
    private ScanResult scanResult;
    private ConvertImageTask convertTask;
    private ResultAdapter adapter;
    private DisplayOutputView displayView;
    private ImageView imageView;
    private Preferences settings;
    private ScannerEffectView scannerEffectView;
    private String savedFileName;
    private TextView errorText;
    private ViewGroup resultContainer;


    /**
     * Kept so a new solve or onDestroy can cancel the running one.
     */
    private SolveTask solveTask;

    /**
     * Needs settings to be assigned first, because the click listeners read it, and must run
     * before showCapturedImage and convertImage, which use the views found here.
     */
    private void initViews() {
        scannerEffectView = findViewById(R.id.scanner_effect_view);
        scannerEffectView.setVisibility(View.GONE);

        imageView = findViewById(R.id.image);
        resultContainer = findViewById(R.id.container_scan_result);
        resultContainer.setVisibility(View.GONE);

        errorText = findViewById(R.id.txt_error);
        errorText.setVisibility(View.GONE);

        displayView = findViewById(R.id.display_output);

        TextView inputText = findViewById(R.id.txt_title);
        inputText.setText(R.string.input_expression);

        adapter = new ResultAdapter(this);

        RecyclerView recyclerResult = findViewById(R.id.recycler_view);
        recyclerResult.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerResult.setLayoutManager(layoutManager);
        recyclerResult.setAdapter(adapter);
        recyclerResult.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Lets the list scroll with its enclosing scroll view instead of on its own.
        recyclerResult.setNestedScrollingEnabled(false);

        //pre set angle mode
        angleModeText = findViewById(R.id.txt_angle_mode);
        angleModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AngleUnit current = settings.getAngleUnit();
                // Steps to the next of the first three AngleUnit constants and wraps around, e.g.
                // ordinal 2 gives (2 + 1) % 3 = 0.
                AngleUnit anUnit = AngleUnit.values()[(current.ordinal() + 1) % 3];
                settings.setAngleUnit(anUnit);
                updateAngleModeText();
                // Re-solves the stored result so the shown answers match the new angle unit.
                showScanResult();
            }
        });

        //output type
        outputTypeText = findViewById(R.id.txt_output_type);
        outputTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between symbolic and decimal output, then re-solves the stored result in
                // the new mode.
                settings.setSymbolicOutput(!settings.isSymbolicOutput());
                updateOutputTypeText();
                showScanResult();
            }
        });
    }

    private void updateOutputTypeText() {
        // Returns early if initViews has not run yet and the view is still unset.
        if (outputTypeText == null) return;
        boolean isSymbolic = settings.isSymbolicOutput();
        String outputMode = (isSymbolic ? CalculateType.SYMBOLIC : CalculateType.DECIMAL).getLabel();
        outputTypeText.setText(outputMode);
    }

    private void updateAngleModeText() {
        if (angleModeText == null) return;
        String angle = settings.getAngleUnit().getLabel();
        angleModeText.setText(angle);
    }

    private void showCapturedImage() {
        imageView.setVisibility(View.VISIBLE);
        byte[] bytes = ScanSession.getImageBytes();
        // With no stored bytes the image view stays empty and the activity stays open.
        if (bytes == null) {
            return;
        }
        Bitmap captured = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Bytes that BitmapFactory cannot decode close the activity at once.
        if (captured == null) {
            finish();
            return;
        }
        imageView.setImageBitmap(captured);

        // Behind the photo, the background stacks the same bitmap under a black layer whose alpha
        // is 0x7e (126 of 255), darkening it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                new BitmapDrawable(captured),
                new ColorDrawable(0x7e_00_00_00)
        });
        imageView.setBackgroundDrawable(layerDrawable);
    }

    /**
     * The image is sent as the first and only element of the varargs array that ConvertImageTask
     * reads as bytes[0].
     */
    private void convertImage() {
        convertTask = new ConvertImageTask(this);
        convertTask.execute(new byte[][]{ScanSession.getImageBytes()});
    }

    /**
     * Called on the first result and again after each settings toggle; before any result arrives
     * it does nothing.
     */
    private void showScanResult() {
        if (scanResult == null) return;
        // A result carrying error info only shows a message and is never parsed or solved.
        if (scanResult.hasErrorInfo()) {
            if (DebugLog.enabled)
                DebugLog.log(TAG, "onScanResult: has error");
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getErrorMessage(scanResult.getErrorDetail()));
            return;
        }

        // Hides any error left from an earlier pass before parsing again.
        errorText.setVisibility(View.GONE);
        handleScanResult(scanResult);
    }

    private void startScanAnimation() {
        if (DebugLog.enabled)
            DebugLog.log(TAG, "startAnimation() called");
        scannerEffectView.setVisibility(View.VISIBLE);
        // Moves the scanner overlay from the top of its parent (0) to its full height (1) with no
        // horizontal change.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f);

        // With infinite reverse repeats, each 1000 ms pass alternates down and up until
        // stopScanAnimation cancels it.
        trans.setRepeatCount(Animation.INFINITE);
        trans.setRepeatMode(Animation.REVERSE);
        trans.setDuration(1000);
        scannerEffectView.startAnimation(trans);
    }

    private void stopScanAnimation() {
        if (DebugLog.enabled)
            DebugLog.log(TAG, "stopAnimation() called");
        // Only cancels if an animation is attached, so calling this without a prior start is
        // harmless.
        Animation animation = scannerEffectView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        scannerEffectView.setVisibility(View.GONE);
    }

    /**
     * Maps the service's error code to a string resource; null or any code not listed falls back
     * to unexpected_error2, e.g. "image_no_content" gives no_content_found.
     */
    private String getErrorMessage(String errorDetail) {
        int msgId = R.string.unexpected_error2;
        if (errorDetail != null) {
            switch (errorDetail) {
                case "math_confidence":
                    msgId = R.string.math_confidence;
                    break;
                case "math_syntax":
                    msgId = R.string.math_syntax;
                    break;
                case "image_no_content":
                    msgId = R.string.no_content_found;
                    break;
                case "image_not_supported":
                    msgId = R.string.image_not_supported;
                    break;
            }
        }
        return getString(msgId);
    }

    private void showBannerAd(int bannerId) {
        // Skips slots already shown and skips all banners for premium users.
        if (shownBanners.containsKey(bannerId) || ThemeUtils.isPremiumUser(this)) {
            return;
        }
        // Id 1 uses container_ad; any other id uses container_ad_2.
        View container = findViewById(bannerId == 1 ? R.id.container_ad : R.id.container_ad_2);
        if (container == null) return;
        container.setVisibility(View.VISIBLE);
        adsManager.showBanner((ViewGroup) container);
        // Recorded only after the ad is requested, so a missing container leaves the slot free to
        // try again.
        shownBanners.put(bannerId, true);
        FirebaseAnalytics.getInstance(this).logEvent(
                "photo_math_showed_banner_" + bannerId, new Bundle());
    }

    private void saveAndLogImage(Bitmap bitmap, byte[] bytes) {
        try {
            String testDir = "math_camera_test";
            File dir = new File(getFilesDir(), testDir);
            dir.mkdirs();
            savedFileName = String.valueOf(System.currentTimeMillis());
            File file = new File(dir, savedFileName + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            Bitmap copy = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            copy.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String resolution = bitmap.getWidth() + " x " + bitmap.getHeight();
        if (DebugLog.enabled)
            DebugLog.log(TAG, "resolution = " + resolution);
        //get size of image
        float imageSize = bitmap.getRowBytes() * bitmap.getHeight() / 1024f;
        String imageSizeInKb = imageSize + " Kb";
        if (DebugLog.enabled)
            DebugLog.log(TAG, "imageSizeInKb = " + imageSizeInKb);
        //time
        String time = ScanSession.getElapsedMillis() + " milliseconds";
        if (DebugLog.enabled)
            DebugLog.log(TAG, "time = " + time);

        //get base64 string size in kb
        String base64Str = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
        float base64StrSize = base64Str.getBytes().length / 1024f;
        if (DebugLog.enabled)
            DebugLog.log(TAG, "base64Str size = " + base64StrSize + " Kb");
    }

    private void solveExpression(ExpressionList expr) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG,
                    "ytivitcAtluseRhtaMotohP_PcLNr_QZccBeyYuoZDGKdxdlLVbKTL.resolveTypeAndCalculate"
            );
        }
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // Clears earlier results and cancels an earlier solve, so a re-solve after a mode toggle
        // does not append to the old list.
        adapter.clear();
        if (solveTask != null) solveTask.cancel(true);
        solveTask = new SolveTask(this, this, progressBar);
        solveTask.execute(new ExpressionList[]{expr});

    }

    /**
     * Returns null when the parser throws, after onError has shown the generic error text.
     */
    private ExpressionList parseExpression(String latex) {
        ExpressionParser latexParser;
        ExpressionList exprList = null;

        try {
            latexParser = new ExpressionParser();
            exprList = latexParser.parse(latex, true);

        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
        return exprList;
    }

    /**
     * Reveals the result section and renders the parsed input.
     */
    private void showExpression(ExpressionList expr) {
        resultContainer.setVisibility(View.VISIBLE);
        displayView.setExpression(expr);
    }

    /**
     * @param scanResult - the result of {@link ConvertImageTask#deliverResult(ScanResult)}
     */
    private void handleScanResult(final ScanResult scanResult) {
        // we just check latex confidence
        final ExpressionList expr = parseExpression(scanResult.getLatex());
        if (expr != null && !expr.isEmpty()) {
            showExpression(expr);
            // Below 0.7 the user must confirm the recognized input before solving, e.g. 0.65 shows
            // the prompt while 0.7 or higher solves at once.
            if (scanResult.getLatexConfidence() < 0.7) {
                final View containerConsiderInput = findViewById(R.id.container_consider_input);
                containerConsiderInput.setVisibility(View.VISIBLE);
                // Listeners are set again on each pass, so a settings toggle while the prompt is
                // open replaces the earlier handlers.
                findViewById(R.id.btn_accept_input).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        containerConsiderInput.setVisibility(View.GONE);
                        solveExpression(expr);
                    }
                });
                findViewById(R.id.btn_not_accept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejecting the recognized input closes the screen with no solve.
                        finish();
                    }
                });
            } else {
                solveExpression(expr);
            }
        } else {
            // An empty or null expression list is reported as an unsupported expression.
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.unsupported_type_of_expression);
        }
    }

    @Override
    public void onSolveFinished() {
        // The second banner appears only once the solve has produced four or more results.
        if (adapter.getCount() >= 4) {
            showBannerAd(2);
        }
    }

    @Override
    public void onItemAdded(CalculateResult item) {
        // Each result from SolveTask is added as it arrives; the first banner slot is tried on
        // every item but fills only once.
        adapter.addItem(item);
        showBannerAd(1);
        // Any solved item marks this activity's result as OK for the caller.
        setResult(RESULT_OK);
    }

    @Override
    public void onScanComplete(ScanResult result) {
        if (DebugLog.enabled)
            DebugLog.log(TAG, "onScanComplete() called with: result = [" + result + "]");
        // Stored before showScanResult, which reads the field rather than the argument.
        this.scanResult = result;
        showScanResult();
        // The analytics event follows the same error check as showScanResult.
        if (result.hasErrorInfo()) {
            FirebaseAnalytics.getInstance(this).logEvent("photo_math_scan_failed", new Bundle());
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("photo_math_scan_success", new Bundle());
        }
    }

    @Override
    public void onError(Exception error) {
        if (DebugLog.enabled)
            DebugLog.logError(TAG, "onError: ", error);
        // Replaces whatever error text was shown with the generic message.
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.unexpected_error2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        setupToolbar();
        enableHomeAsUp();
        setTitle(R.string.scan_result);
        // Settings must exist before initViews and the two update calls, which read them.
        settings = Preferences.getInstance(this);
        initViews();
        updateAngleModeText();
        updateOutputTypeText();

        if (getPackageName().contains("ti36")) {
            adsManager = new AdxAdsManager(this);
        }
        // Image display and conversion come last, after the views they use have been found.
        showCapturedImage();
        convertImage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_result, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Both background tasks are cancelled before the shared scan session is released.
        if (convertTask != null) {
            convertTask.cancel(true);
        }
        if (solveTask != null) {
            solveTask.cancel(true);
        }
        // Frees the image data that showCapturedImage and convertImage read from ScanSession.
        ScanSession.release();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the report item is handled here; other ids go to the superclass and return its
        // answer.
        switch (item.getItemId()) {
            case R.id.action_report_bug:
                AppUtils.sendFeedback(this);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private class ConvertImageTask extends AsyncTask<byte[], Void, ScanResult> {
        private ScanCallback callback;
        /**
         * Set by decodeImage when the request or JSON parsing fails, and passed to onError when
         * the result is null.
         */
        private Exception error;

        ConvertImageTask(ScanCallback callback) {
            this.callback = callback;
        }

        @Override
        protected ScanResult doInBackground(byte[]... bytes) {
            return decodeImage(bytes);
        }

        protected ScanResult decodeImage(byte[]... bytes) {
            try {
                // Sends only the first byte array; the response is read as JSON and wrapped in a
                // ScanResult.
                String scanJson = new ScanRequest(bytes[0]).execute();
                JSONObject json = new JSONObject(scanJson);
                return new ScanResult(json);
            } catch (Exception e) {
                this.error = e;
            }
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The scanner animation starts on the main thread before the request begins, unless
            // the task was cancelled first.
            if (!isCancelled()) {
                startScanAnimation();
            }
        }

        @Override
        protected void onPostExecute(ScanResult scanResult) {
            deliverResult(scanResult);
        }

        protected void deliverResult(ScanResult result) {
            super.onPostExecute(result);
            // A cancelled task delivers nothing and leaves the animation for onDestroy to clear
            // with the views.
            if (isCancelled()) {
                return;
            }
            stopScanAnimation();
            if (callback == null) {
                return;
            }
            // A null result means decodeImage caught an exception, so the stored error is reported
            // instead.
            if (result != null) {
                callback.onScanComplete(result);
            } else {
                callback.onError(error);
            }
        }
    }
}
