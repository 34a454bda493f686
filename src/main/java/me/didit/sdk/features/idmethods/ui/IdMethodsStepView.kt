/*
 * Picks one screen composable for the coordinator's current IdMethodScreen and connects each
 * screen's buttons back to coordinator methods. The view collects the coordinator's flows as
 * Compose state. User actions call into the coordinator, and any change to those flows recomposes
 * the view and can swap the screen shown. Private helpers build the step header and the "use
 * another method" and document-fallback actions, and start a wallet through either a
 * digital-credentials request or a browser link.
 */
package me.didit.sdk.features.idmethods.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.core.utils.findActivity
import me.didit.sdk.core.utils.ExternalBrowserKt
import me.didit.sdk.features.consent.ui.BiometricConsentScreen
import me.didit.sdk.features.idmethods.ConnectIdBanks
import me.didit.sdk.features.idmethods.DigitalCredentialResult
import me.didit.sdk.features.idmethods.DigitalCredentials
import me.didit.sdk.features.idmethods.IdMethodScreen
import me.didit.sdk.features.idmethods.IdMethodsConfiguration
import me.didit.sdk.features.idmethods.IdMethodsCoordinator
import me.didit.sdk.features.idmethods.IdMethodsModel
import me.didit.sdk.features.idmethods.IdVerificationMethod
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.ProblemAction
import me.didit.sdk.ui.components.ProblemActionStyle
import unnamed.ActionCallback

/**
 * Tag string passed to every openInBrowser call in this file.
 */
private const val TAG = "IdMethods"

/**
 * Renders the ID-methods step for the coordinator's current screen.
 */
@Composable
fun IdMethodsStepView(
    coordinator: IdMethodsCoordinator,
    providerId: String,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)?,
    onBack: (() -> Unit)?,
    onBackHome: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is needed to open browser links and, in openWallet, to find the hosting activity
    // for a digital-credentials request.
    val context = LocalContext.current
    // Each coordinator flow is collected as Compose state, so a change to any of them recomposes
    // this view with the new values.
    val configuration by coordinator.configuration.collectAsState()
    val screen by coordinator.screen.collectAsState()
    val isSubmitting by coordinator.isSubmitting.collectAsState()
    val formValues by coordinator.lookupValues.collectAsState()
    val attemptsUsed by coordinator.attemptsUsed.collectAsState()
    val error by coordinator.lookupFailure.collectAsState()
    val walletLink by coordinator.authorizeUrl.collectAsState()
    val serverMaxAttempts by coordinator.reportedMaxAttempts.collectAsState()
    val showTryAgainAsPrimary by coordinator.lookupRetryAllowed.collectAsState()
    val walletRequest by coordinator.digitalCredentialsRequest.collectAsState()
    // The scope belongs to this composition, and openWallet uses it to launch the credential
    // request; leaving the composition cancels that request.
    val scope = rememberCoroutineScope()
    // Changing the country is ignored while a submission is in flight.
    val onChangeCountry = if (onBack == null) null else { { if (!isSubmitting) onBack() } }
    // The country row is built only when the model says the current screen shows it; whether a
    // back action exists is part of that decision.
    val country = if (IdMethodsModel.screenShowsCountryRow(screen, onBack != null)) {
        IdMethodCountryRow(providerId, onChangeCountry?.let { ActionCallback { it() } })
    } else {
        null
    }
    // This flag is forwarded to hasAlternativeMethod, so showing a country row can change whether
    // a "use another method" action is offered.
    val hasCountryRow = country != null
    val inAppWallet by coordinator.inAppWallet.collectAsState()
    val connectIdBanks by coordinator.connectIdBanks.collectAsState()
    val showBankIntro by coordinator.connectIdIntro.collectAsState()
    // A bank is resolved only when the bank list is Ready and its chosen id matches one of its
    // banks; while loading, on failure, or before a choice, bank stays null.
    val bankList = connectIdBanks as? ConnectIdBanks.Ready
    val bank = bankList?.banks?.firstOrNull { it.id == bankList.chosen }

    // Binding the screen to current lets each branch smart-cast it and read its providerId or
    // method.
    when (val current = screen) {
        is IdMethodScreen.Entry, is IdMethodScreen.DocumentChooser -> IdMethodsEntryScreen(
            groups = if (current is IdMethodScreen.DocumentChooser) configuration.documentGroups() else configuration.groups(),
            countryName = providerId,
            looksLikeWallet = current !is IdMethodScreen.DocumentChooser && configuration.isWalletPicker(),
            currentFeatureIndex = currentFeatureIndex,
            totalFeatures = totalFeatures,
            onClose = onClose,
            onChangeCountry = country?.let { onChangeCountry },
            onChoose = { coordinator.select(it) },
            modifier = modifier,
        )

        is IdMethodScreen.LookupForm -> IdLookupFormScreen(
            fields = configuration.lookupFields(),
            values = formValues,
            consent = configuration.lookupConsent(),
            isSubmitting = isSubmitting,
            currentFeatureIndex = currentFeatureIndex,
            totalFeatures = totalFeatures,
            onClose = onClose,
            onUpdateValue = { key, value -> coordinator.updateLookupValue(key, value) },
            onSubmit = { coordinator.continueFromForm() },
            onUseAnotherMethod = useAnotherMethodAction(
                coordinator, configuration, IdVerificationMethod.ID_LOOKUP, hasCountryRow = hasCountryRow,
            ),
            needsSelfie = configuration.entry.idLookup.needsSelfie,
            countryName = providerId,
            country = country,
        )

        is IdMethodScreen.LookupBiometricConsent -> BiometricConsentScreen(
            currentFeatureIndex = currentFeatureIndex,
            totalFeatures = totalFeatures,
            onClose = onClose,
            onGive = { coordinator.consentGiven() },
            onEnd = { next -> coordinator.consentEnded(next) },
        )

        is IdMethodScreen.LookupSelfieIntro -> LookupSelfieNextView(
            topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose) { coordinator.backToLookupForm() },
            onTakeSelfie = { coordinator.continueToSelfieCapture() },
            row = country,
        )

        is IdMethodScreen.LookupSelfie -> IdLookupSelfieScreen(
            isSubmitting = isSubmitting,
            currentStep = currentFeatureIndex,
            totalSteps = totalFeatures,
            onClose = onClose,
            onConfirm = { token -> coordinator.submitLookup(token) },
            onBack = { coordinator.backToLookupForm() },
            onUseAnotherMethod = useAnotherMethodAction(
                coordinator, configuration, IdVerificationMethod.ID_LOOKUP, hasCountryRow = hasCountryRow,
            ),
            modifier = modifier,
            countryRow = country,
        )

        is IdMethodScreen.LookupFailed -> {
            // No hasCountryRow is passed here, so the default of false is used for the
            // failed-lookup case.
            val useAnotherMethod =
                useAnotherMethodAction(coordinator, configuration, IdVerificationMethod.ID_LOOKUP)
            // With a document fallback, the failed view offers "verify ID instead" and drops the
            // use-another-method action, so the two are never offered together.
            val showDocumentFallback = configuration.canFallBackToDocument(IdVerificationMethod.ID_LOOKUP)
            // Tries left is the configured maximum minus the attempts used, for example
            // maxAttempts 3 with attemptsUsed 1 gives 2; the server-reported maximum is handed to
            // maxAttempts.
            LookupFailedView(
                outcome = error,
                triesLeft = configuration.maxAttempts(serverMaxAttempts) - attemptsUsed,
                canRetry = showTryAgainAsPrimary,
                topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                onRetry = { coordinator.retryLookup() },
                onVerifyIdInstead = if (showDocumentFallback) ({ coordinator.goToDocuments() }) else null,
                onUseAnotherMethod = if (showDocumentFallback) null else useAnotherMethod,
            )
        }

        is IdMethodScreen.WalletFailed -> {
            // The failed provider comes from the screen itself, not from any other state.
            val walletProvider = configuration.provider(current.providerId)
            val header = idMethodsHeader(
                currentFeatureIndex, totalFeatures, onClose,
                useAnotherMethodAction(coordinator, configuration, IdVerificationMethod.WALLET, current.providerId),
            )
            // Try again restarts sign-in with the same provider that failed.
            val onTryAgain = { coordinator.startWalletSignIn(current.providerId) }
            // On failure the document fallback uses the "scan ID instead" label, while the launch
            // screens use the "scan document instead" label.
            val onDocumentInstead = otherWay(
                coordinator, configuration, IdVerificationMethod.WALLET, current.providerId,
                R.string.idm_scan_id_instead,
            )
            // ConnectID is checked first, so it gets its own failure view even when an in-app
            // wallet is set; otherwise the presence of an in-app wallet picks between the other
            // two views.
            when {
                current.providerId == "connectid" ->
                    ConnectIdFailedView(current.failure, bank, header, onTryAgain, { coordinator.chooseAnotherConnectIdBank() }, onDocumentInstead)
                inAppWallet != null ->
                    InAppWalletFailedView(walletProvider, current.failure, header, onTryAgain, onDocumentInstead)
                else ->
                    WalletFailedView(walletProvider, header, onTryAgain, onDocumentInstead)
            }
        }

        is IdMethodScreen.WalletConfirmed ->
            WalletConfirmedView(
                provider = configuration.provider(current.providerId),
                bank = bank,
                topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, null),
            )

        is IdMethodScreen.Declined ->
            NoWayLeftView(
                topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, null),
                onUseAnotherMethod =
                    useAnotherMethodAction(coordinator, configuration, current.method, current.providerId),
                onContact = onBackHome,
            )

        is IdMethodScreen.WalletLaunch, is IdMethodScreen.WalletWaiting -> {
            // Both the launch and the waiting screen carry the provider being used.
            val activeProviderId = (current as? IdMethodScreen.WalletLaunch)?.providerId
                ?: (current as IdMethodScreen.WalletWaiting).providerId
            // Both actions below receive hasCountryRow, unlike the failed-lookup branch.
            val walletProvider = configuration.provider(activeProviderId)
            val useAnotherMethod = useAnotherMethodAction(
                coordinator, configuration, IdVerificationMethod.WALLET, activeProviderId, hasCountryRow,
            )
            val documentInstead = otherWay(
                coordinator, configuration, IdVerificationMethod.WALLET, activeProviderId,
                R.string.idm_scan_document_instead, hasCountryRow,
            )
            // The branch order matters. An in-app wallet wins first. ConnectID is then split by
            // waiting, intro, chosen bank and bank list. Generic providers come last. For example,
            // a ConnectID launch with the intro done and no bank chosen falls through to the bank
            // list.
            when {
                inAppWallet != null -> WalletDirectView(
                    provider = walletProvider,
                    countryCode = providerId,
                    wallet = inAppWallet!!,
                    topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                    onSend = { phone, otp -> coordinator.submitInAppWallet(phone, otp) },
                    onCancel = { coordinator.cancelInAppWallet() },
                    otherAction = documentInstead,
                    row = country,
                )

                // Once ConnectID is in the waiting state, the checking view is shown whatever the
                // intro or bank state is.
                activeProviderId == "connectid" && current is IdMethodScreen.WalletWaiting ->
                    ConnectIdCheckingView(
                        bank = bank,
                        topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                        row = country,
                    )

                // The intro comes before bank selection whenever the coordinator still flags it.
                activeProviderId == "connectid" && showBankIntro ->
                    ConnectIdIntroView(
                        topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                        onContinue = { coordinator.continueToConnectIdBanks() },
                        otherAction = documentInstead,
                        row = country,
                    )

                activeProviderId == "connectid" && bank != null -> {
                    // Opens the authorize link once it is known; falls back to a new sign-in when no browser opens.
                    val link = walletLink
                    // The effect is keyed on the link, so it runs again each time the authorize
                    // URL changes; a null link just waits for the next value.
                    LaunchedEffect(link) {
                        if (link == null) return@LaunchedEffect
                        if (ExternalBrowserKt.openInBrowser(context, link, TAG)) coordinator.didOpenWallet(activeProviderId)
                        else coordinator.startWalletSignIn(activeProviderId)
                    }
                    ConnectIdOpeningView(
                        bank = bank,
                        topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                        row = country,
                    )
                }

                // This is the remaining ConnectID case, with no intro and no chosen bank: it shows
                // the bank list, which can be retried by reloading it.
                activeProviderId == "connectid" ->
                    ConnectIdBanksView(
                        banks = connectIdBanks,
                        topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                        onChoose = { coordinator.chooseConnectIdBank(it) },
                        onRetry = { coordinator.loadConnectIdBanks() },
                        onChooseOther = onBackHome,
                        otherAction = documentInstead,
                        row = country,
                    )

                // Generic providers on the launch screen hand both the pending credential request
                // and the link to openWallet when the user continues.
                current is IdMethodScreen.WalletLaunch ->
                    WalletLaunchView(
                        provider = walletProvider,
                        email = walletLink,
                        topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                        onContinue = {
                            openWallet(context, coordinator, walletRequest, walletLink, activeProviderId, scope)
                        },
                        otherAction = documentInstead,
                        row = country,
                        credential = walletRequest != null,
                    )

                // For a waiting screen with a pending digital-credentials request, only a
                // processing view with close is shown.
                walletRequest != null -> WalletProcessingView(onClose)

                else -> WalletWaitingView(
                    provider = walletProvider,
                    topBar = idMethodsHeader(currentFeatureIndex, totalFeatures, onClose, useAnotherMethod),
                    onOpenAgain = walletLink?.let { link -> { ExternalBrowserKt.openInBrowser(context, link, TAG) } },
                    otherAction = documentInstead,
                    row = country,
                    credential = walletRequest != null,
                )
            }
        }
    }
}

/**
 * The header turns the zero-based feature index into a one-based step, for example index 0 of 4
 * becomes step 1 of 4. The back slot receives the use-another-method action, which may be null.
 */
private fun idMethodsHeader(
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)?,
    onUseAnotherMethod: (() -> Unit)?,
): @Composable () -> Unit = {
    FeatureStepsHeader(
        currentStep = currentFeatureIndex + 1,
        totalSteps = totalFeatures,
        onBack = onUseAnotherMethod,
        onClose = onClose,
    )
}

/**
 * Starts the device wallet when a digital-credentials request is available, otherwise
 * opens the authorize link in a browser.
 */
private fun openWallet(
    context: Context,
    coordinator: IdMethodsCoordinator,
    request: String?,
    link: String?,
    providerId: String,
    scope: CoroutineScope,
) {
    // A digital-credentials request takes priority over the browser link, even when both are
    // present.
    if (request != null) {
        // The credential request needs an activity; without one, NoCredential is reported at once
        // and nothing is launched.
        val activity = context.findActivity()
        if (activity == null) {
            coordinator.onDigitalCredentialResult(DigitalCredentialResult.NoCredential)
        } else {
            // The request runs in a coroutine and its result is passed straight to
            // onDigitalCredentialResult, so the coordinator decides what follows.
            scope.launch {
                coordinator.onDigitalCredentialResult(
                    DigitalCredentials.request(activity, request),
                )
            }
        }
    } else if (link != null && ExternalBrowserKt.openInBrowser(context, link, TAG)) {
        // The coordinator is told the wallet opened only when the browser actually opened the
        // link. With no link, or a failed open, nothing is reported.
        coordinator.didOpenWallet(providerId)
    }
}

/**
 * This returns either a lambda that sends the user back to the method menu or null when
 * hasAlternativeMethod reports no other method, so callers can hide the action by passing null.
 */
private fun useAnotherMethodAction(
    coordinator: IdMethodsCoordinator,
    configuration: IdMethodsConfiguration,
    method: IdVerificationMethod,
    providerId: String? = null,
    hasCountryRow: Boolean = false,
) = if (configuration.hasAlternativeMethod(method, providerId, hasCountryRow)) {
    { coordinator.goToEntry() }
} else {
    null
}

/**
 * The secondary action of a dead end: document capture when the method can fall back to it,
 * otherwise a way back to the method menu when another method is available.
 */
@Composable
private fun otherWay(
    coordinator: IdMethodsCoordinator,
    configuration: IdMethodsConfiguration,
    method: IdVerificationMethod,
    providerId: String?,
    documentLabelRes: Int,
    hasCountryRow: Boolean = false,
): ProblemAction? =
    if (configuration.canFallBackToDocument(method)) {
        // Document capture takes precedence over the method menu. The label comes from the caller,
        // and this function is @Composable only because it reads string resources.
        ProblemAction(stringResource(documentLabelRes), ProblemActionStyle.GHOST, onClick = { coordinator.goToDocuments() })
    } else {
        // Without a document fallback, the menu action is wrapped as a ghost button; when no
        // alternative method exists, this yields null and no secondary action is shown.
        useAnotherMethodAction(coordinator, configuration, method, providerId, hasCountryRow)?.let {
            ProblemAction(stringResource(R.string.id_methods_use_another_method), ProblemActionStyle.GHOST, onClick = it)
        }
    }
