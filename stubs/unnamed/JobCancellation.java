// Stands for kotlinx.coroutines.Job.cancel(CancellationException) as a static helper.
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellation {
    private JobCancellation() {
    }

    public static void cancel(kotlinx.coroutines.Job job, CancellationException cause) {
        job.cancel(cause);
    }
}
