/*
 * Turns the raw per-country document data into one optional details entry per supported document
 * type, then answers which types are enabled. The details lookup is what isEnabled builds on.
 * enabledDocumentTypes passes the order from DocumentTypeOrder.forCountry through isEnabled, so
 * the result follows that order rather than the field order here.
 */
package me.didit.sdk.models.session

import me.didit.sdk.models.DocumentType

/**
 * Per-country document availability. One [DocumentDetails] per supported type;
 * a type is "enabled for this country" iff its details are non-null AND enabled.
 */
data class CountryDocuments(
    val passport: DocumentDetails?,
    val driversLicense: DocumentDetails?,
    val idCard: DocumentDetails?,
    val residencePermit: DocumentDetails?,
    val healthInsuranceCard: DocumentDetails?,
    val taxCard: DocumentDetails?,
    val socialSecurityCard: DocumentDetails?,
    val firearmLicense: DocumentDetails?,
) {

    /**
     * The when has no else branch, so each new DocumentType value needs its own branch here for
     * the expression to stay exhaustive.
     */
    fun details(type: DocumentType): DocumentDetails? = when (type) {
        DocumentType.PASSPORT -> passport
        DocumentType.DRIVERS_LICENSE -> driversLicense
        DocumentType.ID_CARD -> idCard
        DocumentType.RESIDENCE_PERMIT -> residencePermit
        DocumentType.HEALTH_INSURANCE_CARD -> healthInsuranceCard
        DocumentType.TAX_CARD -> taxCard
        DocumentType.SOCIAL_SECURITY_CARD -> socialSecurityCard
        DocumentType.FIREARM_LICENSE -> firearmLicense
    }

    /**
     * Every enabled document type in this country, ordered per [DocumentTypeOrder] (display order).
     */
    fun enabledDocumentTypes(country: String? = null): List<DocumentType> =
        DocumentTypeOrder.forCountry(country).filter { isEnabled(it) }

    /**
     * Comparing with true makes missing details count as disabled, not as an error.
     */
    fun isEnabled(type: DocumentType): Boolean = details(type)?.enabled == true

    companion object {
        /**
         * Converts each raw field one to one through DocumentDetails.from.
         */
        fun from(raw: CountryDocumentsRaw) = CountryDocuments(
            passport = DocumentDetails.from(raw.passport),
            driversLicense = DocumentDetails.from(raw.driversLicense),
            idCard = DocumentDetails.from(raw.idCard),
            residencePermit = DocumentDetails.from(raw.residencePermit),
            healthInsuranceCard = DocumentDetails.from(raw.healthInsuranceCard),
            taxCard = DocumentDetails.from(raw.taxCard),
            socialSecurityCard = DocumentDetails.from(raw.socialSecurityCard),
            firearmLicense = DocumentDetails.from(raw.firearmLicense),
        )
    }
}
