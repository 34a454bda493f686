// Stands for com.google.protobuf.ProtobufArrayList's empty list under the name ProtoMessage uses.
package unnamed;

public final class ProtoLists {
    public static final ProtoList EMPTY = (ProtoList) ProtoCollections.EMPTY;

    private ProtoLists() {
    }
}
