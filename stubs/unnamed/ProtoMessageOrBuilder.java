// Stands for com.google.protobuf.MessageLiteOrBuilder under the name ProtoMessageLite uses.
package unnamed;

public interface ProtoMessageOrBuilder {
}
