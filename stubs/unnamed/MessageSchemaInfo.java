// Stands for com.google.protobuf.RawMessageInfo: the default instance, the encoded schema and its
// objects.
package unnamed;

public final class MessageSchemaInfo {
    public final ProtoLiteBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(ProtoLiteBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
