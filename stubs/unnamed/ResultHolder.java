// Stands for kotlin.Result (boxed): value is the result or a ThrowableWrapper (Result.Failure).
package unnamed;

public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }

    /** R8 merged in: the registry whose listener leaves it when a job completes. */
    public Registry registry;

    /** The registry a listener leaves. */
    public interface Registry {
        void unregister(RegistryListener listener);
    }
}
