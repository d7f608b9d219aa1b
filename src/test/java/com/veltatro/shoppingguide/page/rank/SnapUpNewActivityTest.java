/*
 * Opens SnapUpNewActivity with the intent_title extra against the test server. The extra must
 * become the screen title and the category tabs must begin with 全部. The list must fill with ten
 * goods whose first four come in the order asserted. The first row's title carries a rank prefix,
 * and StatTracker's log must hold exactly two page_view events for 榜单.
 */
package com.veltatro.shoppingguide.page.rank;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    @Test
    public void showsTheCategoriesAsTabsAndTheFirstListBySales() throws Exception {
        ServerSupport.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class);
        intent.putExtra("intent_title", "男装榜单");
        SnapUpNewActivity activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        assertEquals("男装榜单", ((TextView) activity.findViewById(R.id.tv_snap_up_new_title)).getText().toString());

        final ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        ServerSupport.idleUntil(() -> strip.getChildCount() > 0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "女装", "男装", "美食", "美妆", "数码"), tabs);

        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        ServerSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        assertEquals(Arrays.asList("补水保湿面膜", "快充数据线", "手工红糖锅巴", "纯色棉袜五双"), titles);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.tv_goods_title);
        // Example: the item at position 0, 补水保湿面膜, is shown as "1. 补水保湿面膜", so row titles are
        // prefixed with their one-based rank.
        assertEquals("1. 补水保湿面膜", first.getText().toString());

        // the screen and the list shown each count one view of the rank page
        int views = 0;
        // ShadowLog keeps what StatTracker wrote with Log.d. Counting only lines whose message
        // matches exactly therefore counts the page views logged for 榜单 and ignores page start and
        // end lines.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("StatTracker")) {
            views += log.msg.equals("event: page_view 榜单") ? 1 : 0;
        }
        assertEquals(2, views);
    }
}
