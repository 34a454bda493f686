package me.didit.sdk.features.consent

import com.google.gson.annotations.SerializedName

/**
 * The session-level `biometric_consent` block: whether the consent must be
 * presented, its current status, and the disclosure values sent by the backend.
 */
data class BiometricConsentBlock(
    @SerializedName("required")       val required: Boolean? = null,
    @SerializedName("status")         val status: String? = null,
    @SerializedName("policy_url")     val policyUrl: String? = null,
    @SerializedName("retention_months") val retentionMonths: Int? = null,
    @SerializedName("collector_name") val collectorName: String? = null,
    @SerializedName("has_document")   val hasDocument: Boolean? = null,
    @SerializedName("records_liveness_video") val recordsLivenessVideo: Boolean? = null,
) {
    /** Consent is required and not yet decided (status absent or pending). */
    val isPending: Boolean
        get() = required == true && (status == null || status == STATUS_PENDING)

    /**
     * Any status other than pending, including a decline stored after submitting, makes isPending
     * false even when required is true.
     */
    companion object {
        const val STATUS_PENDING = "pending"  // not yet decided
        const val STATUS_GIVEN = "given"      // already given
    }
}
