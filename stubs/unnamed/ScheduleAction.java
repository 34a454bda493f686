// Stands for a DelegatingScheduledExecutorService scheduling step (it schedules the task and
// completes the given completer).
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduleAction {
    ScheduledFuture schedule(CompletionHandle completion);
}
