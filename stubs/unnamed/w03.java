// Stands for io.flutter.plugin.common.MethodChannel.Result.
package unnamed;

public interface w03 extends MethodResult {
}
