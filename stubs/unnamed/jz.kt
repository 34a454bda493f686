// Stands for androidx.compose.foundation.layout.BoxScope (a: align).
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface jz : BoxScope {
    fun a(modifier: Modifier, alignment: Alignment): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).align(alignment))
}
