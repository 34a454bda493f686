package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Payload sent with search requests
 *
 * @property countryCode The country code to use for the search (required)
 * @property query The search query string
 * @property name The name to search for
 * @property registrationNumber The registration number to search for
 * @property searchType The type of search to perform
 */
internal data class KybSearchPayload(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("query") val query: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("search_type") val searchType: String? = null
)
