/*
 * Gson target for a rejection reply, where absent keys stay null.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

internal data class DocumentAiRejectedResponse(
    val rejection: DocumentAiRejection? = null,
    @SerializedName("next_step")
    val nextStep: String? = null,
    val code: String? = null,
    val error: String? = null,
    val detail: String? = null,
    val message: String? = null,
)
