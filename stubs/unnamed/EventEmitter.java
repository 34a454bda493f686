// Stands for io.flutter.plugin.common.MethodChannel, seen through its invokeMethod (as emit).
package unnamed;

public interface EventEmitter {
    void emit(String method, Object arguments, MethodResult callback);
}
