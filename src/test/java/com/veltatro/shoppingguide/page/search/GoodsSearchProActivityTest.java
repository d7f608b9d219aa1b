/*
 * Starts GoodsSearchProActivity with a Goods_Search_Hot_New extra named 羽绒马甲. That word must come
 * first among the four hot words and fill the search field. Searching 耳机 from the keyboard must
 * list the two matching goods and put 耳机 first in the history. After going back, the clear-history
 * view must empty the history and hide its block.
 */
package com.veltatro.shoppingguide.page.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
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
public class GoodsSearchProActivityTest {

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static List<String> goods(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A missing adapter yields an empty list instead of throwing, so the polling condition can
        // call this before the results list has an adapter.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            titles.add(((GoodsListAdapter) list.getAdapter()).getItem(i).getTitle());
        }
        return titles;
    }

    @Test
    public void showsHotWordsSearchesAKeywordAndClearsTheHistory() throws Exception {
        ServerSupport.start();
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("羽绒马甲");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", word);
        final GoodsSearchProActivity activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        final ViewGroup hot = (ViewGroup) activity.findViewById(R.id.flowlayout_search_hot);
        ServerSupport.idleUntil(() -> hot.getChildCount() == 4);
        assertEquals(Arrays.asList("羽绒马甲", "蓝牙耳机", "坚果", "面膜"), texts(hot));
        EditText field = (EditText) activity.findViewById(R.id.edt_search_keyword);
        assertEquals("羽绒马甲", field.getText().toString());

        field.setText("耳机");
        // onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search key,
        // without sending any key events.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // swipe_target is looked up again on every poll, and a null result is allowed, because the
        // view may not exist before results are shown.
        ServerSupport.idleUntil(() -> activity.findViewById(R.id.swipe_target) != null
                && goods((RecyclerView) activity.findViewById(R.id.swipe_target)).size() == 2);
        assertEquals(Arrays.asList("无线蓝牙耳机", "降噪头戴耳机"), goods((RecyclerView) activity.findViewById(R.id.swipe_target)));
        ViewGroup history = (ViewGroup) activity.findViewById(R.id.flowlayout_search_history);
        assertEquals("耳机", texts(history).get(0));

        activity.onBackPressed();
        activity.findViewById(R.id.linear_clear_history).performClick();
        // The history is read right after the click with no looper idling, so clearing must update
        // the flow layout and its block synchronously.
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_history_list).getVisibility());
    }
}
