// Stands for androidx.compose.foundation.lazy.LazyListScope (LazyListScopeImpl is the instance over the library's
// scope); item(key, content) with the content type left at its default.
package unnamed

interface LazyListScope {
    companion object {
        @JvmStatic fun item(scope: LazyListScope, key: Any?, content: ComposableLambdaHolder) {
            (scope as LazyListScopeImpl).real.item(key = key, content = content.itemContent())
        }
    }
}
