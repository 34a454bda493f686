/*
 * Restores a viewer position. After one frame it sets the horizontal scroll offset, then jumps the
 * list to an item index and pixel offset.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos

internal class SignatureItemScroller(
    private val horizontal: ScrollState,
    private val left: Int,
    private val listState: LazyListState,
    private val item: Int,
    private val offset: Int,
) {
    suspend fun scroll() {
        // Wait for the next frame before scrolling.
        withFrameNanos { }
        horizontal.scrollTo(left)
        // Negative offsets are clamped, so -40 becomes 0 and the item's top aligns with the
        // viewport top.
        listState.scrollToItem(item, offset.coerceAtLeast(0))
    }
}
