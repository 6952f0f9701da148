/*
 * Base for the app's fragments. Subclasses name a layout resource, which onCreateView inflates
 * without attaching, and may override the back-press hook. startUpgrade forwards to the host
 * activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.tool.calc.fx580.v2.BaseActivity;

/**
 * Base fragment of the app: inflates {@link #getLayoutResId()}, has a back-press hook and starts
 * the purchase through its BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutResId();
        // 0 means no layout, and returning null gives a fragment without a view.
        return layout == 0 ? null : inflater.inflate(layout, container, false);
    }

    /**
     * @return true when the fragment used the press
     */
    public boolean onBackPressed() {
        // The default false leaves the back press to the host.
        return false;
    }

    public void startUpgrade() {
        // Under any other kind of activity nothing happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startUpgrade();
        }
    }
}
