/*
 * Allows one claim at a time. claim atomically swaps null for a marker and fails while a claim is
 * held; release clears the marker and returns an empty result array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleClaimHandler extends ActionHandler {
   public final AtomicReference<Object> pending = new AtomicReference((Object)null);

   @Override
   public final boolean claim(ActionInput actionInput) {
      AtomicReference<Object> pending = this.pending;
      if(!pending.compareAndSet((Object)null, ClaimMarker.INSTANCE)) {
         return false;
      }

      return true;
   }

   @Override
   public final ActionResult[] release(ActionInput actionInput) {
      this.pending.set((Object)null);
      return EmptyResults.EMPTY;
   }
}
