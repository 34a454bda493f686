package me.didit.sdk.features.bank

/**
 * The pure decisions behind the bank sub-flow — no UI handles, so they are unit-testable on the JVM without a device.
 */
internal object BankModel {

    private const val REASON_BANK_AUTH_FAILED = "BANK_AUTH_FAILED"
    private const val CONNECTION_CONNECTED = "connected"
    private const val CONNECTION_PENDING = "pending"

    /** The backend's `next_action` values this client branches on. */
    private const val NEXT_ACTION_SUBMIT_ACCOUNT = "submit_account"
    private const val NEXT_ACTION_SUBMIT_CREDENTIALS = "submit_credentials"
    private const val NEXT_ACTION_COMPLETE = "complete"
    private const val NEXT_ACTION_DECLINE = "decline"
    private const val NEXT_ACTION_WAIT = "wait"
    private const val NEXT_ACTION_RETRY = "retry"
    private const val NEXT_ACTION_SELECT_ACCOUNT = "select_account"

    /** Max popular-bank tiles shown as suggestions. */
    const val SUGGESTION_LIMIT = 6

    /** The wait before each status check while a connection is pending. */
    const val STATUS_POLL_MS = BankApi.STATUS_POLL_INTERVAL_MS

    /**
     * Whether the answer ends the current node: always for [BankAnswer.StepAdvanced], and for a [BankAnswer.Value]
     * only when it carries a `completion` with a terminal `complete` / `decline` action.
     */
    fun releaseEndedNode(answer: BankAnswer<BankStatus>): Boolean = when (answer) {
        is BankAnswer.StepAdvanced -> true
        is BankAnswer.Value -> answer.value.completion != null &&
            (answer.value.nextAction == NEXT_ACTION_COMPLETE || answer.value.nextAction == NEXT_ACTION_DECLINE)
    }

    /**
     * Whether a status answer still holds the account choice: the next step asks for an account choice, account entry
     * or credentials, or keeps waiting on a non-terminal action.
     */
    fun holdsAccountChoice(answer: BankAnswer<BankStatus>): Boolean = when (answer) {
        is BankAnswer.Value -> when (stepAfter(answer.value)) {
            is BankStatusStep.ChooseAccount, is BankStatusStep.EnterAccount,
            is BankStatusStep.EnterCredentials -> true
            // KeepWaiting on complete or decline is the terminal-without-completion case, so the
            // choice is released.
            BankStatusStep.KeepWaiting -> answer.value.nextAction != NEXT_ACTION_COMPLETE &&
                answer.value.nextAction != NEXT_ACTION_DECLINE
            else -> false
        }
        else -> false
    }

    /**
     * Map a status to the single step the flow should show next — the backend's `next_action` decides.
     */
    fun stepAfter(
        status: BankStatus,
        lookupOnly: Boolean = false,
        loginRefusable: Boolean = false,
    ): BankStatusStep {
        // submit_account and submit_credentials are checked first, so they win even over a
        // completion or a failed connection.
        if (status.nextAction == NEXT_ACTION_SUBMIT_ACCOUNT) return BankStatusStep.EnterAccount(status.accountFields)
        if (status.nextAction == NEXT_ACTION_SUBMIT_CREDENTIALS) {
            return BankStatusStep.EnterCredentials(status.credentialFields)
        }
        val completion = status.completion
        // A terminal action without a `completion` keeps waiting.
        if (completion == null &&
            (status.nextAction == NEXT_ACTION_COMPLETE || status.nextAction == NEXT_ACTION_DECLINE)
        ) {
            return BankStatusStep.KeepWaiting
        }
        if (completion == null && status.nextAction == "confirm_holder" && status.closeMatch != null) {
            return BankStatusStep.ConfirmHolder(status.closeMatch)
        }
        if (completion == null && status.nextAction == "enter_amounts" && status.microdeposits != null) {
            return BankStatusStep.EnterAmounts(status.microdeposits)
        }
        // Checked before the connection-status failure branch, so a wait or pending status is
        // never shown as a failure. A present completion still finishes the step.
        if (status.nextAction == NEXT_ACTION_WAIT || status.connectionStatus == CONNECTION_PENDING) {
            completion?.let { return BankStatusStep.Complete(it) }
            return BankStatusStep.KeepWaiting
        }
        // A retry is offered only for a `retry` action without a completion while attempts remain.
        val retry = status.nextAction == NEXT_ACTION_RETRY
        // A retry needs attempts left, either the same way or with another bank.
        val canRetry = retry && completion == null &&
            (status.sameWayAttemptsLeft || status.bankAttemptsLeft)
        val lookup = lookupOnly || status.method == "account_lookup"

        // Not connected — the failure comes from the connection status and reason code.
        if (status.connectionStatus != CONNECTION_CONNECTED) {
            val failure = BankFailure.from(status.connectionStatus, status.reasonCode, lookup)
            // LoginRefused only when the caller allows it and the reason is BANK_AUTH_FAILED; any
            // other reason keeps the mapped failure.
            val kind = if (loginRefusable && status.reasonCode == REASON_BANK_AUTH_FAILED) {
                BankResultKind.LoginRefused
            } else {
                BankResultKind.Failure(failure)
            }
            // The retry also depends on whether the failure itself is retryable.
            return BankStatusStep.Show(kind, canRetry && failure.isRetryable)
        }

        // An empty account list falls through to the ownership checks instead of showing an empty
        // chooser.
        if (status.nextAction == NEXT_ACTION_SELECT_ACCOUNT && status.accounts.isNotEmpty()) {
            completion?.let { return BankStatusStep.Complete(it) }
            return BankStatusStep.ChooseAccount(status.accounts)
        }
        // With no ownership verdict yet, a completion finishes the step; otherwise keep polling.
        val ownership = status.ownershipResult ?: run {
            completion?.let { return BankStatusStep.Complete(it) }
            return BankStatusStep.KeepWaiting
        }
        // A match counts as Verified only on a complete action; a match with any other action
        // falls to Connected.
        if (ownership == "match" && status.nextAction == NEXT_ACTION_COMPLETE) {
            return BankStatusStep.Show(BankResultKind.Verified, false)
        }

        val kind: BankResultKind = when {
            ownership == "no_match" -> BankResultKind.NoMatch
            // In lookup mode an unverifiable owner is reported as a failure, not as a missing
            // identity.
            ownership == "not_verifiable" ->
                if (lookup) BankResultKind.Failure(BankFailure.UNABLE_TO_VERIFY) else BankResultKind.NoIdentity
            else -> BankResultKind.Connected
        }
        return BankStatusStep.Show(kind, canRetry)
    }

    /** The per-result-kind action visibility. */
    fun actions(
        kind: BankResultKind,
        canRetry: Boolean,
        continueOnly: Boolean,
        allowSkip: Boolean,
        showCancelled: Boolean = false,
        retryPending: Boolean = false,
        bankChoiceAllowed: Boolean = true,
    ): BankResultActions {
        // continueOnly wins over every kind, Verified included.
        if (continueOnly) return BankResultActions(canContinue = true)
        // A verified connection offers no further actions.
        if (kind == BankResultKind.Verified) return BankResultActions()

        // When a cancelled failure is shown with showCancelled, choosing another bank is not
        // offered.
        val chooseAnother = canRetry && bankChoiceAllowed && !retryPending &&
            (!showCancelled || kind != BankResultKind.Failure(BankFailure.CANCELLED))
        return BankResultActions(
            retrySameBank = canRetry && !kind.retryNeedsAnotherBank,
            chooseAnotherBank = chooseAnother,
            skip = allowSkip || kind == BankResultKind.Failure(BankFailure.UNSUPPORTED),
            unreachable = kind == BankResultKind.Failure(BankFailure.OUTAGE) && !chooseAnother,
        )
    }

    /** The popular banks (or all banks when none are popular), capped at [SUGGESTION_LIMIT]. */
    fun suggestions(institutions: BankInstitutions): List<BankInstitution> =
        institutions.popular.ifEmpty { institutions.institutions }.take(SUGGESTION_LIMIT)

    /** A two-letter avatar for a bank name (first letter of the first two words, else its first two characters). */
    fun initials(s: String): String = s.split(' ', '-', '.').filter { it.isNotEmpty() }
        .let { words -> if (words.size > 1) words.take(2).map { it.first() } else s.take(2).toList() }
        .joinToString("").uppercase()

    /**
     * The bank to pin once the connection is live: the status's institution, unless a picked institution exists that
     * does not search in the provider or is neither connected nor has an ownership result.
     */
    fun linkedInstitution(institution: BankInstitution?, status: BankStatus): BankInstitution? {
        // Without a status institution, the picked one is kept, which may be null.
        val actual = status.institution ?: return institution
        val isStatedBank = institution?.searchesInProvider == true &&
            (status.ownershipResult != null || status.connectionStatus == CONNECTION_CONNECTED)
        return if (institution == null || isStatedBank) actual else institution
    }

    /** The scopes for an ownership check: the holder name plus the identifiers setting, nothing else. */
    fun ownershipScopes(scopes: BankScopes): BankScopes =
        BankScopes(ownership = true, identifiers = scopes.identifiers)

    /** The scope rows the status screen renders — exactly what was granted. */
    fun scopeRows(scopes: BankScopes): List<BankScopeRow> = buildList {
        if (scopes.ownership) add(BankScopeRow.HOLDER_NAME)
        // Without identifiers only the masked account row is shown.
        add(if (scopes.identifiers) BankScopeRow.ACCOUNT_FULL else BankScopeRow.ACCOUNT_MASKED)
        if (scopes.balances) add(BankScopeRow.BALANCE)
        if (scopes.transactions) add(BankScopeRow.TRANSACTIONS)
        if (scopes.income) add(BankScopeRow.INCOME)
    }

    /** The initial country: the first preferred one that is supported, otherwise the first supported. */
    fun initialCountry(supported: List<String>, preferred: List<String?>): String {
        // Only preferred codes are uppercased, so supported codes must already be uppercase to
        // match. An empty supported list throws.
        val pick = preferred.mapNotNull { it?.uppercase() }.firstOrNull { it in supported }
        return pick ?: supported.first()
    }

    /**
     * Mask an account identifier for display: strips mask characters, spaces and bidi isolates from both ends and
     * prefixes the rest with four bullets, all wrapped in LRI/PDI. `null` when nothing remains.
     */
    fun displayMask(value: String?): String? {
        val text = value.orEmpty()
        val builder = StringBuilder(text)
        // Only the ends are stripped. Re-masking is stable: "•••• 1234", with or without isolates,
        // yields the same "•••• 1234" in LRI/PDI, and "****1234" yields it too.
        while (builder.isNotEmpty() && builder.first() in "*•· \u2066\u2069") builder.deleteCharAt(0)
        while (builder.isNotEmpty() && builder.last() in "*•· \u2066\u2069") builder.deleteCharAt(builder.lastIndex)
        val tail = builder.takeIf { it.isNotEmpty() }?.toString() ?: return null
        return "\u2066•••• $tail\u2069"
    }

    /** Whether the match outcome is hidden: not yet revealed and the kind reveals a match. */
    fun hidesMatch(kind: BankResultKind?, revealed: Boolean): Boolean =
        !revealed && kind?.revealsMatch == true
}
