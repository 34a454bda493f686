// Stands for a native object a pigeon proxy API makes for Dart from a name (e.g. a JavaScript
// channel).
package unnamed;

public final class NamedProxyObject {
    public final String name;
    public final ProxyApi api;

    public NamedProxyObject(String name, ProxyApi api) {
        this.name = name;
        this.api = api;
    }
}
