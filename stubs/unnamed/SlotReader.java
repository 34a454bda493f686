// Stands for androidx.compose.runtime.SlotReader (internal to Compose): the group array, node and
// slot reads.
package unnamed;

public abstract class SlotReader {
    public int[] groups = new int[0];
    public int groupsSize;
    public int slotsSize;

    public abstract boolean isNode(int group);

    public abstract Object node(int group);

    public abstract Object groupSlot(int group, int slot);

    public abstract void close();
}
