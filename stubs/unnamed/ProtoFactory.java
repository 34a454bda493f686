// Stands for com.google.protobuf.GeneratedMessageLite.Builder (R8 merged, with its kind): a
// builder over the message's default instance.
package unnamed;

public final class ProtoFactory {
    public final ProtoLiteBase defaultInstance;

    public ProtoFactory(ProtoLiteBase defaultInstance, byte kind) {
        this.defaultInstance = defaultInstance;
    }
}
