// Stands for androidx.compose.material3.ButtonKt (Button); defaults mask bits 2, 5 and 6 leave enabled, elevation and
// border at the library's defaults. The content gets the row scope as the renamed ButtonRowScope.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Buttons {
    @JvmStatic fun button(
        onClick: kotlin.jvm.functions.Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: Any?,
        border: Any?,
        content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        // The changed argument is ignored here, while in the compiled library call those flags let
        // Compose skip work for arguments it knows are unchanged.
        ComposeCall.run(composer) {
            Button(
                onClick = { onClick.invoke() },
                modifier = ModifierWrapper.unwrap(modifier ?: Modifier),
                enabled = if (mask and 4 != 0) true else enabled,
                shape = shape ?: ButtonDefaults.shape,
                colors = colors ?: ButtonDefaults.buttonColors(),
                elevation = if (mask and 32 != 0) ButtonDefaults.buttonElevation() else elevation as ButtonElevation?,
                border = if (mask and 64 != 0) null else border as BorderStroke?,
            ) {
                val scope = object : ButtonRowScope, RowScope by this {}
                content.invoke(scope, currentComposer, 0)
            }
        }
    }
}
