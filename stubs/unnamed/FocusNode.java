// Stands for Compose ui's FocusTargetNode as the beyond-bounds focus search reads it: a modifier node that reads modifier locals (FocusEntry is the same node as the focus comparator reads it).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FocusNode extends ModifierNode {
    public final Map<Object, Object> locals = new HashMap<>();

    public Object readLocal(Object key) {
        return locals.get(key);
    }
}
