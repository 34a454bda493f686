// Stands for com.google.android.gms.common.api.internal.TaskApiCall.Builder: the remote call, the
// features it needs and its method key.
package unnamed;

public final class TaskRequestBuilder {
    public SerializerHolder call;
    public Feature[] features;
    public int methodKey;

    private TaskRequestBuilder() {
    }

    public static TaskRequestBuilder builder() {
        return new TaskRequestBuilder();
    }

    public TaskRequestBuilder build() {
        return this;
    }
}
