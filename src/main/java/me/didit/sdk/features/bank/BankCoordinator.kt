/*
 * Turns the bank screen's actions into calls on a bank transport and folds every reply into one
 * immutable state flow that the screen observes. A reply either advances the session, which goes
 * to the host through `complete`, or carries a status that `apply` reduces to a screen change.
 * That return value decides whether the poll loop keeps running. Several coroutine jobs share the
 * mutable connection fields (verification id, authorize URL, browser marker, status and
 * completion), and `isBusy` turns most actions away while a start, action, cancellation or
 * recovery runs. `start` loads the configuration, `stop` cancels every job, and `forgetConnection`
 * resets the connection before another route is tried.
 */
package me.didit.sdk.features.bank

import android.util.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.bank.ui.BankActions
import me.didit.sdk.models.Country
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Drives the bank verification step: loads the configuration, keeps [state]
 * for the screen and talks to [BankTransport] for every action the screen
 * reports.
 *
 * Everything launches on [scope]; the sleep is injected so waits can be
 * replaced.
 */
class BankCoordinator(
    private val scope: CoroutineScope,
    internal val transport: BankTransport = BankApi,
    private val sessionToken: () -> String? = { DiditSdk.sessionToken },
    internal val sleep: suspend (Long) -> Unit = { delay(it) },
    private val refreshCurrentStep: suspend () -> SessionStepData? = { DiditSdk.sessionStepData },
    private val redirectStore: BankRedirectStore? = null,
    /** Country codes to try, strongest first: the session's expected country, then the detected one. */
    private val countryCandidates: () -> List<String?> = {
        val data = DiditSdk.sessionStepData
        listOf(data?.countryExpected ?: data?.country, GeolocationManager.detectedCountry.value as String?)
    },
) : BankActions {

    // Every write uses `update` with `copy`, so each change is derived from the latest value even
    // when several coroutines write. The screen only sees the read-only view below.
    internal val _state = MutableStateFlow(BankState())
    val state: StateFlow<BankState> = _state.asStateFlow()

    // `continueToBank` reads this: when it and `verificationId` are both set, the bank's page is
    // opened again instead of starting a new connection. `forgetConnection` clears both.
    internal var authorizeUrl: String? = null
    // Identifies the connection for status, cancel and submit calls. `apply` only overwrites it
    // with a non-blank id, so a status without an id keeps the previous one. `start` restores it
    // from the redirect store.
    internal var verificationId: String? = null

    // Set while the bank's page is open; a dismissal only counts when it
    // carries the same value.
    var browserGeneration: String? = null
        private set
    // The last status string `apply` saw. Any non-null value other than `CONNECTION_PENDING` ends
    // the browser marker and recovery. Dismissal and recovery compare it with pending to decide
    // whether the connection is still open.
    private var connectionStatus: String? = null

    // Non-null while the configuration is loading. Together with a loaded config, it makes `start`
    // run only once. It is cleared when the load ends or when `restoreSession` gives up.
    private var configJob: Job? = null
    // Only one poll loop runs at a time: `startPolling` returns early while this job is active.
    internal var pollJob: Job? = null
    // Set by `restoreSession` and held until a status other than pending arrives or
    // `offerConsentAfterRecovery` runs. While it is true, `isBusy` turns user actions away.
    private var recovering = false
    // The job that starts a new connection from `continueToBank`. `forgetConnection` and `stop`
    // cancel it.
    internal var startJob: Job? = null
    // The job of the current user action. Launches that clear it inside the coroutine make
    // `isBusy` false even though that coroutine is still running, so calls made while applying the
    // reply are not turned away.
    internal var actionJob: Job? = null
    // The next step that a status or a skip carried. `show` offers the continue action only when
    // it is set, and `continueAfterResult` hands it to the host. `apply` replaces it on every
    // status, so a status without one drops the earlier value.
    private var completion: NextStepResponse? = null

    // Host callbacks. `onComplete` gets the session's current step when recovery finds the session
    // has left the bank step. `onResponse` gets every next step passed through `complete`.
    var onComplete: ((SessionCurrentStep) -> Unit)? = null
    var onError: (() -> Unit)? = null
    var onResponse: ((NextStepResponse) -> Unit)? = null
    var onUnsupported: (() -> Unit)? = null
    // Returns whether a browser opened. `open` treats a missing callback as false.
    var openBrowser: ((String) -> Boolean)? = null

    // Each new search or suggestion request cancels the one held here first, so only the latest
    // request can write results.
    private var searchJob: Job? = null
    private var suggestionsJob: Job? = null

    // Built from `ApiConfig.webUrl` on every read, with `/sdk-result` appended.
    internal val returnUrl: String
        get() = ApiConfig.webUrl + "/sdk-result"

    // Records the status's id and connection state, merges its fields into the state, then asks
    // `BankModel.stepAfter` which screen follows. Returns true when the reply led somewhere other
    // than waiting, which ends the poll loop. Amounts entry is the exception: it switches screen
    // but returns false, so polling continues.
    private fun apply(status: BankStatus): Boolean {
        if (!status.verificationId.isNullOrBlank()) verificationId = status.verificationId
        connectionStatus = status.connectionStatus
        // A settled status drops the browser marker, so a dismissal reported later with the old
        // generation is ignored.
        if (connectionStatus != null && connectionStatus != CONNECTION_PENDING) {
            browserGeneration = null
            recovering = false
        }
        completion = status.completion
        _state.update { current ->
            val typedLaunch = current.typedLaunch || status.method == "account_lookup"
            // `depositsRequested` is reset on every status and only the amounts step sets it
            // again. `fallbackError` keeps its previous value when the status has no refusal code.
            val updated = current.copy(
                institution = BankModel.linkedInstitution(current.institution, status),
                sameWayRetriesLeft = status.sameWayAttempts.first,
                sameWayAttemptsPerScreen = status.sameWayAttempts.second,
                microdeposits = status.microdeposits,
                depositsRequested = false,
                holderMatchCount = status.holderCount,
                fallbackError = status.refusalCode ?: current.fallbackError,
                typedLaunch = typedLaunch,
            )
            // The fallbacks are keyed by the country of the updated state.
            val fallbackCountry = updated.fallbackCountry
            // The fallbacks offered for the country are replaced by this status's set. The refused
            // methods only grow, and only when the next action is "retry". For example, refused
            // {"statement"} with fallbacks ["microdeposits"] becomes {"statement",
            // "microdeposits"}.
            updated.copy(
                statusFallbacks = updated.statusFallbacks + (fallbackCountry to status.fallbacks.toSet()),
                refusedMethods = if (status.nextAction != "retry") updated.refusedMethods
                else updated.refusedMethods + (fallbackCountry to
                    (updated.refusedMethods[fallbackCountry].orEmpty() + status.fallbacks.toSet())),
            )
        }
        // `stepAfter` reads the state written just above, so flags changed by this status already
        // count.
        val step = BankModel.stepAfter(status, _state.value.isTypedAccount, _state.value.isCredentialLogin)
        return when (step) {
            BankStatusStep.KeepWaiting -> {
                // A form that was just sent goes back to waiting for the next answer.
                val checkingSubmission = _state.value.screen in listOf(
                    BankScreen.CLOSE_MATCH, BankScreen.MICRODEPOSIT, BankScreen.AMOUNTS, BankScreen.STATEMENT,
                )
                if (checkingSubmission) {
                    _state.update { current -> current.copy(screen = BankScreen.WAITING) }
                }
                // Returning false keeps the poll loop running.
                false
            }
            is BankStatusStep.ConfirmHolder -> {
                _state.update { current -> current.copy(connectedName = step.names) }
                // `leaveWaiting` stops polling and clears the browser marker before switching
                // screen.
                leaveWaiting(BankScreen.CLOSE_MATCH)
                true
            }
            is BankStatusStep.EnterAccount -> {
                _state.update { current ->
                    current.copy(accountFields = step.fields.ifEmpty { current.accountFields })
                }
                leaveWaiting(BankScreen.ACCOUNT_FORM)
                true
            }
            is BankStatusStep.EnterCredentials -> {
                _state.update { current ->
                    current.copy(
                        isCredentialLogin = true,
                        credentialFields = step.fields.ifEmpty { current.credentialFields },
                    )
                }
                leaveWaiting(BankScreen.CREDENTIAL_FORM)
                true
            }
            is BankStatusStep.EnterAmounts -> {
                // Switches straight to the amounts screen without `leaveWaiting`, so the browser
                // marker and polling both stay.
                _state.update { current ->
                    current.copy(
                        screen = BankScreen.AMOUNTS,
                        microdeposits = step.deposits,
                        depositsRequested = true,
                    )
                }
                false
            }
            is BankStatusStep.Complete -> {
                complete(step.response)
                true
            }
            is BankStatusStep.ChooseAccount -> {
                // Example: a previous choice of "a2" stays when the new list holds "a2"; otherwise
                // the first account's id is selected.
                _state.update { current ->
                    current.copy(
                        accounts = step.accounts,
                        // Keep the choice only while it is still in the list.
                        selectedAccountId = current.selectedAccountId
                            ?.takeIf { id -> step.accounts.any { it.id == id } }
                            ?: step.accounts.first().id,
                    )
                }
                leaveWaiting(BankScreen.ACCOUNTS)
                true
            }
            is BankStatusStep.Show -> {
                // `BankModel.displayMask` formats the mask before the result screen shows it.
                _state.update { current ->
                    current.copy(accountMask = BankModel.displayMask(status.accountMask))
                }
                // A retryable refusal goes straight to the statement upload when it is offered.
                if (status.refusalCode != null &&
                    status.nextAction == "retry" &&
                    _state.value.availableFallbacks.contains("statement") &&
                    status.refusalCode != "microdeposit_amounts_incorrect"
                ) {
                    leaveWaiting(BankScreen.STATEMENT)
                    return true
                }
                // `cantRetryTheSameWay` is the negation of the status's same-way attempts left,
                // and `retryLeft` carries whether any bank attempt remains.
                show(
                    kind = step.kind,
                    canRetry = step.canRetry,
                    cantRetryTheSameWay = !status.sameWayAttemptsLeft,
                    continueOffered = status.continueOffered,
                    retryLeft = status.bankAttemptsLeft,
                )
                true
            }
        }
    }

    // Cancels a pending search and clears its busy and error flags. The query and any results
    // already shown stay.
    private fun cancelSearch() {
        searchJob?.cancel()
        searchJob = null
        _state.update { current -> current.copy(isSearching = false, searchError = false) }
    }

    /** Forgets the connection and hands the next step to the host. */
    internal fun complete(response: NextStepResponse) {
        // Runs before the host sees the response, so polling has stopped and the saved return
        // point is gone before the next step starts.
        forgetConnection()
        onResponse?.invoke(response)
    }

    // Clears the job and the working flag before `onError`, so `isBusy` no longer blocks when the
    // host reacts.
    private fun failSkip() {
        actionJob = null
        _state.update { current -> current.copy(isWorking = false) }
        onError?.invoke()
    }

    // Ends a cancellation: clears the job and the cancelling flag, both of which `isBusy` reads.
    private fun finishCancellation() {
        actionJob = null
        _state.update { current -> current.copy(isCancelling = false) }
    }

    /**
     * Drops every trace of the connection in progress: the saved return
     * point, the browser marker, the polling, the start job and what the
     * state holds about the connection.
     */
    internal fun forgetConnection() {
        // The saved return point is cleared only when a session token is at hand.
        sessionToken()?.let { redirectStore?.clear(it) }
        browserGeneration = null
        recovering = false
        stopPolling()
        startJob?.cancel()
        startJob = null
        verificationId = null
        authorizeUrl = null
        connectionStatus = null
        completion = null
        // The institution, country, config and screen are not touched here; callers set the screen
        // they need afterwards.
        _state.update { current ->
            current.copy(
                isConnecting = false,
                accounts = emptyList(),
                selectedAccountId = null,
                failureActions = BankResultActions(),
                accountMask = null,
                cancelFailed = false,
                connectedName = null,
                microdeposits = null,
                depositsRequested = false,
                holderMatchCount = null,
                fallbackError = null,
                submissionUncertain = false,
                fallbackMethod = null,
                typedLaunch = false,
                accountFields = emptyList(),
                accountValues = emptyMap(),
                accountErrorKey = null,
                isCredentialLogin = false,
                credentialFields = emptyList(),
                credentialErrorKey = null,
            )
        }
    }

    /** Applies an API answer; returns whether it led somewhere other than waiting. */
    internal fun handle(answer: BankAnswer<BankStatus>): Boolean = when (answer) {
        is BankAnswer.StepAdvanced -> {
            // A step advance counts as leading somewhere, so callers stop polling and do not fall
            // back to waiting.
            complete(answer.response)
            true
        }
        is BankAnswer.Value -> apply(answer.value)
    }

    // Candidates go through Country.fromAny to their alpha-2 code, and unrecognised codes become null before BankModel
    // picks one.
    private fun initialCountry(config: BankConfig) = BankModel.initialCountry(
        config.countries,
        countryCandidates().map { code -> code?.let { Country.fromAny(it)?.alpha2Code } },
    )

    // True while recovering, cancelling, starting a connection or running an action. Search,
    // suggestion, poll and config jobs do not count.
    private fun isBusy(): Boolean =
        recovering || _state.value.isCancelling || startJob?.isActive == true || actionJob?.isActive == true

    // Moves off the waiting screen: the browser marker, recovery and polling all end before the
    // screen changes.
    private fun leaveWaiting(screen: BankScreen) {
        browserGeneration = null
        recovering = false
        stopPolling()
        _state.update { current -> current.copy(screen = screen) }
    }

    // Passed to `startPolling` during recovery, so it runs after every poll that did not lead
    // elsewhere. It returns while no status has arrived. Once one has, recovery ends, and the
    // consent screen comes back only when the connection is still pending and a bank is chosen.
    private fun offerConsentAfterRecovery() {
        val status = connectionStatus ?: return
        recovering = false
        if (status == CONNECTION_PENDING && _state.value.institution != null) {
            _state.update { current -> current.copy(screen = BankScreen.CONSENT) }
        }
    }

    // Needs a token and a verification id. It saves the return point, marks a new browser
    // generation, opens the page, then waits and polls.
    internal fun open(url: String) {
        val token = sessionToken() ?: return
        val id = verificationId ?: return
        // Without a saved return point the bank's page is not opened.
        if (redirectStore != null && !redirectStore.save(token, id)) {
            onError?.invoke()
            return
        }
        // A fresh random value for each opening, so a dismissal reported for an earlier opening
        // does not match.
        val generation = UUID.randomUUID().toString()
        browserGeneration = generation

        val opened = openBrowser?.invoke(url) ?: false
        if (!opened) {
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[BankCoordinator] No browser could open the bank's approval page")
            }
            // Clearing the marker lets `continueToBank` try again; the screen stays where it was.
            browserGeneration = null
            return
        }
        // Polling starts only after the browser opened, and the screen shows waiting while the
        // bank's page is in front.
        _state.update { current -> current.copy(screen = BankScreen.WAITING) }
        startPolling()
    }

    /**
     * Checks that the session is still on the bank step before a saved
     * connection is resumed; hands over to the host otherwise.
     */
    private suspend fun restoreSession(token: String): Boolean {
        recovering = true
        val data = refreshCurrentStep()
        if (data == null) {
            // Clearing the config job lets `start` run again after a failed refresh.
            configJob = null
            onError?.invoke()
            return false
        }
        if (data.currentStep != SessionCurrentStep.BANK_VERIFICATION) {
            // The saved connection belongs to a step the session has left, so its return point is
            // dropped before the host moves on.
            redirectStore?.clear(token)
            configJob = null
            onComplete?.invoke(data.currentStep)
            return false
        }
        return true
    }

    /** Searches the bank directory; a new search cancels the previous one. */
    private fun search() {
        searchJob?.cancel()
        val term = _state.value.query.trim()
        val token = sessionToken()
        if (term.isEmpty() || token == null) {
            searchJob = null
            _state.update { current ->
                current.copy(institutions = null, isSearching = false, searchError = false)
            }
            return
        }
        _state.update { current -> current.copy(isSearching = true, searchError = false) }
        searchJob = scope.launch {
            // Debounce while typing.
            sleep(300L)
            // Passes no country, only the term.
            val permitted = transport.institutions(token, null, term)
            // A search cancelled during the wait or the request drops its reply, so only the
            // latest search writes results.
            if (!isActive) return@launch
            searchJob = null
            _state.update { current -> current.copy(isSearching = false) }
            permitted.onSuccess { answer ->
                when (answer) {
                    is BankAnswer.StepAdvanced -> complete(answer.response)
                    is BankAnswer.Value -> _state.update { current ->
                        current.copy(institutions = answer.value.institutions)
                    }
                }
            }.onFailure {
                _state.update { current -> current.copy(searchError = true) }
            }
        }
    }

    /** Shows the result screen for [kind] with the actions that apply to it. */
    internal fun show(
        kind: BankResultKind,
        canRetry: Boolean,
        cantRetryTheSameWay: Boolean = false,
        continueOffered: Boolean = false,
        retryLeft: Boolean = true,
    ) {
        sessionToken()?.let { redirectStore?.clear(it) }
        _state.update { current ->
            val refusedBank = current.institution?.id?.takeIf {
                kind.retryNeedsAnotherBank
            }
            // Skipping is offered when the status allows continuing or the configuration allows
            // skipping.
            val canSkip = continueOffered || (current.config?.allowSkip == true)
            val actions = BankModel.actions(
                kind,
                canRetry,
                completion != null,
                canSkip,
                current.isTypedAccount,
                current.accountCheckOnly,
                retryLeft,
            )
            // Same-bank retry further needs same-way attempts left and, for a fallback method,
            // that method still offered. For example, fallback "statement" with no "statement"
            // among the available fallbacks turns it off.
            current.copy(
                resultKind = kind,
                failureActions = actions.copy(
                    retrySameBank = actions.retrySameBank &&
                        !cantRetryTheSameWay &&
                        (current.fallbackMethod == null ||
                            current.availableFallbacks.contains(current.fallbackMethod)),
                ),
                refusedInstitutionIds = current.refusedInstitutionIds + listOfNotNull(refusedBank),
            )
        }
        leaveWaiting(BankScreen.RESULT)
    }

    // Forgets the connection, opens the account form for `country` with `prefill` as the values,
    // then starts a connection with no institution. `continueToBank` accepts this because the
    // lookup country is set.
    private fun startAccountLookup(country: String, prefill: Map<String, String> = emptyMap()) {
        forgetConnection()
        _state.update { current ->
            current.copy(
                screen = BankScreen.ACCOUNT_FORM,
                institution = null,
                accountLookupCountry = country,
                accountValues = prefill,
            )
        }
        continueToBank()
    }

    /** Polls the connection status until an answer leads somewhere. */
    internal fun startPolling(after: (() -> Unit)? = null) {
        val id = verificationId ?: return
        val token = sessionToken() ?: return
        if (pollJob?.isActive == true) return
        pollJob = scope.launch {
            while (isActive) {
                // Sleeps before each request, so the first check comes one poll interval after the
                // start.
                sleep(BankModel.STATUS_POLL_MS)
                if (!isActive) return@launch
                // A failed request becomes null and the loop goes on. `after` still runs for it,
                // as it does for replies that keep waiting.
                val answer = transport.status(token, id).getOrNull()
                if (!isActive) return@launch
                if (answer != null && handle(answer)) return@launch
                after?.invoke()
            }
        }
    }

    private fun stopPolling() {
        pollJob?.cancel()
        pollJob = null
    }

    /** Sends a fallback answer (deposits, amounts, holder, statement) and applies the reply. */
    private fun submitFallback(method: String? = null, send: suspend (String) -> Result<BankAnswer<*>>) {
        val token = sessionToken() ?: return
        // A submission with an uncertain outcome blocks any further fallback submission.
        if (isBusy() || _state.value.submissionUncertain) return
        stopPolling()
        _state.update { current -> current.copy(submitting = true, fallbackError = null) }
        // The body runs as the action job, so `isBusy` turns other actions away until it clears.
        actionJob = scope.launch { submitFallbackBody(send, token, method) }
    }

    /** The no-route notice when the country has no route, the other ways otherwise. */
    private fun waysScreen(state: BankState): BankScreen {
        val config = state.config ?: return BankScreen.OTHER_WAYS
        // A country picked on the country screen is judged itself through `waysCountry`, ahead of
        // the selected country.
        return if (config.hasNoRoute(state.waysCountry ?: state.country)) BankScreen.NO_ROUTE
        else BankScreen.OTHER_WAYS
    }

    // Coming from another ways screen shows the no-route notice. So does a selected country
    // without a route, which records the intro as its origin. Otherwise the picker opens.
    override fun backToPicker() {
        _state.update { current ->
            when {
                current.otherWaysFrom != null -> current.copy(screen = BankScreen.NO_ROUTE)
                current.config?.hasNoRoute(current.country) == true ->
                    current.copy(screen = BankScreen.NO_ROUTE, otherWaysFrom = BankScreen.INTRO)
                else -> current.copy(screen = BankScreen.PICKER)
            }
        }
    }

    // Cancels the running account check. It marks the cancel as failed when no reply arrives, when
    // the reply keeps waiting, or when a form screen is still showing.
    override fun cancelAccountCheck() {
        val id = verificationId ?: return
        val token = sessionToken() ?: return
        if (isBusy()) return
        _state.update { current ->
            current.copy(
                isCancelling = true,
                cancelFailed = false,
                accountErrorKey = null,
                credentialErrorKey = null,
            )
        }
        actionJob = scope.launch {
            // When the cancel request fails, the status is asked instead, so the connection's
            // state is still learnt.
            val answer = transport.cancel(token, id).getOrNull()
                ?: transport.status(token, id).getOrNull()
            if (!isActive) return@launch
            finishCancellation()
            if (answer == null || !handle(answer) || _state.value.screen in FORM_SCREENS) {
                _state.update { current -> current.copy(cancelFailed = true) }
            }
        }
    }

    // Needs an id, a selected account and a token. It shows waiting before the request and polls
    // when the reply fails or keeps waiting.
    override fun confirmAccount() {
        val id = verificationId ?: return
        val accountId = _state.value.selectedAccountId ?: return
        val token = sessionToken() ?: return
        if (isBusy()) return
        _state.update { current ->
            current.copy(screen = BankScreen.WAITING, cancelFailed = false)
        }
        actionJob = scope.launch {
            val confirmed = transport.selectAccount(token, id, accountId)
            // Cleared before `handle`, so any follow-up that reply triggers is not blocked by
            // `isBusy`.
            actionJob = null
            val reviewed = confirmed.getOrNull()
            if (reviewed == null || !handle(reviewed)) startPolling()
        }
    }

    override fun confirmAmounts(first: String, second: String) {
        val id = verificationId ?: return
        // Each text goes through `bankAmount`. If either yields null, nothing is sent.
        val amountValues = listOf(
            bankAmount(first) ?: return,
            bankAmount(second) ?: return,
        )
        // Sent only from the amounts screen, and only while the deposits allow amounts to be
        // submitted.
        if (_state.value.screen == BankScreen.AMOUNTS && _state.value.microdeposits?.canSubmitAmounts == true) {
            submitFallback { token ->
                transport.verifyDeposits(token, id, amountValues)
            }
        }
    }

    // Only the close-match screen can confirm or deny the holder.
    override fun confirmHolder(confirmed: Boolean) {
        val id = verificationId ?: return
        if (_state.value.screen != BankScreen.CLOSE_MATCH) return
        submitFallback { token -> transport.confirmHolder(token, id, confirmed) }
    }

    // Hands the stored next step to the host through `complete`, which forgets the connection
    // first.
    override fun continueAfterResult() {
        val finished = completion ?: return
        complete(finished)
    }

    /** Opens the bank's page, starting the connection first when there is none yet. */
    override fun continueToBank() {
        // A busy coordinator or an open bank page turns the call away, so repeated taps do not
        // open the page twice.
        if (isBusy() || browserGeneration != null) return
        val url = authorizeUrl
        if (url != null && verificationId != null) {
            open(url)
            return
        }

        val institution = _state.value.institution
        val lookupCountry = _state.value.accountLookupCountry
        // A connection needs either a chosen bank or an account lookup country.
        if (institution == null && lookupCountry == null) return
        val token = sessionToken() ?: return
        stopPolling()
        // The previous status is reset so a stale pending value does not steer the new connection.
        connectionStatus = null
        _state.update { current -> current.copy(isConnecting = true) }
        // The start runs as `startJob`, which counts in `isBusy` and is cancelled by
        // `forgetConnection`.
        startJob = scope.launch {
            continueToBankBody(lookupCountry, this@BankCoordinator, token, institution)
        }
    }

    /**
     * The bank's page was closed without a return: checks the status first
     * and cancels the connection when it is still pending.
     */
    fun didDismissBrowser(generation: String) {
        // Only a dismissal carrying the current marker counts, and only while nothing else is
        // running.
        if (browserGeneration != generation || isBusy()) return
        val token = sessionToken() ?: return
        val id = verificationId ?: return
        // Clearing the marker first makes each dismissal handled once; `isCancelling` then keeps
        // `isBusy` true until the checks end.
        browserGeneration = null
        stopPolling()
        _state.update { current -> current.copy(isCancelling = true) }
        actionJob = scope.launch {
            val checked = transport.status(token, id)
            if (!isActive) return@launch
            val checkedAnswer = checked.getOrNull()
            // A status that already led elsewhere needs no cancel.
            if (checkedAnswer != null && handle(checkedAnswer)) {
                finishCancellation()
                return@launch
            }
            // A known status other than pending means the connection moved on, so polling resumes
            // instead of cancelling.
            if (checkedAnswer != null && connectionStatus != CONNECTION_PENDING) {
                finishCancellation()
                startPolling()
                return@launch
            }
            // Still pending, or the status could not be read, so the connection is cancelled.
            val cancelled = transport.cancel(token, id)
            if (!isActive) return@launch
            val cancelAnswer = cancelled.getOrNull()
            if (cancelAnswer != null && handle(cancelAnswer)) {
                finishCancellation()
                return@launch
            }
            // A successful cancel whose reply kept waiting resumes polling to pick up the
            // resulting status.
            if (cancelled.isSuccess) {
                finishCancellation()
                startPolling()
                return@launch
            }
            // A conflict means the connection already moved on.
            if ((cancelled.exceptionOrNull() as? ApiException)?.statusCode == 409) {
                finishCancellation()
                startPolling()
                return@launch
            }
            // Last resort: one more status check. It reports an error when no status arrives or
            // the connection is still pending.
            val rechecked = transport.status(token, id)
            if (isActive) {
                finishCancellation()
                val answer = rechecked.getOrNull()
                if (answer != null) {
                    if (handle(answer)) return@launch
                    if (connectionStatus != CONNECTION_PENDING) {
                        startPolling()
                        return@launch
                    }
                }
                onError?.invoke()
            }
        }
    }

    // Restarting the loop on return makes the next check come one full interval after the return.
    // Only the waiting screen reacts, and only when nothing is busy.
    fun didReturnFromBrowser() {
        if (_state.value.screen != BankScreen.WAITING || isBusy()) return
        stopPolling()
        startPolling()
    }

    // Goes from the account confirmation back to the editable form and clears the shown error.
    override fun editAccount() {
        if (isBusy() || _state.value.screen != BankScreen.ACCOUNT_CONFIRM) return
        _state.update { current ->
            current.copy(screen = BankScreen.ACCOUNT_FORM, accountErrorKey = null)
        }
    }

    // Cancels the account choice in progress, falling back to the status when the cancel fails.
    override fun goBackFromAccounts() {
        val id = verificationId ?: return
        val token = sessionToken() ?: return
        if (isBusy()) return
        stopPolling()
        _state.update { current ->
            current.copy(isCancelling = true, cancelFailed = false)
        }
        actionJob = scope.launch {
            val cancelled = transport.cancel(token, id)
            if (!isActive) return@launch
            val answer = cancelled.getOrNull()
                ?: transport.status(token, id).getOrNull()
            if (!isActive) return@launch
            // Finishing the cancellation first matters: `goToPicker` returns early while
            // `isCancelling` is set.
            finishCancellation()
            when {
                // Cases in order. A reply that `BankModel.releaseEndedNode` accepts is applied. A
                // successful cancel goes to the picker. A reply that no longer holds an account
                // choice is applied, with polling while it waits. Anything else marks the cancel
                // failed.
                answer != null && BankModel.releaseEndedNode(answer) -> handle(answer)
                cancelled.isSuccess -> goToPicker()
                answer != null && !BankModel.holdsAccountChoice(answer) -> {
                    if (!handle(answer)) startPolling()
                }
                else -> _state.update { current -> current.copy(cancelFailed = true) }
            }
        }
    }

    override fun goToIntro() {
        if (isBusy()) return
        _state.update { current ->
            current.copy(screen = BankScreen.INTRO, otherWaysFrom = null, waysCountry = null)
        }
    }

    override fun goToPicker() {
        if (isBusy()) return
        // With resumable deposits the connection is kept and only polling stops, so `openFallback`
        // can reopen the amounts screen. Otherwise the connection is forgotten.
        if (_state.value.canResumeDeposits) stopPolling() else forgetConnection()
        cancelSearch()
        // Without a configuration the connection and search are still reset, but the screen stays.
        val config = _state.value.config ?: return
        _state.update { current ->
            val country = current.country ?: initialCountry(config)
            val noRoute = config.hasNoRoute(country)
            current.copy(
                screen = if (noRoute) BankScreen.NO_ROUTE else BankScreen.PICKER,
                country = country,
                query = "",
                institutions = null,
                institution = null,
                accountLookupCountry = null,
                otherWaysFrom = if (noRoute) BankScreen.INTRO else null,
                waysCountry = null,
            )
        }
        // Suggestions load only when the picker opens with none shown and none loading.
        if (_state.value.screen == BankScreen.PICKER &&
            _state.value.suggestions.isEmpty() &&
            !_state.value.isLoadingSuggestions
        ) {
            loadSuggestions()
        }
    }

    override fun leaveAccountForm() {
        if (isBusy()) return
        // Outside an account-lookup flow that starts with the account check, leaving the form goes
        // to the picker; otherwise the connection is forgotten and the intro opens.
        if (_state.value.accountLookupCountry == null || !_state.value.startsWithAccountCheck) {
            goToPicker()
            return
        }
        forgetConnection()
        _state.update { current ->
            current.copy(
                screen = BankScreen.INTRO,
                accountLookupCountry = null,
                otherWaysFrom = null,
                waysCountry = null,
            )
        }
    }

    override fun leaveFallback() {
        if (isBusy()) return
        // Without a recorded origin screen the fallback exits to the picker; otherwise it returns
        // to the no-route or other-ways screen.
        if (_state.value.otherWaysFrom == null) {
            goToPicker()
            return
        }
        _state.update { current ->
            current.copy(screen = waysScreen(current))
        }
    }

    override fun leaveOtherWays() {
        if (isBusy()) return
        // The recorded origin decides where leaving goes; any origin other than intro or country
        // goes to the picker.
        when (_state.value.otherWaysFrom) {
            BankScreen.INTRO -> goToIntro()
            BankScreen.COUNTRY -> _state.update { current ->
                current.copy(screen = BankScreen.COUNTRY, otherWaysFrom = null, waysCountry = null)
            }
            else -> goToPicker()
        }
    }

    /** Loads the suggested banks for the current country. */
    override fun loadSuggestions() {
        val token = sessionToken() ?: return
        // Needs a country. Cancelling the previous request keeps an old country's suggestions from
        // landing after a change.
        val country = _state.value.country ?: return
        suggestionsJob?.cancel()
        _state.update { current -> current.copy(isLoadingSuggestions = true, suggestionsError = false) }
        suggestionsJob = scope.launch {
            val permitted = transport.institutions(token, country, null)
            // A cancelled request drops its reply.
            if (!isActive) return@launch
            suggestionsJob = null
            _state.update { current -> current.copy(isLoadingSuggestions = false) }
            permitted.onSuccess { answer ->
                when (answer) {
                    is BankAnswer.StepAdvanced -> complete(answer.response)
                    is BankAnswer.Value -> _state.update { current ->
                        current.copy(suggestions = BankModel.suggestions(answer.value))
                    }
                }
            }.onFailure {
                _state.update { current -> current.copy(suggestionsError = true) }
            }
        }
    }

    override fun openAccountLookup() {
        // Needs a lookup country, an idle coordinator and a state that allows account lookup.
        val lookup = _state.value.lookupCountry ?: return
        if (isBusy() || !_state.value.canOpenAccountLookup) return
        startAccountLookup(lookup)
    }

    override fun openCountries() {
        if (!_state.value.canChangeCountry) return
        _state.update { current ->
            current.copy(screen = BankScreen.COUNTRY)
        }
    }

    override fun openFallback(method: String) {
        if (isBusy()) return
        // Resumable deposits keep the existing connection: the amounts screen opens and polling
        // resumes.
        if (method == "microdeposits" && _state.value.canResumeDeposits) {
            _state.update { current -> current.copy(screen = BankScreen.AMOUNTS) }
            startPolling()
            return
        }
        // Only an offered fallback opens.
        if (!_state.value.availableFallbacks.contains(method)) return
        // The bank's country wins over the selected one. It is read before the institution is
        // cleared below.
        val country = _state.value.institution?.country ?: _state.value.country
        forgetConnection()
        _state.update { current ->
            current.copy(
                screen = if (method == "microdeposits") BankScreen.MICRODEPOSIT else BankScreen.STATEMENT,
                country = country,
                institution = null,
                fallbackError = null,
                fallbackMethod = method,
            )
        }
    }

    // Records the current screen as the origin, so leaving the other ways can return there.
    override fun openOtherWays() {
        if (isBusy()) return
        _state.update { current ->
            current.copy(
                screen = waysScreen(current),
                otherWaysFrom = current.screen,
            )
        }
    }

    override fun retrySameBank() {
        val method = _state.value.fallbackMethod
        // The fallback path runs before the busy check; `openFallback` and `goToPicker` do their
        // own checks.
        if (method != null) {
            if (_state.value.availableFallbacks.contains(method)) openFallback(method) else goToPicker()
            return
        }
        if (isBusy()) return

        val lookupCountry = _state.value.accountLookupCountry
        if (lookupCountry != null) {
            // The current values are read before `startAccountLookup` forgets them, so the form
            // comes back filled.
            startAccountLookup(lookupCountry, _state.value.accountValues)
            return
        }
        forgetConnection()
        // The institution survives `forgetConnection`, so consent is asked again for the same
        // bank.
        _state.update { current -> current.copy(screen = BankScreen.CONSENT) }
    }

    override fun retrySearch() = search()

    // Needs a connection id and the account form on screen. The values are kept for the
    // confirmation and the later submit.
    override fun reviewAccount(values: Map<String, String>) {
        if (isBusy() || verificationId == null || _state.value.screen != BankScreen.ACCOUNT_FORM) return
        _state.update { current ->
            current.copy(screen = BankScreen.ACCOUNT_CONFIRM, accountValues = values, accountErrorKey = null)
        }
    }

    override fun select(institution: BankInstitution) {
        if (!_state.value.canChoose(institution) || isBusy()) return
        // Choosing another bank drops a connection that was only kept to resume deposits.
        if (_state.value.canResumeDeposits) forgetConnection()
        _state.update { current ->
            current.copy(
                screen = BankScreen.CONSENT,
                institution = institution,
                accountLookupCountry = null,
            )
        }
    }

    override fun selectAccount(id: String) = _state.update { current ->
        current.copy(selectedAccountId = id)
    }

    override fun selectCountry(code: String) {
        // A country without a route shows the notice with that code as `waysCountry`, and the
        // selected country stays unchanged.
        if (_state.value.config?.hasNoRoute(code) == true) {
            _state.update { current ->
                current.copy(
                    screen = BankScreen.NO_ROUTE,
                    otherWaysFrom = BankScreen.COUNTRY,
                    waysCountry = code,
                )
            }
            return
        }
        val changed = code != _state.value.country
        // Changing country drops a connection kept for resuming deposits.
        if (changed && _state.value.canResumeDeposits) forgetConnection()
        _state.update { current ->
            current.copy(
                screen = BankScreen.PICKER,
                country = code,
                suggestions = if (changed) emptyList() else current.suggestions,
                otherWaysFrom = null,
                waysCountry = null,
            )
        }
        if (changed) loadSuggestions()
    }

    override fun sendDeposits(input: BankDepositInput) {
        val state = _state.value
        // Needs the fallback country, the microdeposit screen, valid input and microdeposits among
        // the offered fallbacks.
        val fallbackCountry = state.fallbackCountry ?: return
        if (state.screen != BankScreen.MICRODEPOSIT || !input.isValid || !state.availableFallbacks.contains("microdeposits")) return
        submitFallback(method = "microdeposits") { token ->
            transport.sendDeposits(token, fallbackCountry, input)
        }
    }

    /** Continues the verification without a bank. */
    override fun skip() {
        val state = _state.value
        if (state.config == null || isBusy()) return
        val token = sessionToken() ?: return
        // The bank is reported as refused only when the result screen shows the unsupported
        // failure.
        val refusedBank = state.institution?.id?.takeIf {
            state.screen == BankScreen.RESULT &&
                state.resultKind == BankResultKind.Failure(BankFailure.UNSUPPORTED)
        }

        stopPolling()
        _state.update { current -> current.copy(isWorking = true) }
        actionJob = scope.launch {
            // Uses the fallback country of the state captured at the call, not of a later state.
            val advanced = transport.skip(token, state.fallbackCountry, refusedBank)
            val error = advanced.exceptionOrNull()
            if (error != null) {
                if (SdkLogger.isEnabled()) {
                    Log.e("DiditSDK", "[BankCoordinator] Continue without a bank failed: ${error.message}")
                }
                failSkip()
                return@launch
            }
            val response = advanced.getOrNull()
            // A successful call carrying no next step is treated as a failure.
            if (response == null) {
                if (SdkLogger.isEnabled()) {
                    Log.e("DiditSDK", "[BankCoordinator] Continue without a bank answered with no next step")
                }
                failSkip()
                return@launch
            }
            // `forgetConnection` clears `completion`, so the response is stored after it. The host
            // receives it only through `continueAfterResult` from the continued screen.
            actionJob = null
            forgetConnection()
            completion = response
            _state.update { current -> current.copy(screen = BankScreen.CONTINUED, isWorking = false) }
        }
    }

    /**
     * Loads the bank configuration. When a connection was saved before the
     * app left for the bank's page, the session is checked first and the
     * saved connection is polled again.
     */
    fun start() {
        // Runs once: nothing happens when the configuration is already loaded or loading.
        if (_state.value.config != null || configJob != null) return
        val token = sessionToken()
        if (token.isNullOrEmpty()) {
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[BankCoordinator] Cannot load the bank step without a session token")
            }
            onError?.invoke()
            return
        }
        configJob = scope.launch {
            val savedId = redirectStore?.read(token)
            // With a saved connection, the session is checked first; a failed check has already
            // told the host.
            if (savedId != null && !restoreSession(token)) return@launch
            val permitted = transport.config(token)
            if (!isActive) return@launch
            configJob = null
            permitted.onSuccess { answer ->
                when (answer) {
                    is BankAnswer.StepAdvanced -> complete(answer.response)
                    is BankAnswer.Value -> {
                        val config = answer.value
                        _state.update { current ->
                            current.copy(
                                screen = if (current.screen == BankScreen.LOADING) BankScreen.INTRO
                                else current.screen,
                                config = config,
                                country = current.country ?: initialCountry(config),
                            )
                        }
                        // The saved connection is polled again, and each reply that keeps waiting
                        // lets recovery offer consent again.
                        if (savedId != null) {
                            verificationId = savedId
                            _state.update { current -> current.copy(screen = BankScreen.WAITING) }
                            startPolling { offerConsentAfterRecovery() }
                        }
                    }
                }
            }.onFailure { error ->
                if ((error as? ApiException)?.statusCode == FEATURE_OFF_STATUS) {
                    onUnsupported?.invoke()
                } else {
                    onError?.invoke()
                }
            }
        }
    }

    /** Cancels everything that can still write to the state. */
    fun stop() {
        // Only the config job is cleared, so `start` can run again while no configuration is
        // loaded. Cancelled jobs stop being active, so `isBusy` no longer counts them.
        configJob?.cancel()
        configJob = null
        suggestionsJob?.cancel()
        searchJob?.cancel()
        startJob?.cancel()
        actionJob?.cancel()
        stopPolling()
    }

    override fun submitAccount() {
        val id = verificationId ?: return
        val token = sessionToken() ?: return
        val values = _state.value.accountValues
        // Sent only from the confirmation screen, with the values stored by `reviewAccount`.
        if (isBusy() || _state.value.screen != BankScreen.ACCOUNT_CONFIRM) return
        _state.update { current ->
            current.copy(submitting = true, cancelFailed = false, accountErrorKey = null)
        }
        actionJob = scope.launch {
            val result = transport.submitAccount(token, id, values)
            if (!isActive) return@launch
            actionJob = null
            _state.update { current -> current.copy(submitting = false) }
            when {
                result.isSuccess -> {
                    _state.update { current -> current.copy(screen = BankScreen.WAITING) }
                    if (!handle(result.getOrNull() as BankAnswer<BankStatus>)) startPolling()
                }
                else -> when (val error = BankAccountFields.INSTANCE.submitError(
                    result.exceptionOrNull()!!,
                    _state.value.accountFields.map { it.key },
                )) {
                    // A conflict goes back to waiting and polls; invalid input returns to the form
                    // with the error; other failures stay on the confirmation with the error.
                    BankAccountSubmitError.Conflict.INSTANCE -> {
                        _state.update { current -> current.copy(screen = BankScreen.WAITING) }
                        startPolling()
                    }
                    is BankAccountSubmitError.Invalid -> _state.update { current ->
                        current.copy(screen = BankScreen.ACCOUNT_FORM, accountErrorKey = error)
                    }
                    is BankAccountSubmitError.Failed -> _state.update { current ->
                        current.copy(accountErrorKey = error)
                    }
                }
            }
        }
    }

    override fun submitCredentials(values: Map<String, String>) {
        val id = verificationId ?: return
        val token = sessionToken() ?: return
        if (isBusy() || _state.value.screen != BankScreen.CREDENTIAL_FORM) return
        _state.update { current ->
            current.copy(submitting = true, cancelFailed = false, credentialErrorKey = null)
        }
        actionJob = scope.launch {
            val result = transport.submitCredentials(token, id, values)
            if (!isActive) return@launch
            // Success shows waiting, applies the reply and polls unless it moved on.
            if (result.isSuccess) {
                actionJob = null
                _state.update { current -> current.copy(screen = BankScreen.WAITING, submitting = false) }
                if (!handle(result.getOrNull() as BankAnswer<BankStatus>)) startPolling()
                return@launch
            }
            val error = BankCredentialFields.INSTANCE.submitError(result.exceptionOrNull()!!)
            // A conflict is treated as the connection having moved on: wait and poll.
            if (error == BankCredentialSubmitError.Conflict.INSTANCE) {
                actionJob = null
                _state.update { current ->
                    current.copy(screen = BankScreen.WAITING, submitting = false)
                }
                startPolling()
                return@launch
            }
            // Invalid credentials may come with a new set of fields to ask for.
            val refreshed = if (error is BankCredentialSubmitError.Invalid) {
                (transport.status(token, id).getOrNull() as? BankAnswer.Value<BankStatus>)
                    ?.value?.credentialFields.orEmpty()
            } else {
                emptyList()
            }
            // A job cancelled during the status request writes nothing.
            if (!isActive) return@launch
            actionJob = null
            _state.update { current ->
                current.copy(
                    submitting = false,
                    credentialFields = refreshed.ifEmpty { current.credentialFields },
                    credentialErrorKey = error,
                )
            }
        }
    }

    override fun updateQuery(query: String) {
        // The same query again does not restart the search debounce.
        if (query == _state.value.query) return
        _state.update { current -> current.copy(query = query) }
        search()
    }

    override fun uploadStatement(statement: BankStatement) {
        if (_state.value.screen != BankScreen.STATEMENT ||
            !_state.value.availableFallbacks.contains("statement")
        ) return
        // The fallback country is read inside the lambda, when the request runs, not at the call.
        submitFallback(method = "statement") { token ->
            transport.uploadStatement(token, _state.value.fallbackCountry, statement)
        }
    }

    companion object {
        /**
         * The connection status that means the bank's approval is still open.
         */
        const val CONNECTION_PENDING = "pending"
        /**
         * The HTTP status that, on loading the configuration, means the bank step is unavailable.
         */
        const val FEATURE_OFF_STATUS = 404

        /**
         * Screens on which a cancel reply counts as failed in `cancelAccountCheck`.
         */
        val FORM_SCREENS: Set<BankScreen> = setOf(BankScreen.ACCOUNT_FORM, BankScreen.CREDENTIAL_FORM)

        /** A client error other than a timeout or rate limit. */
        fun isRefusal(e: Throwable): Boolean {
            val statusCode = (e as? ApiException)?.statusCode ?: return false
            // For example, 400 or 422 give true, while 408, 429, 500 or a non-API error give
            // false.
            return statusCode in 400 until 500 && statusCode != 408 && statusCode != 429
        }
    }
}
