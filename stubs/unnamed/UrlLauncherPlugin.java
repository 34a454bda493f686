// Stands for url_launcher_android's UrlLauncher (the UrlLauncherApi the plugin sets up): the
// application context, the resolver of an intent's handler, and the activity it is attached to.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.Map;

public final class UrlLauncherPlugin implements LauncherApi {
    public final Context applicationContext;
    public final ContextHolder contextHolder;
    public Activity activity;

    public UrlLauncherPlugin(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.contextHolder = new ContextHolder(applicationContext);
    }

    public static Bundle toHeaderBundle(Map headers) {
        Bundle bundle = new Bundle();
        for (Object key : headers.keySet()) {
            bundle.putString((String) key, (String) headers.get(key));
        }
        return bundle;
    }

    /** openUrlInApp: a custom tab when allowed, else the in-app web view; false when nothing opens it. */
    public Boolean openUrl(String url, boolean allowCustomTab, WebViewConfig webView, BrowserConfig browser) {
        if (activity == null) {
            throw new NoActivityException();
        }
        Bundle headers = toHeaderBundle(webView.headers);
        try {
            if (allowCustomTab) {
                CustomTabsIntent tab = new CustomTabsIntent.Builder().setShowTitle(browser.showTitle).build();
                tab.intent.putExtra("com.android.browser.headers", headers);
                tab.launchUrl(activity, Uri.parse(url));
            } else {
                activity.startActivity(WebViewActivity.intent(activity, url, webView.enableJavaScript, webView.enableDomStorage, headers));
            }
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
