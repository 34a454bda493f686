/*
 * Request body naming the one company chosen from search results.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybSelectPayload(
    @SerializedName("kyb_response_id") val kybResponseId: String,
)
