// Stands for androidx.compose.material3.ButtonKt (Button; see Buttons), whose content takes the row scope as the
// renamed ContentScope.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ActionButtons {
    @JvmStatic fun button(
        onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?,
        colors: ButtonColors?, elevation: Any?, border: Any?, content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
        composer: Composer, changed: Int, mask: Int,
    ) = Buttons.button(onClick, modifier, enabled, shape, colors, elevation, border, scoped(content), composer, changed, mask)

    /** The content with the library's row scope handed on as a ContentScope. */
    @Suppress("UNCHECKED_CAST")
    private fun scoped(content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>) =
        { scope: Any?, c: Any?, ch: Any? -> content.invoke(object : ContentScope, RowScope by (scope as RowScope) {}, c, ch) }
            as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
}
