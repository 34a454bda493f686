// Stands for the factory Modifier.clickable hands to composed (enabled, onClickLabel, role, onClick): it makes
// the clickable modifier when the composed modifier is materialized.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableSpec(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: wz3?,
    private val onClick: kotlin.jvm.functions.Function0<*>,
) : kotlin.jvm.functions.Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        ModifierWrapper.unwrap(modifier).clickable(enabled, onClickLabel, role?.real) { onClick.invoke() }
}
