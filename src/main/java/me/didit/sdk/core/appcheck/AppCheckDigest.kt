package me.didit.sdk.core.appcheck

import java.security.MessageDigest

/**
 * Per-request digests that bind an attestation to a session, a challenge and
 * the content of one request.
 *
 * Every digest is the lowercase SHA-256 hex of newline-joined lines: a version
 * line, the request kind, the session, the challenge, then the request's
 * detail lines.
 */
internal object AppCheckDigest {

    /**
     * Changing this line changes every digest produced here.
     */
    private const val VERSION_LINE = "didit-app-check/1"

    /**
     * Assembles the common envelope around `detail`. Kept separate from the
     * per-request `compute*` entry points so the framing is shared by all of them.
     */
    private fun digest(kind: String, sessionId: String, challenge: String, vararg detail: String): String {
        val lines = buildList {
            add(VERSION_LINE)
            add(kind)
            add(sessionId)
            add(challenge)
            // Detail lines are positional; callers keep a slot for an absent input with an empty
            // line so later values stay in place.
            addAll(detail)
        }
        // Kotlin's toByteArray encodes UTF-8. The selfie path, for example, hashes 4 envelope
        // lines plus 7 detail lines, joined by 10 newlines with no trailing one.
        return sha256Hex(lines.joinToString("\n").toByteArray())
    }

    /**
     * Java's formatter prints a negative Byte as unsigned, so -1 becomes "ff" and 10 becomes "0a";
     * 32 bytes give 64 hex characters.
     */
    private fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun sha256Utf8(text: String): String = sha256Hex(text.toByteArray())

    /**
     * The OCR-path digest over the submitted frames.
     *
     * Each frame is bound by its SHA-256 hex; an absent back or selfie frame
     * contributes an empty line. The NFC status and the NFC-attempted flag are
     * bound as given, the biometric status by its SHA-256 hex.
     */
    fun compute(
        sessionId: String,
        challenge: String,
        frontHash: ByteArray,
        backHash: ByteArray?,
        selfieHash: ByteArray?,
        nfcStatus: String,
        nfcAttempted: Boolean,
        biometricStatus: String? = null
    ): String = digest(
        "ocr",
        sessionId,
        challenge,
        sha256Hex(frontHash),
        backHash?.let { sha256Hex(it) } ?: "",
        selfieHash?.let { sha256Hex(it) } ?: "",
        nfcStatus,
        if (nfcAttempted) "true" else "false",
        *listOfNotNull(biometricStatus?.let { sha256Utf8(it) }).toTypedArray() // no line when there is no status
    )

    /**
     * The digest for the post-liveness handoff (`kind = liveness_handoff`),
     * binding the SHA-256 hex of the biometric status to this session and
     * challenge.
     */
    fun computeLivenessHandoff(sessionId: String, challenge: String, biometricStatus: String): String =
        digest("liveness_handoff", sessionId, challenge, sha256Utf8(biometricStatus))

    /**
     * The selfie-path digest over the submitted images.
     *
     * Each image is bound by its SHA-256 hex and [proofStatus] by the SHA-256
     * hex of its text; every absent optional input contributes an empty line.
     */
    fun computeSelfie(
        sessionId: String,
        challenge: String,
        selfieHash: ByteArray,
        livenessHash: ByteArray?,
        metadataHash: ByteArray?,
        photoSetHash: ByteArray?,
        proofStatus: String?
    ): String {
        // The given bytes are hashed again, so this line is always 64 hex characters.
        val selfie = sha256Hex(selfieHash)
        val liveness = livenessHash?.let { sha256Hex(it) }.orEmpty()
        val metadata = metadataHash?.let { sha256Hex(it) }.orEmpty()
        val photoSet = photoSetHash?.let { sha256Hex(it) }.orEmpty()
        // Unlike compute, an absent status still occupies a line here, left empty.
        val status = proofStatus?.let { sha256Utf8(it) }.orEmpty()
        // Two detail lines stay empty on the selfie path.
        return digest("selfie", sessionId, challenge, selfie, liveness, metadata, photoSet, "", "", status)
    }
}
