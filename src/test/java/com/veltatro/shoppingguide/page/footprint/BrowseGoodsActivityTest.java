/*
 * Checks the browsing-history screen. It starts with the empty view shown. Then two goods detail
 * screens are opened through GoodsDetailNavigator, and each waits until it has shown a title. A
 * freshly set-up BrowseGoodsActivity must then list both goods, the later-opened one first, and
 * hide the empty view.
 */
package com.veltatro.shoppingguide.page.footprint;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;
import com.veltatro.shoppingguide.page.detail.GoodsDetailActivity;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.veltatro.shoppingguide.util.intent.GoodsDetailNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseGoodsActivityTest {

    private static void openDetail(Activity from, String id) throws Exception {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        GoodsDetailNavigator.toGoodsDetail(from, bean);
        // The detail activity is built from the intent the navigator just started, so it receives
        // the bean carrying the given id.
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits until the title text is non-empty, so each goods has been loaded before the next
        // one is opened.
        ServerSupport.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_goods_title)).length() > 0);
    }

    @Test
    public void listsTheOpenedGoodsLastFirst() throws Exception {
        ServerSupport.start();
        BrowseGoodsActivity browse = Robolectric.setupActivity(BrowseGoodsActivity.class);
        assertEquals(View.VISIBLE, browse.findViewById(R.id.relative_empty_base).getVisibility());

        openDetail(browse, "3");
        openDetail(browse, "7");

        // A new instance is set up instead of reusing the first one, so the list is read afresh
        // after both details were opened.
        browse = Robolectric.setupActivity(BrowseGoodsActivity.class);
        GoodsListAdapter adapter = (GoodsListAdapter) ((RecyclerView) browse.findViewById(R.id.recycler_goods_list)).getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The goods opened second (id 7) is expected at index 0 and the one opened first (id 3) at
        // index 1.
        assertEquals("纯棉圆领短袖", adapter.getItem(0).getTitle());
        assertEquals("加厚连帽卫衣", adapter.getItem(1).getTitle());
        assertEquals(View.GONE, browse.findViewById(R.id.relative_empty_base).getVisibility());
    }
}
