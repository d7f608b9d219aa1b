package com.veltatro.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.veltatro.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.veltatro.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.veltatro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.veltatro.shoppingguide.page.index.home.IndexHomeFragment;
import com.veltatro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.veltatro.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private static List<Class<?>> shownPages(IndexActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page != null && String.valueOf(page.getTag()).startsWith("page") && !page.isHidden()) {
                shown.add(page.getClass());
            }
        }
        return shown;
    }

    @Test
    public void startsOnTheHomePageAndEachTabShowsItsPage() throws Exception {
        ServerSupport.start();
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ServerSupport.idleUntil(() -> !shownPages(activity).isEmpty());
        assertEquals(IndexHomeFragment.class, shownPages(activity).get(0));

        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.linear_index_tabs);
        Class<?>[] pages = {IndexHomeFragment.class, IndexCategoryPro1Fg.class, IndexDdqNewFragment.class,
                IndexNineNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class,
                IndexPersonalFragment.class};
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            final Class<?> page = pages[i];
            ServerSupport.idleUntil(() -> shownPages(activity).contains(page));
            assertEquals(1, shownPages(activity).size());
        }
    }

    @Test
    public void aStartWithAPushedChannelShowsThatChannelsPage() throws Exception {
        ServerSupport.start();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra(IndexActivity.EXTRA_PUSH_CID, "3");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, push).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ServerSupport.idleUntil(() -> !IndexActivity.pushPending);
        assertEquals("美食", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}
