// Stands for androidx.compose.foundation.layout.SizeKt (the size modifiers), under its renamed name d.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.ModifierWrapper

object d {
    /** fillMaxSize(). */
    @JvmField val c: ModifierWrapper = ModifierWrapper.of(Modifier.fillMaxSize())

    /** defaultMinSize(minHeight = minHeight); mask bit 0 leaves minWidth unspecified. */
    @JvmStatic fun b(modifier: Modifier, minHeight: Float, mask: Int): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).defaultMinSize(minHeight = minHeight.dp))

    /** fillMaxHeight(fraction). */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxHeight(fraction))

    /** fillMaxWidth(fraction). */
    @JvmStatic fun e(modifier: Modifier, fraction: Float): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxWidth(fraction))

    /** height(dp). */
    @JvmStatic fun g(modifier: Modifier, height: Float): ModifierWrapper = ModifierWrapper.of(modifier.height(height.dp))

    /** heightIn(min, max), with mask bit 0 leaving min and bit 1 leaving max unspecified. */
    @JvmStatic fun i(modifier: Modifier, min: Float, max: Float, mask: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.heightIn(bound(min, mask and 1), bound(max, mask and 2)))

    /** requiredSize(width, height). */
    @JvmStatic fun l(modifier: Modifier, width: Float, height: Float): ModifierWrapper =
        ModifierWrapper.of(modifier.requiredSize(width.dp, height.dp))

    /** size(dp). */
    @JvmStatic fun o(modifier: Modifier, size: Float): ModifierWrapper = ModifierWrapper.of(modifier.size(size.dp))

    /** size(width, height). */
    @JvmStatic fun p(modifier: Modifier, width: Float, height: Float): ModifierWrapper =
        ModifierWrapper.of(modifier.size(width.dp, height.dp))

    /** width(dp). */
    @JvmStatic fun s(modifier: Modifier, width: Float): ModifierWrapper = ModifierWrapper.of(modifier.width(width.dp))

    /** widthIn(min, max). */
    @JvmStatic fun t(modifier: Modifier, min: Float, max: Float): ModifierWrapper =
        ModifierWrapper.of(modifier.widthIn(min.dp, max.dp))

    /** widthIn(min, max) given one bound: mask bit 0 leaves min and bit 1 leaves max unspecified, the other takes value. */
    @JvmStatic fun u(modifier: Modifier, value: Float, mask: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.widthIn(bound(value, mask and 1), bound(value, mask and 2)))

    private fun bound(value: Float, defaulted: Int): Dp = if (defaulted != 0) Dp.Unspecified else value.dp
}
