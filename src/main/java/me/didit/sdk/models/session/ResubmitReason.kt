/*
 * Pairs a feature with its resubmission reason, copied field for field from the parsed JSON form.
 */
package me.didit.sdk.models.session

data class ResubmitReason(
    val feature: String,
    val reason: String
) {
    companion object {
        fun from(raw: ResubmitReasonRaw) = ResubmitReason(
            feature = raw.feature,
            reason = raw.reason
        )
    }
}
