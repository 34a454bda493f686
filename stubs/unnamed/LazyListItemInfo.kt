// Stands for androidx.compose.foundation.lazy.LazyListItemInfo, its parts read as fields.
package unnamed

class LazyListItemInfo(real: androidx.compose.foundation.lazy.LazyListItemInfo) {
    @JvmField val index: Int = real.index
    @JvmField val offset: Int = real.offset
    @JvmField val size: Int = real.size
}
