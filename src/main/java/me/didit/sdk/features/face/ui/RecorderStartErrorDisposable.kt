/*
 * On disposal, clears the recorder's start-error callback so the recorder stops referencing this
 * composition's handler.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.DisposableEffectResult
import me.didit.sdk.core.ml.VideoSegmentRecorder

internal class RecorderStartErrorDisposable(private val recorder: VideoSegmentRecorder) : DisposableEffectResult {
    override fun dispose() {
        recorder.onStartError = null
    }
}
