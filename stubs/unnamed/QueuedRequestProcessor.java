// Stands for a processor that handles each queued request on its executor (unidentified).
package unnamed;

import java.util.concurrent.Executor;

public abstract class QueuedRequestProcessor {
    public Executor executor;

    public abstract void process(WorkRequest request);
}
