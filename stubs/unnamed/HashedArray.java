// Stands for androidx.collection.SimpleArrayMap's storage as its indexOf reads it: the size, the
// sorted key hashes and the keys.
package unnamed;

public class HashedArray {
    public int size;
    public int[] hashes = new int[0];
    public Object[] items = new Object[0];
}
