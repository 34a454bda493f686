// Stands for the DisposableEffectResult objects (onDispose blocks) of LifecycleStartEffect (kind 1:
// removes the observer and runs the stop effect) and SaveableStateHolder (kind 2: saves the key's
// state and drops its registry).
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

public final class DisposeHandle implements DisposableEffectResult {
    private final byte kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public DisposeHandle(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void dispose() {
        if (kind == 1) {
            ((LifecycleOwner) first).getLifecycle().removeObserver((LifecycleObserver) second);
            Object result = ((ValueRef) third).element;
            if (result != null) {
                ((LifecycleStopOrDisposeEffectResult) result).runStopOrDisposeEffect();
            }
        } else {
            SaveableStateStore store = (SaveableStateStore) first;
            ((StateRegistryEntry) third).saveTo(store.savedStates, second);
            store.registries.remove(second);
        }
    }
}
