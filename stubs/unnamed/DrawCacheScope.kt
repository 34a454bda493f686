// Stands for androidx.compose.ui.draw.CacheDrawScope: its density, cacheParams (packed size, layout direction) and
// onDrawWithContent, whose block gets the content scope as DrawContentScope.
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.unit.LayoutDirection as ComposeLayoutDirection

class DrawCacheScope(@JvmField val real: CacheDrawScope) : Density, androidx.compose.ui.unit.Density by real {
    @JvmField val cacheParams = Params()

    fun onDrawWithContent(block: kotlin.jvm.functions.Function1<Any?, Any?>): CacheDrawResult =
        CacheDrawResult(real.onDrawWithContent { block.invoke(DrawContentScope(this)) })

    inner class Params {
        fun getSize(): Long = Packed.pack(real.size)

        fun getLayoutDirection(): LayoutDirection =
            if (real.layoutDirection == ComposeLayoutDirection.Ltr) LayoutDirection.Ltr else LayoutDirection.Rtl
    }
}
