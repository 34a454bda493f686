// Stands for androidx.compose.runtime.ComposerImpl (internal to Compose): its slot table and the
// source-information trace it collects.
package unnamed;

import java.util.Collection;

public abstract class ComposerCore {
    public SlotTable slotTable;
    public boolean collectingTraces;

    public abstract Collection<Object> currentTrace();
}
