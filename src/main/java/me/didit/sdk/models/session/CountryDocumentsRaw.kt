/*
 * Holds one country's catalogue of document types as Gson parses it, mapping short JSON keys such
 * as "P" or "DL" to named fields.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any document type whose key is absent from the JSON stays null.
 */
data class CountryDocumentsRaw(
    @SerializedName("P")
    val passport: DocumentDetailsRaw? = null,
    @SerializedName("DL")
    val driversLicense: DocumentDetailsRaw? = null,
    @SerializedName("ID")
    val idCard: DocumentDetailsRaw? = null,
    @SerializedName("RP")
    val residencePermit: DocumentDetailsRaw? = null,
    @SerializedName("HIC")
    val healthInsuranceCard: DocumentDetailsRaw? = null,
    @SerializedName("TC")
    val taxCard: DocumentDetailsRaw? = null,
    @SerializedName("SSC")
    val socialSecurityCard: DocumentDetailsRaw? = null,
    @SerializedName("FIREARM")
    val firearmLicense: DocumentDetailsRaw? = null
)
