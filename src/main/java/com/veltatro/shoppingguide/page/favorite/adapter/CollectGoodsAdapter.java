/*
 * Adds a check mode to GoodsListAdapter: setEditing shows or hides a check box on each row,
 * checkAll and the boxes themselves fill a set of goods ids, and getChecked hands that set out.
 * Rows use item_collect_goods, which must hold checkbox_collect_goods as well as the views the
 * parent binds.
 */
package com.veltatro.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * The favourite goods; while the page is managed each row shows a check box.
 */
public class CollectGoodsAdapter extends GoodsListAdapter {

    /**
     * Keyed by goods id, not position, so marks follow the goods when rows are rebound or reused.
     */
    private final Set<String> checked = new HashSet<>();
    private boolean editing;

    public CollectGoodsAdapter(Activity activity) {
        super(activity);
    }

    /** Shows or hides the check boxes; no row stays checked. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        // Clearing on every toggle means leaving and re-entering manage mode starts with nothing
        // checked.
        checked.clear();
        notifyDataSetChanged();
    }

    public void checkAll(boolean all) {
        checked.clear();
        // With all false the loop never runs and the set stays empty; with true and 3 items it
        // holds those 3 ids.
        for (int i = 0; all && i < getItemCount(); i++) {
            checked.add(getItem(i).getId());
        }
        notifyDataSetChanged();
    }

    /** The ids of the checked goods. */
    public Set<String> getChecked() {
        // Returns the live set, not a copy, so the caller's changes and later clicks both show
        // through.
        return checked;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // The parent binds the goods fields first; only the check box is handled here.
        super.onBindViewHolder(holder, position);
        final String id = getItem(position).getId();
        final CheckBox box = (CheckBox) holder.itemView.findViewById(R.id.checkbox_collect_goods);
        box.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Reset from the set on every bind, since a reused view would otherwise keep the previous
        // row's mark.
        box.setChecked(checked.contains(id));
        // A new listener per bind captures this row's id; the box has already toggled when onClick
        // runs, so isChecked gives the new state.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (box.isChecked()) {
                    checked.add(id);
                } else {
                    checked.remove(id);
                }
            }
        });
    }
}
