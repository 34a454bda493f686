// Stands for url_launcher_android's pigeon UrlLauncherApi: the host API Dart calls, one message
// channel a method; setUp puts each method's handler (UrlLauncher, by action) on its channel.
package unnamed;

public interface LauncherApi {
    String[] METHODS = {"canLaunchUrl", "launchUrl", "openUrlInApp", "supportsCustomTabs", "closeWebView"};

    static void setUp(BinaryMessenger messenger, LauncherApi api) {
        for (int action = 0; action < METHODS.length; action++) {
            new ResponseData(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi." + METHODS[action], null, null)
                    .setMessageHandler(new UrlLauncher(api, (byte) action));
        }
    }
}
