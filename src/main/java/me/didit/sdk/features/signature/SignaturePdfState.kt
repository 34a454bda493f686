package me.didit.sdk.features.signature

/** The shown document's PDF: loading, its pages with the SHA-256 of its bytes, or unreadable. */
sealed interface SignaturePdfState {
    data object Loading : SignaturePdfState

    class Ready(val pages: SignaturePages, val sha256: String) : SignaturePdfState

    data object Failed : SignaturePdfState
}
