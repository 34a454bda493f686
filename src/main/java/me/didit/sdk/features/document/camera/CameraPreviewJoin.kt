/*
 * Lets Kotlin callers use CameraPreview by passing the camera straight through to the compiled
 * CameraPreviewKt. The modifier, composer and error callback are wrapped into the types it takes.
 */
package me.didit.sdk.features.document.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ActionsHolder
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** CameraPreview for Kotlin callers: onError gets a failure of the camera session. */
@Composable
fun CameraPreview(camera: CameraManager, modifier: Modifier = Modifier, onError: (Throwable) -> Unit) {
    // The error wrapper casts the untyped argument to Throwable and returns unnamed.Unit.INSTANCE.
    CameraPreviewKt.CameraPreview(
        camera, ModifierWrapper.of(modifier), null, ActionsHolder { onError(it as Throwable); unnamed.Unit.INSTANCE },
        ComposerWrapper.of(currentComposer), 0, 4,
    )
}
