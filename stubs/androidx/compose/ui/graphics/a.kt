// Stands for androidx.compose.ui.graphics.GraphicsLayerModifierKt (graphicsLayer with a block), under its renamed
// name a; the block receives the scope wrapped as the SDK's Java reads it.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import unnamed.GraphicsScope
import unnamed.ModifierWrapper

object a {
    @JvmStatic fun a(modifier: Modifier, block: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).graphicsLayer { block.invoke(GraphicsScope(this)) })

    /**
     * graphicsLayer's defaults form as R8 left it, with the alpha set (the fourth float, as AlphaModifiers passes it);
     * the mask leaves the other properties at the library's defaults.
     */
    @JvmStatic fun c(modifier: Modifier, scaleX: Float, scaleY: Float, translationX: Float, alpha: Float, shape: Any?, mask: Int): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).graphicsLayer(alpha = alpha))
}
