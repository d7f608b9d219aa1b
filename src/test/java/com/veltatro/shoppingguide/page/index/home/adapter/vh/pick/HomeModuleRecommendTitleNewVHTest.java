/*
 * Binds HomeModuleRecommendTitleNewVH to a title module built in code and checks what it shows. A
 * title_visible of 1 keeps the title block visible with its text. A numeric total string is then
 * shown with grouping and two decimals in both total views. A title_visible of 0 hides the block,
 * and a total that is not a number is shown unchanged.
 */
package com.veltatro.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeModuleRecommendTitleNewVHTest {

    private View item;
    private HomeModuleRecommendTitleNewVH holder;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The item is inflated with a LinearLayout parent but not attached, so it gets layout
        // params for that parent type while staying a loose view that only the holder uses.
        item = LayoutInflater.from(activity).inflate(R.layout.item_home_module_recommend_title, new LinearLayout(activity), false);
        holder = new HomeModuleRecommendTitleNewVH(item, activity);
    }

    /**
     * Builds the smallest module these tests need: an info bean with only title_visible and title
     * set, wrapped as module_info.
     */
    private HomePageModulesListBean module(int titleVisible, String title) {
        HomePageModulesInfoBean info = new HomePageModulesInfoBean();
        info.setTitle_visible(titleVisible);
        info.setTitle(title);
        HomePageModulesListBean module = new HomePageModulesListBean();
        module.setModule_info(info);
        return module;
    }

    private String text(int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVisibleTitleAndTheFormattedTotal() {
        holder.setData(module(1, "为你省钱"), "12345.6");
        // Idling the main looper for a second lets any delayed posts from setData run before the
        // title and totals are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, item.findViewById(R.id.linear_home_modules_recommend_title_base).getVisibility());
        assertEquals("为你省钱", text(R.id.tv_home_modules_recommend_title));
        // Example: "12345.6" gets a thousands separator and is padded to two decimals, giving
        // "12,345.60", and both total views must hold that same text.
        assertEquals("12,345.60", text(R.id.tv_modules_home_recommend_title_total_hold));
        assertEquals("12,345.60", text(R.id.tv_modules_home_recommend_title_total));
    }

    @Test
    public void hidesTheTitleUnlessItIsMarkedVisibleAndKeepsATotalThatIsNoNumber() {
        holder.setData(module(0, "为你省钱"), "--");

        assertEquals(View.GONE, item.findViewById(R.id.linear_home_modules_recommend_title_base).getVisibility());
        assertEquals("--", text(R.id.tv_modules_home_recommend_title_total_hold));
    }
}
