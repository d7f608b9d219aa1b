/*
 * Receives its rows as a serializable list in its arguments and reads them back in onCreateView.
 * It shows them in a three-column grid whose span lookup and view types both come from each row's
 * item_type. The inner adapter reads the same list, so list order is screen order. A tap on any
 * row, titles included, hands that row's jump_type and jump_value to JumpHelper.
 */
package com.veltatro.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.veltatro.shoppingguide.util.intent.JumpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One level-1 category's page: its title row, banner row and sub-classes in a three-column grid;
 * a tap goes where the item's jump_type and jump_value point.
 */
public class CategoryLevel2Fragment extends Fragment {

    private static final int SPAN = 3;

    private List<CategoryLevel2> items;

    public static CategoryLevel2Fragment newInstance(List<CategoryLevel2> items) {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable and List is not
        // one; later changes to the caller's list therefore do not reach the page.
        bundle.putSerializable("intent_category_level2", new ArrayList<>(items));
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here rather than kept from newInstance, so the rows come back from the saved
        // arguments when the fragment is recreated.
        items = (List<CategoryLevel2>) getArguments().getSerializable("intent_category_level2");
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Sub-classes (type 1) take one column and every other row takes the whole width.
                // A title, a banner and five sub-classes therefore lay out as title, banner, three
                // sub-classes, then two.
                return items.get(position).getItem_type() == 1 ? 1 : SPAN;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(new Level2Adapter());
        return list;
    }

    private class Level2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The view type is item_type itself, which keeps the three layouts apart when views
            // are recycled.
            return items.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 4 ? R.layout.item_category_level2_title
                    : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_sub;
            // Built as an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every layout must hold tv_category_level2_name, and every layout except the title
            // (type 4) must also hold the icon image.
            final CategoryLevel2 item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_category_level2_name)).setText(item.getTitle());
            if (item.getItem_type() != 4) {
                Glide.with(getActivity()).load(item.getPic())
                        .into((ImageView) holder.itemView.findViewById(R.id.img_category_level2_icon));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(getActivity(), item.getJump_type(), item.getJump_value());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
