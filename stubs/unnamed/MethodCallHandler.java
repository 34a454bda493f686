// Stands for io.flutter.plugin.common.MethodChannel.MethodCallHandler.
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);
}
