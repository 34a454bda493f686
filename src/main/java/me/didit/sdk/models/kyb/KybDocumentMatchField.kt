package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/** Field expected on a KYB document, with its value. */
data class KybDocumentMatchField(
    @SerializedName("field") val field: String,
    @SerializedName("value") val value: String? = null,
    @SerializedName("severity") val severity: String? = null,
    @SerializedName("not_required_for_subtypes") val notRequiredForSubtypes: List<String>? = null,
    @SerializedName("tax_number") val taxNumber: String? = null,
)
