// Stands for kotlinx.coroutines.Job's key (the job's place in a context).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class JobKeys {
    private JobKeys() {}

    public static final CoroutineContext.Key<Job> Key = Job.Key;
}
