/*
 * Shows the preparing-camera view only when neither the status sheet nor the camera card is
 * showing.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable

internal class PreparingCameraSlot(
    private val isShowingStatusSheet: Boolean,
    private val showsCameraCard: Boolean,
) {
    @Composable
    operator fun invoke() {
        val visible = !isShowingStatusSheet && !showsCameraCard
        PreparingCamera(visible)
    }
}
