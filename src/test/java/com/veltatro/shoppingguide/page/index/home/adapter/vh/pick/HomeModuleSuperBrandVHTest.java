/*
 * Checks that HomeModuleSuperBrandVH restores its subtitle when the same holder is bound again.
 * Gson parses a module whose single data entry has show_count_down 1, which must hide the
 * subtitle. Binding the holder afterwards to an entry with 0 must show the subtitle again, with
 * its text.
 */
package com.veltatro.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.google.gson.Gson;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeModuleSuperBrandVHTest {

    /**
     * The JSON keeps only the fields the holder needs here: an empty module_info and one
     * module_data entry. That entry's show_count_down is spliced in from the argument, and it has
     * a fixed subtitle text.
     */
    private static HomePageModulesListBean module(int showCountDown) {
        return new Gson().fromJson("{\"module_info\": {}, \"module_data\": [{\"show_count_down\": " + showCountDown
                + ", \"subtitle\": {\"text\": \"全场领券立减\"}}]}", HomePageModulesListBean.class);
    }

    @Test
    public void aSubtitleHiddenByTheCountDownShowsAgainWhenTheHolderIsBoundToOneWithText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.item_home_module_super_brand, new FrameLayout(activity), false);
        HomeModuleSuperBrandVH holder = new HomeModuleSuperBrandVH(item, activity);
        TextView subtitle = (TextView) item.findViewById(R.id.tv_super_brand_subtitle);

        holder.setData(module(1));
        assertEquals(View.GONE, subtitle.getVisibility());
        holder.setData(module(0));
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("全场领券立减", subtitle.getText().toString());
    }
}
