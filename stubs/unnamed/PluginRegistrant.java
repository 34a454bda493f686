// Stands for io.flutter.plugins.GeneratedPluginRegistrant, which adds the app's Flutter plugins to
// the engine: here the SDK's plugin and url_launcher's, attached to the engine's messenger and its
// activity.
package unnamed;

import me.didit.sdk.sdk_flutter.SdkFlutterPlugin;

public final class PluginRegistrant {
    private PluginRegistrant() {
    }

    public static void registerWith(EngineHandle engine) {
        new SdkFlutterPlugin().onAttachedToEngine(engine.dartExecutor.binaryMessenger, engine.activity);
        UrlLauncherPlugin urlLauncher = new UrlLauncherPlugin(engine.activity.getApplicationContext());
        urlLauncher.activity = engine.activity;
        LauncherApi.setUp(engine.dartExecutor.binaryMessenger, urlLauncher);
    }
}
