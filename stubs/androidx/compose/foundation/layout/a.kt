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

    /** offset(x, y), with mask bit 0 leaving x and bit 1 leaving y at 0. */
    @JvmStatic fun g(modifier: Modifier, x: Float, y: Float, mask: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.offset(if (mask and 1 != 0) 0.dp else x.dp, if (mask and 2 != 0) 0.dp else y.dp))

    /** padding(horizontal, vertical); mask bit 0 leaves horizontal and bit 1 vertical at 0. */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): ModifierWrapper =
        ModifierWrapper.of(
            ModifierWrapper.unwrap(modifier).padding(
                horizontal = if (mask and 1 == 0) horizontal.dp else 0.dp,
                vertical = if (mask and 2 == 0) vertical.dp else 0.dp,
            )
        )

    /** padding(start, top, end, bottom); mask bits 0 to 3 leave those sides at 0. */
    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ModifierWrapper =
        ModifierWrapper.of(
            ModifierWrapper.unwrap(modifier).padding(
                start = if (mask and 1 == 0) start.dp else 0.dp,
                top = if (mask and 2 == 0) top.dp else 0.dp,
                end = if (mask and 4 == 0) end.dp else 0.dp,
                bottom = if (mask and 8 == 0) bottom.dp else 0.dp,
            )
        )

    /** padding(start, top, end, bottom). */
    @JvmStatic fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).padding(start.dp, top.dp, end.dp, bottom.dp))
}
