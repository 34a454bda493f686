/*
 * Handles a web page's request for a new window by creating a fresh WebView that uses a
 * PopupWebViewClient, then handing that WebView back through the request message.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class PopupWindowChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public PopupWindowChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        PopupWebViewClient popupWebViewClient = new PopupWebViewClient(this);
        WebView webView = new WebView(this.activity.c.getContext());
        webView.setWebViewClient(popupWebViewClient);
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
        webViewTransport.setWebView(webView);
        resultMsg.sendToTarget();
        return true;
    }
}
