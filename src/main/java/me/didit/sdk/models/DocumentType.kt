package me.didit.sdk.models

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import me.didit.sdk.R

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

    /** The type's name as shown to the user. */
    val stringResId: Int
        get() = when (this) {
            PASSPORT -> R.string.document_type_passport
            DRIVERS_LICENSE -> R.string.document_type_drivers_license
            ID_CARD -> R.string.document_type_id_card
            RESIDENCE_PERMIT -> R.string.document_type_residence_permit
            HEALTH_INSURANCE_CARD -> R.string.document_type_health_insurance_card
            TAX_CARD -> R.string.document_type_tax_card
            SOCIAL_SECURITY_CARD -> R.string.document_type_social_security_card
            FIREARM_LICENSE -> R.string.document_type_firearm_license
        }

    /** The name the server and the events use for this type: its [code]. */
    val apiString: String
        get() = code

    /** The type's name in the given language (the strings of that locale), or [displayName] with no language. */
    fun displayName(languageCode: String?, context: Context): String {
        if (languageCode.isNullOrBlank()) return displayName
        val config = Configuration(context.resources.configuration).apply { setLocale(Locale(languageCode)) }
        return context.createConfigurationContext(config).getString(stringResId)
    }

    /** The type's icon; the card-shaped types without their own drawing share the ID card's. */
    val iconResId: Int
        get() = when (this) {
            PASSPORT -> R.drawable.ic_vf_doc_passport
            DRIVERS_LICENSE -> R.drawable.ic_vf_doc_driving_license
            RESIDENCE_PERMIT -> R.drawable.ic_vf_doc_residence_permit
            else -> R.drawable.ic_vf_doc_id_card
        }

    companion object {
        /** The type with this server code, or null. */
        fun fromCode(code: String): DocumentType? = entries.firstOrNull { it.code == code }

        /** The type a server document_type names: its code or its enum name, any case. */
        fun fromApiString(value: String): DocumentType? =
            entries.firstOrNull { it.code.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
    }
}
