/*
 * Feeds the home pick list, with one row kind per position: module rows come first in modules
 * order, then goods rows. getItemViewType maps a position to a kind, onCreateViewHolder picks the
 * matching layout and holder, and onBindViewHolder binds by holder class, shifting goods positions
 * past the modules. Modules, total text and goods are set separately, and each setter redraws
 * everything. addGoods appends a page and signals only the inserted range.
 */
package com.veltatro.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.NormGoodsBean;
import com.veltatro.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.veltatro.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick list: the home modules (module_type "super_brand" or "recommend_title", each a full
 * row), then the goods in the grid.
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_SUPER_BRAND = 1;
    private static final int TYPE_RECOMMEND_TITLE = 2;
    private static final int TYPE_GOODS = 3;

    private final Activity activity;
    private final List<HomePageModulesListBean> modules = new ArrayList<>();
    private final List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Starts empty rather than null, so a recommend-title row bound before setTotalText gets empty
     * text.
     */
    private String totalText = "";

    public RecHomePickAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setModules(List<HomePageModulesListBean> list) {
        modules.clear();
        modules.addAll(list);
        notifyDataSetChanged();
    }

    /** The recommend title's total: the money saved. */
    public void setTotalText(String totalText) {
        this.totalText = totalText;
        notifyDataSetChanged();
    }

    public void setGoods(List<NormGoodsBean> list) {
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public void addGoods(List<NormGoodsBean> list) {
        // start is the count before the append, meaning modules plus old goods. With 3 modules and
        // 20 goods, 5 new goods are inserted at positions 23 to 27.
        int start = getItemCount();
        goods.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public int getModuleCount() {
        return modules.size();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    @Override
    public int getItemCount() {
        return modules.size() + goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the modules is a goods row. With 3 modules, position 3 is the first
        // goods row.
        if (position >= modules.size()) {
            return TYPE_GOODS;
        }
        // Any other module_type becomes a recommend-title row, null included, since equals is
        // called on the literal.
        return "super_brand".equals(modules.get(position).getModule_type()) ? TYPE_SUPER_BRAND : TYPE_RECOMMEND_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_SUPER_BRAND) {
            return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_home_module_super_brand, parent, false), activity);
        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.item_home_module_recommend_title, parent, false), activity);
        }
        return new GoodsListAdapter.GoodsViewHolder(inflater.inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than the position. The two agree because
        // onCreateViewHolder built the holder from the same view type.
        if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).setData(modules.get(position));
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).setData(modules.get(position), totalText);
        } else {
            // Subtracting the module count turns a list position into a goods index: with 2
            // modules, position 5 binds goods 3.
            GoodsListAdapter.bindGoods(activity, (GoodsListAdapter.GoodsViewHolder) holder, goods.get(position - modules.size()));
        }
    }
}
