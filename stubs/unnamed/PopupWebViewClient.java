// Stands for the web view client of a popup window (url_launcher's WebViewActivity and
// webview_flutter's secure chrome client): the page the popup would open loads in the web view
// that asked for it, through that view's client when it takes the load.
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PopupWebViewClient extends WebViewClient {
    private final WebView opener;
    private final WebViewClient openerClient;

    public PopupWebViewClient(PopupWindowChromeClient chrome) {
        this.opener = chrome.activity.c;
        this.openerClient = null;
    }

    public PopupWebViewClient(CustomWebChromeClient chrome, WebView opener) {
        this.opener = opener;
        this.openerClient = chrome.webViewClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (openerClient == null || !openerClient.shouldOverrideUrlLoading(opener, request)) {
            opener.loadUrl(request.getUrl().toString());
        }
        return true;
    }
}
