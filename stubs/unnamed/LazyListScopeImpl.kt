// Stands for androidx.compose.foundation.lazy.LazyListScope as the lazy list's content receives it; hands on to the
// library's scope.
package unnamed

class LazyListScopeImpl(@JvmField val real: androidx.compose.foundation.lazy.LazyListScope) : LazyListScope {
    /** items(count, key, contentType, itemContent), key and content type looked up by index. */
    fun items(count: Int, key: kotlin.jvm.functions.Function1<Int, Any>?, contentType: kotlin.jvm.functions.Function1<Int, Any?>,
            itemContent: ComposableLambdaHolder) {
        real.items(count, key?.let { k -> { i: Int -> k.invoke(i) } }, { i: Int -> contentType.invoke(i) }, itemContent.indexedItemContent())
    }
}
