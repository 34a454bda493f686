package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
<<<<<<< HEAD
=======
import androidx.compose.ui.unit.Dp
>>>>>>> p4-biz
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
<<<<<<< HEAD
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
=======
 * HowToLoop for Kotlin callers: hands on to the compiled HowToLoopKt. autoplay false shows the still;
 * a height left unspecified takes the guide's own.
 */
@Composable
fun HowToLoop(
    howTo: HowTo,
    contentDescription: String,
    modifier: Modifier = Modifier,
    autoplay: Boolean = true,
    height: Dp = Dp.Unspecified,
) {
    val defaults = if (height == Dp.Unspecified) 16 else 0
    HowToLoopKt.HowToLoop_FJfuzF0(
        howTo, contentDescription, ModifierWrapper.of(modifier), autoplay, height.value,
        ComposerWrapper.of(currentComposer), 0, defaults,
>>>>>>> p4-biz
    )
}
