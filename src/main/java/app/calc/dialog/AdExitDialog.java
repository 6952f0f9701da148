/*
 * Shows a dialog that hosts an ad view passed in through withAdView. It has a cancel button that
 * only closes the dialog and an exit button that closes it and also finishes the activity. The ad
 * view is attached to the layout's ad container when the view is created and removed again when
 * the view is destroyed. The ad view must be supplied before the dialog is shown; without it the
 * dialog dismisses itself at once.
 */
package app.calc.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.AdsHost;
import app.dialog.base.BaseDialogFragment;

import com.soltavik.tool.calc.fx580.v2.R;

public class AdExitDialog extends BaseDialogFragment
{
    private View adView;

    /**
     * The ad view is kept in a plain field, not in the arguments bundle. A fragment recreated by
     * the system therefore has a null adView, and onViewCreated dismisses it.
     */
    public static AdExitDialog withAdView(final View adView) {
        final AdExitDialog dialog = new AdExitDialog();
        dialog.adView = adView;
        return dialog;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.adView == null) {
            this.dismiss();
            return;
        }
        final FragmentActivity activity = this.getActivity();
        // When the hosting activity is not an AdsHost, the result is the same as pressing exit:
        // the dialog closes and the activity finishes.
        if (!(activity instanceof AdsHost)) {
            this.dismiss();
            activity.finish();
            return;
        }
        final ViewGroup container = (ViewGroup)view.findViewById(R.id.container_ad);
        // Only this container's children are cleared. The ad view itself must have no parent here,
        // because ViewGroup.addView throws when the child is still attached to another parent.
        container.removeAllViews();
        // The ad fills the container.
        container.addView(this.adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View button) {
                AdExitDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View button) {
                AdExitDialog.this.dismiss();
                activity.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_exit;
    }

    /**
     * Returns null.
     */
    protected IndexOutOfBoundsException createFallbackError() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Detach the shared ad view so it can be attached again later
        if (this.adView != null) {
            final ViewParent parent = this.adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(this.adView);
            }
        }
        // The ad view is detached before the superclass tears the view down.
        super.onDestroyView();
    }
}
