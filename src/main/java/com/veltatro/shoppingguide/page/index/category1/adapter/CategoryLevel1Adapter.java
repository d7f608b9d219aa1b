/*
 * Feeds VerticalTabLayout one tab per level-1 category, titled from the list it is given; it keeps
 * a reference to that list rather than a copy.
 */
package com.veltatro.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.veltatro.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabAdapter;
import com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabEntity;

import java.util.List;

/**
 * One vertical tab per level-1 category, titled with its name.
 */
public class CategoryLevel1Adapter implements VerticalTabAdapter {

    private final List<CategoryLevel1> titles;

    public CategoryLevel1Adapter(FragmentActivity activity, List<CategoryLevel1> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public VerticalTabEntity.TabBadge getTabBadge(int position) {
        // No tab gets a badge.
        return null;
    }

    @Override
    public VerticalTabEntity.TabIndicator getTabIndicator(int position) {
        return new VerticalTabEntity.TabIndicator(titles.get(position).getTitle());
    }

    @Override
    public int getTabWeight(int position) {
        return 0;
    }

    /**
     * Returning 0 makes VerticalTabLayout fall back to its own tab height, which is 45dp unless
     * setTabHeight changed it.
     */
    @Override
    public int getTabHeight(int position) {
        return 0;
    }
}
