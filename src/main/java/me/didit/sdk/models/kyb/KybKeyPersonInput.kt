package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A person or company party of a KYB submission.
 */
data class KybKeyPersonInput(
    /** Client-side id; transient, so it is never serialized. */
    @Transient
    val localId: String = UUID.randomUUID().toString(),

    /** "company" or "person" */
    @SerializedName("entity_type")
    val entityType: String,

    @SerializedName("full_name")
    val fullName: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    /**
     * Single declared role. When [roles] is set, it takes precedence over this
     * value (see [effectiveRoles]).
     */
    @SerializedName("role")
    val role: String? = null,

    /** Declared role(s) of the party — may hold several. */
    @SerializedName("roles")
    val roles: List<String>? = null,

    @SerializedName("position")
    val position: String? = null,

    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,

    @SerializedName("company_name")
    val companyName: String? = null,

    @SerializedName("registration_number")
    val registrationNumber: String? = null,

    @SerializedName("email")
    val email: String? = null,

    /**
     * Optional declared ownership percentage, compared against a role's link
     * ownership threshold.
     */
    @SerializedName("ownership_percent")
    val ownershipPercent: Double? = null,

    @SerializedName("nationality")
    val nationality: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    /** Custom key/value pairs; see [normalizingCustomFields]. */
    @SerializedName("custom_fields")
    val customFields: Map<String, Any?>? = null,

    /** When true, the party needs neither a link nor an email. */
    @SerializedName("skip_verification")
    val skipVerification: Boolean? = null,
) {
    /**
     * Effective declared role(s): [roles] when provided, else a single-element
     * list derived from [role]; empty when neither is set. Duplicates removed.
     */
    val effectiveRoles: List<String>
        get() = (roles ?: listOfNotNull(role)).distinct()

    /**
     * True for a person party with any role other than UBO / shareholder.
     */
    val isRepresentative: Boolean
        get() = entityType == "person" &&
            effectiveRoles.any { it != "ubo" && it != "shareholder" }

    /**
     * Returns a copy with [customFields] normalized:
     *  - string values are trimmed;
     *  - null and empty values are dropped;
     *  - if no value is left, the whole map becomes null.
     * Non-string values (numbers, booleans) are left untouched.
     */
    fun normalizingCustomFields(): KybKeyPersonInput {
        // Trimming runs before the empty check, so a blank value such as "  " becomes "" and is
        // dropped. For example, {"a": " x ", "b": "  ", "c": null, "d": 0} becomes {"a": "x", "d":
        // 0}.
        val cleaned = customFields
            ?.mapValues { (_, value) -> if (value is String) value.trim() else value }
            ?.filterValues { value -> value != null && value != "" }
            ?.takeIf { it.isNotEmpty() }
        // copy keeps every other property, including localId, so the copy keeps the same
        // client-side id. A map with nothing left is stored as null, never as an empty map.
        return copy(customFields = cleaned)
    }
}
