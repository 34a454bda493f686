// Stands for Play services' GoogleApiClient registry: every client the app made (none is made here).
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ClientRegistry {
    public static final Set<ClientRegistry> clients = Collections.newSetFromMap(new WeakHashMap<>());
}
