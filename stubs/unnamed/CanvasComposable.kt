// Stands for androidx.compose.foundation.CanvasKt (Canvas); the draw block gets the scope as the renamed DrawScope.
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CanvasComposable {
    @JvmStatic fun canvas(modifier: Modifier, onDraw: kotlin.jvm.functions.Function1<Any?, Any?>, composer: Composer, changed: Int) {
        ComposeCall.run(composer) {
            Canvas(ModifierWrapper.unwrap(modifier)) { onDraw.invoke(DrawScope(this)) }
        }
    }
}
