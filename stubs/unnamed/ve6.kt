// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf with the default policy; see StateFactory).
package unnamed

object ve6 {
    @JvmStatic fun <T> c(value: T): StateHolderWrapper<T> = StateFactory.mutableStateOf(value)
}
