// Stands for io.flutter.plugin.common.MethodCall (a = method, a(key) = argument(key)).
package unnamed;

public final class r03 extends ChannelCall {
    public final String a;

    public r03(String method, Object arguments) {
        super(method, arguments);
        this.a = method;
    }

    public Object a(String key) {
        return argument(key);
    }
}
