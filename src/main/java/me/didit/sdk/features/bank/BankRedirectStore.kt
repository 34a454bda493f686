package me.didit.sdk.features.bank

/**
 * Where the bank step keeps the verification in progress while the bank's page is open, so it can
 * be picked up again when the app comes back. Each entry belongs to one session token.
 */
interface BankRedirectStore {
    /** The verification saved for [sessionToken], or null. */
    fun read(sessionToken: String): String?

    /** Saves [verification] for [sessionToken]; false when it could not be kept. */
    fun save(sessionToken: String, verification: String): Boolean

    /** Forgets what was saved for [sessionToken]. */
    fun clear(sessionToken: String)
}
