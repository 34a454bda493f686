package me.didit.sdk.features.poa

/** Why the Proof of Address result failed. */
sealed interface PoaFailure {
    /** The document was rejected, with the reason. */
    data class Rejected(val rejection: PoaRejection) : PoaFailure

    /** No result was received: no rejection reason. */
    data object NotReceived : PoaFailure

    /** A failure with a message to show. */
    data class Message(val text: String) : PoaFailure
}
