// Stands for androidx.compose.foundation.BackgroundKt and ClickableKt, under their renamed name a.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.ModifierWrapper
import unnamed.wz3

object a {
    /** background(color, shape). */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): ModifierWrapper =
        ModifierWrapper.of(modifier.background(Color(color.toULong()), shape))

    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, role, onClick), with mask bits 2-5 leaving
     * enabled, onClickLabel and role at their defaults.
     */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Any?,
        onClick: kotlin.jvm.functions.Function0<*>, mask: Int,
    ): ModifierWrapper = ModifierWrapper.of(
        modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = if (mask and 4 != 0) true else enabled,
            onClickLabel = if (mask and 8 != 0) null else onClickLabel,
            role = if (mask and 16 != 0) null else role as androidx.compose.ui.semantics.Role?,
            onClick = { onClick.invoke() },
        )
    )

    /** clickable(enabled, onClickLabel, role, onClick); mask bits 0, 1, 2 leave enabled, label and role at their defaults. */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: wz3?, onClick: kotlin.jvm.functions.Function0<*>, mask: Int): ModifierWrapper =
        ModifierWrapper.of(
            ModifierWrapper.unwrap(modifier).clickable(
                enabled = mask and 1 != 0 || enabled,
                onClickLabel = if (mask and 2 == 0) onClickLabel else null,
                role = if (mask and 4 == 0) role?.real else null,
            ) { onClick.invoke() }
        )

    /** f with the role under its other name (PressInteractions). */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: unnamed.PressInteractions?, onClick: kotlin.jvm.functions.Function0<*>, mask: Int): ModifierWrapper =
        f(modifier, enabled, onClickLabel, role?.let { wz3(it.value) }, onClick, mask)

    /** background(brush). */
    @JvmStatic fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).background(brush))
}
