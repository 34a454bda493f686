/*
 * Answers a page's request for a new window by creating a second WebView, giving it a
 * PopupWebViewClient tied to this client and the opener, and handing it back through the window
 * transport message.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebChromeClient extends WebChromeClient {

    public WebViewClient webViewClient;

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView newWebView = new WebView(webView.getContext());
        WebViewClient client = this.webViewClient;
        // With no webViewClient set, returning false declines the request and the new view is
        // never handed over.
        if (client == null) {
            return false;
        }
        PopupWebViewClient transport = new PopupWebViewClient(this, webView);
        newWebView.setWebViewClient(transport);
        // The message carries a WebViewTransport, and sending it after setting the view delivers
        // the new window.
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
        webViewTransport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }
}
