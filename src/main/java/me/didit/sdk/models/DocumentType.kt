package me.didit.sdk.models

/**
 * An identity document type. [code] is the key the server uses in documents_allowed and
 * expected_document_types ("P", "DL", ...).
 */
enum class DocumentType(
    val code: String,
    val displayName: String,
    /** Whether the document has a back side to scan. */
    val requiresBackScan: Boolean,
) {
    PASSPORT("P", "Passport", false),
    DRIVERS_LICENSE("DL", "Driver's License", true),
    ID_CARD("ID", "ID Card", true),
    RESIDENCE_PERMIT("RP", "Residence Permit", true),
    HEALTH_INSURANCE_CARD("HIC", "Health Insurance Card", true),
    TAX_CARD("TC", "Tax Card", true),
    SOCIAL_SECURITY_CARD("SSC", "Social Security Card", true),
    FIREARM_LICENSE("FIREARM", "Firearm License", true);

    companion object {
        /** The type with this server code, or null. */
        fun fromCode(code: String): DocumentType? = entries.firstOrNull { it.code == code }

        /** The type a server document_type names: its code or its enum name, any case. */
        fun fromApiString(value: String): DocumentType? =
            entries.firstOrNull { it.code.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
    }
}
