/*
 * Builds the proof of address step's screen from the coordinator's state and the state of its
 * upload manager. All those flows are collected at the top, then reduced to a single PoaView, and
 * that view goes with a PoaActions bundle to PoaScreensKt.PoaScreenContent. The country list, the
 * accepted-documents sheet, the pick error alert and the PDF password dialog are drawn after the
 * content. Each one depends on a remembered flag, or on the manager's needsPassword. poaPage
 * rebuilds the page data on each composition from the session's proof-of-address settings and the
 * current country and type.
 */
package me.didit.sdk.features.poa.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.features.poa.PoaCoordinator
import me.didit.sdk.features.poa.PoaFailure
import me.didit.sdk.features.poa.PoaRules
import me.didit.sdk.models.Country
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.components.rememberVfFilePicker
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.ComposerWrapper

/**
 * Proof of address step: pick the country and document type, choose a file or take a photo, send
 * it. The screens are PoaScreenContent's; this view turns the coordinator's state into a [PoaView],
 * hands the step on when the upload is answered, and shows the error and PDF password dialogs.
 * [stepIndex] is zero-based.
 */
@Composable
internal fun PoaStepView(
    coordinator: PoaCoordinator,
    totalSteps: Int,
    stepIndex: Int,
    onClose: (() -> Unit)? = null,
    onBack: () -> Unit,
) {
    // The coordinator holds the selection and the chosen file, while uploadManager holds the
    // upload status, the sent state, the failure and the password flags.
    val uploadManager = coordinator.uploadManager
    val countryCode by coordinator.selectedCountryCode.collectAsState()
    val documentType by coordinator.selectedDocumentType.collectAsState()
    val file by coordinator.chosenFile.collectAsState()
    val uploadStatus by uploadManager.uploadStatus.collectAsState()
    val sent by uploadManager.sent.collectAsState()
    val failure by uploadManager.failure.collectAsState()
    val needsPassword by uploadManager.needsPassword.collectAsState()
    val isIncorrectPassword by uploadManager.isIncorrectPassword.collectAsState()
    // Sends, resends and password retries run in this scope, so they are cancelled when the view
    // leaves composition.
    val scope = rememberCoroutineScope()

    // These dialog flags live only while the view is composed, and nothing outside it reads them.
    var showCountries by remember { mutableStateOf(false) }
    var showAccepted by remember { mutableStateOf(false) }
    var pickError by remember { mutableStateOf<String?>(null) }
    // A picked or photographed file goes straight to coordinator.choose. A pick failure sets
    // pickError, and the alert further down shows it.
    val picker = rememberVfFilePicker(onPicked = coordinator::choose, onFailed = { pickError = it })

    // An answered upload hands the step on; Advanced means the session moved on without an answer.
    LaunchedEffect(uploadStatus) {
        // Because the effect is keyed on uploadStatus, completion runs once for each new status
        // value. Every other status is ignored here.
        when (val status = uploadStatus) {
            is UploadStatusState.Success -> coordinator.complete(status.response)
            is UploadStatusState.Advanced -> coordinator.complete(status.nextStep)
            else -> Unit
        }
    }

    val stepData = DiditSdk.sessionStepData
    val page = poaPage(stepData, countryCode, documentType)
    // The copy lets the file be smart-cast, which the delegated property can't be.
    val chosen = file
    // The order of the branches decides the screen. A Rejected failure wins even with no file.
    // NotReceived is shown only when a file is chosen. A loading upload shows Sending. A Message
    // failure appears as text on Chosen. Example: a file is chosen, the status is loading and
    // there is no failure, so the result is Sending.
    val view = when {
        // The delegated failure property can't be smart-cast, so the explicit cast is needed.
        failure is PoaFailure.Rejected -> PoaView.Rejected(page, (failure as PoaFailure.Rejected).rejection)
        failure == PoaFailure.NotReceived && chosen != null -> PoaView.NotReceived(chosen)
        chosen != null && uploadStatus.isLoading -> PoaView.Sending(page, chosen, sent)
        chosen != null -> PoaView.Chosen(page, chosen, (failure as? PoaFailure.Message)?.text)
        else -> PoaView.Page(page)
    }

    // The callbacks are positional and must keep the order of PoaActions' parameters. The document
    // type arrives untyped and is cast back to POADocumentType.
    val actions = PoaActions(
        ActionCallback { showCountries = true },
        ActionCallback { showAccepted = true },
        ActionsHolder { type -> coordinator.selectDocument(type as POADocumentType) },
        ActionCallback { picker.takePhoto.invoke() },
        ActionCallback { picker.chooseFile.invoke() },
        ActionCallback { scope.launch { coordinator.send() } },
        ActionCallback { scope.launch { coordinator.resend() } },
        ActionCallback { coordinator.clearFile() },
    )
    // The header number is one-based, so step index 0 shows as 1.
    PoaScreensKt.PoaScreenContent(
        view,
        stepIndex + 1,
        totalSteps,
        onClose,
        actions,
        null,
        ComposerWrapper.of(currentComposer),
        0,
        0x20,
    )

    if (showCountries) {
        // With no session settings or no allowed countries, the modal gets an empty list.
        val codes = stepData?.poaDocumentsAllowed?.allowedCountryCodes().orEmpty()
        CountrySelectionModal(
            countries = Country.fromAllowedCodes(codes),
            selectedCountry = page.country,
            onCountrySelected = {
                showCountries = false
                coordinator.selectCountry(it.code)
            },
            onDismiss = { showCountries = false },
        )
    }

    // A type with no entry in page.ageMonths gets null from this lookup.
    if (showAccepted) {
        PoaScreensKt.PoaAcceptedSheet(
            page.types,
            { type -> page.ageMonths[type as POADocumentType] },
            page.subtypesConfig,
            page.languages,
            { showAccepted = false },
            ComposerWrapper.of(currentComposer),
            0,
        )
    }

    // Both dismissing and OK clear pickError, which removes the alert.
    pickError?.let { message ->
        AlertDialog(
            onDismissRequest = { pickError = null },
            confirmButton = { TextButton(onClick = { pickError = null }) { Text(stringResource(R.string.common_ok)) } },
            title = { Text(stringResource(R.string.error_title)) },
            text = { Text(message) },
        )
    }

    // The password is remembered inside this branch, so it starts empty each time the dialog
    // appears again.
    if (needsPassword) {
        var password by remember { mutableStateOf("") }
        // Cancelling drops the locked file, so another one can be chosen.
        val cancel = {
            uploadManager.resetPasswordState()
            coordinator.clearFile()
        }
        // Unlock stays disabled while the field is empty. Each tap launches a new retry with the
        // current text.
        AlertDialog(
            onDismissRequest = cancel,
            confirmButton = {
                TextButton(onClick = { scope.launch { uploadManager.retryWithPassword(password) } }, enabled = password.isNotEmpty()) {
                    Text(stringResource(R.string.pdf_unlock))
                }
            },
            dismissButton = { TextButton(onClick = cancel) { Text(stringResource(R.string.common_cancel)) } },
            title = { Text(stringResource(R.string.pdf_password_title)) },
            text = {
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    placeholder = { Text(stringResource(R.string.pdf_password_placeholder)) },
                    isError = isIncorrectPassword,
                    supportingText = if (isIncorrectPassword) {
                        { Text(stringResource(R.string.error_pdf_password_incorrect)) }
                    } else {
                        null
                    },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
            },
        )
    }
}

/** The page for the chosen country and type, from the session's proof-of-address settings. */
private fun poaPage(stepData: SessionStepData?, countryCode: String?, type: POADocumentType?): PoaPage {
    // allowed is null when the session has no step data, which leaves types and ageMonths empty.
    val allowed = stepData?.poaDocumentsAllowed
    // With no country selected, no document types are offered.
    val types = countryCode?.let { allowed?.enabledDocuments(it) }.orEmpty()
    // The cutoff date exists only when PoaRules gives a month count for this country and type.
    val cutoff = PoaRules.cutoffMonths(allowed, countryCode, type)?.let { PoaRules.cutoffDate(it) }
    // The country can be changed only when the settings don't pin a single country code. A type
    // with no age value is left out of ageMonths.
    return PoaPage(
        country = countryCode?.let { Country.from(it) },
        canChangeCountry = allowed?.singleCountryCode == null,
        types = types,
        cutoff = cutoff,
        languages = PoaRules.languageNames(stepData?.poaLanguagesAllowed, DiditSdk.sdkLocale),
        selectedType = type,
        ageMonths = if (countryCode == null || allowed == null) emptyMap()
        else types.mapNotNull { t -> allowed.ageMonths(t, countryCode)?.let { t to it } }.toMap(),
        subtypesConfig = countryCode?.let { allowed?.subtypesConfig(it) }.orEmpty(),
    )
}
