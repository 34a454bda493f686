// Stands for a request waiting for its answer (the deferred completed with it).
package unnamed;

public class PendingRequest {
    public final DeferredResult deferred;

    public PendingRequest(DeferredResult deferred) {
        this.deferred = deferred;
    }
}
