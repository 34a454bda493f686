// Stands for Compose ui's SemanticsConfiguration: its values by semantics key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class NodeProperties {
    public final Map values = new HashMap();
}
