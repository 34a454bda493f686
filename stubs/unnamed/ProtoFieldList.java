// Stands for com.google.protobuf.Internal.ProtobufList under the name ProtoConfigMessage uses.
package unnamed;

public interface ProtoFieldList extends java.util.List<Object> {
}
