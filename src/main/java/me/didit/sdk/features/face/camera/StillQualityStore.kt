package me.didit.sdk.features.face.camera

/** Remembers, per camera, the JPEG quality its stills were last configured with. */
interface StillQualityStore {
    /** The stored quality for [cameraId], or null when none is known. */
    fun get(cameraId: String): Int?

    fun put(cameraId: String, quality: Int)
}
