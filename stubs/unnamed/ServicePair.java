// Stands for a service made by a Dagger factory together with its delegate (unidentified library).
package unnamed;

public final class ServicePair {
    public final ContextService service;
    public final ServiceDelegate delegate;

    public ServicePair(ContextService service, ServiceDelegate delegate) {
        this.service = service;
        this.delegate = delegate;
    }
}
