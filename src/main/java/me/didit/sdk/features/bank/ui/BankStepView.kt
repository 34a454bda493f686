/*
 * Draws the bank verification step as a Compose UI, driven by one retained BankCoordinator that
 * also serves as the BankActions target for every button and row. BankStepView builds that
 * coordinator, starts it with the redirect launcher and the host callbacks, and forwards lifecycle
 * resumes to it. It then collects the coordinator's state flow and hands each new BankState to
 * BankScreenContent. BankScreenContent picks the header's back action and one screen composable
 * from state.screen. Each screen builds its title, description, note and button list from
 * BankState fields, and the buttons call back into BankActions, which changes state and recomposes
 * the view.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.bank.BankAccountOption
import me.didit.sdk.features.bank.BankCoordinator
import me.didit.sdk.features.bank.BankFailure
import me.didit.sdk.features.bank.BankInstitution
import me.didit.sdk.features.bank.BankModel
import me.didit.sdk.features.bank.BankRedirectRecovery
import me.didit.sdk.features.bank.BankResultKind
import me.didit.sdk.features.bank.BankScopes
import me.didit.sdk.features.bank.BankScreen
import me.didit.sdk.features.bank.BankState
import me.didit.sdk.features.bank.rememberBankRedirectLauncher
import me.didit.sdk.models.Country
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.StateScene
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.VfListScope
import me.didit.sdk.ui.components.VfMark
import me.didit.sdk.ui.components.VfNote
import me.didit.sdk.ui.components.VfRow
import me.didit.sdk.ui.flow.rememberRetained
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.BinaryFunction
import unnamed.compiledContent
import unnamed.x81
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The Bank verification step. It keeps a coordinator alive across recompositions
 * and draws whichever screen the coordinator is on.
 */
@Composable
fun BankStepView(
    totalSteps: Int,
    currentStep: Int,
    onClose: (() -> Unit)?,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: (NextStepResponse) -> Unit,
    onUnsupported: () -> Unit,
    onError: () -> Unit,
) {
    // Only the application context reaches the redirect store, so the retained coordinator does
    // not hold this composition's context through it.
    val context = LocalContext.current
    // The coordinator is built once per retained slot from this composition's coroutine context,
    // and BankCoordinator::stop is handed over as its release step, so it is not rebuilt on
    // every recomposition.
    val coroutineContext = rememberCoroutineScope().coroutineContext
    val retained = rememberRetained(coroutineContext, BankCoordinator::stop) { scope ->
        BankCoordinator(
            scope,
            redirectStore = BankRedirectRecovery(context.applicationContext),
        )
    }
    // The coordinator is read from the retained holder. The holder itself is also passed to the
    // start call below.
    val coordinator = retained.value
    // The launcher is built against this coordinator and handed to the start call, so the
    // coordinator can open the bank's page through it.
    val redirect = rememberBankRedirectLauncher(coordinator)
    // These State wrappers always hold the latest host lambdas. If the host recomposes with a new
    // onComplete, the effect keyed on the coordinator keeps running and still reaches the new
    // lambda through .value.
    val currentOnComplete = rememberUpdatedState(onComplete)
    val currentOnResponse = rememberUpdatedState(onResponse)
    val currentOnUnsupported = rememberUpdatedState(onUnsupported)
    val currentOnError = rememberUpdatedState(onError)
    // Keyed on the coordinator, this runs again only when a new coordinator is retained. The
    // redirect launcher and all callbacks are set before the start, so anything the start
    // triggers already reaches the host.
    LaunchedEffect(coordinator) {
        // The wrappers go in rather than the raw lambdas, so callbacks fired long after the start
        // still read the host's current versions.
        BankStepViewStart(
            coordinator,
            retained,
            currentOnComplete,
            currentOnResponse,
            currentOnUnsupported,
            currentOnError,
            redirect,
        )
    }
    // Resuming after the browser is when the coordinator checks for the bank's return.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. A new owner disposes the old observer and registers one on the
    // new owner.
    DisposableEffect(lifecycleOwner) {
        // The effect's own scope is passed along so the helper can build the onDispose result this
        // effect must return.
        registerLifecycleObserver(lifecycleOwner, coordinator, x81(this))
    }

    // Each new value from coordinator.state recomposes the screen content below.
    val state by coordinator.state.collectAsState()
    // The header gets currentStep plus one, so a currentStep of 0 arrives as 1. The coordinator is
    // passed as the BankActions for every screen.
    BankScreenContent(state, currentStep + 1, totalSteps, onClose, coordinator)
}

/**
 * The body of BankStepView's lifecycle effect, under the name the decompiled lambdas call it by.
 * ON_RESUME fires on every resume, not only after the browser, so didReturnFromBrowser must
 * tolerate calls with no pending redirect. A lifecycle that is already resumed delivers ON_RESUME
 * as soon as the observer is added. Removing the observer on dispose stops a replaced owner, or a
 * step that has left the screen, from reaching the coordinator.
 */
fun registerLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    coordinator: BankCoordinator,
    scope: x81,
): DisposableEffectResult {
    // Every lifecycle event other than ON_RESUME is ignored.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) coordinator.didReturnFromBrowser()
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    // scope.scope is the DisposableEffectScope from BankStepView. onDispose has to be built on it
    // to produce the result the effect hands back.
    return with(scope.scope) { onDispose { lifecycleOwner.lifecycle.removeObserver(observer) } }
}

/** The step header with its back action, followed by the screen for the current state. */
@Composable
fun BankScreenContent(
    state: BankState,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
    actions: BankActions,
) {
    // True only for the unsupported-bank failure. It decides both the RESULT back action and which
    // result screen is drawn.
    val isUnsupported =
        state.resultKind == BankResultKind.Failure(BankFailure.UNSUPPORTED)

    // A null value means the header gets no back action. The else branch gives that to LOADING,
    // INTRO, CLOSE_MATCH, CREDENTIAL_FORM, WAITING and CONTINUED among the screens drawn below.
    val backTap: (() -> Unit)? = when (state.screen) {
        // From the picker, back returns to the intro screen, not to a country or consent screen.
        BankScreen.PICKER -> actions::goToIntro
        BankScreen.COUNTRY -> actions::backToPicker
        BankScreen.CONSENT -> actions::goToPicker
        BankScreen.ACCOUNTS -> actions::goBackFromAccounts
        BankScreen.MICRODEPOSIT, BankScreen.STATEMENT -> actions::leaveFallback
        // Back from the deposit amounts screen goes straight to the picker, not to MICRODEPOSIT.
        BankScreen.AMOUNTS -> actions::goToPicker
        BankScreen.NO_ROUTE, BankScreen.OTHER_WAYS -> actions::leaveOtherWays
        BankScreen.ACCOUNT_FORM -> actions::leaveAccountForm
        BankScreen.ACCOUNT_CONFIRM -> actions::editAccount
        // Only the unsupported-bank outcome goes back to the picker.
        BankScreen.RESULT -> (actions::goToPicker).takeIf {
            // Example: an unsupported failure that is not a receipt and has chooseAnotherBank true
            // gets goToPicker. The same failure with chooseAnotherBank false gets null.
            !isReceipt(state) && isUnsupported && state.resultActions.chooseAnotherBank
        }
        else -> null
    }

    // The screens below are ColumnScope extensions, so they are called inside this container's
    // content lambda, under the header.
    BankScreenContainer {
        FeatureStepsHeader(
            currentStep,
            totalSteps,
            backTap,
            onClose,
            Modifier.padding(horizontal = 4.dp).padding(vertical = 16.dp),
        )

        // Exactly one screen composable is drawn for the current state.screen value.
        when (state.screen) {
            BankScreen.LOADING -> BankLoadingScreen()

            BankScreen.INTRO -> IntroScreen(state, actions)

            BankScreen.PICKER -> PickerScreen(state, actions)

            BankScreen.COUNTRY -> CountryScreen(state, actions)

            BankScreen.CONSENT -> ConsentScreen(state, actions)

            BankScreen.ACCOUNTS -> AccountsScreen(state, actions)

            BankScreen.CLOSE_MATCH -> CloseMatchScreen(state, actions)

            BankScreen.MICRODEPOSIT -> MicrodepositScreen(state, actions)

            BankScreen.AMOUNTS -> DepositAmountsScreen(state, actions)

            BankScreen.STATEMENT -> StatementScreen(state, actions)

            BankScreen.ACCOUNT_FORM -> AccountFormScreen(state, actions)

            BankScreen.ACCOUNT_CONFIRM -> AccountConfirmScreen(state, actions)

            BankScreen.CREDENTIAL_FORM -> CredentialFormScreen(state, actions)

            BankScreen.WAITING -> WaitingScreen(state)

            BankScreen.RESULT -> {
                // Order matters here: a receipt wins over unsupported. A Verified kind always
                // lands on ReceiptScreen. A Connected kind lands there only when canContinue is
                // set; otherwise it falls to OutcomeScreen.
                when {
                    isReceipt(state) -> ReceiptScreen(state, actions)

                    isUnsupported -> UnsupportedScreen(state, actions)

                    else -> OutcomeScreen(state, actions)
                }
            }

            BankScreen.NO_ROUTE -> NoRouteScreen(state, actions)

            BankScreen.OTHER_WAYS -> OtherWaysScreen(state, actions)

            BankScreen.CONTINUED -> ContinuedScreen(actions)
        }
    }
}

// -- Field blocks ------------------------------------------------------------

/** The lock note naming the app, worded for a credential login or a bank redirect. */
@Composable
private fun passwordNote(collectsCredentials: Boolean = false): BankNote {
    // appName() is null when no name is set or it is blank, and that selects the generic strings.
    // Both branches use the lock icon; only the string resource differs.
    val app = appName()
    return if (collectsCredentials) {
        BankNote(
            if (app != null) {
                stringResource(R.string.bank_credential_note, app)
            } else {
                stringResource(R.string.bank_credential_note_generic)
            },
            R.drawable.ic_bank_lock,
        )
    } else {
        BankNote(
            if (app != null) {
                stringResource(R.string.bank_password_note, app)
            } else {
                stringResource(R.string.bank_password_note_generic)
            },
            R.drawable.ic_bank_lock,
        )
    }
}

/**
 * A note with text only and no icon. It is shared by the unsupported and other-ways screens.
 */
@Composable
private fun sessionOpenNote(): BankNote = BankNote(stringResource(R.string.bank_session_open_note))

/**
 * Yields null unless resultActions.canContinue, so callers using listOfNotNull simply drop the
 * button.
 */
@Composable
private fun continueButton(state: BankState, actions: BankActions): BankButton? =
    BankButton(
        stringResource(R.string.common_continue),
        true,
        onClick = actions::continueAfterResult,
    ).takeIf { state.resultActions.canContinue }

/**
 * Never the primary button. state.isSkipping fills the same argument slot that ConsentScreen fills
 * with state.isStarting.
 */
@Composable
private fun continueWithoutBankButton(state: BankState, actions: BankActions): BankButton =
    BankButton(
        stringResource(R.string.bank_continue_without_bank),
        false,
        state.isSkipping,
        onClick = actions::skip,
    )

/** One button per offered fallback route; the first is primary unless a bank retry is offered. */
@Composable
private fun outcomeFallbackButtons(
    state: BankState,
    actions: BankActions,
    hasBankRetry: Boolean,
    listsFallbacks: Boolean,
): List<BankButton> =
    listOf("statement", "microdeposits")
        .filter {
            // Routes come in a fixed order, statement then microdeposits, whatever the order of
            // availableFallbacks. Example: both routes available, listsFallbacks false and kind
            // NoIdentity keeps only statement. If retrySameBank is set and fallbackMethod is
            // "statement", that route is then removed. The primary flag uses the index after
            // filtering.
            state.availableFallbacks.contains(it) &&
                (listsFallbacks || it == "statement" && state.resultKind == BankResultKind.NoIdentity)
        }
        .filterNot { state.resultActions.retrySameBank && it == state.fallbackMethod }
        .mapIndexed { index, method ->
            BankButton(
                stringResource(if (method == "statement") R.string.bank_statement_title else R.string.bank_deposits_label),
                !hasBankRetry && index == 0,
                onClick = { openFallbackFromOutcome(actions, method) },
            )
        }

/**
 * A blank name counts as no name. For example, "  " gives null, just as an unset name does.
 */
private fun appName(): String? = ThemeManager.appName?.takeUnless { it.isBlank() }

/**
 * An institution searched inside the provider gets the generic "your bank" label. A null
 * institution gives an empty string.
 */
@Composable
private fun bankLabel(institution: BankInstitution?): String =
    if (institution != null && institution.searchesInProvider) {
        stringResource(R.string.bank_picker_your_bank)
    } else {
        institution?.name.orEmpty()
    }

/**
 * A name N and mask M give "N - M". Null or empty parts are dropped, so a missing mask gives "N",
 * and both missing give an empty string.
 */
private fun connectedDescription(state: BankState): String =
    listOfNotNull(state.institution?.name, state.accountMask)
        .filter { it.isNotEmpty() }
        .joinToString(" - ")

/**
 * && binds tighter than ||. Verified is always a receipt. Connected, or any kind that
 * BankModel.hidesMatch reports hidden, is a receipt only when canContinue is set.
 */
private fun isReceipt(state: BankState): Boolean {
    val kind = state.resultKind
    val hidesMatch = BankModel.hidesMatch(kind, state.config?.showMatchResult == true)
    return kind == BankResultKind.Verified ||
        (kind == BankResultKind.Connected || hidesMatch) && state.resultActions.canContinue
}

/**
 * Cancelled failures and LoginRefused share one scene, and ACCOUNT_UNUSABLE and UNABLE_TO_VERIFY
 * share another. Any kind not listed falls to ERROR.
 */
fun bankOutcomeScene(kind: BankResultKind): StateScene = when {
    kind == BankResultKind.NoMatch -> StateScene.BANK_NAME_MISMATCH

    kind == BankResultKind.NoIdentity -> StateScene.BANK_NO_HOLDER

    kind == BankResultKind.Failure(BankFailure.ACCOUNT_UNUSABLE) || kind == BankResultKind.Failure(
                BankFailure.UNABLE_TO_VERIFY
            ) -> StateScene.BANK_ACCOUNT_CLOSED

    kind == BankResultKind.Failure(BankFailure.CANCELLED) || kind == BankResultKind.LoginRefused -> StateScene.BANK_CANCELLED

    else -> StateScene.ERROR
}

@Composable
fun BankScopeRows(scopes: BankScopes) {
    // An inset list whose rows are built by addBankScopeRows on the list scope.
    VfList(inset = true) { addBankScopeRows(scopes, this) }
}

/** One labelled row per scope, the body of BankScopeRows' list under the name the decompiled lambdas call. */
fun addBankScopeRows(scopes: BankScopes, list: VfListScope): Any {
    // Rows follow the order BankModel.scopeRows returns them in, with one icon row per entry.
    BankModel.scopeRows(scopes).forEach { scopeRow ->
        list.row(listRow(BankScopeRowIcon(scopeRow)))
    }
    return Unit
}

/** The "Popular in" rows, the body of Suggestions' list under the name the decompiled lambdas call. */
fun addSuggestionRows(state: BankState, actions: BankActions, list: VfListScope): Any {
    // One row per suggestion, in list order. An empty suggestions list leaves the list with no
    // rows.
    state.suggestions.forEach { institution ->
        list.row(listRow(BankSuggestionRow(state, institution, actions)))
    }
    return Unit
}

/** A list row in the form the compiled VfList takes it: a (composer, changed) function. */
@Suppress("UNCHECKED_CAST")
private fun listRow(content: @Composable () -> Unit): BinaryFunction {
    // The composable is converted once. Each call then forwards the composer and changed flags
    // with casts, so a composer that is not a Composer, or a changed value that is not an Int,
    // throws ClassCastException.
    val compiled = compiledContent(content)
    return BinaryFunction { composer, changed -> compiled(composer as Composer, changed as Int) }
}

// -- Screens -----------------------------------------------------------------

@Composable
private fun ColumnScope.IntroScreen(state: BankState, actions: BankActions) {
    val app = appName()
    // When set, this flag switches the title, description, note, primary action and secondary
    // button. It also narrows the listed scopes to BankModel.ownershipScopes.
    val screeningDisclosure = state.startsWithAccountCheck
    // True if any configured country uses credential login. A missing config gives an empty list,
    // and so false.
    val collectsCredentials = state.config?.countryDetails.orEmpty().any { it.credentialLogin }

    BankColumnScreen(
        stringResource(
            if (screeningDisclosure) R.string.bank_intro_typed_title
            else R.string.bank_intro_title,
        ),
        stringResource(
            when {
                // The screening wording is checked first, so it wins even when some country also
                // collects credentials.
                screeningDisclosure -> R.string.bank_consent_typed_description
                collectsCredentials -> R.string.bank_intro_credential_description
                else -> R.string.bank_intro_description
            },
        ),
        if (screeningDisclosure) {
            BankNote(
                stringResource(R.string.bank_intro_typed_note),
                R.drawable.ic_bank_lock,
            )
        } else {
            passwordNote(collectsCredentials)
        },
        listOfNotNull(
            BankButton(
                stringResource(R.string.common_continue),
                true,
                onClick = if (screeningDisclosure) actions::openAccountLookup else actions::goToPicker,
            ),
            if (screeningDisclosure) {
                // On the screening path, the skip button appears only when allowSkip is true. A
                // missing config means no button, and listOfNotNull drops the null.
                continueWithoutBankButton(state, actions).takeIf { state.config?.allowSkip == true }
            } else {
                // Outside screening, the secondary button always opens the other-ways screen.
                BankButton(
                    stringResource(R.string.bank_intro_skip),
                    false,
                    onClick = actions::openOtherWays,
                )
            },
        ),
    ) {
        BankSectionLabel(stringResource(R.string.bank_intro_why_label))
        BankRow(
            stringResource(R.string.bank_intro_why_title),
            {
                VfMark(
                    R.drawable.ic_vf_verified_user,
                    FlowMarkTone.INFO,
                    22.dp,
                )
            },
            if (app != null) {
                stringResource(R.string.bank_intro_why_description, app)
            } else {
                stringResource(R.string.bank_intro_why_description_generic)
            },
        )

        BankSectionLabel(stringResource(R.string.bank_intro_share_label), 20.dp)
        // A missing config falls back to a default BankScopes().
        val disclosed = state.config?.scopes ?: BankScopes()
        BankScopeRows(if (screeningDisclosure) BankModel.ownershipScopes(disclosed) else disclosed)
    }
}

@Composable
private fun ColumnScope.PickerScreen(state: BankState, actions: BankActions) {
    // An active query replaces the suggestions with search results. The not-listed button stays
    // the same either way.
    val queryActive = state.isQueryActive
    BankColumnScreen(
        stringResource(R.string.bank_picker_title),
        null,
        null,
        listOf(
            BankButton(
                stringResource(R.string.bank_picker_not_listed),
                false,
                onClick = actions::openOtherWays,
            ),
        ),
    ) {
        if (queryActive) SearchResults(state, actions) else Suggestions(state, actions)
    }
}

@Composable
private fun ColumnScope.CountryScreen(state: BankState, actions: BankActions) {
    // The filter text lives only in this composition via remember, so it is not part of BankState
    // and the coordinator never sees it.
    var query by remember { mutableStateOf("") }

    // Enrolled codes that aren't known countries are left out.
    val countries = remember(state.config) {
        // Recomputed only when state.config changes, not on each keystroke.
        state.config?.countries.orEmpty().mapNotNull { Country.fromAlpha2(it) }
    }

    BankColumnScreen(
        stringResource(R.string.bank_country_title),
        stringResource(R.string.bank_country_description),
        null,
        emptyList(),
    ) {
        // Matching is a trimmed, case-insensitive substring test on the name from CountryUtils.
        // Example: " fra " is trimmed to "fra" and matches a name containing "Fra". A blank query
        // keeps every country.
        val queryTrimmed = query.trim()
        val visible = countries.filter { country ->
            queryTrimmed.isEmpty() ||
                CountryUtils.getCountryName(country.alpha2Code).contains(queryTrimmed, ignoreCase = true)
        }

        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )

        VfList(Modifier.padding(top = 10.dp)) {
            visible.forEach { country ->
                row(listRow {
                    BankRow(
                        CountryUtils.getCountryName(country.alpha2Code).ifEmpty { country.alpha2Code },
                        { BankMark(country.alpha2Code, null) },
                        selected = country.alpha2Code == state.country,
                        toggle = { actions.chooseCountry(country) },
                    )
                })
            }
        }
    }
}

@Composable
private fun ColumnScope.ConsentScreen(state: BankState, actions: BankActions) {
    val bank = state.institution
    val label = bankLabel(bank)
    // Credential wording is used only for a known bank that collects credentials itself and is not
    // searched inside the provider.
    val credentialLogin = bank != null && bank.collectsCredentials && !bank.searchesInProvider

    BankColumnScreen(
        stringResource(R.string.bank_consent_title),
        stringResource(
            if (credentialLogin) R.string.bank_consent_credential_description else R.string.bank_consent_description,
        ),
        null,
        listOf(
            BankButton(
                if (bank != null && !bank.searchesInProvider) {
                    stringResource(R.string.bank_consent_continue, label)
                } else {
                    stringResource(R.string.common_continue)
                },
                true,
                state.isStarting,
                onClick = actions::continueToBank,
            ),
        ),
        header = { BankMark(if (bank == null) "" else label, bank?.logoUrl, 64.dp) },
    ) {
        Column(Modifier.padding(top = 24.dp)) {
            VfLabel(stringResource(R.string.bank_consent_approve_label))
            BankScopeRows(state.config?.scopes ?: BankScopes())
        }
        val note = passwordNote(credentialLogin)
        VfNote(note.text, Modifier.padding(top = 24.dp), note.icon)
    }
}

@Composable
private fun ColumnScope.AccountsScreen(state: BankState, actions: BankActions) {
    // The chosen account comes first under its own label. The others are every account whose id
    // differs from selectedAccountId.
    val selected = state.selectedAccount
    val others = state.accounts.filter { it.id != state.selectedAccountId }

    BankColumnScreen(
        stringResource(R.string.bank_accounts_title),
        stringResource(R.string.bank_accounts_description),
        BankNote(stringResource(R.string.bank_accounts_note)),
        listOf(
            BankButton(
                stringResource(R.string.common_continue),
                true,
                onClick = actions::confirmAccount,
            ),
        ),
    ) {
        // The holder count note appears only when holderCount is not null.
        state.holderCount?.let { BankTextNote(stringResource(R.string.bank_holder_count, it)) }
        if (selected != null) {
            BankSectionLabel(stringResource(R.string.bank_accounts_selected_label))
            AccountRow(state, selected, true, actions)
        }
        if (others.isNotEmpty()) {
            BankSectionLabel(stringResource(R.string.bank_accounts_other_label), 20.dp)
            others.forEach { option -> AccountRow(state, option, false, actions) }
        }
        // Shown under the lists when state.cancelFailed is set.
        if (state.cancelFailed) {
            BankTextNote(stringResource(R.string.upload_error_connection_failed))
        }
    }
}

@Composable
private fun AccountRow(state: BankState, option: BankAccountOption, selected: Boolean, actions: BankActions) {
    val bank = state.institution
    // An unnamed account is shown under its bank's name.
    val name = option.name.ifBlank { bank?.name.orEmpty() }

    // Every row is marked picked. selected is true only for the row passed as the chosen account,
    // and a tap calls selectAccount with the option's id.
    BankRow(
        name,
        { BankMark(bank?.name.orEmpty(), bank?.logoUrl) },
        type = BankModel.displayMask(option.mask),
        selected = selected,
        picked = true,
        toggle = { selectAccount(actions, option) },
    )
}

/** AccountRow's click, under the name the decompiled lambdas call. */
fun selectAccount(actions: BankActions, option: BankAccountOption): Any = actions.selectAccount(option.id)

/** A fallback button's click on the outcome screen, under the name the decompiled lambdas call. */
fun openFallbackFromOutcome(actions: BankActions, method: String): Any = actions.openFallback(method)

/**
 * The result screens. Each outcome gets its own title and description; the
 * buttons follow what the result allows.
 */
@Composable
private fun ColumnScope.OutcomeScreen(state: BankState, actions: BankActions) {
    val kind = state.resultKind
    val institution = state.institution
    val actionsForResult = state.resultActions

    // verified is checked first in the when below. A Connected kind, or any kind
    // BankModel.hidesMatch reports hidden, therefore gets the connected title and description,
    // even if a later branch would also match.
    val verified = kind == BankResultKind.Connected ||
        BankModel.hidesMatch(kind, state.config?.showMatchResult == true)
    // anotherBank is true when either retry path is offered. It decides whether the first fallback
    // button is primary and whether the attempt counter is shown.
    val anotherBank = actionsForResult.retrySameBank || actionsForResult.chooseAnotherBank
    val typedAccount = state.isTypedAccount
    val failure = (kind as? BankResultKind.Failure)?.failure

    // Branches are tried top to bottom and the first match wins. Plain kinds come first, then
    // failures by their failure field, with a generic error pair as the default.
    val (title, description) = when {
        verified -> {
            Pair(
                stringResource(R.string.bank_success_result_connected),
                connectedDescription(state),
            )
        }

        kind == BankResultKind.NoMatch -> {
            Pair(
                stringResource(R.string.bank_no_match_title),
                stringResource(if (typedAccount) R.string.bank_no_match_typed_description else R.string.bank_no_match_description),
            )
        }

        kind == BankResultKind.NoIdentity -> {
            Pair(
                stringResource(R.string.bank_no_match_no_identity_title),
                stringResource(R.string.bank_no_match_no_identity_description),
            )
        }

        kind == BankResultKind.LoginRefused -> {
            // A bank searched inside the provider has no name of its own to show.
            val branded = if (institution?.searchesInProvider == true) {
                null
            } else {
                institution
            }

            Pair(
                branded?.let { stringResource(R.string.bank_login_refused_title, it.name) }
                    ?: stringResource(R.string.bank_login_refused_title_generic),
                stringResource(R.string.bank_login_refused_description),
            )
        }

        failure == BankFailure.FALLBACK_REJECTED -> {
            // The description prefers the attempt count, then the wrong-amounts text when
            // microdeposits exist, then the statement text. Example: microdeposits with
            // attemptsLeft 2 give the attempts string with 2.
            val attempts = state.microdeposits?.attemptsLeft
            Pair(
                stringResource(R.string.bank_error_title),
                when {
                    attempts != null -> stringResource(R.string.bank_amounts_attempts, attempts)
                    state.microdeposits != null -> stringResource(R.string.bank_incorrect_amounts)
                    else -> stringResource(R.string.bank_statement_description)
                },
            )
        }

        failure == BankFailure.ACCOUNT_UNUSABLE -> {
            Pair(
                stringResource(R.string.bank_account_unusable_title),
                stringResource(R.string.bank_account_unusable_description),
            )
        }

        failure == BankFailure.CANCELLED -> {
            Pair(
                stringResource(
                    if (typedAccount) R.string.bank_cancelled_typed_title else R.string.bank_cancelled_title,
                ),
                stringResource(
                    if (typedAccount) R.string.bank_cancelled_typed_description else R.string.bank_cancelled_description,
                ),
            )
        }

        failure == BankFailure.TIMEOUT -> {
            Pair(
                stringResource(R.string.bank_timeout_title),
                stringResource(
                    R.string.bank_timeout_description,
                    state.config?.connectionTimeoutMinutes ?: 15,
                ),
            )
        }

        failure == BankFailure.OUTAGE -> {
            // A typed account gets wording without a bank name. Otherwise the title names the
            // institution, or gets an empty name when there is none.
            if (typedAccount) {
                Pair(
                    stringResource(R.string.bank_unavailable_typed_title),
                    stringResource(R.string.bank_unavailable_typed_description),
                )
            } else {
                Pair(
                    stringResource(R.string.bank_unavailable_title, institution?.name.orEmpty()),
                    stringResource(R.string.bank_unavailable_description),
                )
            }
        }

        failure == BankFailure.UNABLE_TO_VERIFY -> {
            Pair(
                stringResource(R.string.bank_unable_to_verify_title),
                stringResource(R.string.bank_unable_to_verify_description),
            )
        }

        failure == BankFailure.ATTEMPTS_EXHAUSTED -> {
            Pair(
                stringResource(R.string.bank_attempts_exhausted_title),
                stringResource(R.string.bank_attempts_exhausted_description),
            )
        }

        failure == BankFailure.REVOKED -> {
            Pair(
                stringResource(R.string.bank_revoked_title),
                stringResource(R.string.bank_revoked_description),
            )
        }

        else -> {
            Pair(
                stringResource(R.string.bank_error_title),
                stringResource(R.string.bank_error_description),
            )
        }
    }

    // Examples: an ACCOUNT_UNUSABLE failure gives "choose another account". A NoMatch on a bank
    // login gives "try another account". A NoMatch on a typed account falls through to "try
    // again".
    val retryLabel =
        if (kind == BankResultKind.Failure(BankFailure.ACCOUNT_UNUSABLE)) {
            R.string.bank_choose_another_account
        } else if (!typedAccount && (kind == BankResultKind.NoMatch || kind == BankResultKind.NoIdentity)) {
            R.string.bank_try_another_account
        } else {
            R.string.bank_try_again
        }

    // The counter applies to NoMatch, and to UNABLE_TO_VERIFY on a typed account, and only when
    // maxAttempts is above 0.
    val capsMatchAttempts =
        (kind == BankResultKind.NoMatch || typedAccount && failure == BankFailure.UNABLE_TO_VERIFY) &&
            state.maxAttempts > 0

    // Example: NoMatch, 1 of 3 used and anotherBank set gives the attempt note built from 1 and 3.
    // A typed account with no retry and 3 of 3 used gives the exhausted title; with 2 of 3 used it
    // gives no note.
    val attemptsNote = when {
        !capsMatchAttempts -> null
        anotherBank -> stringResource(R.string.bank_attempt, state.attemptsUsed, state.maxAttempts)
        typedAccount && state.attemptsUsed >= state.maxAttempts -> stringResource(R.string.bank_attempts_exhausted_title)
        else -> null
    }

    // Buttons appear in this order: continue, retry, another bank, fallbacks, skip. The
    // another-bank button is primary only when no retry is offered, and the spread inserts zero or
    // more fallback buttons in place.
    val buttons = listOfNotNull(
        continueButton(state, actions),
        BankButton(
            stringResource(retryLabel),
            true,
            onClick = actions::retrySameBank,
        ).takeIf { actionsForResult.retrySameBank },
        BankButton(
            stringResource(R.string.bank_choose_another_bank),
            !actionsForResult.retrySameBank,
            onClick = actions::goToPicker,
        ).takeIf { actionsForResult.chooseAnotherBank },
        *outcomeFallbackButtons(state, actions, anotherBank, actionsForResult.listsFallbacks).toTypedArray(),
        continueWithoutBankButton(state, actions).takeIf { actionsForResult.continuesWithoutBank },
    )

    // A verified result gets the check mark in the OK tone. Every other outcome gets the landmark
    // in the review tone.
    BankCenterScreen(
        title,
        description,
        null,
        buttons,
        caption = attemptsNote,
        mark = {
            VfMark(
                if (verified) R.drawable.ic_vf_check else R.drawable.ic_vf_landmark,
                if (verified) FlowMarkTone.OK else FlowMarkTone.REVIEW,
                56.dp,
                26.dp,
            )
        },
    )
}

/** The check is running: names the account (or bank) being matched. */
@Composable
private fun ColumnScope.WaitingScreen(state: BankState) {
    val institution = state.institution
    val selected = state.selectedAccount

    // Example: a blank name and mask M give the displayMask of M alone. A blank result, or no
    // selected account, falls back to the institution name, which may itself be null.
    val accountLine = selected?.let { account ->
        listOfNotNull(account.name.ifBlank { null }, BankModel.displayMask(account.mask))
            .joinToString(" · ")
            .ifBlank { null }
    } ?: institution?.name

    BankCenterScreen(
        stringResource(R.string.bank_matching_title),
        stringResource(R.string.bank_matching_description),
        BankNote(stringResource(R.string.bank_matching_note)),
        emptyList(),
        accountLine,
        mark = { BankHaloMark(institution?.name.orEmpty(), institution?.logoUrl, true) },
    )
}

@Composable
private fun ColumnScope.ReceiptScreen(state: BankState, actions: BankActions) {
    val institution = state.institution
    val showsMatch = state.config?.showMatchResult == true
    // A Verified result that BankModel.hidesMatch reports hidden still gets the connected wording
    // rather than the success wording.
    val verified = state.resultKind == BankResultKind.Verified &&
        !BankModel.hidesMatch(state.resultKind, showsMatch)
    val typedAccountVerdict = state.isTypedAccount

    val title = stringResource(if (verified) R.string.bank_success_title else R.string.bank_success_result_connected)

    val description = if (verified) {
        // A typed account is described by its mask, or generically when there is none. A bank
        // login names the bank and mask, collapsing the double space an empty part leaves.
        if (typedAccountVerdict) {
            state.accountMask?.let { stringResource(R.string.bank_success_description_account, it) }
                ?: stringResource(R.string.bank_success_description_generic)
        } else {
            // An empty name or mask would leave a double space behind.
            stringResource(
                R.string.bank_success_description,
                institution?.name.orEmpty(),
                state.accountMask.orEmpty(),
            ).replace("  ", " ")
        }
    } else {
        connectedDescription(state)
    }

    // A typed account or a credential login gets the no-access note. Otherwise, a flow that did
    // not use a fallback gets the standard note, and a fallback gets no note.
    val note =
        if (typedAccountVerdict || state.isCredentialLogin) BankNote(stringResource(R.string.bank_success_note_no_access)) else if (!state.usedFallback) BankNote(
            stringResource(R.string.bank_success_note),
        ) else null

    BankColumnScreen(
        title,
        description,
        note,
        listOf(
            BankButton(
                stringResource(R.string.common_continue),
                true,
                onClick = actions::continueAfterResult,
            ),
        ),
    ) {
        BankSectionLabel(stringResource(R.string.bank_success_result_label))
        BankRow(
            stringResource(
                if (verified) R.string.bank_success_result else R.string.bank_success_result_connected,
            ),
            { BankMark(institution?.name.orEmpty(), institution?.logoUrl) },
            selected = true,
        )

        BankSectionLabel(stringResource(R.string.bank_success_kept_label), 20.dp)
        val heldScopes = state.config?.scopes ?: BankScopes()
        // After a fallback or a typed-account check, only the ownership subset of the configured
        // scopes is listed.
        BankScopeRows(if (state.usedFallback || typedAccountVerdict) BankModel.ownershipScopes(heldScopes) else heldScopes)

        // The extra score-and-codes row appears only when the config asks to show the match
        // result.
        if (showsMatch) {
            BankRow(
                stringResource(R.string.bank_success_score_and_codes),
                { VfMark(R.drawable.ic_vf_verified, FlowMarkTone.OK, 22.dp) },
            )
        }
    }
}

@Composable
private fun ColumnScope.UnsupportedScreen(state: BankState, actions: BankActions) {
    // Both buttons are optional, so this screen can show no buttons at all when neither continuing
    // nor skipping is allowed.
    BankColumnScreen(
        stringResource(R.string.bank_unsupported_title),
        stringResource(R.string.bank_unsupported_description, state.institution?.name.orEmpty()),
        sessionOpenNote(),
        listOfNotNull(
            continueButton(state, actions),
            continueWithoutBankButton(state, actions).takeIf { state.resultActions.continuesWithoutBank },
        ),
    ) {
        // The other-ways label is drawn only if something follows it. The account lookup row
        // appears only when another bank may be chosen.
        if (state.resultActions.chooseAnotherBank || state.availableFallbacks.isNotEmpty()) {
            BankSectionLabel(stringResource(R.string.bank_unsupported_other_ways_label))
            if (state.resultActions.chooseAnotherBank) {
                AccountLookupRow(state, actions)
            }
            FallbackRows(state, actions)
        }
        // The choose-another-bank row sits after the fallback rows, outside the labelled block's
        // inner condition, and opens the picker.
        if (state.resultActions.chooseAnotherBank) {
            BankRow(
                stringResource(R.string.bank_choose_another_bank),
                { VfMark(R.drawable.ic_vf_landmark, FlowMarkTone.REVIEW, 22.dp) },
                stringResource(R.string.bank_unsupported_another_bank_description),
                chevron = true,
                toggle = actions::goToPicker,
            )
        }
    }
}

@Composable
private fun ColumnScope.NoRouteScreen(state: BankState, actions: BankActions) {
    val app = appName()
    BankColumnScreen(
        stringResource(R.string.bank_no_route_title, CountryUtils.getCountryName(state.fallbackCountry.orEmpty())),
        stringResource(R.string.bank_no_route_description),
        BankNote(
            if (app != null) {
                stringResource(R.string.bank_no_route_note, app)
            } else {
                stringResource(R.string.bank_no_route_note_generic)
            },
        ),
        listOf(continueWithoutBankButton(state, actions)),
    ) {
        // The fallback section and its label appear only when at least one fallback route is
        // available.
        if (state.availableFallbacks.isNotEmpty()) {
            BankSectionLabel(stringResource(R.string.bank_unsupported_other_ways_label))
            FallbackRows(state, actions)
        }
        // The change-country link is offered only when canChangeCountry is set, and its second
        // argument turns false while state.isSkipping is true.
        if (state.canChangeCountry) {
            BankLink(
                stringResource(R.string.bank_no_route_change_country),
                !state.isSkipping,
                actions::openCountries,
            )
        }
    }
}

@Composable
private fun ColumnScope.OtherWaysScreen(state: BankState, actions: BankActions) = BankColumnScreen(
    stringResource(R.string.bank_other_ways_title),
    stringResource(R.string.bank_other_ways_description),
    sessionOpenNote(),
    listOf(continueWithoutBankButton(state, actions)),
) {
    // The section is drawn when account lookup is possible or any fallback exists. Skipping stays
    // available in both cases.
    if (state.canOpenAccountLookup || state.availableFallbacks.isNotEmpty()) {
        BankSectionLabel(stringResource(R.string.bank_unsupported_other_ways_label))
        AccountLookupRow(state, actions)
        FallbackRows(state, actions)
    }
}

@Composable
private fun ColumnScope.ContinuedScreen(actions: BankActions) {
    // A named app gets the named description; otherwise the generic one is used. The only button
    // continues past the result.
    val app = appName()
    BankCenterScreen(
        stringResource(R.string.bank_continued_title),
        if (app != null) {
            stringResource(R.string.bank_continued_description, app)
        } else {
            stringResource(R.string.bank_continued_description_generic)
        },
        null,
        listOf(
            BankButton(
                stringResource(R.string.common_continue),
                true,
                onClick = actions::continueAfterResult,
            ),
        ),
        mark = { VfMark(R.drawable.ic_vf_check, FlowMarkTone.OK, 56.dp, 26.dp) },
    )
}

// -- Sub-views ---------------------------------------------------------------

/** The search outcome: an error with retry, a spinner, an empty note, or the matching banks. */
@Composable
private fun SearchResults(state: BankState, actions: BankActions) {
    val results = state.searchResults
    // A failed search is checked first, so it shows the error with retry even if older results
    // exist. A null result list shows the spinner, and an empty one shows the empty note.
    when {
        state.searchFailed -> BankTextNote(
            stringResource(R.string.bank_picker_load_error),
            22.dp,
            detailsOnTap = actions::retrySearch,
        )

        results == null -> BankListSpinner()
        results.isEmpty() -> BankTextNote(stringResource(R.string.bank_picker_empty), 22.dp)
        else -> {
            val count = results.size
            // One result uses the singular string, and any other count uses the plural one. For
            // example, 1 gives found_one and 4 gives found_other.
            val label = if (count == 1) {
                stringResource(R.string.bank_picker_found_one, count)
            } else {
                stringResource(R.string.bank_picker_found_other, count)
            }
            BankSectionLabel(label, 22.dp)
            // The list dims while a new search is running.
            Column(Modifier.alpha(if (state.isSearching) 0.6f else 1f)) {
                results.forEachIndexed { index, institution ->
                    val usable = state.canChoose(institution)
                    val bankName = bankLabel(institution)
                    BankRow(
                        bankName,
                        { BankMark(bankName, institution.logoUrl) },
                        CountryUtils.getCountryName(institution.country),
                        institution.country,
                        stringResource(R.string.bank_picker_unavailable).takeUnless { usable },
                        chevron = usable,
                        open = usable,
                        nudge = if (index == 0) 10.dp else 6.dp,
                        details = true,
                        toggle = { actions.select(institution) },
                    )
                }
            }
        }
    }
}

/**
 * The "Popular in" list for the chosen country. The spinner only shows while
 * there are no suggestions yet, so a reload keeps the list already shown.
 */
@Composable
private fun Suggestions(state: BankState, actions: BankActions) {
    // With no chosen country, nothing is drawn at all.
    val country = state.country ?: return

    // Example: suggestions loaded as empty, with no loading, no failure and no country change
    // allowed, show no label. An empty list follows.
    if (state.isLoadingSuggestions || state.suggestionsFailed || state.suggestions.isNotEmpty() || state.canChangeCountry) {
        val label = stringResource(
            R.string.bank_picker_popular_in,
            CountryUtils.getCountryName(country),
        )
        val change = stringResource(R.string.bank_picker_change)

        // The change text is passed only when the country can be changed, and it opens the country
        // screen.
        BankSectionLabel(label, 22.dp, change.takeIf { state.canChangeCountry }, actions::openCountries)
    }

    // A failure shows the error note with a reload action, and wins over any list already loaded.
    if (state.suggestionsFailed) {
        BankTextNote(stringResource(R.string.bank_picker_load_error), detailsOnTap = actions::loadSuggestions)
    } else if (state.suggestions.isEmpty() && state.isLoadingSuggestions) {
        BankListSpinner()
    } else {
        VfList(Modifier.padding(top = 10.dp)) { addSuggestionRows(state, actions, this) }
    }
}

@Composable
internal fun InstitutionRow(state: BankState, bank: BankInstitution, actions: BankActions) {
    // An unchoosable bank gets the unavailable subtitle, a disabled row and no click handler.
    val canChoose = state.canChoose(bank)
    // mergeDescendants makes accessibility services read the row and its children as a single
    // node.
    VfRow(
        bankLabel(bank),
        if (canChoose) null else stringResource(R.string.bank_picker_unavailable),
        Modifier.semantics(mergeDescendants = true) {},
        leading = { BankMark(bankLabel(bank), bank.logoUrl, 40.dp) },
        enabled = canChoose,
        onClick = if (canChoose) ({ actions.select(bank) }) else null,
    )
}

/**
 * A cleared semantics block of the country list, under the name the decompiled lambdas call: it sets nothing.
 */
fun ignoreResult(@Suppress("UNUSED_PARAMETER") receiver: SemanticsPropertyReceiver): Any = Unit

// -- Restart bodies under the names the decompiled lambdas call ---------------------------------
// Each draws its composable again with the composer recomposition hands in.

/** BankStepView's restart (ScreenLambda4). */
@Suppress("UNCHECKED_CAST")
fun renderBankStepView(
    totalSteps: Int,
    currentStep: Int,
    onClose: (() -> Unit)?,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: (NextStepResponse) -> Unit,
    onUnsupported: () -> Unit,
    onError: () -> Unit,
    changedFlags: Int,
    composer: Composer,
    changed: Int,
): Any {
    // The composable lambda is cast to a (Composer, Int) function and called directly. The cast
    // throws if the lambda does not have that shape.
    val view = (@Composable {
        BankStepView(totalSteps, currentStep, onClose, onComplete, onResponse, onUnsupported, onError)
    }) as (Composer, Int) -> Unit
    // changedFlags is passed with its lowest bit set; for example, 4 becomes 5.
    view(composer, changedFlags or 1)
    return Unit
}

/** BankScreenContent's restart (ScreenLambda5). */
@Suppress("UNCHECKED_CAST")
fun renderBankStep(
    state: BankState,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
    actions: BankActions,
    changedFlags: Int,
    composer: Composer,
    changed: Int,
): Any {
    // The screen content is invoked the same way as the view above, with the given state, step
    // numbers and actions.
    val content = (@Composable { BankScreenContent(state, currentStep, totalSteps, onClose, actions) }) as (Composer, Int) -> Unit
    content(composer, changedFlags or 1)
    return Unit
}

/** ContinuedScreen's restart (ScreenLambda). */
@Suppress("UNCHECKED_CAST")
fun actionsContent(scope: ColumnScope, actions: BankActions, changedFlags: Int, composer: Composer, changed: Int): Any {
    // ContinuedScreen is called on the supplied ColumnScope, so it draws within whatever column
    // that scope belongs to.
    val screen = (@Composable { scope.ContinuedScreen(actions) }) as (Composer, Int) -> Unit
    screen(composer, changedFlags or 1)
    return Unit
}

/** WaitingScreen's restart (ScreenLambda). */
@Suppress("UNCHECKED_CAST")
fun stateContent(scope: ColumnScope, state: BankState, changedFlags: Int, composer: Composer, changed: Int): Any {
    // WaitingScreen is called on the supplied ColumnScope with the given state. changedFlags gets
    // its lowest bit set as in the functions above.
    val screen = (@Composable { scope.WaitingScreen(state) }) as (Composer, Int) -> Unit
    screen(composer, changedFlags or 1)
    return Unit
}
