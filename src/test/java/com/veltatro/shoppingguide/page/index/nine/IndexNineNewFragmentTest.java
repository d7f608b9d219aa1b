/*
 * Opens IndexActivity against the test server, taps the fourth index tab and waits for the
 * fragment tagged page3. It then checks the group tab names, the goods of the NineGoodsFragment
 * page being shown, and the four-entry top navigation. Last, it starts a refresh through the
 * static swipeLayout. The refresh passes only when a new goods list replaces the old one with the
 * same first title and the layout no longer reports refreshing.
 */
package com.veltatro.shoppingguide.page.index.nine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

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
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    /** The goods list of the group page shown, or null before it has goods. */
    private static RecyclerView shownList(Fragment nine) {
        for (Fragment page : nine.getChildFragmentManager().getFragments()) {
            // getUserVisibleHint picks the page the pager is showing. Pages with no view yet, or
            // whose list adapter is missing or empty, are passed over, so callers keep polling
            // until goods are there.
            if (page instanceof NineGoodsFragment && page.getUserVisibleHint() && page.getView() != null) {
                RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheGroupsAndTheFirstGroupsGoodsAndRefreshLoadsThemAgain() throws Exception {
        ServerSupport.start();
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(3).performClick();
        // Tapping child 3 of the tab bar is expected to add a fragment under the tag page3, so
        // that tag is polled for rather than read at once.
        ServerSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("page3") != null);
        final Fragment nine = activity.getSupportFragmentManager().findFragmentByTag("page3");
        ServerSupport.idleUntil(() -> shownList(nine) != null);

        ViewGroup strip = (ViewGroup) ((ViewGroup) nine.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("女装", "男装", "美食", "美妆", "数码"), tabs);
        final RecyclerView list = shownList(nine);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("修身打底衫", ((GoodsListAdapter) list.getAdapter()).getItem(0).getTitle());
        assertEquals(4, ((RecyclerView) nine.getView().findViewById(R.id.recycler_nine_new_top_navigation)).getAdapter().getItemCount());

        IndexNineNewFragment.swipeLayout.setRefreshing(true);
        // Waiting for a list that is a different object from the one saved before shows the
        // refresh rebuilt the page's view instead of reusing its RecyclerView.
        ServerSupport.idleUntil(() -> shownList(nine) != null && shownList(nine) != list);
        assertNotSame(list, shownList(nine));
        assertEquals("修身打底衫", ((GoodsListAdapter) shownList(nine).getAdapter()).getItem(0).getTitle());
        assertEquals(false, IndexNineNewFragment.swipeLayout.isRefreshing());
    }
}
