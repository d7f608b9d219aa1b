/*
 * Exercises IndexActivity's bottom tabs and lifecycle under Robolectric against the local test
 * server. shownPages reports which tagged page fragments are visible. The first test uses it to
 * check three things: the start shows the home page, each tab click leaves exactly one page
 * visible, and destroying the activity clears the pages' static views. The second test starts from
 * an intent carrying a pushed channel id. The third holds every IO-scheduled request until a
 * screen is destroyed and then lets the requests finish, asserting that no crash and no logged
 * NullPointerException results.
 */
package com.veltatro.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Collects the classes of page fragments that are added and not hidden. Only tags starting
     * with "page" count, so other fragments in the manager are left out. String.valueOf turns a
     * null tag into "null", which fails the prefix check instead of throwing.
     */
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
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        final IndexActivity activity = controller.get();
        // Waits until at least one page is shown before checking that the first one is the home
        // page.
        ServerSupport.idleUntil(() -> !shownPages(activity).isEmpty());
        assertEquals(IndexHomeFragment.class, shownPages(activity).get(0));

        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.linear_index_tabs);
        Class<?>[] pages = {IndexHomeFragment.class, IndexCategoryPro1Fg.class, IndexDdqNewFragment.class,
                IndexNineNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class,
                IndexPersonalFragment.class};
        // Tabs are clicked from last to first, for example indices 6, 5, …, 0 for seven pages. The
        // home tab, already shown at the start, is therefore clicked last, and every click
        // switches to a different page.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            final Class<?> page = pages[i];
            ServerSupport.idleUntil(() -> shownPages(activity).contains(page));
            // Exactly one page may be visible after each switch, which means the previous page
            // must have been hidden.
            assertEquals(1, shownPages(activity).size());
        }

        // the pages' static views go with the screen
        controller.pause().stop().destroy();
        assertNull(IndexHomeFragment.viewPager);
        assertNull(IndexHomeFragment.getViewCutLine());
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
        assertNull(IndexNineNewFragment.swipeLayout);
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
    }

    @Test
    @Config(qualifiers = "w160dp")
    public void aStartWithAPushedChannelShowsThatChannelsPageAndTab() throws Exception {
        ServerSupport.start();
        // The push extra carries channel id 5. The test expects the home pager to land on the page
        // with the asserted title and that channel's tab to scroll into view.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra(IndexActivity.EXTRA_PUSH_CID, "5");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, push).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // IndexActivity.pushPending is a static flag, and the test waits for it to turn false
        // before reading the pager's current page.
        ServerSupport.idleUntil(() -> !IndexActivity.pushPending);
        assertEquals("数码", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        final ViewGroup strip = (ViewGroup) activity.findViewById(R.id.custom_smart_text_tab);
        // Child 5 of the strip's inner container is the sixth tab, the one expected to match the
        // pushed channel.
        final View tab = ((ViewGroup) strip.getChildAt(0)).getChildAt(5);
        // The tab counts as in view once its right edge, shifted back by the strip's horizontal
        // scroll, is within the strip's width. For example, a right edge of 600 with a scroll of
        // 400 gives 200, which fits a strip 320 wide.
        ServerSupport.idleUntil(() -> tab.getRight() - strip.getScrollX() <= strip.getWidth());
    }

    @Test
    public void answersThatLandAfterTheAppIsLeftAreSkipped() throws Exception {
        ServerSupport.start();
        final List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on the test thread are recorded instead of ending the run, so the
        // list can be asserted empty at the end.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        // the app's requests wait here until the test lets them go
        final List<Runnable> held = Collections.synchronizedList(new ArrayList<>());
        // Every IO-scheduled task is only appended to held and not run, so no answer can arrive
        // until release sends it.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
        try {
            // the answers of the home page and of each other page opened
            ActivityController<IndexActivity> left = Robolectric.buildActivity(IndexActivity.class).setup();
            ViewGroup tabs = (ViewGroup) left.get().findViewById(R.id.linear_index_tabs);
            // Starts at 1 because the home page is already open; opening each other page queues
            // that page's requests as well.
            for (int i = 1; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                ServerSupport.idleFor(100);
            }
            // The activity is destroyed before any request is released, so every queued answer
            // lands after the screen is gone.
            left.pause().stop().destroy();
            // Each held task runs on a new thread of its own, and the idle period that follows
            // lets the results reach the destroyed screen.
            release(held);
            ServerSupport.idleFor(1000);
            // the pick list's first goods page: its list gets its adapter as it asks for them
            ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
            final IndexActivity activity = controller.get();
            // Each poll of this condition also releases whatever is held, so requests made while
            // this screen starts are answered while it is alive. Because release returns false,
            // the poll ends only once the pick list's RecyclerView has an adapter.
            ServerSupport.idleUntil(() -> {
                Fragment home = activity.getSupportFragmentManager().findFragmentByTag("page0");
                View list = home == null ? null : home.getView().findViewById(R.id.swipe_target);
                return (list != null && ((RecyclerView) list).getAdapter() != null) || release(held);
            });
            // Destroying now means any request made from here on is answered after the screen is
            // gone.
            controller.pause().stop().destroy();
            release(held);
            ServerSupport.idleFor(1000);
        } finally {
            // Resetting the hooks in finally keeps the IO scheduler hook from reaching other
            // tests, even when a step throws.
            RxJavaHooks.reset();
        }
        // Comparing with an empty list makes a failure message print the recorded throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
        // Besides uncaught crashes, no log message under the ShoppingGuide tag may mention
        // NullPointerException.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ShoppingGuide")) {
            assertFalse(log.msg, log.msg.contains("NullPointerException"));
        }
    }

    /** Sends the held requests; false, for a condition that is still waiting. */
    private static boolean release(List<Runnable> held) {
        // Synchronizes on the list itself, which Collections.synchronizedList uses as its lock, so
        // a task added from another thread cannot change the list while it is being iterated.
        synchronized (held) {
            for (Runnable request : held) {
                new Thread(request).start();
            }
            held.clear();
        }
        return false;
    }
}
