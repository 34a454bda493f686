// Stands for com.google.protobuf.IntArrayList's empty list (an Internal.IntList under both names
// the generated messages use).
package unnamed;

import java.util.AbstractList;

public final class EmptyIntList extends AbstractList<Integer> implements IntArrayList, ProtoIntList {
    public static final IntArrayList EMPTY = new EmptyIntList();

    @Override
    public Integer get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
