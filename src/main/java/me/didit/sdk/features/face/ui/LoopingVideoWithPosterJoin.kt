package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.BinaryFunction
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * LoopingVideoWithPoster for Kotlin callers: hands on to the compiled SelfieIntroVideoKt. The
 * poster shows until the video plays (and stays when it doesn't).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoopingVideoWithPoster(videoResId: Int, playVideo: Boolean, modifier: Modifier, poster: @Composable () -> Unit) {
    val compiled = poster as (Composer, Int) -> Unit
    SelfieIntroVideoKt.LoopingVideoWithPoster(
        videoResId,
        playVideo,
        ModifierWrapper.of(modifier),
        BinaryFunction { composer, changed -> compiled(composer as Composer, (changed as Number).toInt()) },
        ComposerWrapper.of(currentComposer),
        0,
    )
}
