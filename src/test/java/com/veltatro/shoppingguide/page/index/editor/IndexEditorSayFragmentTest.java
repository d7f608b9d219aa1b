/*
 * Checks the editor page's web view. It must load the server's page/editor address, and a load
 * error must show the error layout while the progress bar stays visible. Clicking reload, with
 * successful-load callbacks enabled on the shadow, must hide both views and load the same address
 * again. Destroying the activity must clear the fragment's static webView field.
 */
package com.veltatro.shoppingguide.page.index.editor;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ServerSupport;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    @Test
    public void loadsTheEditorsPageAndReloadsAfterAnError() throws Exception {
        // The expected address is the test server's base url with page/editor appended.
        String address = ServerSupport.start().url() + "page/editor";
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(4).performClick();
        ServerSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("page4") != null);
        View page = activity.getSupportFragmentManager().findFragmentByTag("page4").getView();
        WebView webView = (WebView) page.findViewById(R.id.swipe_target);
        ShadowWebView shadow = shadowOf(webView);
        ServerSupport.idleUntil(() -> shadow.getLastLoadedUrl() != null);
        assertEquals(address, shadow.getLastLoadedUrl());

        View errorLayout = page.findViewById(R.id.linear_error_reload);
        View progressBar = page.findViewById(R.id.progress_webview_editor_say);
        // The shadow web view fetches nothing, so the failure is delivered by calling the page's
        // WebViewClient directly with an error code, a description and the address.
        shadow.getWebViewClient().onReceivedError(webView, -2, "net::ERR_CONNECTION_REFUSED", address);
        assertEquals(View.VISIBLE, errorLayout.getVisibility());
        assertEquals(View.VISIBLE, progressBar.getVisibility());

        // the page loads this time: the web view reports its progress up to 100
        shadow.performSuccessfulPageLoadClientCallbacks();
        page.findViewById(R.id.btn_error_reload).performClick();
        // The reload counts as finished when the progress bar is gone, and the error layout must
        // be hidden by then.
        ServerSupport.idleUntil(() -> progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, errorLayout.getVisibility());
        assertEquals(address, shadow.getLastLoadedUrl());

        // the static web view goes with the screen
        controller.pause().stop().destroy();
        assertNull(IndexEditorSayFragment.webView);
    }
}
