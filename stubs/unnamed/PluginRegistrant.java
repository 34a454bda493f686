// Stands for io.flutter.plugins.GeneratedPluginRegistrant, which adds the app's Flutter plugins to
// the engine. The SDK's plugin (SdkFlutterPlugin) is not written yet, so there is none to add.
package unnamed;

public final class PluginRegistrant {
    private PluginRegistrant() {
    }

    public static void registerWith(EngineHandle engine) {
    }
}
