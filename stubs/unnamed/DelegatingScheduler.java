// Stands for firebase-common's DelegatingScheduledExecutorService as its scheduled tasks read it:
// the scheduling executor.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class DelegatingScheduler {
    public final ScheduledExecutorService executor;

    public DelegatingScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
