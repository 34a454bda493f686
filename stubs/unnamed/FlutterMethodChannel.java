// Stands for io.flutter.plugin.common.MethodChannel made with a codec and task queue (the
// in-memory messenger passes values as they are, so both go unused).
package unnamed;

public final class FlutterMethodChannel extends PlatformChannel {
    public FlutterMethodChannel(BinaryMessenger messenger, String name, y03 codec, Object taskQueue) {
        super(messenger, name);
    }

    public void setHandler(Object handler) {
        setMethodCallHandler(handler);
    }
}
