// Stands for datatransport's EventInternal.Builder: an event made anew with metadata added.
package unnamed;

import java.util.Map;

public final class EventBuilder {
    private final String transportName;
    private final byte[] payload;
    private final Map<String, String> metadata;

    EventBuilder(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    /**
     * No missing-field check, unlike the library's builder, which throws IllegalStateException.
     */
    public EventRecord build() {
        return new EventRecord(transportName, payload, metadata);
    }
}
