/*
 * Holds the signature flow's state as one immutable value; document and field are recomputed on
 * each read from receipt, documentIndex and activeField.
 */
package me.didit.sdk.features.signature

data class SignatureState(
    val screen: SignatureScreen = SignatureScreen.LOADING,
    val receipt: SignatureReceipt? = null,
    val documentIndex: Int = 0,
    val pdf: SignaturePdfState = SignaturePdfState.Loading,
    val codeError: SignatureCodeError? = null,
    val busy: Boolean = false,
    val activeField: String? = null,
    val drafts: Map<String, String> = emptyMap(),
    val fieldError: SignatureFieldError? = null,
    val fieldErrorVisible: Boolean = false,
    val marks: Map<String, SignatureMark> = emptyMap(),
    val images: Map<String, ByteArray> = emptyMap(),
    val adoptOpen: Boolean = false,
    val declineOpen: Boolean = false,
    val finalConsent: Boolean = false,
    val fullName: String = "",
    val signIssue: SignatureSignIssue? = null,
) {
    /**
     * Null without a receipt or document list, or when documentIndex falls outside that list.
     */
    val document: SignatureDocument?
        get() = receipt?.documents?.getOrNull(documentIndex)

    /**
     * Null when activeField is null or matches no field id; if ids repeat, the first match wins.
     */
    val field: SignatureFormField?
        get() = document?.fields?.firstOrNull { it.id == activeField }
}
