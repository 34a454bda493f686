// Stands for datatransport's runtime.TransportContext as the event store keys it: the backend
// name and the priority.
package unnamed;

public final class TransportKey {
    public final String backendName;
    public final Priority priority;

    public TransportKey(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
