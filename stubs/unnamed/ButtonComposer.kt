// Stands for androidx.compose.material3.ButtonKt (TextButton, R8 left 10 arguments: elevation, border and
// interaction source pruned); mask bits 3 and 4 leave the shape and colours at their defaults.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ButtonComposer {
    @JvmStatic fun button(
        onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues, content: kotlin.jvm.functions.Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable RowScope.() -> kotlin.Unit = { FunctionCalls.invoke3(content, this, currentComposer, 0) }
        // The changed argument is ignored here, while in the compiled library call those flags let
        // Compose skip work for arguments it knows are unchanged.
        ComposeCall.run(composer) {
            TextButton(
                onClick = { onClick.invoke() },
                modifier = ModifierWrapper.unwrap(modifier),
                enabled = enabled,
                shape = if (mask and 8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (mask and 16 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                contentPadding = contentPadding,
                content = body,
            )
        }
    }
}
