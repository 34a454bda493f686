// Stands for a native object a pigeon proxy API makes for Dart with no arguments.
package unnamed;

public final class PlainInstance {
    public final ProxyApi api;

    public PlainInstance(ProxyApi api) {
        this.api = api;
    }
}
