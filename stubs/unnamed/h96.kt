// Stands for androidx.compose.material3.RadioButtonKt (RadioButton; R8 dropped the modifier and interaction source).
package unnamed

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer

object h96 {
    @JvmStatic fun a(
        selected: Boolean, onClick: kotlin.jvm.functions.Function0<*>?, enabled: Boolean, colors: RadioButtonColors,
        composer: Composer, changed: Int,
    ) {
        ComposeCall.run(composer) {
            RadioButton(selected = selected, onClick = onClick?.let { f -> { f.invoke() } }, enabled = enabled, colors = colors)
        }
    }
}
