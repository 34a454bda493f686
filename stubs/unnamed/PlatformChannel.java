// Stands for io.flutter.plugin.common.MethodChannel (also read as EventEmitter, whose emit is
// invokeMethod).
package unnamed;

public class PlatformChannel implements EventEmitter {
    public final BinaryMessenger messenger;
    public final String name;

    public PlatformChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** handler is a MethodCallHandler or a v03; null detaches it. */
    public void setMethodCallHandler(Object handler) {
        messenger.setHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        messenger.send(name, method, arguments, callback);
    }

    @Override
    public void emit(String method, Object arguments, MethodResult callback) {
        invokeMethod(method, arguments, callback);
    }
}
