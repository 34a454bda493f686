// Stands for the LifecycleEventObserver of androidx.lifecycle.compose.LifecycleStartEffect: on
// ON_START it runs the effect in the scope and keeps its result, on ON_STOP it runs that result's
// stop effect.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    private final ObserverTarget scope;
    private final ValueRef result;
    private final ActionsHolder effect;

    public LifecycleObserverAdapter(ObserverTarget scope, ValueRef result, ActionsHolder effect, byte kind) {
        this.scope = scope;
        this.result = result;
        this.effect = effect;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            result.element = effect.invoke(scope);
        } else if (event == Lifecycle.Event.ON_STOP && result.element != null) {
            ((LifecycleStopOrDisposeEffectResult) result.element).runStopOrDisposeEffect();
        }
    }
}
