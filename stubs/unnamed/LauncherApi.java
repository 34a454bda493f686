// Stands for url_launcher_android's pigeon UrlLauncherApi: the host API Dart calls, one message
// channel a method; setUp puts each method's handler (UrlLauncher, by action) on its channel. Its
// message codec reads openUrlInApp's options, which Dart's messages carry in their list form.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface LauncherApi {
    String[] METHODS = {"canLaunchUrl", "launchUrl", "openUrlInApp", "supportsCustomTabs", "closeWebView"};

    static void setUp(BinaryMessenger messenger, LauncherApi api) {
        for (int action = 0; action < METHODS.length; action++) {
            UrlLauncher handler = new UrlLauncher(api, (byte) action);
            new ResponseData(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi." + METHODS[action], null, null)
                    .setMessageHandler(action != 2 ? handler : new ReplyCallback() {
                        @Override
                        public void onMessage(Object message, MessageReply reply) {
                            handler.onMessage(decodeOptions((List<?>) message), reply);
                        }
                    });
        }
    }

    /** openUrlInApp's arguments as the codec decodes them: WebViewOptions [enableJavaScript, enableDomStorage, headers], BrowserOptions [showTitle]. */
    @SuppressWarnings("unchecked")
    static List<Object> decodeOptions(List<?> message) {
        List<Object> decoded = new ArrayList<>(message);
        List<?> webView = (List<?>) message.get(2);
        WebViewConfig config = new WebViewConfig();
        config.enableJavaScript = (Boolean) webView.get(0);
        config.enableDomStorage = (Boolean) webView.get(1);
        config.headers = (java.util.Map<String, String>) webView.get(2);
        decoded.set(2, config);
        BrowserConfig browser = new BrowserConfig();
        browser.showTitle = (Boolean) ((List<?>) message.get(3)).get(0);
        decoded.set(3, browser);
        return decoded;
    }
}
