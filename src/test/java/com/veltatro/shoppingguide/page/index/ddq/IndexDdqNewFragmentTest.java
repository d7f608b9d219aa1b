/*
 * Checks the timed-rounds page. The indicator row has one entry per round hour and opens on the
 * round running now, and the pager and indicator stay on the same position whichever of them is
 * moved. goodsOf reads the expected goods straight from the test server's data.json resource.
 * shownGoods reads the titles of the visible round page's list, so the two can be compared. The
 * running round is worked out from the wall clock.
 */
package com.veltatro.shoppingguide.page.index.ddq;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.index.ddq.adapter.DdqGoodsAdapter;
import com.veltatro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    /**
     * Start hours of the rounds in ascending order; the running round is the last one whose hour
     * is not after the current hour.
     */
    private static final int[] HOURS = {0, 8, 10, 12, 15, 20, 22};

    /** data.json's goods of the round at this hour */
    private static List<String> goodsOf(int hour) {
        // Parses the whole resource on each call and keeps, in file order, the titles whose round
        // field equals the hour. Every goods entry needs both a round and a title field.
        List<String> titles = new ArrayList<>();
        for (JsonElement goods : new JsonParser().parse(new InputStreamReader(ApiServer.class.getResourceAsStream("data.json")))
                .getAsJsonObject().getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if (item.get("round").getAsInt() == hour) {
                titles.add(item.get("title").getAsString());
            }
        }
        return titles;
    }

    /** the goods of the round page shown */
    private static List<String> shownGoods(Fragment ddq) {
        List<String> titles = new ArrayList<>();
        for (Fragment page : ddq.getChildFragmentManager().getFragments()) {
            // Only child pages whose user-visible hint is set are read. Hidden pages, and lists
            // with no adapter yet, add nothing, so an empty result means the goods have not
            // arrived.
            RecyclerView list = page.getUserVisibleHint() ? (RecyclerView) page.getView().findViewById(R.id.swipe_target) : null;
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                titles.add(((DdqGoodsAdapter) list.getAdapter()).getItem(i).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void showsTheRoundsWithTheRunningOneAndEachRoundsGoods() throws Exception {
        ServerSupport.start();
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(2).performClick();
        ServerSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("page2") != null);
        final Fragment ddq = activity.getSupportFragmentManager().findFragmentByTag("page2");
        final RecyclerIndicatorView indicator = (RecyclerIndicatorView) ddq.getView().findViewById(R.id.recycler_indicator);
        final ViewPager pager = (ViewPager) ddq.getView().findViewById(R.id.viewpager);

        // At 13:xx, for example, hours 0, 8, 10 and 12 are not after 13, so current ends at index
        // 3 (12:00). Before 8:00 it stays at index 0, and from 22:00 it is index 6.
        int current = 0;
        for (int i = 0; i < HOURS.length; i++) {
            if (HOURS[i] <= LocalTime.now().getHour()) {
                current = i;
            }
        }
        final List<String> running = goodsOf(HOURS[current]);
        ServerSupport.idleUntil(() -> shownGoods(ddq).equals(running));
        assertEquals(HOURS.length, indicator.getAdapter().getItemCount());
        assertEquals(current, indicator.getCurrentItem());
        assertEquals(current, pager.getCurrentItem());
        // The running round's label is the hour zero-padded to two digits, such as 08:00, then a
        // line break and a status text.
        assertEquals(String.format("%02d:00\n抢购中", HOURS[current]),
                ((TextView) indicator.findViewHolderForAdapterPosition(current).itemView).getText().toString());

        // Picks a neighbouring round: the previous one, or index 1 when the running round is the
        // first.
        final int other = current == 0 ? 1 : current - 1;
        indicator.findViewHolderForAdapterPosition(other).itemView.performClick();
        final List<String> otherGoods = goodsOf(HOURS[other]);
        ServerSupport.idleUntil(() -> shownGoods(ddq).equals(otherGoods));
        assertEquals(other, pager.getCurrentItem());
        assertEquals(other, indicator.getCurrentItem());

        // The indicator is checked right after the pager is set, with no waiting, so the pager's
        // change must reach the indicator at once.
        pager.setCurrentItem(current);
        assertEquals(current, indicator.getCurrentItem());
    }
}
