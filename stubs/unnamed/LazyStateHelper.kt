// Stands for androidx.compose.foundation.lazy.LazyListStateKt (rememberLazyListState; mask bits 0 and 1 leave the first
// visible item and its offset at 0).
package unnamed

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

object LazyStateHelper {
    @JvmStatic fun rememberLazyListState(firstVisibleItemIndex: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") mask: Int): LazyListState {
        var state: androidx.compose.foundation.lazy.LazyListState? = null
        ComposeCall.run(composer) { state = rememberLazyListState(if (mask and 1 != 0) 0 else firstVisibleItemIndex) }
        return LazyListState(state!!)
    }
}
