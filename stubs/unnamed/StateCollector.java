// Stands for androidx.compose.runtime.SnapshotStateKt's collectAsState of a StateFlow (in the
// composition's own context). The collected state is handed back under MutableStateHolder, the name
// its callers read it by; they never write it.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StateCollector {
    private StateCollector() {
    }

    public static MutableStateHolder collect(StateFlow flow, androidx.compose.runtime.Composer composer) {
        return new Collected(SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }

    public static MutableStateHolder collectAsState(StateFlow flow, androidx.compose.runtime.Composer composer) {
        return collect(flow, composer);
    }

    /** A collected (read-only) state under the MutableStateHolder name. */
    private static final class Collected implements MutableStateHolder<Object> {
        private final androidx.compose.runtime.State<Object> real;

        Collected(androidx.compose.runtime.State<Object> real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        public void setValue(Object value) {
            throw new UnsupportedOperationException("a collected state is read-only");
        }

        @Override
        public Object component1() {
            return real.getValue();
        }

        @Override
        public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
            throw new UnsupportedOperationException("a collected state is read-only");
        }
    }
}
