package me.didit.sdk.features.face.detection

import me.didit.sdk.features.face.models.FaceInstruction

/** What one frame tells the user, and how close the face is to a capture (0 to 1). */
data class GateFeedback(
    val instruction: FaceInstruction,
    val closenessScore: Double,
)
