package me.didit.sdk.features.nfc

/**
 * A failed NFC / JPKI request. [statusCode] is the HTTP status, or 0 when the failure did not come
 * from an HTTP error status (no token, empty or invalid body).
 */
internal class NfcApiException(
    override val message: String,
    val statusCode: Int,
) : Exception(message)
