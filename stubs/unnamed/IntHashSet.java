// Stands for androidx.collection.MutableIntSet's storage (elements and metadata words).
package unnamed;

public class IntHashSet {
    public int[] elements = new int[0];
    public long[] metadata = new long[] {0x80808080_808080FFL};
}
