package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/** A beneficial owner the registry check found. */
data class KybBeneficialOwner(
    @SerializedName("name") val name: String = "",
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("effective_ownership_percent") val effectiveOwnershipPercent: Double? = null,
)
