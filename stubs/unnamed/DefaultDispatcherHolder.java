// Stands for kotlinx.coroutines.Dispatchers.getDefault().
package unnamed;

public final class DefaultDispatcherHolder {
    private DefaultDispatcherHolder() {}

    public static kotlinx.coroutines.CoroutineDispatcher get() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }
}
