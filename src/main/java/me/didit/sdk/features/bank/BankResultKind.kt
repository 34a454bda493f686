package me.didit.sdk.features.bank

/**
 * Failure is a data class, so a check like Failure(BankFailure.UNSUPPORTED) matches by value. The
 * other kinds are singletons compared by identity.
 */
sealed class BankResultKind {
    /** The bank confirmed the holder. */
    object Verified : BankResultKind()

    /** The bank did not confirm the holder. */
    object NoMatch : BankResultKind()

    /** Linked, but no identity could be checked. */
    object NoIdentity : BankResultKind()

    /** The bank connection failed. */
    data class Failure(val failure: BankFailure) : BankResultKind()

    /** The bank login was refused. */
    object LoginRefused : BankResultKind()

    /** Linked without an ownership verdict. */
    object Connected : BankResultKind()

    /** Whether the kind can reveal a match — false for failures and a refused login. */
    val revealsMatch get() = when (this) {
        is Failure, LoginRefused -> false
        else -> true
    }

    /** Whether a retry needs another bank. */
    val retryNeedsAnotherBank get() = this == NoIdentity || this == Failure(BankFailure.UNSUPPORTED)
}
