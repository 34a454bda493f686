// Stands for androidx.compose.foundation.lazy.LazyDslKt (LazyColumn). Nulls leave the content padding, horizontal
// alignment and fling behaviour at their defaults; the content gets the scope as LazyListScopeImpl.
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LazyListBuilder {
    @JvmStatic fun lazyColumn(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, reverseLayout: Boolean,
        content: kotlin.jvm.functions.Function1<Any?, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) {
        ComposeCall.run(composer) {
            val fling = flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior()
            // mask is ignored, so verticalArrangement must always be given, while the library's
            // default picks Arrangement.Top, or Arrangement.Bottom when reverseLayout is set.
            LazyColumn(
                modifier = ModifierWrapper.unwrap(modifier ?: Modifier),
                state = state.real,
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment ?: Alignment.Start,
                flingBehavior = fling,
            ) { content.invoke(LazyListScopeImpl(this)) }
        }
    }
}
