/*
 * Stands in for a lifecycle that is always resumed. getCurrentState returns RESUMED, registering
 * an observer drives it straight through create, start and resume with the global owner, and
 * removal does nothing because no observer is stored.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

public abstract class LifecycleHost {
   public LifecycleHost() {
      new AtomicReference((Object)null);
   }

   public void registerLifecycleObserver(LifecycleObserverLike observer) {
      // Any observer that is not a DefaultLifecycleObserver is rejected with an
      // IllegalArgumentException that names it.
      if (observer instanceof DefaultLifecycleObserver) {
         DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver)observer;
         LifecycleOwnerLike owner = GlobalLifecycleOwner.owner;
         lifecycleObserver.onCreate(owner);
         lifecycleObserver.onStart(owner);
         lifecycleObserver.onResume(owner);
      } else {
         StringBuilder bulider = new StringBuilder();
         bulider.append(observer);
         bulider.append(" must implement androidx.lifecycle.DefaultLifecycleObserver.");
         throw new IllegalArgumentException(bulider.toString());
      }
   }

   public androidx.lifecycle.Lifecycle.State getCurrentState() {
      return LifecycleState.RESUMED;
   }

   public void removeLifecycleObserver(LifecycleObserverLike observer) {
   }
}
