/*
 * Builds a scrolling column of checkable tabs from a VerticalTabAdapter and keeps one of them
 * selected. setTabAdapter throws away the old tabs, makes one TabView per item with its title and
 * height, and selects the first. Each click runs through setTabSelected, which checks that tab
 * alone and scrolls it into view, and only then are the listeners told of a new or repeated
 * choice. selectedPosition is the shared state that tells those two kinds of click apart.
 */
package com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical column of tabs, one per adapter item.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItemView tab, int position);

        void onTabReselected(VerticalTabItemView tab, int position);
    }

    /**
     * The ScrollView's single child; every tab lives in this column, and a tab's index in it is
     * its position.
     */
    private final LinearLayout tabColumn;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Height for tabs the adapter gives no height of their own; starts at 45dp.
     */
    private int tabHeight;
    /**
     * -1 while no tab is selected, for example after an empty adapter.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabHeight = DensityUtil.dip2px(45);
        tabColumn = new LinearLayout(context);
        tabColumn.setOrientation(LinearLayout.VERTICAL);
        addView(tabColumn, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Only tabs built by a later setTabAdapter use the new height.
     */
    public void setTabHeight(int px) {
        tabHeight = px;
    }

    public void setTabAdapter(VerticalTabAdapter adapter) {
        tabColumn.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTabIndicator(i).getTitle());
            // An adapter height of 0 or less falls back to tabHeight.
            int height = adapter.getTabHeight(i) > 0 ? adapter.getTabHeight(i) : tabHeight;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time from the tab's place in the column rather
                    // than kept from the loop counter.
                    int position = tabColumn.indexOfChild(tab);
                    // Taken before setTabSelected overwrites selectedPosition; the listeners then
                    // find the tab already checked.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabColumn.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // The first tab is checked silently, so a listener added earlier only learns of tab 0 when
        // it is clicked.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    /** Checks the tab at position and scrolls it into view; the listeners are not told. */
    public void setTabSelected(int position) {
        // A position outside the column unchecks every tab and scrolls nowhere, yet it is still
        // stored.
        for (int i = 0; i < tabColumn.getChildCount(); i++) {
            ((TabView) tabColumn.getChildAt(i)).setChecked(i == position);
        }
        selectedPosition = position;
        View tab = tabColumn.getChildAt(position);
        if (tab != null) {
            // Scrolls only as far as needed, aligning a tab above the view to the top edge and one
            // below it to the bottom edge. With scroll 0, height 450 and a tab bottom of 540, the
            // column scrolls to 90.
            if (tab.getTop() < getScrollY()) {
                smoothScrollTo(0, tab.getTop());
            } else if (tab.getBottom() > getScrollY() + getHeight()) {
                smoothScrollTo(0, tab.getBottom() - getHeight());
            }
        }
    }

    private static class TabView extends VerticalTabItemView {
        private final TextView titleView;
        private final View indicator;
        private boolean checked;

        TabView(Context context) {
            super(context);
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            indicator = new View(context);
            indicator.setBackgroundColor(getResources().getColor(R.color.color_goods_detail_name_lab));
            int barWidth = DensityUtil.dip2px(3);
            addView(indicator, new FrameLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
            // New tabs start with the unchecked look, so their bar is hidden.
            setChecked(false);
        }

        void setTitle(String title) {
            titleView.setText(title);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            // A checked tab gets a white background, the highlight title colour and the 3dp left
            // bar; an unchecked tab gets the fixed ARGB background, the plain title colour and no
            // bar.
            setBackgroundColor(checked ? getResources().getColor(R.color.color_white) : 0xFFF5F5F5);
            titleView.setTextColor(getResources().getColor(checked ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
            indicator.setVisibility(checked ? VISIBLE : GONE);
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
