// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf with the default policy).
package unnamed

import androidx.compose.material.icons.filled.Close

object StateFactory {
    @JvmStatic fun <T> mutableStateOf(value: T): StateHolderWrapper<T> = StateHolderWrapper(androidx.compose.runtime.mutableStateOf(value))

    /** mutableStateOf under the name the bank input calls it by. */
    @JvmStatic fun <T> mutable(value: T): StateHolderWrapper<T> = mutableStateOf(value)
    @JvmStatic fun <T> newState(value: T): StateHolderWrapper<T> = mutableStateOf(value)

    /** mutableStateOf(value), under one more name. */
    @JvmStatic fun <T> create(value: T): StateHolderWrapper<T> = mutableStateOf(value)

    /** Icons.Filled.Close, under the name the country sheet reads it by. */
    @JvmStatic fun closeIcon(): IconHolder = IconHolder(androidx.compose.material.icons.Icons.Filled.Close)
}
