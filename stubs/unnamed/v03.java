// Stands for io.flutter.plugin.common.MethodChannel.MethodCallHandler.
package unnamed;

public interface v03 {
    void onMethodCall(r03 call, w03 result);
}
