// Stands for androidx.compose.foundation.layout.BoxWithConstraintsKt (BoxWithConstraints(modifier, alignment,
// propagateMinConstraints, content)); the content gets the scope as the renamed c.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ConstraintsBox {
    /**
     * The mask is ignored and arguments are used as passed, whereas Compose's compiled form
     * substitutes defaults for set mask bits.
     */
    @JvmStatic fun render(
        modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Any,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val block = content as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
        ComposeCall.run(composer) {
            BoxWithConstraints(
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                propagateMinConstraints = propagateMinConstraints,
            ) {
                block.invoke(androidx.compose.foundation.layout.c(this), currentComposer, 0)
            }
        }
    }
}
