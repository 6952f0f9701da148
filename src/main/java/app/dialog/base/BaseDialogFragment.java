/*
 * Lets a subclass define a dialog by naming only a layout resource, which becomes the fragment's
 * whole view.
 */
package app.dialog.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base dialog: its view is the layout the subclass names.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself. The
        // container only supplies layout parameters.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
