// Stands for androidx.compose.runtime.SnapshotStateKt (rememberUpdatedState, mutableStateOf).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class RememberUtils {
    private RememberUtils() {
    }

    /** rememberUpdatedState's state is the MutableState it remembers, seen through the renamed type. */
    public static <T> MutableStateHolder<T> rememberUpdatedState(T value, androidx.compose.runtime.Composer composer) {
        return new StateHolderWrapper<>((MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    public static <T> MutableStateHolder<T> mutableStateOf(T value) {
        return StateFactory.mutableStateOf(value);
    }
}
