package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * SelfieIntroVideo for Kotlin callers: hands on to the compiled SelfieIntroVideoKt. The label is
 * read out for the loop; a null height keeps the loop's own box height.
 */
@Composable
fun SelfieIntroVideo(
    loop: SelfieLoop,
    label: String,
    modifier: Modifier = Modifier,
    height: Float? = null,
) {
    SelfieIntroVideoKt.SelfieIntroVideo(
        loop,
        label,
        ModifierWrapper.of(modifier),
        height ?: 0f,
        ComposerWrapper.of(currentComposer),
        0,
        if (height == null) 8 else 0,
    )
}
