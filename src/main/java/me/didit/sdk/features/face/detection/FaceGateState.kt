/*
 * Snapshot of the gate: current feedback and its score, a motion flag, the chosen GateAction,
 * timing fields (the two start times may be null), and consecutive counters for alignment,
 * move-closer and non-frontal cases.
 */
package me.didit.sdk.features.face.detection

import me.didit.sdk.features.face.models.FaceInstruction

data class FaceGateState(
    val feedback: FaceInstruction,
    val feedbackScore: Double,
    val isNotMoving: Boolean,
    val action: GateAction,
    val counter: Int,
    val alignmentStartMs: Double?,
    val gracePauseStartMs: Double?,
    val elapsedMs: Double,
    val consecutiveAlignments: Int,
    val consecutiveMoveCloser: Int,
    val consecutiveFaceNotFrontal: Int,
)
