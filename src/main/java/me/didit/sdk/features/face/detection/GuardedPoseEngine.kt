package me.didit.sdk.features.face.detection

import android.graphics.Bitmap

/**
 * A loaded [FacePoseEngine] shared between estimates and its release: estimates run one at a
 * time, and once closed an estimate gives null instead of reaching the freed model.
 */
class GuardedPoseEngine(private val engine: FacePoseEngine) {
    private var closed = false

    @Synchronized
    fun estimate(bitmap: Bitmap, detection: FaceDetectionResult): FacePose? =
        if (closed) null else engine.estimate(bitmap, detection)

    @Synchronized
    fun close() {
        if (closed) return
        closed = true
        engine.close()
    }
}
