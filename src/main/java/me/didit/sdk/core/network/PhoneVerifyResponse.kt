/*
 * Holds a phone verification response whose snake_case JSON keys Gson maps onto fields. Every
 * field is nullable and defaults to null.
 */
package me.didit.sdk.core.network

import com.google.gson.annotations.SerializedName
import me.didit.sdk.features.contact.CodeFacts

data class PhoneVerifyResponse(
    @SerializedName("code_size") val codeSize: Int? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("preferred_channel") val preferredChannel: String? = null,
    @SerializedName("next_step") val nextStep: String? = null,
    @SerializedName("valid") val valid: Boolean? = null,
    @SerializedName("status") val status: String? = null,
) : CodeFacts() {
    /**
     * A code counts as sent only when code_size is present, whatever the other fields hold.
     */
    val isCodeSent: Boolean get() = codeSize != null
}
