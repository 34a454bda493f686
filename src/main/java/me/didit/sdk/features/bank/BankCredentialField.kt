package me.didit.sdk.features.bank

// MARK: - Credential View Model

/**
 * One credential field to render, decoded from the server
 * (`key`/`kind`/`label`/`required`/`choices`/`prompt`/`challenge`).
 */
data class BankCredentialField(
    val key: String,
    val kind: BankCredentialKind,
    val label: String = "",
    val required: Boolean = true,
    // Options for choice fields, as `[{value,label}]`.
    val choices: List<BankCredentialChoice> = emptyList(),
    val prompt: String? = null,
    val challenge: Boolean = false,
)
