/*
 * Draws the signature step in Compose, one screen per stage of the signing session.
 * SignatureStepView keeps a SignatureCoordinator across recompositions, wires the host's callbacks
 * into it once, collects its SignatureState and picks the back action. It then hands everything to
 * SignatureContent, which draws the body and the adopt and decline sheets. Each screen reads the
 * state and the server's SignatureReceipt, and sends taps back through SignatureActions. The
 * document viewer draws the PDF's pages on demand and caches them per page, zooms by pinch, and
 * reports readiness, failure and reading to the end. The helpers below it decide what each form
 * field shows, and q and signatureStepContent draw screens again under a composer they are handed.
 */
package me.didit.sdk.features.signature.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import me.didit.sdk.R
import me.didit.sdk.features.bank.ui.BankButton
import me.didit.sdk.features.bank.ui.BankColumnScreen
import me.didit.sdk.features.bank.ui.BankNote
import me.didit.sdk.features.bank.ui.BankRow
import me.didit.sdk.features.bank.ui.BankRowIcon
import me.didit.sdk.features.bank.ui.BankScreenContainer
import me.didit.sdk.features.bank.ui.BankSectionLabel
import me.didit.sdk.features.bank.ui.BrandHaloMark
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.features.signature.SignatureCodeError
import me.didit.sdk.features.signature.SignatureCoordinator
import me.didit.sdk.features.signature.SignatureDocument
import me.didit.sdk.features.signature.SignatureFailure
import me.didit.sdk.features.signature.SignatureFieldType
import me.didit.sdk.features.signature.SignatureFormField
import me.didit.sdk.features.signature.SignatureMark
import me.didit.sdk.features.signature.SignaturePages
import me.didit.sdk.features.signature.SignaturePdfState
import me.didit.sdk.features.signature.SignatureReceipt
import me.didit.sdk.features.signature.SignatureScreen
import me.didit.sdk.features.signature.SignatureState
import me.didit.sdk.features.signature.hasFields
import me.didit.sdk.features.signature.mark
import me.didit.sdk.features.signature.missing
import me.didit.sdk.features.signature.steps
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.VfBlocksKt
import me.didit.sdk.ui.flow.rememberRetained
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.ActionCallback
import unnamed.BankStepState
import unnamed.ComposeCall
import unnamed.ComposerWrapper
import unnamed.Scopes
import unnamed.se3
import unnamed.v92

/** The ink on the document's paper; fixed, like the marks drawn on it, so it does not follow the theme. */
internal val PAPER_INK = Color(0xFF1B2A4A)

/** The gap between pages when form fields are drawn over them, in dp. */
internal const val WELL_PADDING = 12f

/**
 * The signature step. It keeps a SignatureCoordinator alive across recompositions, hands the
 * coordinator's answers to the host, and draws the screen the coordinator is on, with the adopt
 * and decline sheets over it while they are open.
 */
@Composable
fun SignatureStepView(
    totalSteps: Int,
    currentStep: Int,
    onClose: (() -> Unit)?,
    onResponse: (NextStepResponse) -> Unit,
    onUnsupported: () -> Unit,
    onError: (SignatureFailure) -> Unit,
) {
    // The composition's coroutine context goes to rememberRetained together with
    // StopSignatureCoordinator, and the factory lambda builds the coordinator on the scope it is
    // given.
    val coroutineContext = rememberCoroutineScope().coroutineContext
    // One coordinator per retained slot; it is stopped when the slot is released.
    val retained = rememberRetained(coroutineContext, StopSignatureCoordinator) { scope -> SignatureCoordinator(scope) }
    // The same coordinator comes back on every recomposition for as long as the slot is retained,
    // so screens and callbacks all talk to one instance.
    val coordinator = retained.value
    // The coordinator is wired once, so each callback reads its newest lambda through a State.
    val currentOnResponse = rememberUpdatedState(onResponse)
    val currentOnUnsupported = rememberUpdatedState(onUnsupported)
    val currentOnError = rememberUpdatedState(onError)
    // Keyed on the coordinator, so binding runs once per instance and again only if the slot
    // yields a new one. The State holders are passed rather than their values, so a host that
    // recomposes with new lambdas is reached without binding again.
    LaunchedEffect(coordinator) {
        retained.bindSignatureCoordinator(coordinator, currentOnResponse, currentOnUnsupported, currentOnError)
    }
    // Each new SignatureState from the coordinator's flow recomposes the step, and the back action
    // below is chosen again from its screen.
    val state by coordinator.state.collectAsState()
    // Back goes to the screen before; the screens with nothing before them show no back arrow.
    val back: (() -> Unit)? =
        when (state.screen) {
            SignatureScreen.REVIEW -> coordinator::backFromReview
            SignatureScreen.SUMMARY -> coordinator::backFromSummary
            SignatureScreen.CODE -> coordinator::backFromCode
            else -> null
        }
    // A missing close callback becomes a no-op lambda, so SignatureContent can always take a
    // non-null close.
    SignatureContent(state, currentStep, totalSteps, onClose ?: {}, coordinator, back)
}

/** The screen the state is on, under the steps header, with the adopt and decline sheets over it while open. */
@Composable
internal fun SignatureContent(
    state: SignatureState,
    currentStep: Int,
    totalSteps: Int,
    onClose: () -> Unit,
    actions: SignatureActions,
    back: (() -> Unit)? = null,
) {
    // The receipt can be null; the body gets it as it is, and the adopt sheet below is skipped
    // while it is absent.
    val receipt = state.receipt
    // SignatureScreenBody bundles everything the current screen needs, with SignatureClock as its
    // clock, and is invoked below as a function of the container's scope.
    val body = SignatureScreenBody(
        currentStep,
        totalSteps,
        back,
        onClose,
        receipt,
        state,
        actions,
        state.document,
        SignatureClock,
    )
    BankScreenContainer { body(this) }
    // The adopt sheet needs the receipt for the signer's name and current adoption, so it stays
    // closed without one even when adoptOpen is set.
    if (state.adoptOpen && receipt != null) {
        // Fields from every document are pooled, so the sheet asks for a signature or initials
        // when any document has such a field. For example, a single INITIALS field and no
        // SIGNATURE field gives needsSignature false and needsInitials true.
        val marks = receipt.documents.flatMap { it.fields }
        SignatureAdoptSheet(
            signerName = receipt.signerName,
            current = receipt.adoption,
            needsSignature = marks.any { it.type == SignatureFieldType.SIGNATURE },
            needsInitials = marks.any { it.type == SignatureFieldType.INITIALS },
            onAdopt = actions::adopt,
            onDismiss = actions::dismissAdopt,
        )
    }
    // The decline sheet does not need the receipt; without one it gets a null company name.
    if (state.declineOpen) {
        SdkBottomSheet(onDismissRequest = actions::dismissDecline, fillMaxHeightFraction = null) {
            // state.busy is passed so the sheet reflects a request that is still running.
            DeclineSheetContent(signaturePalette(), receipt?.requiredCompanyName, actions, state.busy)
        }
    }
}

// ── Screens ─────────────────────────────────────────────────────────────────────────────────────

/** The documents to sign, how signing goes, and the buttons to start or decline. */
@Composable
internal fun ColumnScope.IntroScreen(receipt: SignatureReceipt, busy: Boolean, actions: SignatureActions) {
    val company = receipt.requiredCompanyName
    // A required company name switches both the title and, for a qualified signature only, the
    // description; otherwise the description is left out.
    BankColumnScreen(
        title = if (company != null) stringResource(R.string.signature_intro_title_company, company)
        else stringResource(R.string.signature_intro_title),
        description = if (company != null && receipt.qualified) {
            stringResource(R.string.signature_intro_description_company_qualified, company)
        } else {
            null
        },
        note = BankNote(introNote(receipt)),
        buttons = listOf(
            BankButton(stringResource(R.string.signature_review_sign), primary = true, loading = busy, onClick = actions::startReview),
            BankButton(stringResource(R.string.signature_review_decline), primary = false, enabled = !busy, onClick = actions::openDecline),
        ),
    ) {
        BankSectionLabel(stringResource(R.string.signature_intro_documents_label))
        for (document in receipt.documents) {
            // The receipt-wide hasFields is passed along with each document, so a field count
            // appears only for documents that have fields themselves.
            BankRow(document.title, { BankRowIcon(R.drawable.ic_signature_document) }, type = documentMeta(document, receipt.hasFields))
        }
        BankSectionLabel(stringResource(R.string.signature_intro_how_label))
        // Steps are numbered from one in the order introSteps builds them.
        for ((index, step) in introSteps(receipt).withIndex()) {
            IntroStep(index + 1, step)
        }
    }
}

/** The note under the intro: which level of signature this is. */
@Composable
private fun introNote(receipt: SignatureReceipt): String =
    when {
        // Simple is checked first, so a receipt that is both simple and qualified gets the simple
        // note; the company variant is used only when a company name is present.
        receipt.simple -> receipt.requiredCompanyName?.let { stringResource(R.string.signature_intro_note_simple, it) }
            ?: stringResource(R.string.signature_intro_note_simple_generic)
        receipt.qualified -> stringResource(R.string.signature_intro_note_qualified)
        else -> stringResource(R.string.signature_intro_note_advanced)
    }

/** The steps of signing, in order: read, fill in the fields, get a code, sign, seal. */
@Composable
private fun introSteps(receipt: SignatureReceipt): List<String> =
    buildList {
        // Reading always comes first and sealing always last; the steps between depend on the
        // receipt. A simple receipt without fields lists two steps (read, seal), while an advanced
        // receipt with fields lists five (read, fill, code, sign, seal).
        add(stringResource(R.string.signature_intro_step_read))
        if (receipt.hasFields) add(stringResource(R.string.signature_intro_step_fill))
        // At the simple level no code is sent, so the code and sign steps are left out.
        if (!receipt.simple) {
            add(
                stringResource(
                    when {
                        // Fields take precedence over the channel, so a receipt with fields uses
                        // the fields wording for its code step even when the code goes by email.
                        receipt.hasFields -> R.string.signature_intro_step_code_fields
                        receipt.codeByEmail -> R.string.signature_intro_step_code_email
                        else -> R.string.signature_intro_step_code_phone
                    },
                ),
            )
            add(
                stringResource(
                    if (receipt.qualified) R.string.signature_intro_step_sign_qualified
                    else R.string.signature_intro_step_sign_advanced,
                ),
            )
        }
        add(stringResource(R.string.signature_intro_step_seal))
    }

@Composable
private fun IntroStep(number: Int, text: String) {
    Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            number.toString(),
            Modifier.size(24.dp).background(ThemeManager.surface2, RoundedCornerShape(12.dp)).padding(top = 2.dp),
            color = ThemeManager.pillText,
            style = boardText(13.sp, 20.sp, 0.sp, FontWeight.SemiBold).copy(textAlign = androidx.compose.ui.text.style.TextAlign.Center),
        )
        Text(text, Modifier.weight(1f), color = ThemeManager.secondary, style = boardText(15.sp, 22.sp, (-0.3).sp))
    }
}

/** A document to read and agree to, page by page. */
@Composable
internal fun ColumnScope.ReviewScreen(state: SignatureState, receipt: SignatureReceipt, actions: SignatureActions) {
    // Without a current document the screen draws nothing.
    val document = state.document ?: return
    // Keyed on the document id, so moving to another document resets reading, viewer readiness and
    // consent. Reading counts as already done when the receipt does not require reading to the
    // end.
    val readToEnd = remember(document.id) { mutableStateOf(!receipt.requireReadToEnd) }
    val viewerReady = remember(document.id) { mutableStateOf(false) }
    // Consent starts from what the document already records, so a document consented to earlier
    // comes back ticked.
    val consented = remember(document.id) { mutableStateOf(document.consented) }
    val readDone = readToEnd.value
    // Signing needs the reading done, the viewer showing pages and, when each document needs its
    // own consent, the box ticked. For example, with requireReadToEnd and consentPerDocument both
    // off, only the viewer's readiness gates the button.
    val canSign = readDone && viewerReady.value && (!receipt.consentPerDocument || consented.value)
    BankColumnScreen(
        title = document.title,
        description = stringResource(
            when {
                // The missing read rule takes precedence over per-document consent when choosing
                // the description.
                !receipt.requireReadToEnd -> R.string.signature_review_description_no_read_rule
                receipt.consentPerDocument -> R.string.signature_review_description_agree
                else -> R.string.signature_review_description
            },
        ),
        note = null,
        buttons = listOf(
            BankButton(
                stringResource(if (receipt.consentPerDocument) R.string.signature_review_agree else R.string.signature_review_sign),
                primary = true,
                loading = state.busy,
                enabled = canSign,
            ) { actions.signDocument(readToEnd.value, consented.value) },
            BankButton(stringResource(R.string.signature_review_decline), primary = false, enabled = !state.busy, onClick = actions::openDecline),
        ),
        scrollable = false,
    ) {
        // The mutable states are passed as they are, so the content can set reading, readiness and
        // consent, and the button above sees the change on the next recomposition.
        ReviewScreenContent(state, document, false, readToEnd, viewerReady, actions, false, receipt, readDone, consented)(this)
    }
}

/** A document with form fields: its pages with the fields over them and the panel for the current field. */
@Composable
internal fun ColumnScope.FieldsScreen(
    state: SignatureState,
    receipt: SignatureReceipt,
    document: SignatureDocument,
    actions: SignatureActions,
    clock: () -> Long,
) {
    // The server's field images are decoded once for each images map.
    val images = rememberFieldImages(state.images)
    val focus = state.field
    // Reading and readiness are not tracked on the fields screen, so both callbacks are no-ops; a
    // viewer that fails asks the coordinator to retry the document.
    SignatureDocumentViewer(
        pdf = state.pdf,
        title = document.title,
        overlay = null,
        onReadToEnd = {},
        onViewerReady = {},
        onViewerError = actions::retryDocument,
        modifier = Modifier.weight(1f),
        fillAvailableHeight = true,
        fields = SignatureViewerFields(focus, true) { scope, page -> FieldsPageContent(document, state, receipt, images, actions)(scope, page) },
    )
    // The panel is shown only while a field has focus.
    if (focus != null) {
        SignatureFieldPanelView(fieldPanel(state, receipt, document, focus, images, clock), actions)
    }
}

/** The panel for the current field, built from the state. */
@Composable
private fun fieldPanel(
    state: SignatureState,
    receipt: SignatureReceipt,
    document: SignatureDocument,
    field: SignatureFormField,
    images: Map<String, v92>,
    clock: () -> Long,
): SignatureFieldPanel {
    val steps = document.steps
    // The position is -1 when the field is not one of the document's steps, and then no step
    // counter is passed. The third of five steps gives se3(3, 5).
    val index = steps.indexOfFirst { it.id == field.id }
    val marks = document.fields
    // The text shown follows this order: the unsaved draft, then the field's saved text, then the
    // signing date for the clock's current time, then an empty string.
    val text = state.drafts[field.id] ?: field.text ?: signingDate(field, clock()) ?: ""
    return SignatureFieldPanel(
        field,
        if (index >= 0) se3(index + 1, steps.size) else null,
        fieldTitle(field),
        text,
        markFor(field, state, receipt),
        images[field.id],
        receipt.adoption != null,
        null,
        state.fieldError?.takeIf { it.fieldId == field.id && state.fieldErrorVisible }?.problem,
        document.missing.size,
        state.pdf is SignaturePdfState.Ready,
        state.busy,
        false,
        marks.any { it.type == SignatureFieldType.SIGNATURE },
        marks.any { it.type == SignatureFieldType.INITIALS },
    )
}

/** The summary before signing: the documents, the adopted marks, the signer's name and the final consent. */
@Composable
internal fun ColumnScope.SummaryScreen(state: SignatureState, receipt: SignatureReceipt, actions: SignatureActions) {
    val images: Map<String, ImageBitmap> = rememberFieldImages(state.images)
    // At the simple level one tap signs; at the other levels the signer must confirm with a code
    // first.
    val simple = receipt.simple
    // The sign button: one tap at the simple level; at the others it sends the code first.
    val sign = BankButton(
        stringResource(if (simple) R.string.signature_summary_cta_simple else R.string.signature_summary_cta),
        primary = true,
        loading = state.busy,
        enabled = state.finalConsent,
    ) { if (simple) actions.signSimple() else actions.signWithCode() }
    BankColumnScreen(stringResource(R.string.signature_summary_title), null, null, listOf(sign)) {
        // The signer's name is asked for only at the simple level and only when the receipt
        // requires it; the name is flagged when the sign issue is NAME.
        SummaryScreen(
            Scopes.wrap(this) as BankStepState,
            receipt,
            simple && receipt.signerNameRequired,
            state,
            actions,
            state.signIssue == me.didit.sdk.features.signature.SignatureSignIssue.NAME,
            simple,
            signaturePalette(),
            images,
        )
    }
}

/** Where the screens with a scaffold draw their content: in the screen's column they are given, under its title and above its sign button. */
@Composable
internal fun SignatureScaffold(stepState: BankStepState, compact: Boolean, content: @Composable ColumnScope.() -> Unit) {
    // BankStepState is the receiver of the ColumnScope content, so the content is drawn in the
    // column it stands for.
    stepState.content()
}

/** The code sent to the signer, to confirm the signature. */
@Composable
internal fun ColumnScope.CodeScreen(state: SignatureState, receipt: SignatureReceipt, actions: SignatureActions, clock: () -> Long) {
    // Each new challenge, that is each new code sent, clears what was typed.
    val code = remember(receipt.challengeId) { mutableStateOf("") }
    // The seconds left before another code may be sent, counted down once a second.
    var now by remember { mutableStateOf(clock()) }
    // The tick restarts with each new challenge and stops when the screen leaves composition;
    // updating now recomposes the countdown.
    LaunchedEffect(receipt.challengeId) {
        while (true) {
            kotlinx.coroutines.delay(1_000L)
            now = clock()
        }
    }
    // Without a resend time the target is 0, so the wait below comes out as zero.
    val resendAt = receipt.codeResendAt ?: 0L
    // The wait is rounded down to whole seconds and never negative. A resend time 45,500 ms ahead
    // gives 45; a time already past gives 0.
    val resendInSeconds = ((resendAt - now) / 1000L).coerceAtLeast(0L).toInt()
    // Only an explicit zero from the server marks the last code; an unknown count does not.
    val lastCode = receipt.sendsRemaining == 0
    BankColumnScreen(
        title = stringResource(R.string.signature_code_label),
        description = receipt.codeDestination,
        note = null,
        buttons = listOf(
            BankButton(
                stringResource(R.string.signature_summary_cta),
                primary = true,
                loading = state.busy,
                enabled = code.value.length == 6,
            ) { actions.submitCode(code.value) },
        ),
    ) {
        CodeScreenContent(code, actions, receipt, state.codeError, lastCode, state, resendInSeconds)
    }
}

/** The signature is being applied; the halo turns until the coordinator moves on. */
@Composable
internal fun ColumnScope.SigningScreen(receipt: SignatureReceipt) {
    // This screen has no buttons; the halo turns until the coordinator changes screen.
    BankColumnScreen(
        title = stringResource(R.string.signature_signing_title),
        description = stringResource(signingDescription(receipt)),
        note = null,
        buttons = emptyList(),
        header = {
            BrandHaloMark(true) {
                Icon(painterResource(R.drawable.ic_signature_document), null, Modifier.size(36.dp), tint = ThemeManager.button1)
            }
        },
    ) {}
}

/**
 * Simple is checked before qualified, the same order as the intro note.
 */
private fun signingDescription(receipt: SignatureReceipt): Int =
    when {
        receipt.simple -> R.string.signature_signing_description_simple
        receipt.qualified -> R.string.signature_signing_description_qualified
        else -> R.string.signature_signing_description_advanced
    }

/** The documents are signed; the host is told when the signer continues. */
@Composable
internal fun ColumnScope.SignedScreen(receipt: SignatureReceipt, busy: Boolean, actions: SignatureActions, clock: () -> Long) {
    BankColumnScreen(
        title = stringResource(R.string.signature_signed_title),
        description = stringResource(
            when {
                receipt.simple -> R.string.signature_signed_description_simple
                receipt.qualified -> R.string.signature_signed_description_qualified
                else -> R.string.signature_signed_description_advanced
            },
        ),
        note = if (receipt.emailSignedCopy) BankNote(stringResource(R.string.signature_signed_email_note)) else null,
        buttons = listOf(BankButton(stringResource(R.string.signature_fields_next), primary = true, loading = busy, onClick = actions::continueToNextStep)),
        header = { BrandHaloMark(false) { BankRowIcon(R.drawable.ic_signature_seal) } },
    ) {
        for (document in receipt.documents) {
            // Every document row gets the same date, since signedWhen reads the signing time from
            // the receipt rather than from the document.
            BankRow(document.title, { BankRowIcon(R.drawable.ic_signature_document) }, type = signedWhen(receipt, clock))
        }
        // The certificate label is shown only for advanced and qualified signatures.
        if (!receipt.simple) {
            BankSectionLabel(
                stringResource(
                    if (receipt.qualified) R.string.signature_signed_certificate_qualified
                    else R.string.signature_signed_certificate_advanced,
                ),
            )
        }
    }
}

/** "Signed today" for a signature of the same day, otherwise the day it was signed. */
@Composable
private fun signedWhen(receipt: SignatureReceipt, clock: () -> Long): String {
    // With no signing time from the server the current time is used, so the label reads as signed
    // today.
    val signedAt = receipt.signedAt ?: clock()
    val day = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
    // Days are compared by their medium date text in the default locale and time zone. Something
    // signed at 23:50 and viewed at 00:10 the next day shows the label followed by the earlier
    // date.
    return if (day.format(java.util.Date(signedAt)) == day.format(java.util.Date(clock()))) {
        stringResource(R.string.signature_signed_today)
    } else {
        stringResource(R.string.signature_signed_label) + " " + day.format(java.util.Date(signedAt))
    }
}

/** Signing failed; the signer may try again. */
@Composable
internal fun ColumnScope.FailedScreen(receipt: SignatureReceipt, busy: Boolean, actions: SignatureActions) {
    // The server's reason is the description; when it is null the screen has no description.
    OutcomeScreen(
        R.drawable.ic_vf_alert,
        FlowMarkTone.REVIEW,
        stringResource(R.string.signature_review_failed),
        receipt.signingProblem,
        BankButton(stringResource(R.string.signature_review_retry), primary = true, loading = busy, onClick = actions::retry),
    )
}

/** The signing link or code ran out; nothing more can be done here. */
@Composable
internal fun ColumnScope.ExpiredScreen(receipt: SignatureReceipt) {
    // No button is given, so the signer cannot go on from this screen.
    OutcomeScreen(R.drawable.ic_vf_clock, FlowMarkTone.NEUTRAL, stringResource(R.string.signature_expired_title), stringResource(R.string.signature_expired_description), null)
}

/** The document changed after it was shown; it must be reviewed again. */
@Composable
internal fun ColumnScope.ChangedScreen(receipt: SignatureReceipt, document: SignatureDocument) {
    OutcomeScreen(
        R.drawable.ic_vf_alert,
        FlowMarkTone.REVIEW,
        stringResource(R.string.signature_changed_title),
        stringResource(R.string.signature_changed_description, document.title),
        null,
    )
}

/** The signer declined; the host is told when they continue. */
@Composable
internal fun ColumnScope.DeclinedScreen(receipt: SignatureReceipt, busy: Boolean, actions: SignatureActions) {
    // Continuing from a decline goes through the same continueToNextStep as after signing.
    OutcomeScreen(
        R.drawable.ic_vf_x,
        FlowMarkTone.NEUTRAL,
        stringResource(R.string.signature_declined_title),
        stringResource(R.string.signature_declined_description),
        BankButton(stringResource(R.string.signature_fields_next), primary = true, loading = busy, onClick = actions::continueToNextStep),
    )
}

@Composable
private fun ColumnScope.OutcomeScreen(icon: Int, tone: FlowMarkTone, title: String, description: String?, button: BankButton?) {
    // A null button gives an empty button list, as the expired and changed screens use.
    BankColumnScreen(
        title = title,
        description = description,
        note = null,
        buttons = listOfNotNull(button),
        header = { VfBlocksKt.VfMark_UuyPYSY(icon, tone, 0f, 0f, ComposerWrapper.of(currentComposer), 48, 12) },
    ) {}
}

// ── The document ────────────────────────────────────────────────────────────────────────────────

/**
 * The document's pages in a zoomable column. Without form fields, [overlay] is drawn under the
 * last page and reading to the end is reported once the last page has been scrolled into view;
 * with [fields], they are drawn over each page.
 */
@Composable
internal fun SignatureDocumentViewer(
    pdf: SignaturePdfState,
    title: String,
    overlay: (@Composable () -> Unit)?,
    onReadToEnd: () -> Unit,
    onViewerReady: (Boolean) -> Unit,
    onViewerError: () -> Unit,
    modifier: Modifier = Modifier,
    fillAvailableHeight: Boolean = true,
    fields: SignatureViewerFields? = null,
) {
    val palette = signaturePalette()
    // When not filling the height the viewer is fixed at 420dp. The well colour shows only behind
    // pages that carry fields.
    Box(
        modifier
            .fillMaxWidth()
            .then(if (fillAvailableHeight) Modifier else Modifier.height(420.dp))
            .background(if (fields != null) palette.well else Color.Transparent)
            .testTag("signature-document"),
        contentAlignment = Alignment.Center,
    ) {
        when (pdf) {
            SignaturePdfState.Loading -> {
                // Keyed on Unit, so readiness is reported false once each time this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) { onViewerReady(false) }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(Modifier.size(32.dp), color = ThemeManager.button1, strokeWidth = 3.dp)
                    Text(stringResource(R.string.signature_review_loading), Modifier.padding(top = 12.dp), color = ThemeManager.surface1)
                }
            }

            SignaturePdfState.Failed -> {
                LaunchedEffect(Unit) { onViewerReady(false) }
                PagesFailed(onViewerError)
            }

            is SignaturePdfState.Ready -> {
                val pages = pdf.pages
                val listState = rememberLazyListState()
                val horizontal = rememberScrollState()
                // The zoom, the page cache, the failure flag and the field height are keyed on the
                // pages object, so a new document starts unzoomed with nothing cached. The two
                // scroll states are kept while the Ready branch stays composed.
                val zoom = remember(pages) { mutableFloatStateOf(1f) }
                val rendered = remember(pages) { mutableStateMapOf<Int, ImageBitmap>() }
                val renderFailed = remember(pages) { mutableStateOf(false) }
                val fieldHeightPx = remember(pages) { mutableIntStateOf(0) }
                // The page count comes from the aspects list, one entry per page.
                val pageCount = pages.aspects.size
                // A single page that fails to draw replaces the whole viewer with the failure
                // view, and the Box content returns early.
                if (renderFailed.value) {
                    LaunchedEffect(Unit) { onViewerReady(false) }
                    PagesFailed(onViewerError)
                    return@Box
                }
                // Readiness is reported true once for each pages object.
                LaunchedEffect(pages) { onViewerReady(true) }
                // Reading to the end is the last page coming fully into view.
                LaunchedEffect(pages) {
                    // The flow is read again whenever the list's layout changes, and first() ends
                    // the effect at the first true value, so onReadToEnd runs once per pages
                    // object. With four pages, the last page is read when the item with index 3
                    // ends at or above the viewport's end. With no pages nothing is visible and it
                    // never fires.
                    snapshotFlow {
                        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        last != null && last.index == pageCount - 1 &&
                            last.offset + last.size <= listState.layoutInfo.viewportEndOffset
                    }.filter { it }.first()
                    onReadToEnd()
                }
                // The padding around the pages is WELL_PADDING only when fields are drawn, and 0
                // otherwise.
                val content = SignatureViewerContent(
                    fields,
                    horizontal,
                    if (fields != null) WELL_PADDING else 0f,
                    pages,
                    listState,
                    zoom,
                    pageCount,
                    rendered,
                    renderFailed,
                    overlay,
                    fieldHeightPx,
                )
                // BoxWithConstraints gives the content the viewport's size. The pinch gesture
                // covers the whole area, and the document's title labels it for screen readers.
                BoxWithConstraints(
                    Modifier
                        .fillMaxSize()
                        .pointerInputZoom(zoom)
                        .semantics { contentDescription = title },
                ) {
                    // Content is an extension member of SignatureViewerContent, so it needs both
                    // the content object and this BoxWithConstraints scope as receivers.
                    with(content) { Content() }
                }
            }
        }
    }
}

/** Pinch to zoom between 1x and 3x. */
private fun Modifier.pointerInputZoom(zoom: MutableFloatState): Modifier =
    pointerInput(Unit) {
        // Each gesture's scale multiplies the current zoom, and the result is clamped: 2.5 × 1.4 =
        // 3.5 becomes 3. The second value from the gesture is ignored.
        zoomGesturesCollector { scale, _ -> zoom.floatValue = (zoom.floatValue * scale).coerceIn(1f, 3f) }
    }

@Composable
private fun PagesFailed(onRetry: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(24.dp)) {
        Text(stringResource(R.string.signature_review_failed), color = ThemeManager.primary, style = boardText(15.sp, 22.sp, 0.sp, FontWeight.SemiBold))
        // Retry is plain text made clickable, with the Button role for accessibility.
        Text(
            stringResource(R.string.signature_review_retry),
            Modifier.padding(top = 10.dp).clickable(role = Role.Button, onClick = onRetry),
            color = ThemeManager.accentText,
            style = boardText(14.sp, 20.sp, 0.sp, FontWeight.SemiBold),
        )
    }
}

/**
 * One page: drawn at [widthPx] once, then kept in [rendered]. A page that cannot be drawn calls
 * [onFailed]. [overlay] draws over the page in its own box; [below] comes after it.
 */
@Composable
internal fun PageSheet(
    pages: SignaturePages,
    index: Int,
    rendered: SnapshotStateMap<Int, ImageBitmap>,
    onFailed: () -> Unit,
    widthPx: Int,
    shape: Shape,
    overlay: @Composable BoxWithConstraintsScope.() -> Unit,
    below: @Composable () -> Unit,
) {
    // A change of width restarts the effect, but a page already cached is not drawn again. A width
    // of 0, before layout, draws nothing. A null image reports a failure; a stored image
    // recomposes the sheet through the snapshot map.
    LaunchedEffect(pages, index, widthPx) {
        if (rendered[index] == null && widthPx > 0) {
            val image = pages.render(index, widthPx)
            if (image == null) onFailed() else rendered[index] = image
        }
    }
    Column {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(pages.aspects.getOrElse(index) { 1f }.coerceAtLeast(0.1f))
                .clip(shape)
                .background(Color.White, shape)
                .testTag("signature-page-$index"),
        ) {
            // Until the page is cached the sheet shows only its white background; the image's
            // description gives the page number counted from one.
            rendered[index]?.let { Image(it, stringResource(R.string.signature_review_page, index + 1), Modifier.fillMaxSize()) }
            // The overlay gets its own BoxWithConstraints that fills the page, so it can place
            // fields by the page's size.
            BoxWithConstraints(Modifier.fillMaxSize()) { overlay() }
        }
        below()
    }
}

/** Brings the focused field into view: its page, scrolled so that the field sits in the top third. */
@Composable
internal fun FocusEffect(
    focus: SignatureFormField,
    pages: SignaturePages,
    listState: LazyListState,
    horizontal: ScrollState,
    zoom: Float,
    viewportWidthPx: Int,
    viewportHeightPx: Int,
    padPx: Int,
) {
    // Keyed on the field's id, so scrolling happens once each time the focus moves; later changes
    // to the zoom or the viewport do not scroll again.
    LaunchedEffect(focus.id) {
        val aspect = pages.aspects.getOrElse(focus.page) { 1f }
        // Worked example: a 1000px-wide viewport with 24px of padding at zoom 1 gives a 952px
        // page; with an aspect of 0.75 the page is about 1269px tall.
        val pageWidth = (viewportWidthPx - padPx * 2) * zoom
        val pageHeight = pageWidth / aspect
        // On that page, a field at x 0.5 gives 476 - 250 = 226px of horizontal scroll, which keeps
        // the field a quarter of the viewport in from the left. A left edge that would fall below
        // 0 is clamped to 0.
        val left = (focus.box.x * pageWidth - viewportWidthPx / 4f).toInt().coerceAtLeast(0)
        // A field at y 0.6 in an 1800px-tall viewport gives 761 - 600 = 161px into the page. The
        // offset is not clamped, so it is negative for fields near the top of a page.
        val offset = (focus.box.y * pageHeight - viewportHeightPx / 3f).toInt()
        SignatureItemScroller(horizontal, left, listState, focus.page, offset).scroll()
    }
}

/** The signer's signature under a document with no form fields: their adopted mark, or a prompt to adopt one. */
@Composable
internal fun SignatureField(receipt: SignatureReceipt) {
    // Passes false, the value markFor uses for every field type other than INITIALS. The mark is
    // null when nothing has been adopted.
    val mark = receipt.adoption?.mark(false, receipt.signerName)
    Column(Modifier.fillMaxWidth()) {
        // The label and the signature line use the fixed paper ink at reduced alpha, so they read
        // the same in every theme.
        Text(stringResource(R.string.signature_signature), color = PAPER_INK.copy(alpha = 0.6f), style = boardText(11.sp, 14.sp, 0.sp))
        SignatureMarkView(mark, Modifier.fillMaxWidth().height(48.dp))
        Box(Modifier.fillMaxWidth().height(1.dp).background(PAPER_INK.copy(alpha = 0.4f)))
        Text(receipt.signerName, Modifier.padding(top = 4.dp), color = PAPER_INK, style = boardText(12.sp, 16.sp, 0.sp, FontWeight.Medium))
    }
}

/** A consent box with its wording; the wording defaults to agreeing to the document. */
@Composable
internal fun SignatureConsent(
    checked: Boolean,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    text: String = stringResource(R.string.signature_review_consent),
    modifier: Modifier = Modifier,
) {
    val palette = signaturePalette()
    Row(
        modifier
            .fillMaxWidth()
            .padding(top = 14.dp)
            .toggleable(checked, enabled = enabled, role = Role.Checkbox, onValueChange = onToggle),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier
                .size(20.dp)
                .background(if (checked) ThemeManager.button1 else palette.well, RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.Center,
        ) {
            if (checked) SignatureIcon(SignatureGlyph.CHECK, 14.dp, Color.White)
        }
        Text(
            text,
            Modifier.weight(1f),
            color = if (enabled) ThemeManager.secondary else ThemeManager.surface1,
            style = boardText(14.sp, 20.sp, (-0.2).sp),
        )
    }
}

/** One box of the code input. */
@Composable
internal fun CodeBox(digit: Char?, focused: Boolean, isError: Boolean) {
    val palette = signaturePalette()
    Box(
        Modifier
            .size(44.dp, 52.dp)
            .background(ThemeManager.surface2, RoundedCornerShape(10.dp))
            .then(
                if (isError || focused) {
                    // An error border takes precedence over the focus border; a box that is
                    // neither gets no border.
                    Modifier.border(1.5.dp, if (isError) palette.error else ThemeManager.button1, RoundedCornerShape(10.dp))
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A null digit leaves the box empty.
        Text(digit?.toString() ?: "", color = ThemeManager.primary, style = boardText(20.sp, 24.sp, 0.sp, FontWeight.SemiBold))
    }
}

/** Why a code was refused, with the tries left when known. */
@Composable
internal fun codeErrorText(error: SignatureCodeError): String =
    when (error) {
        // An invalid code names the tries left, using a plural, when the count is known, and falls
        // back to the generic text when it is not.
        SignatureCodeError.Expired -> stringResource(R.string.signature_code_expired)
        is SignatureCodeError.Invalid -> error.attemptsLeft?.let { pluralStringResource(R.plurals.signature_code_invalid_left, it, it) }
            ?: stringResource(R.string.signature_code_invalid)
    }

/** mm:ss for a countdown in seconds. */
internal fun countdown(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)

/** A document's page count for its row. */
@Composable
internal fun pagesText(pages: Int): String = pluralStringResource(R.plurals.signature_pages, pages, pages)

/** What a document's row says under its title: its pages, and how many fields it has. */
@Composable
internal fun documentMeta(document: SignatureDocument, hasFields: Boolean): String =
    if (hasFields && document.hasFields) {
        // The count shown is the document's steps, not all of its fields, and it appears only when
        // both the receipt and this document have fields.
        pagesText(document.pages) + " · " + pluralStringResource(R.plurals.signature_fields_count, document.steps.size, document.steps.size)
    } else {
        pagesText(document.pages)
    }

/** The mark shown in a signature or initials field: one drawn for it here, else one from the adopted signature. */
internal fun markFor(field: SignatureFormField, state: SignatureState, receipt: SignatureReceipt): SignatureMark? =
    state.marks[field.id] ?: receipt.adoption?.mark(field.type == SignatureFieldType.INITIALS, receipt.signerName)

/** Whether a field holds an answer: ticked, typed, or marked. */
internal fun SignatureFormField.hasValue(): Boolean =
    when (type) {
        // Checkboxes count when ticked, the text-like types count when their text is not empty,
        // and every other type counts only when the field is marked filled.
        SignatureFieldType.CHECKBOX -> checked
        SignatureFieldType.TEXT, SignatureFieldType.DATE, SignatureFieldType.EMAIL, SignatureFieldType.DATA -> !text.isNullOrEmpty()
        else -> filled
    }

/** What a field draws over its page. */
internal fun SignatureFormField.fieldShows(state: SignatureState, receipt: SignatureReceipt, images: Map<String, v92>): SignatureFieldShows {
    // An unsaved draft takes precedence over the saved text.
    val draft = state.drafts[id]
    return when {
        // A mark field shows its mark when the server has it filled or a mark has been drawn here,
        // even when no mark can be found for it.
        type.isMark -> if (filled || state.marks.containsKey(id)) {
            SignatureFieldShows.Mark(markFor(this, state, receipt), images[id])
        } else {
            SignatureFieldShows.Label(label.ifEmpty { "" }, required)
        }

        type == SignatureFieldType.CHECKBOX -> if (checked) SignatureFieldShows.Tick else SignatureFieldShows.Label(label, required)
        // An empty draft overrides saved text too: a draft of "" with saved text present shows the
        // label, not the saved value.
        !(draft ?: text).isNullOrEmpty() -> SignatureFieldShows.Value(draft ?: text!!)
        else -> SignatureFieldShows.Label(label, required)
    }
}

/** What a screen reader says for a field: its title, or its page for a signature. */
@Composable
internal fun SignatureFormField.fieldDescription(): String = fieldTitle(this)

/** The field images fetched from the server, decoded once. */
@Composable
private fun rememberFieldImages(images: Map<String, ByteArray>): Map<String, v92> =
    remember(images) {
        // Bytes that BitmapFactory cannot decode return null and are dropped, so a field without a
        // usable image is absent from the map.
        images.mapNotNull { (id, bytes) ->
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { id to v92(it.asImageBitmap()) }
        }.toMap()
    }


// ── Named lambda bodies ────────────────────────────────────────────────────────────────────────
// The merged lambda classes in package unnamed (StepViewContentLambda, FlowScreenInvoker) call
// these by name to draw again with the composer recomposition hands over; they give back Unit.

/** SignatureContent drawn again. */
fun q(
    state: SignatureState,
    currentStep: Int,
    totalSteps: Int,
    onClose: ActionCallback,
    actions: SignatureActions,
    back: ActionCallback?,
    flags: Int,
    defaults: Int,
    composer: Composer,
    changed: Int,
): Any {
    // SignatureContent runs again under the composer it is handed, with the ActionCallbacks
    // adapted to Kotlin lambdas.
    ComposeCall.run(composer) {
        // A null back callback stays null, so the screen shows no back arrow.
        SignatureContent(state, currentStep, totalSteps, { onClose.invoke() }, actions, back?.let { { it.invoke() } })
    }
    return Unit
}

/** FieldsScreen drawn again. */
fun signatureStepContent(
    scope: ColumnScope,
    state: SignatureState,
    receipt: SignatureReceipt,
    document: SignatureDocument,
    actions: SignatureActions,
    clock: ActionCallback,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    // The clock is an ActionCallback whose result is cast to Long on each read; a non-Long result
    // throws ClassCastException.
    ComposeCall.run(composer) { scope.FieldsScreen(state, receipt, document, actions) { clock.invoke() as Long } }
    return Unit
}
