package me.didit.sdk.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.Func1
import unnamed.ModifierWrapper

/** drawCachedImage for Kotlin callers: hands on to the compiled CachedDrawingKt (the block draws once into a bitmap). */
fun Modifier.drawCachedImage(onBuildDrawCache: DrawScope.() -> Unit): Modifier =
    CachedDrawingKt.drawCachedImage(ModifierWrapper.of(this), Func1 { scope -> (scope as unnamed.DrawScope).real.onBuildDrawCache() })
