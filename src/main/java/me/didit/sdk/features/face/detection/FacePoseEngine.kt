package me.didit.sdk.features.face.detection

import android.graphics.Bitmap
import java.io.File
import me.didit.sdk.core.ml.DetectorModel

/**
 * On-device head-pose estimator for a detected face. Java implementations reach the default
 * [model] through DefaultImpls.
 */
@JvmDefaultWithCompatibility
interface FacePoseEngine {
    /** The model whose files [initialize] receives. */
    val model: DetectorModel get() = DetectorModel.TINY_POSE

    /** Loads the model from its downloaded files; throws when they cannot be used. */
    fun initialize(list: List<File>)

    /** The face's pose in [bitmap], or null when there is none to give. */
    fun estimate(bitmap: Bitmap, detection: FaceDetectionResult): FacePose?

    /** Frees the model; later estimates return null. */
    fun close()
}
