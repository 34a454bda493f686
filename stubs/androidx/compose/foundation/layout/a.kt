// Stands for androidx.compose.foundation.layout.PaddingKt, AspectRatioKt and OffsetKt, under their renamed name a.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ModifierWrapper

object a {
    /** aspectRatio(ratio). */
    @JvmStatic fun b(modifier: Modifier, ratio: Float): ModifierWrapper = ModifierWrapper.of(modifier.aspectRatio(ratio))

    /** offset(x, y). */
    @JvmStatic fun f(modifier: Modifier, x: Float, y: Float): ModifierWrapper = ModifierWrapper.of(modifier.offset(x.dp, y.dp))

    /** padding(all). */
    @JvmStatic fun i(modifier: Modifier, all: Float): ModifierWrapper = ModifierWrapper.of(modifier.padding(all.dp))

    /** padding(horizontal, vertical). */
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, vertical: Float): ModifierWrapper =
        ModifierWrapper.of(modifier.padding(horizontal.dp, vertical.dp))
}
