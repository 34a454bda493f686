// Stands for com.google.protobuf.MessageLiteOrBuilder (what a generated message implements).
package unnamed;

public interface ProtoDispatcher {
}
