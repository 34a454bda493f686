/*
 * Suspends until the coordinator's upload manager finishes its arrival check.
 */
package me.didit.sdk.features.face.ui

import me.didit.sdk.features.face.FaceCoordinator

internal suspend fun checkUploadArrival(coordinator: FaceCoordinator) {
    coordinator.uploadManager.checkArrival()
}
