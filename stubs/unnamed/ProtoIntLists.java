// Stands for com.google.protobuf.IntArrayList's empty list under the name ProtoMessage uses.
package unnamed;

public final class ProtoIntLists {
    public static final ProtoIntList EMPTY = (ProtoIntList) EmptyIntList.EMPTY;

    private ProtoIntLists() {
    }
}
