/*
 * Gson target for the retry counters and reasons of a rejected document.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class DocumentAiRejection(
    @SerializedName("can_retry")
    val canRetry: Boolean? = null,
    @SerializedName("retries_left")
    val retriesLeft: Int? = null,
    @SerializedName("attempts_used")
    val attemptsUsed: Int? = null,
    @SerializedName("max_attempts")
    val maxAttempts: Int? = null,
    @SerializedName("reasons")
    val reasons: List<String>? = null,
    @SerializedName("missing_fields")
    val missingFields: List<String>? = null,
)
