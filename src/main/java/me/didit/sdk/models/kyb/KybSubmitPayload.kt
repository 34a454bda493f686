/*
 * Request body for submitting company data, beneficiaries and locale, each optional and defaulting
 * to null.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybSubmitPayload(
    @SerializedName("company_data") val companyData: KybCompanyData? = null,
    @SerializedName("beneficiaries") val beneficiaries: List<KybBeneficiaryInput>? = null,
    @SerializedName("locale") val locale: String? = null,
)
