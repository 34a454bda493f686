package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * A company search result from KYB lookup.
 */
data class KybCompanySearchResult(
    @SerializedName("kyb_response_id")
    val kybResponseId: String?,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("registration_number")
    val registrationNumber: String? = null,

    @SerializedName("registered_address")
    val registeredAddress: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("risk_level")
    val riskLevel: String? = null,

    @SerializedName("fetch_status")
    val fetchStatus: String? = null
) {
    /** The trimmed registered address, or else the trimmed address; null when both are blank. */
    val displayAddress: String?
        get() = registeredAddress?.trim()?.ifEmpty { null }
            ?: address?.trim()?.ifEmpty { null }
}
