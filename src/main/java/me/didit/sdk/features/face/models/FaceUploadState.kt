package me.didit.sdk.features.face.models

import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Face Upload State
 */
sealed class FaceUploadState {
    data object Idle : FaceUploadState()
    data object Uploading : FaceUploadState()
    data object Processing : FaceUploadState()
    /**
     * Arrival verification of the current step; counts as loading
     * ([isLoading]) while isChecking is true.
     */
    data class CheckingArrival(val isChecking: Boolean) : FaceUploadState()
    data class Success(val response: NextStepResponse) : FaceUploadState() {
        /**
         * Read from the response on every access, so it follows nextStepEnum and can be null.
         */
        val nextStep: SessionCurrentStep?
            get() = response.nextStepEnum
    }
    data object ConsentRequired : FaceUploadState()
    /**
     * Only message and canRetry must be given; by default an error is not fatal.
     */
    data class Error(
        val message: String,
        val canRetry: Boolean,
        /** Next step to continue with, or null when there is none. */
        val nextStep: SessionCurrentStep? = null,
        /** Title to display; null when none was provided. */
        val title: String? = null,
        val fatal: Boolean = false,
        /** Attempts left; null when unknown. */
        val attemptsRemaining: Int? = null
    ) : FaceUploadState()

    /**
     * Idle, Success, ConsentRequired, Error and a CheckingArrival with isChecking false all report
     * false.
     */
    val isLoading: Boolean
        get() = this is Uploading || this is Processing ||
            (this is CheckingArrival && isChecking)
}
