/*
 * Checks one channel page of the home screen. After the home pager has its six pages, clicking the
 * third channel tab must show that channel's six goods. Clicking the fourth option of the order
 * view must then reorder them. The shown channel fragment is found among the home page's child
 * fragments by its user-visible hint, and titles reads the list through its adapter.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeCategoryFragmentTest {

    /**
     * A list that has no adapter yet yields no titles instead of failing, so polling can start
     * before the data arrives.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    @Test
    public void showsTheChannelsGoodsAndReordersThem() throws Exception {
        ServerSupport.start();
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ServerSupport.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);

        // The tab strip's first child holds one view per channel, and index 2 is the third
        // channel.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        strip.getChildAt(2).performClick();
        ServerSupport.idleUntil(() -> pager.getCurrentItem() == 2);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("page0");
        Fragment channel = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            // A ViewPager keeps neighbouring pages alive, so several HomeCategoryFragments may
            // exist; only the one with the user-visible hint set is the page shown.
            if (page instanceof HomeCategoryFragment && page.getUserVisibleHint()) {
                channel = page;
            }
        }
        final RecyclerView list = (RecyclerView) channel.getView().findViewById(R.id.swipe_target);
        ServerSupport.idleUntil(() -> titles(list).size() == 6);
        assertEquals(Arrays.asList("纯棉圆领短袖", "商务休闲夹克", "弹力运动长裤", "加绒格子衬衫", "轻薄防风外套", "纯色棉袜五双"), titles(list));

        ((ViewGroup) channel.getView().findViewById(R.id.order_view_today_category)).getChildAt(3).performClick();
        // Waits on the first title only, then checks the whole new order.
        ServerSupport.idleUntil(() -> titles(list).get(0).equals("纯色棉袜五双"));
        assertEquals(Arrays.asList("纯色棉袜五双", "纯棉圆领短袖", "弹力运动长裤", "加绒格子衬衫", "轻薄防风外套", "商务休闲夹克"), titles(list));
    }
}
