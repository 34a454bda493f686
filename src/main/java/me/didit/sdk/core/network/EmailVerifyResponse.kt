/*
 * Gson-mapped email verification reply; every field is nullable, so absent keys stay null.
 */
package me.didit.sdk.core.network

import com.google.gson.annotations.SerializedName
import me.didit.sdk.features.contact.CodeFacts

data class EmailVerifyResponse(
    @SerializedName("code_size") val codeSize: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("next_step") val nextStep: String? = null,
    @SerializedName("valid") val valid: Boolean? = null,
    @SerializedName("status") val status: String? = null
) : CodeFacts() {
    /**
     * True whenever code_size is present, even zero.
     */
    val isCodeSent: Boolean get() = codeSize != null
}
