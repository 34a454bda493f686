// Stands for com.google.protobuf.GeneratedMessageLite.Builder over a default instance.
package unnamed;

public final class ProtoDefaultMessage {
    public final ProtoLiteBase defaultInstance;

    public ProtoDefaultMessage(ProtoLiteBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
