package me.didit.sdk.features.document.upload

import me.didit.sdk.models.DocumentDataReviewExtracted
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Each state sets at most one of the isComplete, isError and isLoading flags. Idle and DataReview
 * set none of them.
 */
sealed class UploadStatusState {
    /**
     * NeedBack and Advanced count as complete even though neither carries a response.
     */
    val isComplete: Boolean
        get() = this is Success || this is NeedBack || this is Advanced

    /**
     * An Error counts as an error whether or not isRetryable is set.
     */
    val isError: Boolean
        get() = this is Error || this is DocumentNotAllowedError

    val isLoading: Boolean
        get() = this is Uploading || this is Processing

    data object Idle : UploadStatusState()
    data object Uploading : UploadStatusState()
    data object Processing : UploadStatusState()
    data class Success(val response: NextStepResponse) : UploadStatusState() {
        /**
         * This getter reads the step from the response on every access instead of storing it.
         */
        val nextStep: SessionCurrentStep get() = response.nextStepEnum
    }
    data object NeedBack : UploadStatusState()

    /**
     * The current document type/country combination is not allowed.
     */
    data class DocumentNotAllowedError(
        val message: String,
        val documentType: String,
        val countryCode: String,
    ) : UploadStatusState()

    /**
     * The session has advanced to [nextStep].
     */
    data class Advanced(val nextStep: SessionCurrentStep) : UploadStatusState()

    /**
     * Held state for an upload error.
     *
     * @property message Error message.
     * @property isRetryable True when the upload may be retried.
     * @property code Error-code identifier, when known.
     * @property attemptsRemaining Document-upload attempts left, when known.
     */
    data class Error(
        val message: String,
        val isRetryable: Boolean = true,
        val code: String? = null,
        val attemptsRemaining: Int? = null,
        /** The raw failure text kept for logs, when known. */
        val technicalDetails: String? = null,
    ) : UploadStatusState()

    /**
     * Review of the extracted document data.
     */
    data class DataReview(
        val extracted: DocumentDataReviewExtracted,
        /** General error message, if any. */
        val error: String? = null,
        /** True while the review is being submitted. */
        val isSubmitting: Boolean = false,
        /** Per-field error messages keyed by field name. */
        val fieldErrors: Map<String, String> = emptyMap(),
    ) : UploadStatusState()
}
