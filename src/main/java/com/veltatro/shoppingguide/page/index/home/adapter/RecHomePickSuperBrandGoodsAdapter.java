/*
 * Shows a super-brand module's goods in a horizontal list, using its own small item layout and
 * holder. The list is held by reference; refreshData swaps it and redraws every row. Taps are not
 * handled here. Each row passes its current adapter position to the listener set through
 * setOnItemClickListener, and the listener can reach the bean with getItem.
 */
package com.veltatro.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesDataBean;

import java.util.List;

/**
 * The super-brand module's horizontal goods: picture, title and price; a tap goes to the listener.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecHomePickSuperBrandGoodsAdapter.GoodsHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    /**
     * The caller's list itself is held, not a copy, so the caller's changes to it show after the
     * next redraw.
     */
    private List<HomePageModulesDataBean.NormGoodsBean> goods;
    /**
     * Set this before rows can be tapped, since onClick calls it directly.
     */
    private OnItemClickListener listener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    public void refreshData(List<HomePageModulesDataBean.NormGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_super_brand_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        HomePageModulesDataBean.NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        holder.price.setText(activity.getString(R.string.goods_price, item.getPrice()));
        Glide.with(activity).load(item.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after inserts or moves. During a layout change RecyclerView can report
                // NO_POSITION here.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Finds the three views once per inflated row, so binding only sets their contents.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView price;

        GoodsHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_super_brand_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_super_brand_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_super_brand_goods_price);
        }
    }
}
