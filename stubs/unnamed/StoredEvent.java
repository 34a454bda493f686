// Stands for datatransport's PersistedEvent: an event as the store keeps it, with its row id and transport context.
package unnamed;

public final class StoredEvent {
    public final long id;
    public final TransportKey context;
    public final EventRecord event;

    public StoredEvent(long id, TransportKey context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
