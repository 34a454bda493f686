// Stands for a processor that handles each payload on its executor (unidentified).
package unnamed;

import java.util.concurrent.Executor;

public interface PayloadProcessor {
    Executor getExecutor();

    void process(TaskPayload payload);
}
