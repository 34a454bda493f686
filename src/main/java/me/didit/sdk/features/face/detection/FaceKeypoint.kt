package me.didit.sdk.features.face.detection

/** 2D keypoint of a detected face with its label. */
data class FaceKeypoint(val x: Float, val y: Float, val label: String)
