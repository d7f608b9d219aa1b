/*
 * Builds one TextView tab per ViewPager page inside a horizontal LinearLayout and keeps the tab
 * styles and the scroll position in step with the pager. setViewPager attaches the page listener
 * and builds the tabs, and notifyDataSetChanged must be called again whenever the pager's adapter
 * changes its pages or titles. Tab i always belongs to page i, because a page without a title
 * still gets a tab that is only hidden, and both updateTabStyles and scrollToTab index the
 * children by page position. A tap on a tab only moves the pager; the style and scroll changes
 * then arrive through the page listener.
 */
package com.veltatro.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.util.common.DensityUtil;

/**
 * Scrolling strip of text tabs, one per page of a ViewPager; a page without a title has no tab.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Index of the selected page, and so of the styled tab.
     */
    private int currentPosition;
    /**
     * Text sizes are in sp.
     */
    private float selectedTextSize = 15;
    private float normalTextSize = 14;
    /**
     * Pixels added to a tab's left edge when scrolling to it; a negative value leaves room before
     * the tab.
     */
    private int scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            currentPosition = position;
            updateTabStyles();
            // after the tabs are laid out: a page selected with new tabs would scroll to a tab still at 0
            post(new Runnable() {
                @Override
                public void run() {
                    scrollToTab(position);
                }
            });
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Unhooking the old pager stops it from still moving the selection after a switch.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = DensityUtil.dip2px(12);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setVisibility(TextUtils.isEmpty(adapter.getPageTitle(i)) ? GONE : VISIBLE);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Rebuilding does not scroll; only a later page selection moves the strip.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    public void setTextSizes(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        updateTabStyles();
    }

    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setTextColor(getResources().getColor(selected ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
        }
    }

    /**
     * Example: a tab whose left edge is at 300px, with an offset of -100, scrolls to 200;
     * smoothScrollTo keeps the result within the scrollable range.
     */
    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Null when the position has no tab, for example before the tabs are built.
        if (tab != null) {
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }
}
