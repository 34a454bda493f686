// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf with the default policy).
package unnamed

object StateFactory {
    @JvmStatic fun <T> mutableStateOf(value: T): StateHolderWrapper<T> = StateHolderWrapper(androidx.compose.runtime.mutableStateOf(value))

    @JvmStatic fun <T> newState(value: T): StateHolderWrapper<T> = mutableStateOf(value)
}
