/*
 * Bottom-sheet dialog that shows a single markdown asset. newInstance stores the asset path as a
 * string under "KEY_ASSET_PATH". onViewCreated reads it back and hands it to
 * MarkdownView.loadAsset. The fragment must therefore be created through newInstance.
 */
package app.docs;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.programming.MarkdownView;

import java.io.Writer;

public class MarkdownFragment extends BottomSheetDialogFragment {

    /**
     * DocumentListFragment shows this sheet with the class name as its tag, not with this
     * constant.
     */
    public static final String TAG = "MarkdownDocumentFragmen";

    private Short pageIndex;
    private Writer writer;
    public Float fontScale;

    private InternalError createError() {
        return null;
    }

    public static MarkdownFragment newInstance(String assetPath) {
        Bundle args = new Bundle();
        // Same key text as DocumentListFragment.ARG_ASSET_PATH, but here it holds one resolved
        // file path, not a folder array.
        args.putString("KEY_ASSET_PATH", assetPath);
        MarkdownFragment fragment = new MarkdownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_markdown, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MarkdownView markdownView = view.findViewById(R.id.markdown_view);
        markdownView.loadAsset(getArguments().getString("KEY_ASSET_PATH"));
    }
}
