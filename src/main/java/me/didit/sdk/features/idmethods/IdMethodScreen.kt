/*
 * Models the screens of the ID methods flow as a sealed hierarchy, so an exhaustive `when` over
 * them must handle every case; the four wallet screens each carry the id of the provider they
 * concern.
 */
package me.didit.sdk.features.idmethods

/** A screen of the ID methods flow. */
sealed class IdMethodScreen {
    object Entry : IdMethodScreen()
    data class WalletLaunch(val providerId: String) : IdMethodScreen()
    data class WalletWaiting(val providerId: String) : IdMethodScreen()
    data class WalletConfirmed(val providerId: String) : IdMethodScreen()
    /**
     * Leaving out failure gives WalletFailure.FAILED, so a caller only needs to pass it for other
     * kinds of failure.
     */
    data class WalletFailed(val providerId: String, val failure: WalletFailure = WalletFailure.FAILED) : IdMethodScreen()
    object DocumentChooser : IdMethodScreen()
    object LookupSelfieIntro : IdMethodScreen()
    object LookupBiometricConsent : IdMethodScreen()
    object LookupSelfie : IdMethodScreen()
    object LookupForm : IdMethodScreen()
    object LookupFailed : IdMethodScreen()
    data class Declined(val method: IdVerificationMethod, val providerId: String? = null) : IdMethodScreen()
}
