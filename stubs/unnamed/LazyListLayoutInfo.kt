// Stands for androidx.compose.foundation.lazy.LazyListLayoutInfo, its parts read as fields.
package unnamed

class LazyListLayoutInfo(real: androidx.compose.foundation.lazy.LazyListLayoutInfo) {
    @JvmField val visibleItems: List<LazyListItemInfo> = real.visibleItemsInfo.map { LazyListItemInfo(it) }
    @JvmField val totalItemsCount: Int = real.totalItemsCount
    @JvmField val viewportEndOffset: Int = real.viewportEndOffset
}
