package me.didit.sdk.models.kyb

/**
 * A key person still pending in a KYB flow.
 */
data class KeyPeoplePending(
    val uuid: String,
    val entityType: String,
    val name: String,
    val role: String?,
    val position: String?,
    val nationality: String?,
    val ownershipPercent: Double?,
    val status: String,
    val subFlow: String,
    val verificationLink: String?,
    val emailSent: Boolean,
) {
    companion object {
        /**
         * Builds the model from its raw form. Only the name is altered; every other field,
         * including nulls in the optional ones, is copied as received.
         */
        fun from(raw: KeyPeoplePendingRaw) = KeyPeoplePending(
            uuid = raw.uuid,
            entityType = raw.entityType,
            // Falls back to the full name when the name is blank
            name = raw.name.ifBlank { raw.fullName },
            role = raw.role,
            position = raw.position,
            nationality = raw.nationality,
            ownershipPercent = raw.ownershipPercent,
            status = raw.status,
            subFlow = raw.subFlow,
            verificationLink = raw.verificationLink,
            emailSent = raw.emailSent,
        )
    }
}
