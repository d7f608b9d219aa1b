package com.veltatro.shoppingguide.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;
import com.veltatro.shoppingguide.model.NormGoodsBean;
import com.veltatro.shoppingguide.util.intent.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a goods list: picture, title, price, original price, coupon and sales; a tap opens
 * the goods' detail.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    protected final Activity activity;
    private final List<NormGoodsBean> goods = new ArrayList<>();

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NormGoodsBean> list) {
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<NormGoodsBean> list) {
        int start = goods.size();
        goods.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        bindGoods(activity, holder, goods.get(position));
    }

    /** Shows one goods in an item_goods view; a tap opens its detail. */
    public static void bindGoods(final Activity activity, GoodsViewHolder holder, final NormGoodsBean item) {
        holder.title.setText(item.getTitle());
        holder.price.setText(activity.getString(R.string.goods_price, item.getPrice()));
        holder.originalPrice.setText(activity.getString(R.string.goods_price, item.getOriginal_price()));
        holder.coupon.setText(activity.getString(R.string.goods_coupon, item.getCoupon_value()));
        holder.sellNum.setText(activity.getString(R.string.goods_sell_num, item.getSell_num()));
        Glide.with(activity).load(item.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(item.getId());
                GoodsDetailNavigator.toGoodsDetail(activity, detail);
            }
        });
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView price;
        public final TextView originalPrice;
        public final TextView coupon;
        public final TextView sellNum;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            sellNum = (TextView) itemView.findViewById(R.id.tv_goods_sell_num);
        }
    }
}
