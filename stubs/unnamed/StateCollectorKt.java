// Stands for androidx.compose.runtime.SnapshotStateKt (collectAsState of a StateFlow, under the name
// KybStepView calls it by). The state collectAsState makes is a MutableState underneath; it is handed
// on under the renamed MutableState name the caller reads.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class StateCollectorKt {
    private StateCollectorKt() {
    }

    public static StateValue collectState(StateFlow flow, androidx.compose.runtime.Composer composer) {
        return new Collected((MutableState) SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }

    private static final class Collected implements StateValue {
        private final MutableState real;

        Collected(MutableState real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        public void setValue(Object value) {
            real.setValue(value);
        }

        @Override
        public Object component1() {
            return real.component1();
        }

        @Override
        public Function1 component2() {
            return real.component2();
        }
    }
}
