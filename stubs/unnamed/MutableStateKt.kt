// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf with the default policy; one more name, see
// StateFactory).
package unnamed

object MutableStateKt {
    @JvmStatic fun <T> mutableStateOf(value: T): StateHolderWrapper<T> = StateFactory.mutableStateOf(value)
}
