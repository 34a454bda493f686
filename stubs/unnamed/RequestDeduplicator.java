// Stands for Firebase Messaging's RequestDeduplicator: the token requests in flight, by key.
package unnamed;

public class RequestDeduplicator implements DispatchTarget {
    public final PendingMap pending = new PendingMap();
}
