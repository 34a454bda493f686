package me.didit.sdk.features.document.camera

import unnamed.pa0

/**
 * A camera offered to the user.
 *
 * @property id the camera id
 * @property label short human-readable label
 * @property selector the [pa0] that selects this camera
 * @property isFront `true` for a front-facing camera
 * @property physicalCameraId optional physical camera id; `null` when none applies
 */
internal data class CameraOption(
    val id: String,
    val label: String,
    val selector: pa0,
    val isFront: Boolean,
    val physicalCameraId: String? = null,
)
