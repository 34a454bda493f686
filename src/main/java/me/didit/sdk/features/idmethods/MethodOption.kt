package me.didit.sdk.features.idmethods

import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.WalletProvider

/**
 * A single verification option within an ID verification method: a document type, an ID lookup,
 * or a wallet provider.
 */
sealed class MethodOption {
    data class Document(val documentType: DocumentType) : MethodOption()
    /**
     * An object because an ID lookup carries no data; every IdLookup is one shared instance.
     */
    object IdLookup : MethodOption()
    data class Wallet(val provider: WalletProvider) : MethodOption()
}
