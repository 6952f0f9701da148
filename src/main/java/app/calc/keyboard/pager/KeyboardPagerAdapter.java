/*
 * Shows a fixed list of pad views in a ViewPager. The caller hands the list over with setPages,
 * and the adapter returns pages by position, adding each to the container only when it has no
 * parent yet.
 */
package app.calc.keyboard.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.keyboard.BaseKeyboardFragment;

import java.util.Collections;
import java.util.List;

/**
 * Pages of the keyboard pager: the pads of the keyboard layout, which stay in the pager.
 */
public class KeyboardPagerAdapter extends PagerAdapter {
    /**
     * Empty until setPages, so the pager has zero pages before then.
     */
    private List<View> pages = Collections.emptyList();

    public KeyboardPagerAdapter(BaseKeyboardFragment fragment) {
    }

    public void setPages(List<View> pages) {
        // Stores the caller's list as given; later changes to it are seen through this reference.
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // addView throws if a view already has a parent, so a page still attached is returned
        // without being added again.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page, so a later instantiateItem finds it parentless and adds it back.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
