// Stands for io.flutter.plugin.common.MethodChannel.Result.
package unnamed;

public interface PluginResult extends MethodResult {
}
