/*
 * Shows the strings from setTitles as a horizontally scrolling row of fixed-width, centred labels,
 * one view per title, and draws the label at currentItem bold in the selected colour. The position
 * changes in one of two ways: setCurrentItem rebinds every label and scrolls that label into view,
 * and a tap on a label goes through setCurrentItem first and then tells the
 * OnItemSelectedListener. The adapter reads only the titles list and currentItem, so both must be
 * changed through these methods for the row to redraw.
 */
package com.veltatro.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of round labels (a title may hold two lines, e.g. time and status); one is marked
 * as the current item.
 */
public class RecyclerIndicatorView extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Owned copy of the caller's titles; setTitles copies them, so later edits to the caller's
     * list do not reach the row.
     */
    private final List<String> titles = new ArrayList<>();
    private final IndicatorAdapter adapter = new IndicatorAdapter();
    /**
     * Not checked against the titles: a value outside 0..size-1 leaves every label unselected.
     */
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        adapter.notifyDataSetChanged();
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        // Rebinding every item, not just the old and new ones, is how the bold style leaves the
        // previous label; setCurrentItem itself never calls the listener.
        adapter.notifyDataSetChanged();
        scrollToPosition(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        onItemSelectedListener = l;
    }

    private class IndicatorAdapter extends RecyclerView.Adapter<IndicatorHolder> {

        @Override
        public IndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Each label is 72dp wide, for example 144px at density 2; its height follows the row.
            int width = DensityUtil.dip2px(72);
            textView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            return new IndicatorHolder(textView);
        }

        @Override
        public void onBindViewHolder(final IndicatorHolder holder, int position) {
            boolean selected = position == currentItem;
            holder.textView.setText(titles.get(position));
            holder.textView.setTextColor(getResources().getColor(selected ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
            holder.textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position at click time is used rather than the bound position,
                    // which can go stale if items move without a rebind.
                    int position = holder.getLayoutPosition();
                    setCurrentItem(position);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

    private static class IndicatorHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        IndicatorHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
