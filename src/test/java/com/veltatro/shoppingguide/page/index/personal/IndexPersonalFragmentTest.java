/*
 * Signs a user in through UserStore, opens IndexActivity, taps the seventh index tab, and waits
 * for the fragment tagged page6 to show the saved name. It then checks the saved-money value and
 * the hidden login link. Next it opens the about page, which must start WebViewActivity titled
 * 关于我们 and loading the server's page/about. Last it runs the update check, which must report 1.1.0
 * as downloadable against the shown 1.0.0.
 */
package com.veltatro.shoppingguide.page.index.personal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.web.WebViewActivity;
import com.veltatro.shoppingguide.util.common.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    @Test
    public void signedInShowsTheUserOpensTheAboutPageAndFindsANewerVersion() throws Exception {
        // The about address is built from the test server's base URL, so the WebView check below
        // matches only if the page came from that same server.
        String about = ServerSupport.start().url() + "page/about";
        UserStore.saveName(RuntimeEnvironment.getApplication(), "小明");
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(6).performClick();
        ServerSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("page6") != null);
        View page = activity.getSupportFragmentManager().findFragmentByTag("page6").getView();
        TextView name = (TextView) page.findViewById(R.id.tv_personal_user_name);
        ServerSupport.idleUntil(() -> "小明".equals(name.getText().toString()));
        assertEquals("128.50", ((TextView) page.findViewById(R.id.tv_personal_save_money_value)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_personal_login_register).getVisibility());
        // Nothing may have been started yet, so the next started activity taken after the about
        // click is the one that click started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        page.findViewById(R.id.linear_personal_about_us).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda can
        // capture only effectively final locals. Each poll takes the next started activity off
        // Robolectric's queue.
        ServerSupport.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), started[0].getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started[0]).setup().get();
        assertEquals("关于我们", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        assertEquals(about, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        TextView result = (TextView) page.findViewById(R.id.tv_personal_version_name_notification_pro);
        assertEquals("1.0.0", ((TextView) page.findViewById(R.id.tv_personal_version_name_pro)).getText().toString());
        page.findViewById(R.id.linear_personal_update_pro).performClick();
        // The update result view starts out empty, so non-empty text marks that the check has
        // answered.
        ServerSupport.idleUntil(() -> result.getText().length() > 0);
        assertEquals("发现新版本 1.1.0", result.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_download_status).getVisibility());
        assertEquals("可下载", ((TextView) page.findViewById(R.id.tv_personal_app_update_download_status)).getText().toString());
    }
}
