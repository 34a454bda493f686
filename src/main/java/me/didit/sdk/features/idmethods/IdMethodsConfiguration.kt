package me.didit.sdk.features.idmethods

import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.CountryIdMethods
import me.didit.sdk.models.session.LookupRequestField
import me.didit.sdk.models.session.WalletProvider

/**
 * Ready configuration for the ID methods feature: the country's entry methods,
 * the country code, the document types available as alternatives and whether
 * the country may still be changed.
 */
data class IdMethodsConfiguration(
    val entry: CountryIdMethods = CountryIdMethods.documentOnly(""),
    val countryCode: String = "",
    val documentTypes: List<DocumentType> = emptyList(),
    val canChangeCountry: Boolean = false,
) {
    /**
     * Recomputed on every call; nothing is cached.
     */
    fun groups(): List<MethodGroup> = IdMethodsModel.methodGroups(entry, documentTypes)

    fun documentGroups(): List<MethodGroup> = IdMethodsModel.documentGroup(documentTypes)

    /** True when the only method is a wallet offered by more than one provider. */
    fun isWalletPicker(): Boolean {
        // Held in a local so the groups are computed once, not three times.
        val list = groups()
        return list.size == 1 && list.first().method == IdVerificationMethod.WALLET &&
            list.first().options.size > 1
    }

    /**
     * The last argument is true only when canChangeCountry holds and the caller is not on the
     * entry screen, e.g. always false on the entry screen.
     */
    fun hasAlternativeMethod(
        currentMethod: IdVerificationMethod,
        excludeProviderId: String? = null,
        isOnEntryScreen: Boolean = false,
    ): Boolean = IdMethodsModel.hasAlternativeMethod(
        entry, documentTypes, currentMethod, excludeProviderId,
        canChangeCountry && !isOnEntryScreen,
    )

    /** The wallet provider with [id], or a placeholder provider named after it. */
    fun provider(id: String): WalletProvider =
        IdMethodsModel.walletProviders(entry).firstOrNull { it.id == id } ?: WalletProvider(id, id)

    fun lookupFields(): List<LookupRequestField> =
        IdLookupValidators.formFields(entry.idLookup.requestFields)

    fun lookupConsent(): String? = entry.idLookup.consent

    /**
     * remainingAttempts defaults to null and is passed on unchanged.
     */
    fun maxAttempts(remainingAttempts: Int? = null): Int =
        IdMethodsModel.lookupMaxAttempts(entry, remainingAttempts)

    fun canFallBackToDocument(method: IdVerificationMethod): Boolean =
        IdMethodsModel.canFallBackToDocument(entry, documentTypes, method)
}
