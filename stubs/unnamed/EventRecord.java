// Stands for datatransport's EventInternal: an event's transport name, payload and metadata.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(transportName, payload, new HashMap<>(metadata));
    }
}
