package me.didit.sdk.features.poa

/** Why the uploaded document was rejected. */
data class PoaRejection(
    val code: String,
    val maxAgeMonths: Int? = null,
    val printedExpiration: Boolean = false,
) {
    /**
     * Worked out from code on every access and not stored.
     */
    val kind: PoaRejectionKind get() = PoaRejectionKind.from(code)
}
