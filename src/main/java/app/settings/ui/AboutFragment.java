/*
 * Shows the about screen. It inflates its layout, wires the credits and upgrade buttons to itself
 * and shows a version label tagged Premium or Free, and it hides the upgrade section for premium
 * users. Each button tap is logged to analytics before it acts. The analytics instance is created
 * in onCreate, so onClick relies on onCreate having run first. The credits button opens a dialog
 * whose WebView renders an HTML page read from the app's assets.
 */
package app.settings.ui;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseFragment;
import com.soltavik.common.purchase.PremiumStatus;
import com.soltavik.common.utils.DialogUtils;
import com.soltavik.common.utils.StreamUtils;
import com.soltavik.tool.calc.fx580.v2.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.OutputStreamWriter;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    protected UnsupportedClassVersionError pendingError;
    protected File aboutFile;
    private FirebaseAnalytics analytics;
    private NotSerializableException serializationError;

    private OutputStreamWriter openWriter() {
        return null;
    }

    /**
     * Factory with an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();

        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads about.html from assets into a string and loads it into a new WebView as UTF-8 HTML
     * with a null base URL, then shows that view in a dialog. If opening or reading the asset
     * throws IOException, the stack trace is printed and no dialog appears.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showCredits() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());

        AssetManager assetManager = getActivity().getAssets();
        try {
            InputStream inputStream = assetManager.open("about.html");
            String html = StreamUtils.readAll(inputStream);

            WebView webView = new WebView(getContext());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            mBuilder.setView(webView);
            DialogUtils.showDialog(getActivity(), mBuilder.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates with attachToRoot false, because the fragment framework itself adds the returned
     * view to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_credit).setOnClickListener(this);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);

        ImageView iconApp = view.findViewById(R.id.icon_launcher);
        iconApp.setImageResource(R.mipmap.ic_launcher);

        TextView txtVersion = view.findViewById(R.id.txt_version);
        // The suffix is decided each time the view is created: " Premium" when PremiumStatus
        // reports premium, otherwise " Free".
        txtVersion.setText("3.8.6-15-01-2019-17-release" + (PremiumStatus.isPremium(getContext()) ? " Premium" : " Free"));

        if (PremiumStatus.isPremium(getContext())) {
            view.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through with no effect. Each handled tap logs an
        // event named after its button, with an empty bundle.
        switch (v.getId()) {
            case R.id.btn_credit:
                analytics.logEvent("btn_credit", new Bundle());
                showCredits();
                break;
            case R.id.btn_upgrade:
                analytics.logEvent("btn_upgrade", new Bundle());
                startUpgrade();
                break;
        }
    }
}
