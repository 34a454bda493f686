package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * HowToLoop for Kotlin callers: hands on to the compiled HowToLoopKt. The loop plays when
 * [autoplay] (and animations are on); its height comes from [howTo].
 */
@Composable
fun HowToLoop(howTo: HowTo, contentDescription: String, modifier: Modifier = Modifier, autoplay: Boolean = true) {
    HowToLoopKt.HowToLoop_FJfuzF0(
        howTo,
        contentDescription,
        ModifierWrapper.of(modifier),
        autoplay,
        0f,
        ComposerWrapper.of(currentComposer),
        0,
        16,
    )
}
