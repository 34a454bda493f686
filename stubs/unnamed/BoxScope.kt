// Stands for androidx.compose.foundation.layout.BoxScope as the compiled code reads it: matchParentSize of the empty modifier.
package unnamed

import androidx.compose.ui.Modifier

class BoxScope(private val real: androidx.compose.foundation.layout.BoxScope) {
    fun matchParentSize(): ModifierWrapper = ModifierWrapper.of(with(real) { Modifier.matchParentSize() })
}
