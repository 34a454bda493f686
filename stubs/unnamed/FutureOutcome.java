// Stands for the value FutureResultApplier's future holds (unidentified, CameraX-style): the future
// of its result and the future of its error result.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureOutcome {
    ListenableFuture result();

    ListenableFuture errorResult();
}
