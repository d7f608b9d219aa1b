/*
 * Drives the favourites tab from signed out to signed in, then through its three ways of deleting.
 * Signed out, the page shows its not-logged-in layout and starts a login screen. Signing in
 * through UserLoginActivity and resuming the index screen must list five favourites, with a total
 * of 6 and an invalid count of 1. Manage mode then deletes a checked goods, then the invalid
 * group, then all that remains; titles reads the list's adapter after each step.
 */
package com.veltatro.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.personal.login.UserLoginActivity;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    /**
     * Reads titles through the adapter rather than the row views, so rows not laid out still
     * count; the list must already have a GoodsListAdapter.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    @Test
    public void signedInListsTheFavouritesAndDeletesTheCheckedOnesTheInvalidOnesAndAll() throws Exception {
        ServerSupport.start();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        final IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(5).performClick();
        ServerSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("page5") != null);
        final View page = activity.getSupportFragmentManager().findFragmentByTag("page5").getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_not_login).getVisibility());
        // Opening the tab while signed out already starts the login screen. That intent is
        // consumed here, so the button click below has to start a second one.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.btn_to_login).performClick();
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The index screen is paused while the login screen runs and resumed after it finishes, so
        // the favourites page sees a resume that follows the sign-in.
        controller.pause();
        final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_name)).setText("小明");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing is the sign that the sign-in went through.
        ServerSupport.idleUntil(login::isFinishing);
        controller.resume();

        final RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        ServerSupport.idleUntil(() -> titles(list).size() == 5);
        assertEquals(View.GONE, page.findViewById(R.id.linear_not_login).getVisibility());
        assertEquals(Arrays.asList("羊毛针织开衫", "商务休闲夹克", "香辣牛肉干", "哑光口红", "磁吸手机支架"), titles(list));
        // The total reads 6 although five rows are listed, and the invalid count reads 1.
        assertEquals("6", ((TextView) page.findViewById(R.id.tv_collect_all_num)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_collect_invalid_num)).getText().toString());

        // Enters manage mode; the test waits until row 1 has a view holder before clicking that
        // row's checkbox.
        page.findViewById(R.id.linear_collect_manage).performClick();
        ServerSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Checks the second goods; the delete below must drop it from the list and the total from
        // 6 to 5.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_collect_goods).performClick();
        page.findViewById(R.id.linear_collect_delete).performClick();
        ServerSupport.idleUntil(() -> titles(list).size() == 4);
        assertEquals(Arrays.asList("羊毛针织开衫", "香辣牛肉干", "哑光口红", "磁吸手机支架"), titles(list));
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_collect_all_num)).getText().toString());

        // Selecting the invalid group and deleting must bring the total from 5 to 4 and the
        // invalid count to 0.
        page.findViewById(R.id.linear_invalid_cbx).performClick();
        page.findViewById(R.id.linear_collect_delete).performClick();
        ServerSupport.idleUntil(() -> "4".equals(((TextView) page.findViewById(R.id.tv_collect_all_num)).getText().toString()));
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_collect_invalid_num)).getText().toString());
        // Select-all followed by delete must leave the list empty.
        page.findViewById(R.id.linear_all_cbx).performClick();
        page.findViewById(R.id.linear_collect_delete).performClick();
        ServerSupport.idleUntil(() -> titles(list).isEmpty());
    }
}
