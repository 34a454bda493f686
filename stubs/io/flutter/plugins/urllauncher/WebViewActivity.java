// Stands for url_launcher_android's WebViewActivity: the in-app web view (c) that openUrlInApp
// opens on the URL, with its settings and headers; the close-web-view broadcast finishes it.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import unnamed.PopupWindowChromeClient;

public class WebViewActivity extends Activity {
    public WebView c;
    private final BroadcastReceiver close = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static Intent intent(Context context, String url, boolean javaScript, boolean domStorage, Bundle headers) {
        return new Intent(context, WebViewActivity.class).putExtra("url", url)
                .putExtra("enableJavaScript", javaScript).putExtra("enableDomStorage", domStorage)
                .putExtra("com.android.browser.headers", headers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = new WebView(this);
        setContentView(c);
        Intent intent = getIntent();
        c.getSettings().setJavaScriptEnabled(intent.getBooleanExtra("enableJavaScript", false));
        c.getSettings().setDomStorageEnabled(intent.getBooleanExtra("enableDomStorage", false));
        c.getSettings().setSupportMultipleWindows(true);
        c.setWebChromeClient(new PopupWindowChromeClient(this));
        Map<String, String> headers = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("com.android.browser.headers");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                headers.put(key, bundle.getString(key));
            }
        }
        c.loadUrl(intent.getStringExtra("url"), headers);
        registerReceiver(close, new IntentFilter("close action"), Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(close);
        super.onDestroy();
    }
}
