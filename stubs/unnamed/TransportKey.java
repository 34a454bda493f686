// Stands for datatransport's runtime.TransportContext as the event store keys it: the backend
// name, the priority and the extras.
package unnamed;

public final class TransportKey {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public TransportKey(String backendName, Priority priority) {
        this(backendName, priority, null);
    }

    public TransportKey(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventContextBuilder builder() {
        return new EventContextBuilder();
    }
}
