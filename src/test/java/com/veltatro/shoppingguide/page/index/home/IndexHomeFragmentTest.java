/*
 * Starts the test server, opens IndexActivity and, once its pager holds six pages, checks the home
 * screen: the names on the visible channel tabs, the search keyword, and the today pop that opens
 * from linear_today_deploy. Picking grid entry 3 in the pop must move the pager to page 3, and a
 * second opening of the pop must be closed by the back key. After each click the main looper is
 * idled, so posted work has run before any visibility is read.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    @Test
    public void showsTheChannelsAndThePopSelectsOneAndBackClosesThePop() throws Exception {
        ServerSupport.start();
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ServerSupport.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);

        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Hidden tab views are skipped, which is how a pager of six pages can still match the
            // five names asserted below.
            if (strip.getChildAt(i).getVisibility() == View.VISIBLE) {
                tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("女装", "男装", "美食", "美妆", "数码"), tabs);
        // two hot words are assigned: the last one, as the category page takes it
        assertEquals("面膜", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());

        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals("美食", ((TextView) grid.getChildAt(3)).getText().toString());
        // Position 3 and id 3 go to the grid's click handling, and the pager must land on page 3.
        // Grid positions and pager pages therefore line up here, even though 美食 is only the third
        // visible tab name.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(3, pager.getCurrentItem());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pop.getVisibility());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Advancing the main looper's clock by one second lets delayed work that was posted after
        // the back key run before the pop is checked.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pop.getVisibility());
    }
}
