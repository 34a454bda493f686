// Stands for androidx.collection.MutableObjectIntMap as the runtime's tracked instances (only what
// RetainedStepsCallback's kind 0 reads): the open-addressing arrays and removal by slot.
package unnamed;

public final class TrackedObjectMap {
    public long[] metadata = new long[0];
    public Object[] keys = new Object[0];
    public int[] values = new int[0];

    public void removeValueAt(int index) {
        keys[index] = null;
    }
}
