// Stands for androidx.compose.runtime.SnapshotStateKt's collectAsState of a StateFlow (in the composition's own
// context); the state comes back under StateHolder, the name its callers read it by.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StateHelper {
    private StateHelper() {
    }

    public static StateHolder collectState(StateFlow flow, androidx.compose.runtime.Composer composer) {
        return new StateHolder(SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }
}
