// Stands for androidx.compose.runtime's source-information trace of a slot (composition stack).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TraceCollector {
    private TraceCollector() {
    }

    public static Collection<Object> collect(SlotReader reader, int group, Integer slot) {
        List<Object> trace = new ArrayList<>();
        trace.add(slot == null ? "group " + group : "group " + group + " slot " + slot);
        return trace;
    }
}
