/*
 * Converts a parsed country proof-of-address record into typed per-type settings and answers
 * queries about them. Every query goes through details, which picks one of the four slots by
 * document type, so a type whose slot is null counts as disabled and has no age limit.
 */
package me.didit.sdk.models.session

/**
 * Per-country POA document configuration.
 */
data class CountryPoaDocuments(
    val utilityBill: PoaDocumentDetails?,
    val bankStatement: PoaDocumentDetails?,
    val governmentDocument: PoaDocumentDetails?,
    val otherPoaDocument: PoaDocumentDetails?,
    val subtypesConfig: Map<String, PoaSubtypeConfig>,
) {

    private fun details(type: POADocumentType): PoaDocumentDetails? = when (type) {
        POADocumentType.UTILITY_BILL -> utilityBill
        POADocumentType.BANK_STATEMENT -> bankStatement
        POADocumentType.GOVERNMENT_ISSUED_DOCUMENT -> governmentDocument
        POADocumentType.OTHER_POA_DOCUMENT -> otherPoaDocument
    }

    /**
     * A null slot and a null enabled flag both give false, because only an explicit true passes
     * the comparison.
     */
    fun isEnabled(type: POADocumentType): Boolean = details(type)?.enabled == true

    fun ageMonths(type: POADocumentType): Int? = details(type)?.ageMonths

    /**
     * The list follows the enum's declaration order, not the order of the server data.
     */
    fun enabledDocumentTypes(): List<POADocumentType> =
        POADocumentType.entries.filter { isEnabled(it) }

    companion object {
        fun from(raw: CountryPoaDocumentsRaw): CountryPoaDocuments {
            return CountryPoaDocuments(
                utilityBill = PoaDocumentDetails.from(raw.utilityBill),
                bankStatement = PoaDocumentDetails.from(raw.bankStatement),
                governmentDocument = PoaDocumentDetails.from(raw.governmentDocument),
                otherPoaDocument = PoaDocumentDetails.from(raw.otherPoaDocument),
                subtypesConfig = (raw.documentSubtypesConfig ?: emptyMap()).mapValues {
                    PoaSubtypeConfig(it.value.enabled, it.value.maxAgeMonths)
                },
            )
        }
    }
}
