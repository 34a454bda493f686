/*
 * Works out which ID verification methods a country offers and which screen comes after each
 * wallet or ID lookup step. Country settings are resolved by methodsForCountry, which falls back
 * to a document-only set, and methodGroups turns them into ordered groups. Those groups drive
 * initialScreen, hasAlternativeMethod and the option lists. After a wallet or lookup answer,
 * screenAfterWallet and screenAfterLookup weigh the next action, the attempt budget from
 * lookupMaxAttempts and whether the document fallback can be used. The object holds only
 * constants, so every call is a pure computation over its arguments.
 */
package me.didit.sdk.features.idmethods

import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.CountryIdMethods
import me.didit.sdk.models.session.WalletProvider

/**
 * Pure routing and method-selection logic for ID verification methods.
 */
object IdMethodsModel {
    // Default and clamp range for the optional ID lookup attempt allowance.
    const val DEFAULT_LOOKUP_MAX_ATTEMPTS = 2
    /**
     * Clamp bounds for the attempt budget: a configured 0 becomes 1 and a configured 9 becomes 5.
     */
    private const val MIN_LOOKUP_MAX_ATTEMPTS = 1
    private const val MAX_LOOKUP_MAX_ATTEMPTS = 5

    /**
     * A null or empty code gives the documentOnly set with an empty code. A code missing from the
     * map, or a null map, gives the documentOnly set for that code.
     */
    fun methodsForCountry(
        countryIdMethods: Map<String, CountryIdMethods>?,
        countryCode: String?,
    ): CountryIdMethods {
        if (countryCode.isNullOrEmpty()) {
            return CountryIdMethods.documentOnly("")
        }
        return countryIdMethods?.get(countryCode) ?: CountryIdMethods.documentOnly(countryCode)
    }

    /**
     * Providers count only while the wallet is enabled, so a disabled wallet yields nothing even
     * with a non-empty list. Coming-soon providers are kept.
     */
    fun walletProviders(methods: CountryIdMethods): List<WalletProvider> {
        val wallet = methods.wallet
        if (!wallet.enabled) return emptyList()
        return wallet.providers
    }

    /**
     * Groups always come in the order wallet, document, ID lookup, and only the first group has no
     * top divider. Example: wallet off, document and lookup on gives a document group with no
     * divider, then a lookup group with one.
     */
    fun methodGroups(methods: CountryIdMethods, documentTypes: List<DocumentType>): List<MethodGroup> {
        val groups = mutableListOf<MethodGroup>()

        val providers = walletProviders(methods)
        if (providers.isNotEmpty()) {
            groups += MethodGroup(
                method = IdVerificationMethod.WALLET,
                options = providers.map { MethodOption.Wallet(it) },
                topDivider = false,
            )
        }

        // A usable digital method exists when ID lookup is on or a wallet provider is available now.
        val hasDigitalMethod = methods.idLookup.enabled || providers.any { !it.isComingSoon }
        // documentFallbackOnly hides documents only when a usable digital method exists. With
        // lookup off and only coming-soon wallet providers, documents still show. An empty
        // documentTypes list always hides them.
        val showDocument =
            methods.documentEnabled &&
                !(methods.documentFallbackOnly && hasDigitalMethod) &&
                documentTypes.isNotEmpty()
        if (showDocument) {
            groups += MethodGroup(
                method = IdVerificationMethod.DOCUMENT,
                options = documentTypes.map { MethodOption.Document(it) },
                topDivider = groups.isNotEmpty(),
            )
        }

        if (methods.idLookup.enabled) {
            groups += MethodGroup(
                method = IdVerificationMethod.ID_LOOKUP,
                options = listOf(MethodOption.IdLookup),
                topDivider = groups.isNotEmpty(),
            )
        }

        return groups
    }

    /**
     * The original codes keep their order, and map keys with a non-document method are appended
     * after them. The LinkedHashSet drops duplicates but keeps each code at its first position.
     */
    fun selectableCountryCodes(
        originalCountryCodes: List<String>,
        countryIdMethods: Map<String, CountryIdMethods>?,
    ): List<String> {
        val selectable = LinkedHashSet<String>()
        selectable.addAll(originalCountryCodes)
        countryIdMethods?.keys?.forEach { code ->
            if (hasNonDocumentMethod(countryIdMethods, code)) selectable.add(code)
        }
        return selectable.toList()
    }

    /**
     * Unlike hasDigitalMethod in methodGroups, this also counts wallets whose providers are all
     * coming soon.
     */
    fun hasNonDocumentMethod(countryIdMethods: Map<String, CountryIdMethods>?, countryCode: String?): Boolean {
        val methods = methodsForCountry(countryIdMethods, countryCode)
        return methods.idLookup.enabled || (methods.wallet.enabled && methods.wallet.providers.isNotEmpty())
    }

    /**
     * Returns a code only when exactly one code is selectable and it has no non-document method.
     * Example: ["XX"] with no map entry gives "XX". Two selectable codes give null.
     */
    fun soleDocumentOnlyCountry(
        originalCountryCodes: List<String>,
        countryIdMethods: Map<String, CountryIdMethods>?,
    ): String? {
        val selectable = selectableCountryCodes(originalCountryCodes, countryIdMethods)
        return selectable.singleOrNull()?.takeIf { !hasNonDocumentMethod(countryIdMethods, it) }
    }

    /**
     * Zero options or several options give Entry. A lone document option gives null. A lone ID
     * lookup option gives LookupForm. A lone wallet option gives WalletLaunch only when it is
     * available and not company-initiated.
     */
    fun initialScreen(groups: List<MethodGroup>, companyInitiated: Boolean = false): IdMethodScreen? {
        val options = allOptions(groups)
        if (options.size != 1) return IdMethodScreen.Entry
        val option = options.single()
        if (option is MethodOption.Document) return null
        // A single wallet option only launches directly when it is available and not company-initiated.
        val wallet = option as? MethodOption.Wallet
        if (wallet != null && (wallet.provider.isComingSoon || companyInitiated)) return IdMethodScreen.Entry
        return screenForOption(option)
    }

    fun allOptions(groups: List<MethodGroup>): List<MethodOption> = groups.flatMap { it.options }

    /**
     * A group other than the excluded one counts when it has any option besides a coming-soon
     * wallet. Inside the excluded group, only a wallet group can still count. The document group
     * is present only under the methodGroups rules.
     */
    fun hasAlternativeMethod(
        methods: CountryIdMethods,
        documentTypes: List<DocumentType>,
        excluding: IdVerificationMethod,
        excludingWalletProviderId: String? = null,
        companyInitiated: Boolean = false,
    ): Boolean {
        if (companyInitiated) return true
        return methodGroups(methods, documentTypes).any { group ->
            when {
                group.method != excluding ->
                    group.options.any { !(it is MethodOption.Wallet && it.provider.isComingSoon) }
                // Within the excluded wallet group, another available provider still counts.
                group.method == IdVerificationMethod.WALLET ->
                    group.options.any {
                        it is MethodOption.Wallet &&
                            !it.provider.isComingSoon &&
                            it.provider.id != excludingWalletProviderId
                    }
                else -> false
            }
        }
    }

    /**
     * An explicit maxAttempts wins over the country setting. When both are null the default 2 is
     * returned. Example: a setting of 8 is clamped to 5.
     */
    fun lookupMaxAttempts(methods: CountryIdMethods, maxAttempts: Int? = null): Int {
        val raw = maxAttempts ?: methods.idLookup.maxAttempts ?: return DEFAULT_LOOKUP_MAX_ATTEMPTS
        return raw.coerceIn(MIN_LOOKUP_MAX_ATTEMPTS, MAX_LOOKUP_MAX_ATTEMPTS)
    }

    /**
     * Example with the default budget of 2: attemptsUsed 1 can retry, attemptsUsed 2 cannot.
     */
    fun canRetryLookup(methods: CountryIdMethods, attemptsUsed: Int, maxAttempts: Int? = null): Boolean =
        attemptsUsed < lookupMaxAttempts(methods, maxAttempts)

    /**
     * Whether another lookup attempt is allowed: the next action must be
     * [LookupNextAction.RETRY] and the attempt budget ([canRetryLookup]) must not be exhausted.
     */
    fun canRetryAfterLookup(
        methods: CountryIdMethods,
        nextAction: LookupNextAction,
        attemptsUsed: Int,
        maxAttempts: Int? = null,
    ): Boolean =
        nextAction == LookupNextAction.RETRY && canRetryLookup(methods, attemptsUsed, maxAttempts)

    /**
     * Extended form of [canRetryAfterLookup]: a [LookupOutcome.PROVIDER_ERROR] whose
     * next action is `FALLBACK_TO_DOCUMENT` also allows a retry when the document
     * fallback cannot be used and the attempt budget is not exhausted.
     */
    fun canRetryAfterAnswer(
        methods: CountryIdMethods,
        documentTypes: List<DocumentType>,
        declineCode: LookupOutcome,
        nextAction: LookupNextAction,
        attemptsUsed: Int,
        maxAttempts: Int? = null,
    ): Boolean {
        // A RETRY action inside the budget allows a retry whatever the decline code.
        if (canRetryAfterLookup(methods, nextAction, attemptsUsed, maxAttempts)) return true
        return declineCode == LookupOutcome.PROVIDER_ERROR &&
            nextAction == LookupNextAction.FALLBACK_TO_DOCUMENT &&
            !canFallBackToDocument(methods, documentTypes, IdVerificationMethod.ID_LOOKUP) &&
            canRetryLookup(methods, attemptsUsed, maxAttempts)
    }

    /**
     * Document options map to Entry. No branch here returns null, although the type allows it.
     */
    fun screenForOption(option: MethodOption): IdMethodScreen? =
        when (option) {
            is MethodOption.Wallet -> IdMethodScreen.WalletLaunch(option.provider.id)
            MethodOption.IdLookup -> IdMethodScreen.LookupForm
            else -> IdMethodScreen.Entry
        }

    /**
     * Builds the document group without consulting any country settings. It has no divider because
     * it is the only group.
     */
    fun documentGroup(documentTypes: List<DocumentType>): List<MethodGroup> =
        if (documentTypes.isEmpty()) {
            emptyList()
        } else {
            listOf(
                MethodGroup(
                    method = IdVerificationMethod.DOCUMENT,
                    options = documentTypes.map { MethodOption.Document(it) },
                    topDivider = false,
                ),
            )
        }

    /**
     * A per-method fallback flag counts only while the document step is enabled. The document
     * method itself never falls back.
     */
    fun fallbackToDocument(methods: CountryIdMethods, method: IdVerificationMethod): Boolean =
        when (method) {
            IdVerificationMethod.WALLET -> methods.wallet.fallbackToDocument
            IdVerificationMethod.ID_LOOKUP -> methods.idLookup.fallbackToDocument
            IdVerificationMethod.DOCUMENT -> false
        } && methods.documentEnabled

    /**
     * True when [method] may fall back to the document step and the country has
     * at least one document type, so it is never true while the document list is empty.
     */
    fun canFallBackToDocument(
        methods: CountryIdMethods,
        documentTypes: List<DocumentType>,
        method: IdVerificationMethod,
    ): Boolean = fallbackToDocument(methods, method) && documentTypes.isNotEmpty()

    // Routes a wallet next action; without a usable document fallback the wallet ends declined.
    fun screenAfterWallet(
        methods: CountryIdMethods,
        documentTypes: List<DocumentType>,
        action: WalletNextAction,
        providerId: String,
        outcome: WalletOutcome = WalletOutcome.FAILED,
    ): IdMethodDestination =
        when (action) {
            // COMPLETE and DECLINE both end the flow. WAIT keeps the same provider id on the
            // waiting screen.
            WalletNextAction.COMPLETE, WalletNextAction.DECLINE -> IdMethodDestination.Complete
            WalletNextAction.WAIT -> IdMethodDestination.Screen(IdMethodScreen.WalletWaiting(providerId))
            // The failure kind comes from outcome through WalletFailure.of, and outcome defaults
            // to FAILED.
            WalletNextAction.FALLBACK_TO_DOCUMENT ->
                if (canFallBackToDocument(methods, documentTypes, IdVerificationMethod.WALLET)) {
                    IdMethodDestination.Screen(
                        IdMethodScreen.WalletFailed(providerId, WalletFailure.of(outcome)),
                    )
                } else {
                    IdMethodDestination.Screen(IdMethodScreen.Declined(IdVerificationMethod.WALLET, providerId))
                }
        }

    /**
     * A wallet that fails to start always shows WalletFailed with NOT_STARTED, whatever the
     * fallback settings.
     */
    fun screenAfterWalletStartFailure(providerId: String): IdMethodScreen =
        IdMethodScreen.WalletFailed(providerId, WalletFailure.NOT_STARTED)

    fun screenAfterLookup(
        methods: CountryIdMethods,
        documentTypes: List<DocumentType>,
        nextAction: LookupNextAction,
        attemptsUsed: Int,
        maxAttempts: Int? = null,
        declineCode: LookupOutcome = LookupOutcome.NO_MATCH,
    ): IdMethodDestination =
        when (nextAction) {
            // Both terminal actions end the flow, the same as in screenAfterWallet.
            LookupNextAction.COMPLETE, LookupNextAction.DECLINE -> IdMethodDestination.Complete
            else -> {
                // Repeats the rule of canRetryAfterAnswer. && binds tighter than ||, so this reads
                // as canRetryAfterLookup OR the whole provider-error clause. Example:
                // PROVIDER_ERROR, FALLBACK_TO_DOCUMENT, no document types and 1 of 2 attempts used
                // gives retryable.
                val retryable = canRetryAfterLookup(methods, nextAction, attemptsUsed, maxAttempts) ||
                    declineCode == LookupOutcome.PROVIDER_ERROR &&
                    nextAction == LookupNextAction.FALLBACK_TO_DOCUMENT &&
                    !canFallBackToDocument(methods, documentTypes, IdVerificationMethod.ID_LOOKUP) &&
                    canRetryLookup(methods, attemptsUsed, maxAttempts)
                // Example: NO_MATCH with RETRY after 2 of 2 attempts, and lookup fallback off,
                // gives Declined. The same case with a usable fallback gives LookupFailed.
                if (retryable || canFallBackToDocument(methods, documentTypes, IdVerificationMethod.ID_LOOKUP)) {
                    IdMethodDestination.Screen(IdMethodScreen.LookupFailed)
                } else {
                    IdMethodDestination.Screen(IdMethodScreen.Declined(IdVerificationMethod.ID_LOOKUP))
                }
            }
        }

    // A lookup failure stays retryable while attempts remain or a document fallback exists; otherwise it is declined.
    fun screenAfterLookupFailure(
        methods: CountryIdMethods,
        documentTypes: List<DocumentType>,
        attemptsUsed: Int,
        maxAttempts: Int? = null,
    ): IdMethodScreen =
        if (canRetryLookup(methods, attemptsUsed, maxAttempts) ||
            canFallBackToDocument(methods, documentTypes, IdVerificationMethod.ID_LOOKUP)
        ) {
            IdMethodScreen.LookupFailed
        } else {
            IdMethodScreen.Declined(IdVerificationMethod.ID_LOOKUP)
        }

    /**
     * Entry and DocumentChooser always show the country row, and the lookup screens follow
     * showsDocumentCountryRow. Every other screen, such as wallet, failed and declined, hides it.
     */
    fun screenShowsCountryRow(screen: IdMethodScreen, showsDocumentCountryRow: Boolean): Boolean =
        when (screen) {
            IdMethodScreen.Entry, IdMethodScreen.DocumentChooser -> true
            IdMethodScreen.LookupForm,
            IdMethodScreen.LookupSelfieIntro,
            IdMethodScreen.LookupSelfie,
            -> showsDocumentCountryRow
            else -> false
        }
}
