// Stands for com.google.protobuf.ProtobufArrayList's empty list (an Internal.ProtobufList under
// both names the generated messages use).
package unnamed;

import java.util.AbstractList;

public final class ProtoCollections extends AbstractList<Object> implements ProtoFieldList, ProtoList {
    public static final ProtoFieldList EMPTY = new ProtoCollections();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
