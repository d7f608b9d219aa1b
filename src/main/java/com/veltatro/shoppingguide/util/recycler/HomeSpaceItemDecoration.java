/*
 * Converts the dp space once and gives each grid child its offsets according to its span size;
 * other layout managers get no offsets.
 */
package com.veltatro.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltatro.shoppingguide.util.common.DensityUtil;

/**
 * Spacing for the home pick grid, space given in dp: modules that span the whole row get none,
 * goods get half the space left and right and the full space below.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeSpaceItemDecoration(Context context, int space) {
        this.space = DensityUtil.dip2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Example: with span count 2 and a space of 10dp at density 2, a goods item of span 1
            // gets 10px left and right and 20px below; an odd pixel space loses one pixel in the
            // halves.
            if (lp.getSpanSize() != ((GridLayoutManager) manager).getSpanCount()) {
                outRect.left = space / 2;
                outRect.right = space / 2;
                outRect.bottom = space;
            }
        }
    }
}
