/*
 * Carries the expected company name, registry country and registration number as nullable raw
 * strings read from snake_case JSON keys.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybExpectedDetailsRaw(
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("registry_country") val registryCountry: String? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
)
