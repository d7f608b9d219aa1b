/*
 * Listens to its list's scrolling. On each scroll it writes the number of items up to the last
 * visible one against the total, shows the float button once the scroll offset passes the list's
 * height, and claims the shared to-top button. A tap on to-top scrolls its own list to the top and
 * hides the button.
 */
package com.veltatro.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;

/**
 * The float buttons of a goods list: past the list's first screen they show "current/total" and a
 * to-top button that scrolls the list back. Several lists may share the same buttons; the list
 * that last set its position owns them.
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final RecyclerView list;
    private final View floatButton;
    private final View toTop;
    private final TextView currentText;
    private final TextView totalText;
    /**
     * Set by the owner through setTotal before scrolling starts; until then the total reads 0.
     */
    private int total;

    public FloatButtonHelper(RecyclerView list, View floatButton, View numLayout, View toTop) {
        this.list = list;
        this.floatButton = floatButton;
        this.toTop = toTop;
        currentText = (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current);
        totalText = (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total);
        list.addOnScrollListener(this);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrentPosition(int position) {
        currentText.setText(String.valueOf(position));
        totalText.setText(String.valueOf(total));
        toTop.setOnClickListener(this);
        // Example: a list 1000px high shows the button once it is scrolled more than 1000px.
        setShown(list.computeVerticalScrollOffset() > list.getHeight());
    }

    public void setShown(boolean shown) {
        floatButton.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A last visible index of 19 shows 20; the cast needs a LinearLayoutManager or a subclass
        // such as GridLayoutManager.
        setCurrentPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1);
    }

    @Override
    public void onClick(View v) {
        list.scrollToPosition(0);
        setShown(false);
    }
}
