/*
 * Resolves a set of suppliers lazily: the first get calls every pending supplier once, collects
 * the results into a concurrent set and then drops the suppliers.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements Supplier {
   public volatile Set pendingSuppliers;
   public volatile Set resolvedSet;

   @Override
   public final Object get() {
      // pendingSuppliers must be non-null at the first call; later calls skip the lock because
      // resolvedSet is already set.
      if (this.resolvedSet == null) {
         synchronized (this) {
            if (this.resolvedSet == null) {
               Set resolved = Collections.newSetFromMap(new ConcurrentHashMap());
               this.resolvedSet = resolved;
               synchronized (this) {
                  // Resolve every pending supplier once, then drop them.
                  for (Supplier supplier : (Set<Supplier>) this.pendingSuppliers) {
                     resolved.add(supplier.get());
                  }

                  this.pendingSuppliers = null;
               }
            }
         }
      }

      // Each call wraps the same set in a new read-only view.
      return Collections.unmodifiableSet(this.resolvedSet);
   }
}
