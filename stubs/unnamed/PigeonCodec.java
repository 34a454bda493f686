// Stands for a pigeon message codec (io.flutter.plugin.common.StandardMessageCodec subclass).
package unnamed;

public class PigeonCodec {
}
