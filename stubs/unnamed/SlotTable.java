// Stands for androidx.compose.runtime.SlotTable (internal to Compose): its group count and readers.
package unnamed;

public abstract class SlotTable {
    public int groupsSize;

    public abstract SlotReader openReader();
}
