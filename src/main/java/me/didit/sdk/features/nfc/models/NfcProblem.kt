package me.didit.sdk.features.nfc.models

import me.didit.sdk.R
import me.didit.sdk.features.nfc.jpki.JpkiCertificate
import me.didit.sdk.ui.components.ProblemTone

/**
 * A user-recoverable NFC reading problem. The title/body are **string-resource ids**.
 *
 * [Companion.of] maps an [NfcError] to its `(icon, tone, copy, actions)`. `AuthenticationFailed`
 * and `TagLost` yield a `REVIEW` warning, not an error; only `JpkiPinLocked` carries the danger tone.
 * `JpkiWrongPin` yields `null`.
 */
internal data class NfcProblem(
    val icon: Int,
    val tone: ProblemTone,
    val title: Int,
    val body: Int,
    val actions: List<NfcAction>,
    /** Set by [of] for the "NFC not available" and "NFC disabled" states. */
    val largeMark: Boolean = false,
) {
    /** True when the actions offer both a retry and a contact. */
    val quotesReference: Boolean get() = actions.contains(NfcAction.RETRY) && actions.contains(NfcAction.CONTACT)

    /**
     * Pure mappings from an error plus flags to a problem. They hold no state, so equal inputs
     * give equal results.
     */
    companion object {
        // RETRY always comes first. An explicit continueAction wins over CONTACT, so with skip on
        // [RETRY, SKIP] never quotes a reference; with skip off and hasReference, [RETRY, CONTACT]
        // does.
        private fun ofRetry(continueAction: NfcAction?, hasReference: Boolean = false): List<NfcAction> =
            listOfNotNull(NfcAction.RETRY, continueAction ?: if (hasReference) NfcAction.CONTACT else null)

        /**
         * @param isDocumentPassport passport vs ID card (drives the icons + copy variant).
         * @param skipEnabled whether skipping NFC is offered (drives SKIP, and CONTINUE_WITHOUT vs CONTACT).
         */
        fun of(
            error: NfcError,
            isDocumentPassport: Boolean,
            skipEnabled: Boolean,
        ): NfcProblem? {
            // SKIP only when skipping is offered. A null here lets ofRetry fall back to CONTACT.
            val hostContinue: NfcAction? = if (skipEnabled) NfcAction.SKIP else null
            // A one-element list with no RETRY, so quotesReference is false for every state that
            // uses it: CONTINUE_WITHOUT if skip is on, else CONTACT.
            val offFromStart = listOf(if (skipEnabled) NfcAction.CONTINUE_WITHOUT else NfcAction.CONTACT)
            // The when has no else branch, so adding an NfcError subtype fails to compile until it
            // is mapped here.
            return when (error) {
                // Mid-read, warning.
                NfcError.TagLost -> NfcProblem(
                    R.drawable.ic_vf_mod_nfc, ProblemTone.REVIEW,
                    R.string.nfc_problem_tag_lost_title, R.string.nfc_problem_tag_lost_body,
                    ofRetry(hostContinue),
                )
                // Authentication failed, warning.
                NfcError.AuthenticationFailed -> NfcProblem(
                    R.drawable.ic_vf_key, ProblemTone.REVIEW,
                    R.string.nfc_problem_auth_title,
                    if (isDocumentPassport) R.string.nfc_problem_auth_body_passport
                    else R.string.nfc_problem_auth_body_card,
                    ofRetry(hostContinue),
                )
                // Mid-read error.
                NfcError.DataReadFailed, is NfcError.ReaderError, is NfcError.Unknown -> NfcProblem(
                    R.drawable.ic_vf_alert, ProblemTone.REVIEW,
                    R.string.nfc_problem_read_title, R.string.nfc_problem_read_body,
                    ofRetry(hostContinue, hasReference = true),
                )
                // Phone not detected, warning.
                NfcError.ConnectionFailed -> NfcProblem(
                    R.drawable.ic_vf_rotate_cw, ProblemTone.REVIEW,
                    R.string.nfc_problem_not_arrived_title, R.string.nfc_problem_not_arrived_body,
                    ofRetry(hostContinue),
                )
                // Cannot check / upload problems.
                NfcError.CannotCheck -> NfcProblem(
                    R.drawable.ic_vf_server, ProblemTone.NEUTRAL,
                    R.string.nfc_problem_cannot_check_title, R.string.nfc_problem_cannot_check_body,
                    ofRetry(hostContinue, hasReference = true),
                )
                // This shares copy with CannotCheck's neighbours but uses the REVIEW tone. With
                // skip off it yields [RETRY, CONTACT].
                NfcError.ServerUnavailable, is NfcError.UploadFailed -> NfcProblem(
                    R.drawable.ic_vf_shield_check, ProblemTone.REVIEW,
                    R.string.nfc_problem_check_failed_title, R.string.nfc_problem_check_failed_body,
                    ofRetry(hostContinue, hasReference = true),
                )
                // No working MRZ key.
                NfcError.NoMrzKey -> NfcProblem(
                    if (isDocumentPassport) R.drawable.ic_vf_doc_passport else R.drawable.ic_vf_doc_id_card,
                    ProblemTone.REVIEW,
                    if (isDocumentPassport) R.string.nfc_problem_no_key_title_passport else R.string.nfc_problem_no_key_title_card,
                    if (isDocumentPassport) R.string.nfc_problem_no_key_body_passport else R.string.nfc_problem_no_key_body_card,
                    offFromStart,
                )
                // Stopped by the user.
                NfcError.SessionCancelled -> NfcProblem(
                    R.drawable.ic_vf_mod_nfc, ProblemTone.REVIEW,
                    R.string.nfc_problem_cancelled_title, R.string.nfc_problem_cancelled_body,
                    listOfNotNull(NfcAction.READ, hostContinue),
                )
                // NFC off from the start.
                NfcError.NfcNotAvailable -> NfcProblem(
                    R.drawable.ic_vf_mod_nfc, ProblemTone.NEUTRAL,
                    R.string.nfc_problem_no_reader_title,
                    if (skipEnabled) R.string.nfc_problem_no_reader_body else R.string.nfc_problem_no_reader_body_required,
                    offFromStart,
                    largeMark = true,
                )
                // There is no RETRY, only OPEN_SETTINGS plus SKIP when allowed. With skip off the
                // single action is OPEN_SETTINGS.
                NfcError.NfcDisabled -> NfcProblem(
                    R.drawable.ic_vf_mod_nfc, ProblemTone.NEUTRAL,
                    R.string.nfc_problem_nfc_off_title, R.string.nfc_problem_nfc_off_body,
                    listOfNotNull(NfcAction.OPEN_SETTINGS, hostContinue),
                    largeMark = true,
                )
                // MyNumber JPKI PIN gate.
                is NfcError.JpkiPinLastTry -> NfcProblem(
                    R.drawable.ic_vf_key, ProblemTone.REVIEW,
                    if (error.certificate == JpkiCertificate.SIGNATURE) R.string.jpki_problem_last_try_signature_title else R.string.jpki_problem_last_try_pin_title,
                    if (error.certificate == JpkiCertificate.SIGNATURE) R.string.jpki_problem_last_try_signature_body else R.string.jpki_problem_last_try_pin_body,
                    offFromStart,
                )
                is NfcError.JpkiPinLocked -> NfcProblem(
                    R.drawable.ic_vf_lock, ProblemTone.DANGER,
                    if (error.certificate == JpkiCertificate.SIGNATURE) R.string.jpki_problem_locked_signature_title else R.string.jpki_problem_locked_pin_title,
                    if (error.certificate == JpkiCertificate.SIGNATURE) R.string.jpki_problem_locked_signature_body else R.string.jpki_problem_locked_pin_body,
                    offFromStart,
                )
                // Retry without a contact fallback. With skip off the only action is RETRY.
                NfcError.JpkiWrongCard -> NfcProblem(
                    R.drawable.ic_vf_id_card, ProblemTone.REVIEW,
                    R.string.jpki_problem_wrong_card_title, R.string.jpki_problem_wrong_card_body,
                    ofRetry(hostContinue),
                )
                // A wrong PIN has no problem state of its own.
                is NfcError.JpkiWrongPin -> null
            }
        }
    }
}
