/*
 * Holds one role's verification settings as decoded from JSON, with snake_case keys mapped by
 * SerializedName.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Role, enabled and requireKyc have no defaults. The link flags and threshold are nullable, so an
 * absent setting stays separate from false or zero.
 */
data class KybRoleSettingRaw(
    @SerializedName("role") val role: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("require_kyc") val requireKyc: Boolean,
    @SerializedName("allow_skip") val allowSkip: Boolean = false,
    @SerializedName("verification_workflow") val verificationWorkflow: String? = null,
    @SerializedName("person_gets_link") val personGetsLink: Boolean? = null,
    @SerializedName("company_gets_link") val companyGetsLink: Boolean? = null,
    @SerializedName("link_ownership_threshold") val linkOwnershipThreshold: Double? = null
)
