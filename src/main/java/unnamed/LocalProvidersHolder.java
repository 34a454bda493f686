/*
 * Creates one static composition-local key at class load from the shared DefaultProviderSet
 * instance with kind byte 0.
 */
package unnamed;

public abstract class LocalProvidersHolder {
    public static final CompositionLocalKey defaultLocal;

    static {
        DefaultProviderSet providerSet = DefaultProviderSet.instance;
        defaultLocal = new CompositionLocalKey(providerSet, (byte) 0);
    }
}
