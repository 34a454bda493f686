// Stands for io.flutter.plugin.common.MethodCall as a codec's envelope holds it (a method name and
// its arguments), as r03 does.
package unnamed;

public final class CodecEnvelope extends ChannelCall {
    public CodecEnvelope(String method, Object arguments) {
        super(method, arguments);
    }
}
