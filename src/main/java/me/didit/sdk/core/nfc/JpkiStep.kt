package me.didit.sdk.core.nfc

import com.google.gson.annotations.SerializedName

/**
 * Wire shape of the NFC step for the JPKI chip protocol. The server sends this
 * when `chip_protocol == CHIP_PROTOCOL`; `certificate_types` lists the requested
 * certificates, where [CERTIFICATE_SIGNATURE] selects the signature certificate.
 */
data class JpkiStep(
    @SerializedName("challenge") val challenge: String? = null,
    @SerializedName("certificate_types") val certificateTypes: List<String>? = null,
) {

    /** Whether the session asked for the signature certificate. */
    public val requestsSignature: Boolean
        get() = certificateTypes?.contains(CERTIFICATE_SIGNATURE) == true

    /** The challenge, or `null` if absent/blank. */
    public val usableChallenge: String?
        get() = challenge?.takeIf { !it.isBlank() }

    /**
     * For the JPKI protocol, [of] never yields null, even without a descriptor. A default step has
     * no certificate types and no challenge, so requestsSignature is false and usableChallenge is
     * null. Null only ever means another protocol.
     */
    public companion object {

        /** Discriminator value of the JPKI protocol. */
        public const val CHIP_PROTOCOL: String = "jpki"

        /**
         * Matched by exact, case-sensitive equality against each entry of certificate_types.
         */
        public const val CERTIFICATE_SIGNATURE: String = "signature"

        /**
         * Returns [descriptor] **iff** [chipProtocol] is [CHIP_PROTOCOL],
         * substituting a default step when [descriptor] is null. Any other
         * protocol always returns `null`.
         */
        public fun of(chipProtocol: String?, descriptor: JpkiStep?): JpkiStep? =
            if (chipProtocol == CHIP_PROTOCOL) descriptor ?: JpkiStep() else null
    }
}
