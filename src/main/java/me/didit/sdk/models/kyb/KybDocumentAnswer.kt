/*
 * Holds one KYB document verdict read by Gson from snake_case keys, and derives flags from the
 * outcome string and the reason code. legacyRetry turns known legacy issue messages and codes into
 * RETRY answers with a normalised reason.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Per-document verification verdict. The `reason` field is a stable code.
 */
data class KybDocumentAnswer(
    @SerializedName("outcome") val outcome: String,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("document_group") val documentGroup: String? = null,
    @SerializedName("filed_under") val filedUnder: String? = null,
    @SerializedName("uploads_left") val uploadsLeft: Int? = null,
    @SerializedName("read") val read: Map<String, String>? = null,
    @SerializedName("expected") val expected: Map<String, String>? = null,
    @SerializedName("missing_fields") val missingFields: List<String>? = null,
    @SerializedName("max_age_days") val maxAgeDays: Int? = null,
    @SerializedName("documents") val documents: List<Map<String, String>>? = null,
) {
    /**
     * Outcome is one string, so at most one of these three flags is true, and an unlisted outcome
     * such as "PENDING" makes all three false.
     */
    val coversRequestedGroup: Boolean get() = outcome == "ACCEPTED"
    val needsReplacement: Boolean get() = outcome == "RETRY"
    val noUploadsLeft: Boolean get() = outcome == "NO_UPLOADS_LEFT"

    /** True for integrity verdicts. */
    val isIntegrity: Boolean
        get() = reason in listOf(
            "KYB_DOCUMENT_GRAPHIC_EDITOR",
            "KYB_DOCUMENT_SUSPECTED_MANIPULATION",
            "KYB_DOCUMENT_METADATA_MISMATCH",
            "KYB_DOCUMENT_NOT_CONFIRMED_UNCHANGED",
        )

    companion object {
        /** Maps a legacy issue string to a RETRY answer, or null when it is not recognised. */
        fun legacyRetry(s: String): KybDocumentAnswer? {
            // The answer is built first so that isIntegrity, which reads this instance's reason,
            // can test s itself.
            val answer = KybDocumentAnswer("RETRY", s)
            val integrityLegacy = "Document integrity issues detected. Please upload original documents."
            return when {
                // Each of the four integrity codes, and the legacy integrity sentence, collapses
                // to KYB_DOCUMENT_NOT_CONFIRMED_UNCHANGED. For example,
                // "KYB_DOCUMENT_GRAPHIC_EDITOR" comes back with that reason.
                answer.isIntegrity || s == integrityLegacy ->
                    answer.copy(reason = "KYB_DOCUMENT_NOT_CONFIRMED_UNCHANGED")
                s == "Data mismatch between documents or provided data." ->
                    answer.copy(reason = "LEGACY_DETAILS_MISMATCH")
                // This keeps the RETRY outcome but clears the reason.
                s == "Document issues detected. Please upload corrected documents." ->
                    answer.copy(reason = null)
                // This branch is checked after the integrity branch, so integrity codes never
                // reach it. Other matching codes pass through unchanged as the reason.
                s.startsWith("KYB_DOCUMENT_") || s.startsWith("KYB_CROSS_DOCUMENT_") ||
                    s == "KYB_ASSOCIATED_PARTY_MISMATCH" ->
                    answer
                else -> null
            }
        }
    }
}
