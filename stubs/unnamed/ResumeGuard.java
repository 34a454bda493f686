// Stands for a one-shot resume flag of a suspended call.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ResumeGuard {
    public final AtomicBoolean resumed = new AtomicBoolean(true);
}
