// Stands for androidx.compose.material3.ButtonKt (Button, R8 left 11 arguments: content padding and interaction
// source pruned); mask bits 5 and 6 leave elevation and border at their defaults.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object hc6 {
    @JvmStatic fun a(
        onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors,
        elevation: ButtonElevation?, border: BorderStroke?, content: kotlin.jvm.functions.Function3<*, *, *, *>,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable RowScope.() -> kotlin.Unit = { FunctionCalls.invoke3(content, this, currentComposer, 0) }
        ComposeCall.run(composer) {
            Button(
                onClick = { onClick.invoke() },
                modifier = ModifierWrapper.unwrap(modifier),
                enabled = enabled,
                shape = shape,
                colors = colors,
                elevation = if (mask and 32 != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (mask and 64 != 0) null else border,
                content = body,
            )
        }
    }

    /** TextButton (R8 left 7 arguments: content padding, border and interaction source pruned); mask bits 1 to 5 leave
     *  the modifier, enabled, shape, colours and elevation at their defaults. */
    @JvmStatic fun b(
        onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: kotlin.jvm.functions.Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable RowScope.() -> kotlin.Unit = { FunctionCalls.invoke3(content, this, currentComposer, 0) }
        ComposeCall.run(composer) {
            // A null modifier, shape or colours falls back to the default here even when its mask
            // bit is clear, whereas the library's compiled default-argument path decides only by
            // the mask bits.
            androidx.compose.material3.TextButton(
                onClick = { onClick.invoke() },
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else ModifierWrapper.unwrap(modifier),
                enabled = mask and 4 != 0 || enabled,
                shape = if (mask and 8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (mask and 16 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation = if (mask and 32 != 0) null else elevation,
                content = body,
            )
        }
    }
}
