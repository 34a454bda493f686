package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R

/** The intro's selfie loop for one mode, read out with that mode's label. */
@Composable
internal fun SelfieLoopBox(loop: SelfieLoop) {
    val label = when (loop) {
        SelfieLoop.SELFIE -> stringResource(R.string.face_intro_video_label)
        SelfieLoop.AGE -> stringResource(R.string.face_intro_video_label_age)
        // Face match names the host app when one is set.
        SelfieLoop.MATCH -> introAppName()?.let { stringResource(R.string.face_intro_video_label_match, it) }
            ?: stringResource(R.string.face_intro_video_label_match_generic)
    }
    SelfieIntroVideo(loop, label)
}
