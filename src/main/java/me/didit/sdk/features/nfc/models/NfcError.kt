package me.didit.sdk.features.nfc.models

import me.didit.sdk.features.nfc.jpki.JpkiCertificate

/**
 * Cases without a payload are singletons. Payload cases are data classes, so two errors are equal
 * only when their certificate, tries or message also match.
 */
sealed class NfcError {
    data object NfcNotAvailable : NfcError()
    data object NfcDisabled : NfcError()
    data object NoMrzKey : NfcError()
    data object AuthenticationFailed : NfcError()
    data object ConnectionFailed : NfcError()
    data object DataReadFailed : NfcError()
    data object TagLost : NfcError()
    data object SessionCancelled : NfcError()
    data object CannotCheck : NfcError()

    /** The presented card is not a usable JPKI card. */
    data object JpkiWrongCard : NfcError()

    /** The PIN for [certificate] is locked. */
    data class JpkiPinLocked(val certificate: JpkiCertificate) : NfcError()

    /** Wrong PIN for [certificate]; [triesLeft] attempts remain. */
    data class JpkiWrongPin(val certificate: JpkiCertificate, val triesLeft: Int) : NfcError()

    /** Only one PIN attempt remains for [certificate]. */
    data class JpkiPinLastTry(val certificate: JpkiCertificate) : NfcError()

    data class ReaderError(val message: String) : NfcError()

    data object ServerUnavailable : NfcError()

    /**
     * Unlike ServerUnavailable, these cases carry free-text detail.
     */
    data class UploadFailed(val message: String) : NfcError()
    data class Unknown(val message: String) : NfcError()
}
