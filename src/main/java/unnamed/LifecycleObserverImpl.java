// Stands for the R8-merged lambda class of lifecycle observers; kind 3 is SmsUserConsentKt's, which
// shows a pending consent prompt on resume.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import me.didit.sdk.features.phone.SmsUserConsentKt;

public final class LifecycleObserverImpl implements LifecycleEventObserver {
    private final MutableStateHolder pending;
    private final ActionsHolder launch;

    public LifecycleObserverImpl(MutableStateHolder pending, ActionsHolder launch, byte kind) {
        this.pending = pending;
        this.launch = launch;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SmsUserConsentKt.onLifecycleEvent(pending, launch, source, LifecycleEvent.of(event));
    }
}
