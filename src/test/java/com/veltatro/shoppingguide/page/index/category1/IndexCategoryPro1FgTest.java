/*
 * Walks the category page through a failed first load and a successful reload, then checks that
 * its level-one tabs, vertical pager and level-two pictures stay in step. The api.base.url
 * property is first set to a port with no listener, and the test waits for the error layout. It
 * then starts the test server and clicks reload, which must fill five tabs. texts flattens a view
 * tree's text in order, checked reads each tab's Checkable state, and destroying the screen at the
 * end must clear the fragment's static fields.
 */
package com.veltatro.shoppingguide.page.index.category1;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.rank.SnapUpNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    @Test
    public void failedLoadReloadsThenTabsPagesAndPicturesFollowEachOther() throws Exception {
        // Binding port 0 takes a free port, and closing the socket when the try ends leaves that
        // port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(1).performClick();
        // Runs the main looper's pending tasks so the tab switch completes and the page1 fragment
        // has a view to search.
        shadowOf(activity.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().findFragmentByTag("page1").getView();
        final View error = root.findViewById(R.id.linear_error_reload);
        ServerSupport.idleUntil(() -> error.isShown());

        // The server starts only now, so the reload below is the first request that can succeed.
        ServerSupport.start();
        root.findViewById(R.id.btn_error_reload).performClick();
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
        ServerSupport.idleUntil(() -> tabs.getChildCount() == 5);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(Arrays.asList("女装", "男装", "美食", "美妆", "数码"), texts(tabs));

        tabs.getChildAt(1).performClick();
        ViewPager pager = (ViewPager) root.findViewById(R.id.vertical_viewpager_category_level1);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Asks the pager's adapter for the fragment at position 1 and reads that fragment's view.
        ViewGroup page = (ViewGroup) ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertEquals(Arrays.asList("男装", "男装", "短袖", "夹克", "热销榜"), texts(page));
        // The icon in child 1 must end up with a drawable, which shows that the pictures of the
        // selected page are loaded.
        final ImageView banner = (ImageView) page.getChildAt(1).findViewById(R.id.img_category_level2_icon);
        ServerSupport.idleUntil(() -> banner.getDrawable() != null);

        page.getChildAt(4).performClick();
        // The ranking entry must open SnapUpNewActivity with a title made of the channel name
        // followed by the entry's label.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SnapUpNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("男装热销榜", next.getStringExtra("intent_title"));

        // Moving the pager directly, not through the tabs, checks the reverse link: afterwards
        // only the fourth tab, index 3, is checked.
        pager.setCurrentItem(3);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, false, false, true, false), checked(tabs));

        // the static views and activity go with the screen
        controller.pause().stop().destroy();
        assertNull(IndexCategoryPro1Fg.tabLayout);
        assertNull(IndexCategoryPro1Fg.activity);
    }

    /**
     * Depth-first, children in index order. Views that are neither a TextView nor a ViewGroup,
     * such as an ImageView, add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<Boolean> checked(ViewGroup tabs) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab child must implement Checkable, or the cast throws ClassCastException.
            out.add(((android.widget.Checkable) tabs.getChildAt(i)).isChecked());
        }
        return out;
    }
}
