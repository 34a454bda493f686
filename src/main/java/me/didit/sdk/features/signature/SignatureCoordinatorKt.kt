package me.didit.sdk.features.signature

/**
 * Carries the adoption of [previous] over to [receipt] when both belong to the same signature.
 */
internal fun keepAdoption(receipt: SignatureReceipt, previous: SignatureReceipt?): SignatureReceipt {
    // With no previous receipt or a different id, the receipt is returned unchanged.
    val adoption =
        previous
            ?.takeIf { it.id == receipt.id }
            ?.adoption
            ?: return receipt
    return receipt.copy(adoption = adoption)
}
