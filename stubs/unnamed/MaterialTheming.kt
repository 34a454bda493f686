// Stands for androidx.compose.material3.MaterialThemeKt (MaterialTheme); a null shapes argument keeps the theme's shapes.
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object MaterialTheming {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun apply(colors: ColorPalette, shapes: Shapes?, typography: TypographyScale, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> kotlin.Unit
        ComposeCall.run(composer) {
            if (shapes != null) {
                MaterialTheme(colors.real, shapes, typography.real, body)
            } else {
                MaterialTheme(colorScheme = colors.real, typography = typography.real, content = body)
            }
        }
    }
}
