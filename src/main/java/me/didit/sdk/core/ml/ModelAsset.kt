package me.didit.sdk.core.ml

/**
 * Metadata for an on-device ML model.
 */
data class ModelAsset(
    val path: String,    // Model file path
    val sha256: String,  // Expected SHA-256 hex digest
)
