// Stands for androidx.compose.foundation.lazy.LazyListState (holds the library's state; the layout info is read as
// LazyListLayoutInfo).
package unnamed

class LazyListState(@JvmField val real: androidx.compose.foundation.lazy.LazyListState) {
    fun getLayoutInfo(): LazyListLayoutInfo = LazyListLayoutInfo(real.layoutInfo)
}
