// Stands for androidx.compose.ui.platform.TestTagKt, under its renamed name a.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import unnamed.ModifierWrapper

object a {
    /** testTag(tag). */
    @JvmStatic fun a(modifier: Modifier, tag: String): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).testTag(tag))
}
