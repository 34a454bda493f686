package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/** A beneficial owner the registry check found. */
data class KybBeneficialOwner(
    @SerializedName("name") val name: String = "",
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("effective_ownership_percent") val effectiveOwnershipPercent: Double? = null,
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("roles") val roles: List<String> = emptyList(),
    @SerializedName("is_active") val isActive: Boolean = false,
)
