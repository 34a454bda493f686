// Stands for a webview_flutter_android pigeon proxy API: it reaches the instance manager through
// its registrar.
package unnamed;

public class ProxyApi {
    public final Registrar registrar;

    public ProxyApi(Registrar registrar) {
        this.registrar = registrar;
    }

    /** Stands for the plugin's ProxyApiRegistrar. */
    public static class Registrar {
        public final Object instanceManager;

        public Registrar(Object instanceManager) {
            this.instanceManager = instanceManager;
        }
    }
}
