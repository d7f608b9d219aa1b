/*
 * Pager source for the level-2 pages: page i shows the rows of data entry i in a new
 * CategoryLevel2Fragment. getItem builds a fresh fragment on every call, and as a state pager it
 * may drop pages that are out of view, keeping only their saved state.
 */
package com.veltatro.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.veltatro.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.veltatro.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One page per level-1 category, showing its level-2 items.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> data;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        this.data = data;
    }

    /**
     * Replaces the list and tells the pager that its count may have changed.
     */
    public void setData(List<CategoryLevel2Base> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(data.get(position).getCategoryLevel2());
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
