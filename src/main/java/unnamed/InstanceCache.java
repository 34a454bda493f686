/*
 * Returns one NamedInstance per name from a shared map and creates it on the first request; the
 * whole lookup runs under the map's lock, so concurrent callers get the same instance.
 */
package unnamed;

import java.util.HashMap;

public abstract class InstanceCache {
    public static final FlagSet lock = new FlagSet(1008);

    public static NamedInstance getOrCreate(InstanceScope scope, String name) {
        NamedInstance instance;
        HashMap map = NamedInstance.instances;
        synchronized (map) {
            Object existing = map.get(name);
            if (existing == null) {
                existing = new NamedInstance(scope, name);
                map.put(name, existing);
            }
            instance = (NamedInstance) existing;
            // A later request with the same name but a different scope throws instead of returning
            // the existing instance.
            if (!instance.scope.equals(scope)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return instance;
    }
}
