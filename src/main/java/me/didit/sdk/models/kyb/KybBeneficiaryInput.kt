package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/** A beneficiary sent with the company data. */
data class KybBeneficiaryInput(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("ownership_percent") val ownershipPercent: Double? = null,
)
