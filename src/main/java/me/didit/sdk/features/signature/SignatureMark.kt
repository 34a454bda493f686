package me.didit.sdk.features.signature

/** A signature mark, either drawn or typed. */
sealed interface SignatureMark {
    /**
     * Sealed, so a when over a mark must handle both Drawn and Typed.
     */
    data class Drawn(val drawing: SignatureDrawing) : SignatureMark
    data class Typed(val text: String, val font: SignatureFont) : SignatureMark
}
