// Stands for the named instance InstanceCache keeps, one per name (unidentified library): its
// scope and name, and the map of all instances by name.
package unnamed;

import java.util.HashMap;

public final class NamedInstance {
    public static final HashMap instances = new HashMap();

    public final InstanceScope scope;
    public final String name;

    public NamedInstance(InstanceScope scope, String name) {
        this.scope = scope;
        this.name = name;
    }
}
