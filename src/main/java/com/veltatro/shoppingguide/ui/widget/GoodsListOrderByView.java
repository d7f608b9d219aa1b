package com.veltatro.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;

/**
 * Bar of the goods list's sort orders; the first one is selected at start.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }

    /** Order keys, each followed by its label. */
    private static final String[] ORDERS = {
            "default", "综合",
            "new", "最新",
            "sales", "销量",
            "price", "价格"
    };

    private int selectedIndex;
    private OnOrderChangedListener onOrderChangedListener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < ORDERS.length / 2; i++) {
            final int index = i;
            TextView option = new TextView(context);
            option.setText(ORDERS[i * 2 + 1]);
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    updateOptions();
                    if (onOrderChangedListener != null) {
                        onOrderChangedListener.onOrderChanged(getOrder());
                    }
                }
            });
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateOptions();
    }

    public void setOnOrderChangedListener(OnOrderChangedListener l) {
        onOrderChangedListener = l;
    }

    public String getOrder() {
        return ORDERS[selectedIndex * 2];
    }

    private void updateOptions() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == selectedIndex ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }
}
