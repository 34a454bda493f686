/*
 * Outcome of a signature step: either the flow advanced, or a PDF with its SHA-256 hash.
 */
package me.didit.sdk.features.signature

import me.didit.sdk.models.NextStepResponse

sealed class SignatureFile {
    data class StepAdvanced(val response: NextStepResponse) : SignatureFile()

    class Pdf(
        val bytes: ByteArray,
        val sha256: String,
    ) : SignatureFile()
}
