/*
 * Checks the home screen's pick page on a 360 by 640 dp screen. Its adapter holds a brand module
 * and a recommendation module followed by a goods grid laid out two per row. In the brand module's
 * own list of six goods, clicking the second starts nothing, while clicking the first opens the
 * detail screen. Scrolling to the end must bring the count to 20 goods, and a pull-to-refresh must
 * return to the first ten with both modules kept.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.detail.GoodsDetailActivity;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.veltatro.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomePickFragmentTest {

    /**
     * Throws NullPointerException when the row at that position has no view holder, so callers
     * must wait for the row to be bound first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheModulesAndTheGoodsGridAndPullingReloadsThem() throws Exception {
        ServerSupport.start();
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ServerSupport.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        // The pick page is the first child fragment of the home page, which is tagged page0.
        Fragment pick = activity.getSupportFragmentManager().findFragmentByTag("page0").getChildFragmentManager().getFragments().get(0);
        final RecyclerView list = (RecyclerView) pick.getView().findViewById(R.id.swipe_target);
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) pick.getView().findViewById(R.id.swipeToLoadLayout);
        final RecHomePickAdapter adapter = (RecHomePickAdapter) list.getAdapter();
        // Waits for both modules, ten goods and row 3 to be bound, and for the recommendation
        // total to show with thousands separators and two decimals.
        ServerSupport.idleUntil(() -> adapter.getModuleCount() == 2 && adapter.getGoodsCount() == 10
                && list.findViewHolderForAdapterPosition(3) != null
                && text(list, 1, R.id.tv_modules_home_recommend_title_total_hold).equals("900,380.00"));

        assertEquals("衣橱小铺品牌日", text(list, 0, R.id.tv_super_brand_title));
        RecyclerView brandGoods = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_super_bran_goods);
        assertEquals(6, brandGoods.getAdapter().getItemCount());
        assertEquals("羊毛针织开衫", ((RecHomePickSuperBrandGoodsAdapter) brandGoods.getAdapter()).getItem(0).getTitle());
        // goods 2 is overdue 0: no detail
        brandGoods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        brandGoods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("为你推荐", text(list, 1, R.id.tv_home_modules_recommend_title));

        // Adapter rows 0 and 1 are the two modules, so the goods start at row 2; the first two
        // goods are rows 2 and 3.
        assertEquals("补水保湿面膜", text(list, 2, R.id.tv_goods_title));
        assertEquals("快充数据线", text(list, 3, R.id.tv_goods_title));
        View left = list.findViewHolderForAdapterPosition(2).itemView;
        View right = list.findViewHolderForAdapterPosition(3).itemView;
        // An equal top and a right cell that starts past the left cell's right edge mean the two
        // goods share one row, side by side.
        assertEquals(left.getTop(), right.getTop());
        assertEquals(true, right.getLeft() > left.getRight());

        // After scrolling to the last row, the goods count must reach 20, ten more than the first
        // page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        ServerSupport.idleUntil(() -> adapter.getGoodsCount() == 20);

        // A refresh replaces the goods instead of appending, so the count falls back to 10 while
        // the two modules stay.
        swipe.setRefreshing(true);
        ServerSupport.idleUntil(() -> !swipe.isRefreshing());
        assertEquals(10, adapter.getGoodsCount());
        assertEquals(2, adapter.getModuleCount());
    }
}
