package me.didit.sdk.features.face.detection

import me.didit.sdk.features.face.FacePassiveEvents

/** Reports a face-detection worker failure as the face camera's WORKER_SERVICE_ERROR event. */
fun logWorkerServiceError(message: String) {
    FacePassiveEvents.cameraError("WORKER_SERVICE_ERROR", message)
}
