/*
 * Shows the goods held in FootprintCache in a two-column grid. It reloads them on every resume, so
 * goods opened while away appear on return, and an empty list shows the empty panel instead of the
 * grid.
 */
package com.veltatro.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.cache.prefs.FootprintCache;
import com.veltatro.shoppingguide.model.NormGoodsBean;
import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;

/**
 * 足迹: the goods whose details were opened, newest first; a tap opens the detail again.
 */
public class BrowseGoodsActivity extends BaseActivity {

    private GoodsListAdapter adapter;
    private View emptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_goods_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsListAdapter(this);
        list.setAdapter(adapter);
        emptyLayout = findViewById(R.id.relative_empty_base);
    }

    @Override
    protected void initEvents() {
        // Only the back view has this activity as its listener, so onClick always closes the
        // screen.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume rather than once in initView, so the grid follows the cache.
        List<NormGoodsBean> goods = FootprintCache.getGoods();
        adapter.setData(goods);
        emptyLayout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
