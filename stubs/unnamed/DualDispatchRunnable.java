// Stands for R8-merged runnables with two captures: ActivityRecreator's (kind 2 records the activity
// thread token on the callbacks, kind 3 unregisters the callbacks from the application) and
// CameraX's (kind 11: a released camera leaves the repository, which completes its de-init when
// none is left; kind 13: the shutdown's completer is set) and androidx.credentials' (kind 20: a
// converted failure goes to the caller's callback).
package unnamed;

import android.app.Application;

public final class DualDispatchRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final byte kind;

    public DualDispatchRunnable(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((RecreationCallbacks) first).currentlyRecreatingActivity = second;
                break;
            case 3:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
                break;
            case 11: {
                CameraRegistry registry = (CameraRegistry) first;
                synchronized (registry.lock) {
                    registry.releasingCameras.remove(second);
                    if (registry.releasingCameras.isEmpty() && registry.deinitCompleter != null) {
                        registry.deinitCompleter.set(null);
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
                break;
            }
            case 20:
                ((CredentialCallback) first).onError((CredentialFailure) second);
                break;
            default:
                ((FutureCompleter) second).set(null);
        }
    }
}
