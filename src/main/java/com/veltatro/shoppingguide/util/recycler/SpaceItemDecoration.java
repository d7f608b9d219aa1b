/*
 * Converts the dp space once and picks the offsets by the list's layout manager; other managers
 * get none.
 */
package com.veltatro.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltatro.shoppingguide.util.common.DensityUtil;

/**
 * Spacing between list items, space given in dp. Grid: half the space left and right, the full
 * space below. Horizontal list: the space right of every item but the last. Vertical list: the
 * space below each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.space = DensityUtil.dip2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Grid is tested first because GridLayoutManager is itself a LinearLayoutManager and would
        // otherwise get the linear offsets.
        if (manager instanceof GridLayoutManager) {
            // A space of 8dp at density 2 gives 8px on each side, so neighbouring items sit 16px
            // apart.
            outRect.left = space / 2;
            outRect.right = space / 2;
            outRect.bottom = space;
        } else if (manager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // The position is compared with the state's item count, so the last item has no
                // trailing space; a child being removed reports position -1 and keeps its space.
                if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
                    outRect.right = space;
                }
            } else {
                outRect.bottom = space;
            }
        }
    }
}
