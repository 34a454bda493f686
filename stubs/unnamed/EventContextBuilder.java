// Stands for datatransport's TransportContext.Builder (TransportKey is the context).
package unnamed;

public final class EventContextBuilder {
    private String backendName;
    public Priority priority;
    public byte[] extras;

    public EventContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * No required-field check, unlike the library's AutoValue builder, which throws
     * IllegalStateException.
     */
    public TransportKey build() {
        return new TransportKey(backendName, priority, extras);
    }
}
