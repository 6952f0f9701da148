/*
 * Builds the premium-features screen: after theming and inflating the layout, it fills a plain
 * LinearLayout with rows from FeatureAdapter, wires the upgrade button, and shows a sale badge and
 * a restore message based on product info and the app's package name. The feature list is built in
 * display order, and the ads entry's wording is chosen from the ad settings and a product flag.
 * When the user becomes premium, the activity reports it to its caller through a result code.
 */
package com.soltavik.tool.calc.fx580.v2.premium;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.product.ProductInfo;
import app.billing.product.ProductManager;
import app.ui.premium.FeatureAdapter;
import app.engine.functions.AbstractFunctionEvaluator;
import app.settings.AdSettings;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.font.FontActivity;
import com.soltavik.tool.calc.fx580.v2.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.v2.programming.EditorThemeActivity;
import com.soltavik.tool.calc.fx580.v2.programming.ProgrammingActivity;
import com.soltavik.tool.calc.fx580.v2.theme.ThemesActivity;
import com.soltavik.tool.calc.fx580.v2.BaseActivity;

import java.util.ArrayList;

public class PremiumActivity extends BaseActivity implements FeatureAdapter.Listener {

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick up its attributes;
        // applying it afterwards would leave them styled by the previous theme.
        setTheme(R.style.ThemeTurquoiseWithWhite);
        setupWindow();
        setContentView(R.layout.activity_premium);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.title_premium_features);
        setupRecyclerView();

        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startUpgrade();
            }
        });
        // Product info can be null, and then no badge is shown. A non-empty "casio_sale_off"
        // string is shown with a percent sign, so "30" becomes "30%". Any exception while updating
        // the badge is printed and onCreate carries on.
        ProductInfo productInfo = ProductManager.getProductInfo();
        if (productInfo != null) {
            String salePrice = productInfo.getString("casio_sale_off");
            if (salePrice != null && !salePrice.isEmpty()) {
                try {
                    findViewById(R.id.img_sale).setVisibility(View.VISIBLE);
                    TextView viewSale = findViewById(R.id.txt_sale);
                    viewSale.setText(salePrice + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The restore message is only shown for the known package names
        boolean isShow = false;
        if (isKnownPackage()) {
            isShow = true;
        }
        if (isShow) {
            findViewById(R.id.txt_restore_message).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_restore_message).setVisibility(View.GONE);
        }

    }

    /**
     * Matches by substring rather than equality, so any package name containing "ncalcv2",
     * "tavern" or "fx580.v2" anywhere counts as known.
     */
    private boolean isKnownPackage() {
        return getPackageName().contains("ncalcv2") || getPackageName().contains("tavern") || getPackageName().contains("fx580.v2");
    }

    // Items are inflated by the adapter but added directly to a LinearLayout
    private void setupRecyclerView() {
        // Each row is created and bound right away rather than recycled, so every feature view
        // exists at once. The holder is created with the LinearLayout as parent and the adapter's
        // view type for that position, and the listener is set before binding.
        LinearLayout recyclerView = (LinearLayout) findViewById(R.id.recycler_view);
        FeatureAdapter adapter = new FeatureAdapter(this, buildFeatureList());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder view = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            recyclerView.addView(view.itemView);
            adapter.setListener(this);
            adapter.onBindViewHolder(view, i);
        }
    }

    private ArrayList<FeatureAdapter.FeatureItem> buildFeatureList() {
        ArrayList<FeatureAdapter.FeatureItem> features = new ArrayList<>();
        ProductInfo productInfo = ProductManager.getProductInfo();
        // With reward ads on, the plain "Remove ads." text is used only if product info exists and
        // its "casio_photo_math_inf_scan" flag is true. A null product info or a false flag gives
        // the text that excepts the Photo Math reward ads. With reward ads off, the plain text is
        // always used.
        if (AdSettings.isRewardAdEnabled(this)) {
            if (productInfo != null && productInfo.getBoolean("casio_photo_math_inf_scan")) {
                features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_remove_ads),
                        "Remove ads.", null, "ads.png"));
            } else {
                features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_remove_ads),
                        "Remove ads. EXCEPT reward ads in Photo Math screen", null, "ads.png"));
            }
        } else {
            features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_remove_ads),
                    "Remove ads.", null, "ads.png"));
        }


        // Rows that link to a screen carry an explicit Intent for that activity; a null Intent
        // means the row links nowhere.
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_all_themes),
                "Amoled, Analog, Black Blue, Black Gold, Black Gray, Bluish Black White, Bluish Black Green, Neon, ... (30+ Themes).",
                new Intent(this, ThemesActivity.class), "theme.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_all_fonts),
                "Arvo, Bitter, Copse, Crimsontext, Graduate, Iceland, Kameron, ... (70+ Fonts).",
                new Intent(this, FontActivity.class), "font.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_change_sound),
                "20+ sounds effect", null, "sound.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_premium_keyboard),
                "Over 400+ advanced math functions", null, "math_function.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.programmable),
                "Are you here about Mathematica language? The calculator supports program with syntax same as Mathematica.",
                new Intent(this, ProgrammingActivity.class), "programming.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.editor_theme),
                "Over 100+ themes for editor make it more beautiful.",
                new Intent(this, EditorThemeActivity.class), "editor_theme.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.graph),
                getString(R.string.pro_feature_basic_graphing),
                new Intent(this, GraphActivity.class), "graph.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pref_title_multi_lines_display),
                getString(R.string.pref_desc_multi_lines_display),
                null, "multi_line_display.png"));

        // An EvaluatorItem pairs a title with an evaluator instance and a sample expression, here
        // a derivative of a rational function. The later items use the default, expand and factor
        // evaluators the same way.
        features.add(new FeatureAdapter.EvaluatorItem(getString(R.string.pro_feature_derivative),
                new AbstractFunctionEvaluator.SymbolicEvaluator(), "Derivative((x^2+3)/(3*x+2),x)"));
        // This FeatureItem is built from the title alone.
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_integrate)));


        features.add(new FeatureAdapter.EvaluatorItem(getString(R.string.pro_feature_simplify_expr),
                new AbstractFunctionEvaluator.DefaultEvaluator(), "(x-1)(x+1)(x^2+1)+1"));
        features.add(new FeatureAdapter.EvaluatorItem(getString(R.string.pro_feature_expand_expr),
                new AbstractFunctionEvaluator.ExpandEvaluator(), "(x+y)(x+2y)(3x+4y+5)"));
        features.add(new FeatureAdapter.EvaluatorItem(getString(R.string.pro_feature_factor_expr),
                new AbstractFunctionEvaluator.FactorEvaluator(), "(-3)*x^3+10*x^2-11*x+4"));


        features.add(new FeatureAdapter.EvaluatorItem(getString(R.string.pro_feature_vector),
                new AbstractFunctionEvaluator.DefaultEvaluator(), "{1,2,3}+{2,3,4}"));
        features.add(new FeatureAdapter.EvaluatorItem(getString(R.string.pro_feature_matrix),
                new AbstractFunctionEvaluator.DefaultEvaluator(), "HilbertMatrix(3)"));

        features.add(new FeatureAdapter.EvaluatorItem(getString(R.string.pro_feature_logic),
                new AbstractFunctionEvaluator.DefaultEvaluator(), "PrimeQ(22)"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_more_variable)));


        // Here the description and the Intent are both null, and only the icon name is given.
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_no_limit_history),
                null, null,
                "unlimited_history.png"));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_export_to_latex)));
        features.add(new FeatureAdapter.FeatureItem(getString(R.string.pro_feature_tex_rendering)));
        return features;
    }

    /**
     * Catching ActivityNotFoundException keeps the screen open when no activity matches the
     * Intent; the stack trace is printed and nothing else happens.
     */
    @Override
    public void startIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a change to premium sets a result here. The super call runs first either way, and a
     * false value leaves the result untouched by this method.
     */
    @Override
    public void onPremiumChanged(boolean isPremium) {
        super.onPremiumChanged(isPremium);
        if (isPremium) {
            // Report the change to the calling activity
            setResult(31201);
        }
    }
}
