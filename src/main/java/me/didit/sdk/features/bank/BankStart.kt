package me.didit.sdk.features.bank

/** Result of starting a bank verification, rendered via [BankLauncher]. */
data class BankStart(
    val verificationId: String,
    val launcher: BankLauncher,
) {
    /**
     * Wraps a plain URL in a Redirect launcher, so authorizeUrl returns that same URL.
     */
    constructor(verificationId: String, authorizeUrl: String) :
        this(verificationId, BankLauncher.Redirect(authorizeUrl))

    /** Redirect-launcher convenience: the URL to open in a browser, or null. */
    val authorizeUrl: String? get() = (launcher as? BankLauncher.Redirect)?.url
}
