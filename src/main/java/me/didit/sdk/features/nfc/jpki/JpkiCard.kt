package me.didit.sdk.features.nfc.jpki

import java.io.ByteArrayOutputStream

/**
 * Drives JPKI digital-signature operations over an ISO 7816 transport: select the applet, then for each
 * requested certificate verify its PIN, read the certificate, select the key file and sign the challenge digest.
 */
internal class JpkiCard(private val transport: JpkiTransport) {
    /**
     * Read the requested certificates and signatures after [pins] verifies the user.
     * [challenge] is hashed (SHA-256, DigestInfo-wrapped) and the hash is signed with each requested key.
     */
    fun readAndSign(
        challenge: ByteArray,
        pins: Map<JpkiCertificate, ByteArray>,
        onProgress: (Float) -> Unit = {},
    ): List<JpkiSignedCertificate> {
        // Order follows the JpkiCertificate declaration order, not the map's order, and only enum
        // keys present in pins are used. An empty map fails here before any APDU is sent.
        val requested = JpkiCertificate.entries.filter { it in pins }
        require(requested.isNotEmpty()) { "No certificate requested" }
        val digestInfo = challenge.sha256DigestInfo()

        val applet = send(JpkiApdu.selectApplet())
        // 6A82: the JPKI applet is not present on this card
        if (applet.statusWord == 0x6A82) throw JpkiCardException.NotJpkiCard()
        check(applet, "select applet")
        return requested.mapIndexed { index, certificate ->
            val pin = pins.getValue(certificate)
            // The signature certificate is read only after its PIN is verified. Other certificates
            // are read first and their PIN is verified afterwards.
            val certDer = if (certificate == JpkiCertificate.SIGNATURE) {
                verifyPin(certificate, pin)
                readCertificate(certificate)
            } else {
                readCertificate(certificate).also { verifyPin(certificate, pin) }
            }

            // The key file is selected last because readCertificate and verifyPin each select
            // other files. Computing the signature right after this select signs with this
            // certificate's key.
            check(send(JpkiApdu.selectFile(certificate.keyFile)), "select ${certificate.apiName} key")
            val signature = send(JpkiApdu.computeSignature(digestInfo))
            check(signature, "sign with ${certificate.apiName} key")
            // A success status with no data is still rejected, so every returned entry carries
            // signature bytes.
            if (signature.data.isEmpty()) throw JpkiCardException.CardError("empty signature", signature.statusWord)
            // With two certificates requested, this reports 0.5 and then 1.0.
            onProgress((index + 1f) / requested.size)
            JpkiSignedCertificate(certificate, certDer, signature.data)
        }
    }

    /** Fail the transaction unless [response] carries a success status word. */
    private fun check(response: JpkiResponse, step: String) {
        if (!response.isSuccess) throw JpkiCardException.CardError(step, response.statusWord)
    }

    private fun readCertificate(certificate: JpkiCertificate): ByteArray {
        val step = "read ${certificate.apiName} certificate"
        check(send(JpkiApdu.selectFile(certificate.certificateFile)), "select ${certificate.apiName} certificate")

        // Four bytes cover the longest header derLength accepts: 30 82 followed by two length
        // bytes.
        val head = send(JpkiApdu.readBinary(0, DER_HEAD))
        check(head, step)
        val total = derLength(head.data)
            ?: throw JpkiCardException.CardError("$step: not DER", head.statusWord)

        val out = ByteArrayOutputStream(total)
        // A short certificate can end inside the head. For example, 30 01 xx gives a total of 3,
        // so only 3 of the 4 head bytes are kept.
        out.write(head.data, 0, minOf(head.data.size, total))
        while (out.size() < total) {
            // Reads continue from the current offset in chunks of at most 256 bytes. For a total
            // of 1204, reads start at 4, 260, 516, 772 and 1028, and the last one asks for 176
            // bytes.
            val next = send(JpkiApdu.readBinary(out.size(), minOf(256, total - out.size())))
            check(next, step)
            // An empty chunk would never advance out.size(), so it ends the loop with an error.
            if (next.data.isEmpty()) throw JpkiCardException.CardError("$step: short file", next.statusWord)
            // Bytes beyond the DER length are dropped, so the result is exactly total bytes long.
            out.write(next.data, 0, minOf(next.data.size, total - out.size()))
        }
        return out.toByteArray()
    }

    /** Transmit one APDU, following `61XX` Get Response chaining, and return the complete data. */
    private fun send(apdu: ByteArray): JpkiResponse {
        var response = JpkiResponse.parse(transport.transceive(apdu))
        var data = response.data
        // Under 61XX the card holds XX more bytes. Data from every chained response is
        // concatenated, and the status word of the last response is returned.
        while (response.statusWord ushr 8 == 0x61) {
            response = JpkiResponse.parse(transport.transceive(JpkiApdu.getResponse(response.statusWord and 0xFF)))
            data += response.data
        }
        return JpkiResponse(data, response.statusWord)
    }

    /**
     * Verify this certificate's PIN. A no-op when the card reports it is already authenticated for the
     * object. Refuses to try a PIN when only one attempt is left.
     */
    private fun verifyPin(
        certificate: JpkiCertificate,
        pin: ByteArray,
    ) {
        check(send(JpkiApdu.selectFile(certificate.pinFile)), "select ${certificate.apiName} PIN")
        val status = send(JpkiApdu.pinStatus())
        when {
            // A success on the status query means the PIN is already verified, so no attempt is
            // spent.
            status.isSuccess -> return
            status.isPinBlocked -> throw JpkiCardException.PinLocked(certificate)
        }
        val triesLeft = status.triesLeft
            ?: throw JpkiCardException.CardError("${certificate.apiName} PIN status", status.statusWord)
        when {
            triesLeft == 0 -> throw JpkiCardException.PinLocked(certificate)
            triesLeft <= 1 -> throw JpkiCardException.PinLastTry(certificate)
        }

        val verify = JpkiApdu.verify(pin)
        // The verify APDU holds the PIN bytes, so it is zeroed even when transceive throws. The
        // caller's pin array is left untouched.
        val result = try {
            send(verify)
        } finally {
            verify.fill(0)
        }
        val remaining = result.triesLeft
        when {
            result.isSuccess -> Unit
            // Zero tries left counts as locked even when the status word does not report blocked.
            result.isPinBlocked || remaining == 0 -> throw JpkiCardException.PinLocked(certificate)
            remaining != null -> throw JpkiCardException.WrongPin(certificate, remaining)
            else -> throw JpkiCardException.CardError("verify ${certificate.apiName} PIN", result.statusWord)
        }
    }

    companion object {
        /** Bytes read to learn a certificate's DER length. */
        const val DER_HEAD = 4

        /** Upper bound on a single certificate, guarding against a malformed length from the card. */
        const val MAX_CERTIFICATE = 8 * 1024

        /**
         * Total length of the DER SEQUENCE starting at [bytes], header included, or null when the header
         * is not a supported SEQUENCE or the length exceeds [MAX_CERTIFICATE].
         */
        fun derLength(bytes: ByteArray): Int? {
            if (bytes.size < 2 || bytes[0] != 0x30.toByte()) return null
            val first = bytes[1].toInt() and 0xFF
            val length = when {
                // Short form: 30 7F gives 127 + 2 = 129.
                first < 0x80 -> first + 2
                // 30 81 C8 gives 200 + 3 = 203.
                first == 0x81 && bytes.size >= 3 -> (bytes[2].toInt() and 0xFF) + 3
                // 30 82 04 B0 gives 1200 + 4 = 1204. The indefinite form (0x80) and length forms
                // of 0x83 and above return null.
                first == 0x82 && bytes.size >= 4 ->
                    (((bytes[2].toInt() and 0xFF) shl 8) or (bytes[3].toInt() and 0xFF)) + 4
                else -> return null
            }
            return if (length <= MAX_CERTIFICATE) length else null
        }
    }
}
