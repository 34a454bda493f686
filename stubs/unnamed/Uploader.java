// Stands for datatransport's runtime.scheduling.jobscheduling.Uploader as its retry step reads it:
// the event store and the clock.
package unnamed;

public class Uploader {
    public final EventStore store;
    /** The client health metrics counter, which the event store is. */
    public final EventStore metricsStore;
    public final AppClock clock;

    public Uploader(EventStore store, AppClock clock) {
        this.store = store;
        this.metricsStore = store;
        this.clock = clock;
    }
}
