package me.didit.sdk.features.document.camera

import androidx.camera.core.CameraSelector

/**
 * A camera offered to the user.
 *
 * @property id the camera id
 * @property label short human-readable label
 * @property selector the [CameraSelector] that selects this camera
 * @property isFront `true` for a front-facing camera
 * @property physicalCameraId optional physical camera id; `null` when none applies
 */
internal data class CameraOption(
    val id: String,
    val label: String,
    val selector: CameraSelector,
    val isFront: Boolean,
    val physicalCameraId: String? = null,
)
