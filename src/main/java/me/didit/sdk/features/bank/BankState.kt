package me.didit.sdk.features.bank

/**
 * What the bank step shows: the screen, the configuration and country, the search, the chosen
 * bank and everything the connection in progress has told so far. [BankCoordinator] writes it
 * through copy; the screens only read it.
 */
data class BankState(
    val screen: BankScreen = BankScreen.LOADING,
    val config: BankConfig? = null,
    val country: String? = null,
    val query: String = "",
    /** The search results; null when no search has answered for the current query. */
    val institutions: List<BankInstitution>? = null,
    val isSearching: Boolean = false,
    val searchError: Boolean = false,
    val suggestions: List<BankInstitution> = emptyList(),
    val isLoadingSuggestions: Boolean = false,
    val suggestionsError: Boolean = false,
    val institution: BankInstitution? = null,
    val isConnecting: Boolean = false,
    /** Set while continuing without a bank. */
    val isWorking: Boolean = false,
    val isCancelling: Boolean = false,
    val cancelFailed: Boolean = false,
    val submitting: Boolean = false,
    val submissionUncertain: Boolean = false,
    val accounts: List<BankAccountOption> = emptyList(),
    val selectedAccountId: String? = null,
    val accountMask: String? = null,
    val connectedName: BankCloseMatch? = null,
    val microdeposits: BankMicrodeposits? = null,
    val depositsRequested: Boolean = false,
    val holderMatchCount: Int? = null,
    val fallbackError: String? = null,
    /** A fallback submission failed in a way the user can act on, with no connection to poll. */
    val actionError: Boolean = false,
    /** The fallback the user has gone to (microdeposits or statement), or null for a bank connection. */
    val fallbackMethod: String? = null,
    val resultKind: BankResultKind? = null,
    val failureActions: BankResultActions = BankResultActions(),
    val refusedInstitutionIds: Set<String> = emptySet(),
    /** Attempts used with the current method, as the last status counted them. */
    val sameWayRetriesLeft: Int = 0,
    /** Attempts the current method allows, as the last status counted them. */
    val sameWayAttemptsPerScreen: Int = 0,
    /** The fallbacks the last status listed, per country. */
    val statusFallbacks: Map<String?, Set<String>> = emptyMap(),
    /** The fallbacks offered after a refused attempt, per country; they stay offered. */
    val refusedMethods: Map<String?, Set<String>> = emptyMap(),
    /** The screen the other ways (or the no-route notice) were opened from. */
    val otherWaysFrom: BankScreen? = null,
    /** A no-route country picked from the list, shown without changing [country]. */
    val waysCountry: String? = null,
    /** The country of the account lookup in progress, when the connection is a lookup. */
    val accountLookupCountry: String? = null,
    /** The connection was launched as a typed account form. */
    val typedLaunch: Boolean = false,
    val accountFields: List<BankAccountField> = emptyList(),
    val accountValues: Map<String, String> = emptyMap(),
    val accountErrorKey: BankAccountSubmitError? = null,
    val isCredentialLogin: Boolean = false,
    val credentialFields: List<BankCredentialField> = emptyList(),
    val credentialErrorKey: BankCredentialSubmitError? = null,
    /** Countries whose account lookup the backend refused as unavailable. */
    val refusedLookupCountries: Set<String> = emptySet(),
) {
    val isSkipping: Boolean get() = isWorking
    val isSubmitting: Boolean get() = submitting
    val isStarting: Boolean get() = isConnecting
    val searchFailed: Boolean get() = searchError
    val searchResults: List<BankInstitution>? get() = institutions
    val suggestionsFailed: Boolean get() = suggestionsError
    val resultActions: BankResultActions get() = failureActions
    val accountError: BankAccountSubmitError? get() = accountErrorKey
    val credentialError: BankCredentialSubmitError? get() = credentialErrorKey
    val closeMatch: BankCloseMatch? get() = connectedName
    val holderCount: Int? get() = holderMatchCount
    val attemptsUsed: Int get() = sameWayRetriesLeft
    val maxAttempts: Int get() = sameWayAttemptsPerScreen

    /** The country the fallbacks belong to: the bank's, else the lookup's, else the chosen one. */
    val fallbackCountry: String?
        get() = institution?.country ?: accountLookupCountry ?: country

    /**
     * The fallbacks on offer for [fallbackCountry]: what the last status listed (the config's
     * when none did), plus those offered after a refusal.
     */
    val availableFallbacks: Set<String>
        get() {
            val listed = statusFallbacks[fallbackCountry]
                ?: config?.let { BankFallbackKt.fallbackMethods(it, fallbackCountry) }
                ?: emptySet()
            return listed + refusedMethods[fallbackCountry].orEmpty()
        }

    val usedFallback: Boolean get() = fallbackMethod != null

    /** The account is typed in rather than read from the bank. */
    val isTypedAccount: Boolean get() = typedLaunch || accountLookupCountry != null

    /** The connect methods of [country]. */
    private val connectMethods: List<String>
        get() = config?.let { BankFallbackKt.connectMethods(it, country) }.orEmpty()

    /** The lookup's country offers the account check and no bank to choose instead. */
    val accountCheckOnly: Boolean
        get() = accountLookupCountry != null &&
            config?.let { BankFallbackKt.connectMethods(it, accountLookupCountry) } == listOf(BankMethod.ACCOUNT_LOOKUP)

    /** The chosen country puts the account check before the bank picker. */
    val startsWithAccountCheck: Boolean
        get() = connectMethods.firstOrNull() == BankMethod.ACCOUNT_LOOKUP

    /** The chosen country when it offers the account check. */
    val lookupCountry: String?
        get() = country?.takeIf { BankMethod.ACCOUNT_LOOKUP in connectMethods }

    val canOpenAccountLookup: Boolean
        get() = lookupCountry != null && lookupCountry !in refusedLookupCountries

    /** The account form offers signing in to a bank instead: the lookup's country has banks to choose too. */
    val offersSignIn: Boolean get() = !accountCheckOnly

    val canChangeCountry: Boolean
        get() = (config?.countries?.size ?: 0) > 1

    /** Requested microdeposits whose amounts can still be entered. */
    val canResumeDeposits: Boolean
        get() = depositsRequested && microdeposits?.canSubmitAmounts == true

    val isQueryActive: Boolean get() = query.isNotBlank()

    val selectedAccount: BankAccountOption?
        get() = accounts.firstOrNull { it.id == selectedAccountId }

    /** A bank can be chosen when it is up and was not refused before. */
    fun canChoose(institution: BankInstitution): Boolean =
        !institution.isDown && institution.id !in refusedInstitutionIds
}
