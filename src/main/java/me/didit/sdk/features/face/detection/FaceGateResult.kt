/*
 * Pairs the instruction, closeness score and capture-ready flag with a full FaceGateState
 * snapshot.
 */
package me.didit.sdk.features.face.detection

import me.didit.sdk.features.face.models.FaceInstruction

data class FaceGateResult(
    val instruction: FaceInstruction,
    val closenessScore: Double,
    val readyToCapture: Boolean,
    val state: FaceGateState,
)
