/*
 * Opens DiscountActivity against the server replacement, checks the title taken from intent_title,
 * and waits until the visible category list holds three goods before reading the tab texts and the
 * goods titles. Tapping the second tab must then swap the visible list for that category's goods.
 */
package com.veltatro.shoppingguide.page.discount;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    /** The goods titles of the pager's visible list. */
    private static List<String> shownGoods(DiscountActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Only the fragment with the user-visible hint counts, because the pager keeps
            // neighbouring pages alive with their own lists.
            if (page instanceof DiscountListFragment && page.getUserVisibleHint() && page.getView() != null) {
                RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
                GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
                // A list that has no adapter yet adds nothing, which lets idleUntil keep waiting.
                for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                    titles.add(adapter.getItem(i).getTitle());
                }
            }
        }
        return titles;
    }

    @Test
    public void showsTheTitleTheCategoriesAndEachCategorysDiscountedGoods() throws Exception {
        ServerSupport.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountActivity.class).putExtra("intent_title", "女装折上折");
        final DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        assertEquals("女装折上折", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        ServerSupport.idleUntil(() -> shownGoods(activity).size() == 3);
        // The tab texts are read from the first child of the tab view, the container that holds
        // the row of TextViews.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("女装", "男装", "美妆", "数码"), names);
        assertEquals(Arrays.asList("保暖羽绒马甲", "高腰阔腿牛仔裤", "修身打底衫"), shownGoods(activity));

        // The click goes through the tab's own listener rather than the pager, so it also tests
        // that wiring.
        tabs.getChildAt(1).performClick();
        // Waits on one title from the new category, because the old list stays visible until the
        // page switch lands.
        ServerSupport.idleUntil(() -> shownGoods(activity).contains("商务休闲夹克"));
        assertEquals(Arrays.asList("商务休闲夹克", "轻薄防风外套", "加绒格子衬衫"), shownGoods(activity));
    }
}
