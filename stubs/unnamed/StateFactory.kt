// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf with the default policy).
package unnamed

import androidx.compose.runtime.mutableStateOf

object StateFactory {
    @JvmStatic fun <T> mutableStateOf(value: T): StateHolderWrapper<T> = StateHolderWrapper(mutableStateOf(value))
}
