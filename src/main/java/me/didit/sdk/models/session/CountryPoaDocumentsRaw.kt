/*
 * Gson target for one country's proof-of-address settings: each JSON key fills one document-type
 * slot or the subtype map, and a key absent from the JSON leaves its field null.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class CountryPoaDocumentsRaw(
    @SerializedName("UTILITY_BILL") val utilityBill: PoaDocumentDetailsRaw? = null,
    @SerializedName("BANK_STATEMENT") val bankStatement: PoaDocumentDetailsRaw? = null,
    @SerializedName("GOVERNMENT_ISSUED_DOCUMENT") val governmentDocument: PoaDocumentDetailsRaw? = null,
    @SerializedName("OTHER_POA_DOCUMENT") val otherPoaDocument: PoaDocumentDetailsRaw? = null,
    @SerializedName("document_subtypes_config") val documentSubtypesConfig: Map<String, PoaSubtypeConfigRaw>? = null,
)
