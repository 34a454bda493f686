/*
 * Function object that passes each requested zoom level straight to the controller's setZoomLevel.
 */
package me.didit.sdk.features.face.ui

import me.didit.sdk.features.document.camera.CameraZoomController

internal class ZoomLevelSetter(
    private val receiver: CameraZoomController,
) : (Double) -> Unit {
    override fun invoke(zoom: Double) = receiver.setZoomLevel(zoom)
}
