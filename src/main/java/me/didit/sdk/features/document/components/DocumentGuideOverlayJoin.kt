/*
 * Forwards a Kotlin DocumentGuideOverlay call to the compiled DocumentGuideOverlayKt. The seven
 * state values are passed unchanged. Only the frame callback, modifier and composer get wrapped.
 */
package me.didit.sdk.features.document.components

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.core.ml.DetectionState
import unnamed.ActionsHolder
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** DocumentGuideOverlay for Kotlin callers: onGuideFrameChange gets the guide frame drawn. */
@Composable
fun DocumentGuideOverlay(
    isPassport: Boolean,
    isBackSide: Boolean,
    detectionState: DetectionState,
    alignmentProgress: Float,
    isScanning: Boolean,
    isAlmostThere: Boolean,
    autoDetectionEnabled: Boolean,
    onGuideFrameChange: ((RectF) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // A null onGuideFrameChange is passed as null. Otherwise its wrapper casts the untyped
    // argument to RectF and returns unnamed.Unit.INSTANCE.
    DocumentGuideOverlayKt.DocumentGuideOverlay(
        isPassport, isBackSide, detectionState, alignmentProgress, isScanning, isAlmostThere, autoDetectionEnabled,
        onGuideFrameChange?.let { change -> ActionsHolder { change(it as RectF); unnamed.Unit.INSTANCE } },
        ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0,
    )
}
