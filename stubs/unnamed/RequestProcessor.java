// Stands for a processor that handles each request on its executor (unidentified).
package unnamed;

import java.util.concurrent.Executor;

public abstract class RequestProcessor {
    public Executor executor;

    public abstract void process(WorkRequest request);
}
