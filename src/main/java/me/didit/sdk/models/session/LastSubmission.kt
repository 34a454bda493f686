package me.didit.sdk.models.session

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The last submission of a verification session.
 *
 * [response] is kept as the raw JsonElement payload.
 */
data class LastSubmission(
    @SerializedName("id")          val id: String? = null,
    @SerializedName("outcome")     val outcome: String? = null,
    @SerializedName("status_code") val statusCode: Int? = null,
    @SerializedName("response")    val response: JsonElement? = null,
)
