// Stands in for AdvancedWebView of the delight-im Android-AdvancedWebView library, which is not
// available to this build. A small stand-in written for this project: callers use only the
// WebView API, so it is a plain WebView.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Unlike the library's class, this adds nothing beyond a plain WebView.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
