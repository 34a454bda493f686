package me.didit.sdk.core.ml

/**
 * Result of image quality analysis.
 */
data class QualityResult(
    val isGood: Boolean,
    val confidence: Float,        // 0-100
    val avgBrightness: Float,     // 0-255
    val blurScore: Float,         // 0-1, normalized against sharp reference — 1.0 is sharp, 0.0 is most blurred
    val glareRatio: Float,        // 0-1, fraction of specular pixels
    val overexposedRatio: Float,  // 0-1, fraction of fully-saturated pixels
    val contrastScore: Float,     // 0-1, normalized luminance range
    val edgeStrength: Float,      // mean Laplacian response inside inset ROI
    val issue: InstructionMessage? = null, // specific issue for instruction
)
