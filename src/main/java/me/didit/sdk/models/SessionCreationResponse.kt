/*
 * Holds the session-creation payload, mapping snake_case JSON keys to Kotlin properties through
 * Gson's SerializedName, and derives retry availability from the nullable retry fields.
 */
package me.didit.sdk.models

import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.session.SessionStepRaw

/**
 * Response returned when a session is created.
 */
data class SessionCreationResponse(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("session_token") val sessionToken: String,
    val url: String,
    val status: String,
    @SerializedName("workflow_id") val workflowId: String,
    @SerializedName("workflow_label") val workflowLabel: String,
    @SerializedName("requires_email") val requiresEmail: Boolean,
    @SerializedName("is_existing_session") val isExistingSession: Boolean,
    @SerializedName("can_retry") val canRetry: Boolean? = null,
    @SerializedName("retry_attempts_used") val retryAttemptsUsed: Int? = null,
    @SerializedName("max_retry_attempts") val maxRetryAttempts: Int? = null,
    @SerializedName("retry_window_days") val retryWindowDays: Int? = null,
    @SerializedName("retry_resets_at") val retryResetsAt: String? = null,
    @SerializedName("session_step") val sessionStep: SessionStepRaw? = null,
) {
    /**
     * True only when canRetry is exactly true and the maximum exceeds the used count, with missing
     * counts read as zero; for example, max 3 and used 3 give false.
     */
    val hasRetryAttempts: Boolean
        get() = canRetry == true && (maxRetryAttempts ?: 0) > (retryAttemptsUsed ?: 0)

    /**
     * Clamped at zero, so a used count above the maximum yields 0; for example, max 3 and used 1
     * give 2.
     */
    val remainingRetryAttempts: Int
        get() = ((maxRetryAttempts ?: 0) - (retryAttemptsUsed ?: 0)).coerceAtLeast(0)
}
