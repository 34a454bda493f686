// Stands for androidx.compose.foundation.selection.SelectableKt (Modifier.selectable), under its renamed name b.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import unnamed.ModifierWrapper
import unnamed.wz3

object b {
    /** selectable(selected, enabled, role, onClick). */
    @JvmStatic fun b(modifier: Modifier, selected: Boolean, enabled: Boolean, role: wz3?, onClick: kotlin.jvm.functions.Function0<*>): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).selectable(selected, enabled, role?.real) { onClick.invoke() })
}
