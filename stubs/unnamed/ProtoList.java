// Stands for com.google.protobuf.Internal.ProtobufList.
package unnamed;

public interface ProtoList extends java.util.List<Object> {
}
