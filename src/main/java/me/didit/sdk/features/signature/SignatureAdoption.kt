package me.didit.sdk.features.signature

/**
 * How the user adopted their signature.
 */
sealed interface SignatureAdoption {
    /**
     * A signature typed in the chosen [font].
     */
    data class Typed(
        val font: SignatureFont,
    ) : SignatureAdoption

    /**
     * A drawn signature and drawn initials, either of which may be missing.
     */
    data class Drawn(
        val signature: SignatureDrawing?,
        val initials: SignatureDrawing?,
    ) : SignatureAdoption
}
