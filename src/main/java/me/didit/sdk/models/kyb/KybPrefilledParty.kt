/*
 * Turns the wire-level KYB party record into the consumer-facing model. The factory copies each
 * field across unchanged except the roles list, where a null value becomes an empty list, so
 * callers need no null check on it.
 */
package me.didit.sdk.models.kyb

/**
 * Consumer-facing form of a prefilled KYB party, built from
 * [KybPrefilledPartyRaw]. [roles] is never null.
 */
data class KybPrefilledParty(
    val source: String,
    val entityType: String,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val companyName: String?,
    val registrationNumber: String?,
    val roles: List<String>,
    val role: String?,
    val position: String?,
    val ownershipMinShares: String?,
    val ownershipMaxShares: String?,
    val nationality: String?,
) {
    companion object {
        /**
         * If the JSON has no "roles" key or sets it to null, raw.roles is null and the result gets
         * roles = []. Every other nullable field stays null.
         */
        fun from(raw: KybPrefilledPartyRaw): KybPrefilledParty = KybPrefilledParty(
            source = raw.source,
            entityType = raw.entityType,
            fullName = raw.fullName,
            firstName = raw.firstName,
            lastName = raw.lastName,
            email = raw.email,
            companyName = raw.companyName,
            registrationNumber = raw.registrationNumber,
            roles = raw.roles ?: emptyList(),
            role = raw.role,
            position = raw.position,
            ownershipMinShares = raw.ownershipMinShares,
            ownershipMaxShares = raw.ownershipMaxShares,
            nationality = raw.nationality,
        )
    }
}
