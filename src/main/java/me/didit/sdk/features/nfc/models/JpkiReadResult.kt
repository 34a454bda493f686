package me.didit.sdk.features.nfc.models

import me.didit.sdk.core.nfc.JpkiStep
import me.didit.sdk.features.nfc.jpki.JpkiCertificate
import me.didit.sdk.features.nfc.jpki.JpkiSignedCertificate

/**
 * Result of a JPKI card read: the challenge the certificates were signed over and one signed
 * entry per certificate read.
 *
 * @param challenge The challenge taken from the JPKI step.
 * @param certificates One entry per read certificate, authentication first.
 */
data class JpkiReadResult(
    val challenge: String,
    val certificates: List<JpkiSignedCertificate>,
) {
    /**
     * The sandbox factory lives here so placeholder results have the same shape as real reads.
     */
    companion object {
        /**
         * Placeholder result with single-byte dummy signature data, used in sandbox mode.
         *
         * @param step The step whose settings drive the placeholder's shape.
         */
        fun sandboxPlaceholder(step: JpkiStep): JpkiReadResult {
            // A single array instance backs both byte fields of every entry, so writing to it
            // changes them all.
            val placeholder = byteArrayOf(0x00)
            // Authentication always comes first. The signature entry is added only when the step
            // requests a signature, so the list holds one or two entries. A null challenge becomes
            // an empty string.
            return JpkiReadResult(
                challenge = step.challenge.orEmpty(),
                certificates =
                    listOf(JpkiCertificate.USER_AUTHENTICATION, JpkiCertificate.SIGNATURE)
                        .filter { step.requestsSignature || it == JpkiCertificate.USER_AUTHENTICATION }
                        .map {
                            JpkiSignedCertificate(
                                it,
                                placeholder,
                                placeholder,
                            )
                        },
            )
        }
    }
}
