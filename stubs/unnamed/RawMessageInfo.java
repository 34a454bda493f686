// Stands for com.google.protobuf.RawMessageInfo under the name two generated messages use.
package unnamed;

public final class RawMessageInfo {
    public final ProtoLiteBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoLiteBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
