// Stands for androidx.compose.ui.focus.FocusRequesterModifierKt and FocusChangedModifierKt, under their renamed name a.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import unnamed.ModifierWrapper
import unnamed.av1
import unnamed.uu1

object a {
    /** focusRequester(requester). */
    @JvmStatic fun b(modifier: Modifier, requester: uu1): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).focusRequester(requester.real))

    /** onFocusChanged(block), the block getting the state as av1. */
    @JvmStatic fun c(modifier: Modifier, onFocusChanged: Function1<Any?, Any?>): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).onFocusChanged { onFocusChanged.invoke(av1(it)) })
}
