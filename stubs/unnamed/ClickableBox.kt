// Stands for androidx.compose.foundation.CanvasKt (Canvas(modifier, onDraw)); the block receives the draw scope wrapped
// as the SDK's Java reads it (DrawScope).
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ClickableBox {
    @JvmStatic fun draw(modifier: Modifier, onDraw: kotlin.jvm.functions.Function1<Any?, Any?>, composer: Composer, changed: Int) {
        ComposeCall.run(composer) {
            Canvas(ModifierWrapper.unwrap(modifier)) { onDraw.invoke(DrawScope(this)) }
        }
    }
}
