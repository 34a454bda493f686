package me.didit.sdk.features.document

import me.didit.sdk.core.ml.ImageQualityAnalyzer
import me.didit.sdk.core.ml.InstructionMessage

/**
 * Per-photo quality checks: sharpness, absence of glare and, when known, whether the
 * document corners are visible.
 */
internal data class PhotoChecks(
    val sharp: Boolean,
    val noGlare: Boolean,
    /** Whole document inside the frame; `null` when unknown. */
    val cornersVisible: Boolean? = null,
) {
    /** Whether any check fails. */
    val hasProblem: Boolean get() = cornersVisible == false || !sharp || !noGlare

    companion object {
        /**
         * Builds checks from a quality [issue]: blurry or too dark fails the sharpness
         * check, glare or too bright fails the glare check.
         */
        fun of(issue: InstructionMessage?, cornersVisible: Boolean? = null): PhotoChecks =
            PhotoChecks(
                sharp = issue != InstructionMessage.BLURRY && issue != InstructionMessage.TOO_DARK,
                noGlare = issue != InstructionMessage.GLARE && issue != InstructionMessage.TOO_BRIGHT,
                cornersVisible = cornersVisible,
            )

        /**
         * Analyzes the whole [bitmap] with [ImageQualityAnalyzer] and builds the checks
         * from the reported issue.
         */
        fun of(bitmap: android.graphics.Bitmap, cornersVisible: Boolean?): PhotoChecks {
            // The analysis covers the whole bitmap, not a crop.
            val result = ImageQualityAnalyzer.analyze(
                bitmap,
                android.graphics.Rect(0, 0, bitmap.width, bitmap.height),
            )
            // Any issue other than the four listed passes both checks.
            return of(result.issue, cornersVisible)
        }

        /**
         * Whether [document] fully contains [frameRect]; `null` when [frameRect] is missing,
         * either rect is empty, or [document] has a non-finite coordinate.
         */
        fun cornersVisible(frameRect: android.graphics.RectF?, document: android.graphics.RectF): Boolean? {
            // Returning null rather than false keeps hasProblem from failing when the layout is
            // unknown. A zero-width or zero-height rect counts as empty.
            if (frameRect == null || frameRect.isEmpty || document.isEmpty) return null
            val listOf = listOf(document.left, document.top, document.right, document.bottom)
            // Reject NaN/Infinity coordinates.
            if (listOf.any { it.isInfinite() || it.isNaN() }) return null
            // Coinciding edges still count as contained. For example, frame (10,10,90,90) inside
            // document (0,0,100,100) gives true, but frame (0,0,120,90) gives false.
            return document.contains(frameRect)
        }
    }
}
