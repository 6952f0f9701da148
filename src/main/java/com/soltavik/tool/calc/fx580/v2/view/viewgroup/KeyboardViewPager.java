/*
 * Uses the views declared inside it in the layout as its pages. onFinishInflate records those
 * children once, and setAdapter hands the list to a KeyboardPagerAdapter before the pager starts
 * using it; other adapters get no pages from here.
 */
package com.soltavik.tool.calc.fx580.v2.view.viewgroup;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import app.calc.keyboard.pager.KeyboardPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard pager. The pads written inside it in the layout are its pages.
 */
public class KeyboardViewPager extends ViewPager {
    private final List<View> pages = new ArrayList<>();

    public KeyboardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Collected right after inflation, so setAdapter must come after inflation to pass a
            // filled list.
            pages.add(getChildAt(i));
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter instanceof KeyboardPagerAdapter) {
            ((KeyboardPagerAdapter) adapter).setPages(pages);
        }
        super.setAdapter(adapter);
    }
}
