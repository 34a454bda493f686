// Stands for datatransport's SQLiteEventStore.recordNextCallTime step: when a transport may next
// be called.
package unnamed;

public final class NextCallTimeUpdate {
    public final long timeMillis;
    public final TransportKey transportKey;

    public NextCallTimeUpdate(long timeMillis, TransportKey transportKey) {
        this.timeMillis = timeMillis;
        this.transportKey = transportKey;
    }
}
