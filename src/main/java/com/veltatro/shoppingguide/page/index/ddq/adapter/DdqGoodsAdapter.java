/*
 * Binds a rush-buy round's goods into rows that reuse the shared goods row layout and view holder.
 * The presenter feeds it through setData, passing the list and whether the round has started. That
 * one flag decides, for every row at once, whether the sales line shows the sold count or a fixed
 * status label. Each bound row gets its own tap handler, which opens the goods detail by id.
 */
package com.veltatro.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;
import com.veltatro.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.veltatro.shoppingguide.util.intent.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rush-buy round's goods: picture, title, price, coupon, and the sales or, while the round has
 * not started, that it starts soon; a tap opens the goods' detail.
 */
public class DdqGoodsAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private final Activity activity;
    /**
     * Rows are kept in this adapter's own list, and setData copies the given items into it. Later
     * changes to the caller's list therefore do not reach the rows until the next setData.
     */
    private final List<DdqNewListBean> goods = new ArrayList<>();
    /**
     * A single flag for the whole round, applied to every row when it is bound.
     */
    private boolean started;

    public DdqGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The rows and the started flag are replaced together, then every row is redrawn, because the
     * flag changes the sales line of every row.
     */
    public void setData(List<DdqNewListBean> list, boolean started) {
        goods.clear();
        goods.addAll(list);
        this.started = started;
        notifyDataSetChanged();
    }

    public DdqNewListBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public GoodsListAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the shared item_goods layout, so the fields of GoodsViewHolder find their views.
        return new GoodsListAdapter.GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsListAdapter.GoodsViewHolder holder, int position) {
        final DdqNewListBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        holder.price.setText(activity.getString(R.string.goods_price, item.getPrice()));
        holder.coupon.setText(activity.getString(R.string.goods_coupon, item.getCoupon_value()));
        // Before the start, the row shows entry 2 of ddq_round_status. The rounds presenter
        // indexes that same array by round status, so this is the label it shows for status 2.
        holder.sellNum.setText(started ? activity.getString(R.string.goods_sell_num, item.getSell_num())
                : activity.getResources().getStringArray(R.array.ddq_round_status)[2]);
        Glide.with(activity).load(item.getImage()).into(holder.image);
        // item is final, so the listener keeps the bean bound now. A recycled row gets a new
        // listener on its next bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(item.getId());
                GoodsDetailNavigator.toGoodsDetail(activity, detail);
            }
        });
    }
}
