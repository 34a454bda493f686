// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf with the default policy).
package unnamed;

public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static <T> MutableStateHolder<T> mutableStateOf(T value) {
        return StateFactory.mutableStateOf(value);
    }
}
