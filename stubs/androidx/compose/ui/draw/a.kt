// Stands for androidx.compose.ui.draw.DrawModifierKt (drawBehind, drawWithContent), under its renamed name a; the block receives
// the draw scope wrapped as the SDK's Java reads it.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import unnamed.DrawingScope
import unnamed.ModifierWrapper

object a {
    @JvmStatic fun a(modifier: Modifier, onDraw: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).drawBehind { onDraw.invoke(DrawingScope(this)) })

    /** DrawModifierKt.drawWithContent, under its renamed name c; the block receives the content draw scope wrapped. */
    @JvmStatic fun c(modifier: Modifier, onDraw: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).drawWithContent { onDraw.invoke(unnamed.LayoutDrawScope(this)) })

    /** drawWithCache: the block gets the cache scope as DrawCacheScope and returns a CacheDrawResult. */
    @JvmStatic fun b(modifier: Modifier, onBuildDrawCache: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).drawWithCache {
            (onBuildDrawCache.invoke(unnamed.DrawCacheScope(this)) as unnamed.CacheDrawResult).real
        })

}
