/*
 * Drives the signature step of a verification session by keeping one observable SignatureState,
 * turning each wizard verb into transport calls, and routing every answer either to a screen or,
 * when the backend says the step advanced, to onResponse. User verbs go through launchAction, so
 * at most one action coroutine runs at a time and busy is set while it does. Separate jobs load
 * the current document's PDF, poll while signing runs, and re-read the status after the last code
 * expires. Field edits stay local drafts until commit or saveAll sends them. A document is
 * consented to only after its required fields are filled. Failures that cannot be recovered
 * locally reach onError or onUnsupported through report.
 */
package me.didit.sdk.features.signature

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.models.NextStepResponse
import java.io.IOException
import java.util.TimeZone

/**
 * The Signature flow's controller — the drive loop between the wizard and the
 * network. The wizard renders whatever this reports and calls the verbs this
 * exposes; it never touches the transport.
 *
 * A field is committed, or known not yet filled, before the next one can be
 * reached — checked against the document's own record, never the wizard's
 * position. It runs on the scope it is given, so it ends with it.
 */
class SignatureCoordinator internal constructor(
    private val scope: CoroutineScope,
    private val transport: SignatureTransport = SignatureApi,
    internal val openPdf: suspend (ByteArray) -> SignaturePages? = { openWithPlatform(it) },
    private val sessionToken: () -> String? = { ApiClient.getSessionToken() },
    private val pollIntervalMs: Long = 2_000L,
    private val rereadIntervalMs: Long = LAST_CODE_REREAD_MS,
    private val timeZone: () -> String = { TimeZone.getDefault().id },
) : SignatureActions {

    // Every change goes through update with copy, so observers always see a whole new state value.
    private val _state = MutableStateFlow(SignatureState())
    val state: StateFlow<SignatureState> = _state.asStateFlow()

    // Invoked by report when the server answers 404 with no error code.
    var onUnsupported: (() -> Unit)? = null
    // Invoked by report for expired, connection and server failures, and by signer when no session
    // token is available.
    var onError: ((SignatureFailure) -> Unit)? = null
    // Reached only through handOver, whose handedOver guard lets it fire at most once.
    var onResponse: ((NextStepResponse) -> Unit)? = null

    // Status polling while the stage is signing. It is cancelled by stop, by handOver and by a new
    // poll.
    private var pollJob: Job? = null
    // The loop started by lastCodeExpired. It is cancelled through endReread whenever the screen
    // leaves CODE or another document is shown.
    private var rereadJob: Job? = null
    // The challenge id whose re-read loop has already started. It keeps the loop from starting
    // twice for the same challenge, and endReread clears it.
    private var rereadChallenge: String? = null
    // The action started by launchAction. Several verbs return early while it is active, so
    // navigation can't interleave with a save in progress.
    private var job: Job? = null
    // The PDF load for the shown document, or the image load on the summary. It is cancelled
    // before another document is shown and whenever the screen leaves REVIEW.
    private var documentJob: Job? = null
    // Once set by handOver it is never cleared here. After that, the re-read loop and further
    // hand-offs do nothing.
    private var handedOver = false
    // The challenge id and code of a sign attempt that failed with fields present, kept so retry
    // can resend them. It is cleared by submitCode, by resetAttempt, and by a retry whose failure
    // is final.
    private var unconfirmedSign: Pair<String, String>? = null

    // Documents consented to in this attempt; cleared by resetAttempt().
    private val accepted = mutableSetOf<String>()

    /** Fetch the receipt and route to where the session stands. */
    fun start() = launchAction { load() }

    // Cancels every job and closes any open PDF. The state, including handedOver, is left as it
    // is.
    fun stop() {
        pollJob?.cancel()
        endReread()
        documentJob?.cancel()
        job?.cancel()
        closePdf()
    }

    // Example: documents [consented, not consented] give next = 1, so document 1 opens. If all are
    // consented and the flow has no fields and isn't simple, document 0 opens again.
    override fun startReview() {
        val receipt = _state.value.receipt ?: return
        val next = receipt.documents.indexOfFirst { !it.consented }
        // With every document read, a flow with fields or a simple signature
        // goes to the summary.
        if (next == -1 && (receipt.hasFields || receipt.simple)) {
            showScreen(SignatureScreen.SUMMARY)
        } else {
            openDocument(if (next >= 0) next else 0)
        }
    }

    // Ignored while an action runs, so a save or consent in flight can't be cut off by a document
    // switch.
    override fun openDocument(index: Int) {
        if (job?.isActive == true) return
        showDocument(index)
    }

    // region Document verbs

    override fun moveField(step: Int) = launchAction {
        // The sign of step picks the direction, and read-only fields are skipped. Example: with
        // fields [a, b(read-only), c] and a active, step 1 lands on c, and step -1 from c lands on
        // a. leaveTo commits the active draft first and stays put if that fails.
        val s = _state.value
        val document = s.document ?: return@launchAction
        val active = s.field ?: return@launchAction
        val index = document.fields.indexOf(active)
        val target = if (step > 0) document.fields.drop(index + 1).firstOrNull { !it.readOnly }
        else document.fields.take(index).lastOrNull { !it.readOnly }
        if (target != null) leaveTo(target.id)
    }

    /** Commit the active field and move to the next, or to consent past the last. */
    override fun nextField() = launchAction {
        val s = _state.value
        val document = s.document ?: return@launchAction
        val active = s.field ?: return@launchAction
        // An empty mark field is not committed as text. apply fills it with the adopted mark, or
        // opens the adopt sheet, and advances on its own.
        if (active.type.isMark && !active.filled) {
            apply(document, active)
            return@launchAction
        }
        // A rejected or failed draft keeps the cursor on the active field with its error shown.
        if (!commit(document, active)) return@launchAction
        // With no editable field after the active one, the document is finished instead.
        val next = nextStep(document, active)
        if (next != null) {
            activate(next)
        } else {
            finishDocument()
        }
    }

    // Only editable checkboxes can be toggled. Any other id is ignored.
    override fun toggleField(id: String) = launchAction {
        val document = _state.value.document ?: return@launchAction
        val field = document.fields.firstOrNull {
            it.id == id && it.type == SignatureFieldType.CHECKBOX && !it.readOnly
        } ?: return@launchAction
        // The cursor moves to the box first, committing the previous field's draft. If that commit
        // fails, the box is not toggled.
        if (_state.value.activeField != id && !leaveTo(id)) return@launchAction
        // The inverted value goes straight to the server. field is the snapshot taken before
        // leaveTo.
        save(document, field, SignatureFieldValue.Checked(!field.checked))
    }

    override fun selectField(id: String) {
        val s = _state.value
        val looked = s.field
        // A tap on the field already active never moves the cursor. Only a filled mark reacts, and
        // it is cleared.
        if (looked?.id == id) {
            // Tapping the active filled mark clears it.
            val document = s.document
            if (document != null && looked.type.isMark && looked.filled) {
                // Mark(null) is sent, and saveAll then drops the field's local mark.
                launchAction { save(document, looked, SignatureFieldValue.Mark(null)) }
            }
            return
        }
        launchAction { leaveTo(id) }
    }

    // Only local. The draft reaches the server when commit runs, and an error is cleared only if
    // it belongs to the edited field.
    override fun editField(id: String, value: String) = _state.update {
        it.copy(
            drafts = it.drafts + (id to value),
            fieldError = if (it.fieldError?.fieldId == id) null else it.fieldError,
        )
    }

    // Clearing signIssue removes a name complaint as soon as the applicant types.
    override fun editSignerName(name: String) = _state.update {
        it.copy(fullName = name, signIssue = null)
    }

    // Refused while an action runs, like openDecline below.
    override fun openAdopt() {
        if (job?.isActive == true) return
        _state.update { it.copy(adoptOpen = true) }
    }

    override fun dismissAdopt() = _state.update { it.copy(adoptOpen = false) }

    override fun openDecline() {
        if (job?.isActive == true) return
        _state.update { it.copy(declineOpen = true) }
    }

    override fun dismissDecline() = _state.update { it.copy(declineOpen = false) }

    override fun adopt(adoption: SignatureAdoption) = launchAction {
        // The adoption is stored on the receipt first, so markOf can see it in the saves below.
        _state.update { s -> s.copy(receipt = s.receipt?.copy(adoption = adoption), adoptOpen = false) }
        val s = _state.value
        val receipt = s.receipt ?: return@launchAction
        // Every filled mark in every document is re-saved with the new adoption. The first
        // document whose save fails ends the loop, and documents after it keep their old marks.
        for (document in receipt.documents) {
            val filled = document.fields.filter { it.type.isMark && it.filled }
            if (filled.isEmpty()) continue
            val items = filled.mapNotNull { field ->
                markOf(field)?.let { field.id to SignatureFieldValue.Mark(it) }
            }
            if (items.isEmpty()) continue
            if (!saveAll(document, items)) return@launchAction
        }
        // An unfilled mark under the cursor takes the adopted mark too.
        val looked = s.field ?: return@launchAction
        // s is the snapshot taken right after the adoption update, so the cursor and screen
        // checked here are those from before the saves.
        if (!looked.type.isMark || looked.filled || s.screen != SignatureScreen.REVIEW) return@launchAction
        apply(_state.value.document ?: return@launchAction, looked)
    }

    override fun setFinalConsent(consent: Boolean) = _state.update { it.copy(finalConsent = consent) }

    override fun signDocument(readToEnd: Boolean, consent: Boolean) = launchAction {
        val receipt = _state.value.receipt ?: return@launchAction
        // The consent flag is sent as true only when the receipt asks for consent on each
        // document.
        consentTo(readToEnd, consent && receipt.consentPerDocument)
    }

    override fun reviewAgain() = launchAction {
        val signer = signer() ?: return@launchAction
        // On success the local attempt data is wiped before routing, so drafts, marks and consents
        // from the old attempt are not shown against the reopened one.
        transport.reopen(signer).fold(
            onSuccess = { answer ->
                resetAttempt()
                route(answer)
            },
            onFailure = { fail(it) },
        )
    }

    override fun decline() = launchAction {
        val s = _state.value
        val signer = signer() ?: return@launchAction
        // The document id goes with the decline only while a document is on screen in review.
        val shownDocument = s.document?.id?.takeIf { s.screen == SignatureScreen.REVIEW }
        _state.update { it.copy(declineOpen = false) }
        transport.decline(signer, shownDocument).fold(
            onSuccess = { route(it) },
            onFailure = { fail(it) },
        )
    }

    /** Continue the attempt the document change ended. */
    override fun continueToNextStep() = launchAction { proceed() }

    override fun signWithCode() = launchAction {
        val s = _state.value
        // Final consent is a precondition. Without it the tap does nothing.
        if (!s.finalConsent) return@launchAction
        // Required fields still missing are shown before a code is sent.
        val gap = s.receipt?.documents?.firstNotNullOfOrNull { document ->
            val missing = document.missing
            if (missing.isNotEmpty()) document to missing else null
        }
        // The first document with missing required fields decides where the cursor lands, and no
        // code is sent.
        if (gap != null) {
            showMissing(gap.second.map { it.id })
            return@launchAction
        }
        val signer = signer() ?: return@launchAction
        sendCode(signer)
    }

    override fun resendCode() = launchAction {
        sendCode(signer() ?: return@launchAction)
    }

    // Only an invalid-code error is cleared on edit. An expired error stays until a new receipt or
    // backFromCode.
    override fun clearCodeError() {
        if (_state.value.codeError is SignatureCodeError.Invalid) {
            _state.update { it.copy(codeError = null) }
        }
    }

    /**
     * With no sends left, re-reads the status a few times so the code screen
     * moves on once the last code expires.
     */
    override fun lastCodeExpired() {
        // Acts only on the code screen, before any hand-off, and with a receipt loaded.
        val receipt = _state.value.receipt
        if (handedOver || _state.value.screen != SignatureScreen.CODE || receipt == null) return
        val left = receipt.sendsRemaining
        // A null count means the remaining sends are unknown, so no loop starts.
        if (left == null || left != 0) return
        val id = receipt.challengeId
        if (rereadChallenge == id) return // one re-read loop per challenge
        rereadChallenge = id
        rereadJob?.cancel()
        // With LAST_CODE_REREAD_LIMIT 12 and 5 000 ms spacing, the first read runs at once and up
        // to 11 more follow 5 s apart, so the loop spans about 55 s at most. route may change the
        // screen after each read.
        rereadJob = scope.launch {
            // Set only when all reads ran without the challenge moving on. rereadChallenge then
            // stays set, so a later call for the same challenge does not start another loop.
            var exhausted = false
            try {
                repeat(LAST_CODE_REREAD_LIMIT) { attempt ->
                    if (attempt > 0) delay(rereadIntervalMs)
                    val signer = signer() ?: return@launch
                    // A failed read is reported and ends the loop. A successful one is routed
                    // before the stop check below.
                    transport.status(signer).fold(
                        onSuccess = { route(it) },
                        onFailure = {
                            report(it)
                            return@launch
                        },
                    )
                    // The check reads fresh state, because route may just have replaced the
                    // receipt or the screen.
                    val s = _state.value
                    // Stop once the code screen no longer waits on this challenge.
                    if (handedOver || s.screen != SignatureScreen.CODE ||
                        s.receipt?.stage != STAGE_CODE ||
                        s.receipt?.challengeId != id ||
                        s.receipt?.sendsRemaining != 0
                    ) {
                        return@launch
                    }
                }
                exhausted = true
            } finally {
                // On an early stop or cancellation, the guard is released only if it still names
                // this challenge, so a newer challenge's guard is left alone.
                if (!exhausted && rereadChallenge == id) rereadChallenge = null
            }
        }
    }

    override fun signSimple() = launchAction {
        val s = _state.value
        val receipt = s.receipt
        if (receipt == null || !receipt.simple || !s.finalConsent) return@launchAction
        // A name is sent only when the receipt requires one, and it is cleaned before validation.
        val name = if (receipt.signerNameRequired) SignatureFields.cleanName(s.fullName) else null
        // An invalid name stops the request and marks the name issue inline.
        if (name != null && !SignatureFields.isValidName(name)) {
            setSignIssue(SignatureSignIssue.NAME)
            return@launchAction
        }
        setSignIssue(null)
        val signer = signer() ?: return@launchAction
        transport.signSimple(signer, name, timeZone()).fold(
            onSuccess = { route(it) },
            onFailure = { error ->
                fun e() = error as? ApiException
                when {
                    // Offline, name and 5xx failures become inline issues on the simple-sign
                    // screen. Everything else goes through fail.
                    error is IOException ->
                        setSignIssue(SignatureSignIssue.OFFLINE)
                    e()?.errorCode == "signature_name_required" ||
                        e()?.errorCode == "signature_name_too_long" ->
                        setSignIssue(SignatureSignIssue.NAME)
                    e()?.statusCode in 500..599 ->
                        setSignIssue(SignatureSignIssue.UNAVAILABLE)
                    else -> fail(error)
                }
            },
        )
    }

    override fun submitCode(code: String) = launchAction {
        val signer = signer() ?: return@launchAction
        val receipt = _state.value.receipt
        val challengeId = receipt?.challengeId
        // Without a challenge id there is nothing to sign against, so the code is shown as expired
        // and no request is made.
        if (receipt == null || challengeId == null) {
            _state.update { it.copy(codeError = SignatureCodeError.Expired) }
            return@launchAction
        }
        _state.update { it.copy(codeError = null) }
        // A new submission drops any earlier unconfirmed attempt. A server error below may store
        // this one again.
        unconfirmedSign = null
        transport.sign(signer, challengeId, code, timeZone()).fold(
            onSuccess = { route(it) },
            onFailure = { error ->
                val errorCode = (error as? ApiException)?.errorCode
                when {
                    errorCode == CODE_EXPIRED || errorCode == CHALLENGE_INVALID ->
                        _state.update { it.copy(codeError = SignatureCodeError.Expired) }
                    // With fields present, a validation failure keeps the challenge and code so
                    // retry can resend them from the FAILED screen.
                    errorCode == VALIDATION_FAILED && receipt.hasFields ->
                        signingFailed(challengeId, code)
                    errorCode == "signature_field_required" ->
                        showMissing(SignatureFields.missing(error) ?: emptyList())
                    // The remaining attempts count is lowered locally and never goes below zero.
                    // Example: 3 becomes 2, 0 stays 0, and null stays null.
                    errorCode == CODE_INVALID -> _state.update {
                        val left = it.receipt?.attemptsRemaining?.let { remaining -> maxOf(remaining - 1, 0) }
                        it.copy(
                            receipt = it.receipt?.copy(attemptsRemaining = left),
                            codeError = SignatureCodeError.Invalid(left),
                        )
                    }
                    // With fields, a server error keeps the code for retry().
                    receipt.hasFields &&
                        ((error as? ApiException)?.statusCode?.let { it in 500..599 } == true) ->
                        signingFailed(challengeId, code)
                    else -> fail(error)
                }
            },
        )
    }

    /** One more go at signing after a failed attempt. */
    override fun retry() = launchAction {
        // With nothing stored, retry simply re-fetches the status.
        val sign = unconfirmedSign
        if (sign == null) {
            load()
            return@launchAction
        }
        val signer = signer() ?: return@launchAction
        transport.sign(signer, sign.first, sign.second, timeZone()).fold(
            onSuccess = {
                unconfirmedSign = null
                route(it)
            },
            onFailure = { error ->
                when {
                    // Network and 5xx failures keep the stored attempt and leave the screen
                    // unchanged, so another retry sends the same code.
                    error is IOException -> Unit
                    (error as? ApiException)?.statusCode?.let { it in 500..599 } == true -> Unit
                    else -> {
                        // Any other failure is final: the stored code is dropped and the status
                        // reloaded.
                        unconfirmedSign = null
                        load()
                    }
                }
            },
        )
    }

    /** Reloads the current document. */
    override fun retryDocument() = showDocument(_state.value.documentIndex)

    // Refused while an action runs.
    override fun backFromReview() {
        if (job?.isActive == true) return
        val i = _state.value.documentIndex
        // Example: from document 2 this goes to document 1, and from document 0 it goes to the
        // intro.
        if (i > 0) showDocument(i - 1) else showScreen(SignatureScreen.INTRO)
    }

    override fun backFromSummary() {
        if (job?.isActive == true) return
        // Returns to the last document. With no receipt the index is 0, and showDocument returns
        // early anyway.
        showDocument((_state.value.receipt?.documents?.size ?: 1) - 1)
    }

    override fun backFromCode() {
        if (job?.isActive == true) return
        _state.update { it.copy(codeError = null) }
        val receipt = _state.value.receipt ?: return
        // With fields the code screen is reached from the summary. Otherwise it was reached from
        // the last document.
        if (receipt.hasFields) {
            showScreen(SignatureScreen.SUMMARY)
        } else {
            showDocument(receipt.documents.size - 1)
        }
    }

    // endregion

    // region Drive loop

    private fun launchAction(block: suspend () -> Unit) {
        // A call made while an action is active is dropped, not queued. The verbs return at once,
        // and busy is reset in finally even when the job is cancelled.
        if (job?.isActive == true) return
        job = scope.launch {
            _state.update { it.copy(busy = true) }
            try {
                block()
            } finally {
                _state.update { it.copy(busy = false) }
            }
        }
    }

    // The status read that start, retry and several recoveries fall back on. A failure is
    // reported.
    private suspend fun load() {
        val signer = signer() ?: return
        transport.status(signer).fold(
            onSuccess = { route(it) },
            onFailure = { report(it) },
        )
    }

    // Every server answer passes through here: an advanced step hands off, and an attempt receipt
    // is shown.
    private suspend fun route(answer: SignatureAnswer) = when (answer) {
        is SignatureAnswer.StepAdvanced -> handOver(answer.response)
        is SignatureAnswer.Attempt -> show(answer.receipt)
    }

    // The handedOver guard makes this a single hand-off. Polling is cancelled so no later status
    // answer routes again.
    private fun handOver(response: NextStepResponse) {
        if (handedOver) return
        handedOver = true
        pollJob?.cancel()
        onResponse?.invoke(response)
    }

    private suspend fun show(receipt: SignatureReceipt) {
        // Each receipt replaces the stored one but passes through keepAdoption with it, and any
        // code error is cleared.
        _state.update { it.copy(receipt = keepAdoption(receipt, it.receipt), codeError = null) }
        // The stage string picks the screen. An unknown stage shows the intro.
        when (receipt.stage) {
            "signed" -> showScreen(SignatureScreen.SIGNED)
            "declined" -> when {
                receipt.declinedByPerson -> showScreen(SignatureScreen.DECLINED)
                // A document change with fields waits on the CHANGED screen until
                // continueToNextStep calls proceed. Without fields, proceed runs at once.
                receipt.hasFields && receipt.documentChanged -> showScreen(SignatureScreen.CHANGED)
                else -> proceed()
            }
            "code" -> showScreen(SignatureScreen.CODE)
            "signing" -> {
                if (receipt.signingProblem != null) {
                    // A signing problem shows FAILED when there are fields, so retry can be
                    // offered. Otherwise report(null) surfaces a server error.
                    if (receipt.hasFields) showScreen(SignatureScreen.FAILED) else report(null)
                } else {
                    showScreen(SignatureScreen.SIGNING)
                    // The poll keeps the SIGNING screen until the stage or problem changes.
                    poll()
                }
            }
            else -> showScreen(SignatureScreen.INTRO)
        }
    }

    // Asks the backend to move past the signature step; while other signers
    // are unfinished, moves on to the next one.
    private suspend fun proceed() {
        // Success hands off. The error code naming unfinished signers switches to the next signer,
        // and anything else is reported.
        val signer = signer() ?: return
        transport.proceed(signer).fold(
            onSuccess = { handOver(it) },
            onFailure = { error ->
                if ((error as? ApiException)?.errorCode == "signature_signers_not_finished") {
                    nextSigner(signer.sessionToken)
                } else {
                    report(error)
                }
            },
        )
    }

    // Shows the first other required signer whose attempt isn't finished.
    private suspend fun nextSigner(sessionToken: String) {
        // Without a receipt there is no signer list, so a server error is reported.
        val receipt = _state.value.receipt ?: return report(null)
        // Example: required signers {A, B, C} with current signer B leaves A and C, which are
        // checked in that order.
        val remaining = receipt.requiredSignerIds - (receipt.signerId?.let { setOf(it) } ?: emptySet())
        // Each signer's status is read in turn. Signed or declined attempts are skipped, and a
        // failed read stops the search.
        for (signerId in remaining) {
            val next = SignatureTransport.Signer(sessionToken, signerId)
            val result = transport.status(next)
            result.fold(
                onSuccess = {
                    when (it) {
                        is SignatureAnswer.StepAdvanced -> return handOver(it.response)
                        is SignatureAnswer.Attempt ->
                            if (it.receipt.stage !in FINISHED_STAGES) {
                                // A fresh attempt starts with nothing entered.
                                resetAttempt()
                                // The shown receipt carries the new signer's id, so signer()
                                // addresses that signer in every call that follows.
                                return show(it.receipt)
                            }
                    }
                },
                onFailure = { return report(it) },
            )
        }
        // Reached when every other signer has finished, and reported as a server error.
        report(null)
    }

    // Clears everything entered locally, but not the receipt, the screen or handedOver.
    private fun resetAttempt() {
        accepted.clear()
        unconfirmedSign = null
        _state.update {
            it.copy(
                documentIndex = 0,
                activeField = null,
                drafts = emptyMap(),
                fieldError = null,
                fieldErrorVisible = false,
                marks = emptyMap(),
                images = emptyMap(),
                adoptOpen = false,
                declineOpen = false,
                finalConsent = false,
                fullName = "",
                signIssue = null,
            )
        }
    }

    // Blocked codes with a receipt, and 409s, recover by re-fetching the
    // status; anything else is reported.
    private suspend fun fail(error: Throwable) {
        val errorCode = (error as? ApiException)?.errorCode
        val statusCode = (error as? ApiException)?.statusCode
        // A blocked code is recovered by reloading only while a receipt exists. Without one it is
        // reported.
        if (errorCode in BLOCKED && _state.value.receipt != null) load()
        else if (statusCode == 409) load()
        else report(error)
    }

    /**
     * Fetches the images of filled mark fields that have neither a local mark
     * nor a loaded image yet. A failed fetch is skipped.
     */
    private suspend fun loadImages() {
        // Runs on documentJob from showDocument and showScreen, so leaving the document or summary
        // cancels it.
        val signer = signer() ?: return
        val fields = (_state.value.receipt?.documents ?: emptyList())
            .flatMap { it.fields }
            .filter {
                // Fields drawn locally from an adoption, or already fetched, are not fetched
                // again.
                it.type.isMark && it.filled && it.image != null &&
                    it.id !in _state.value.marks && it.id !in _state.value.images
            }
        // Images are fetched one at a time and added as each arrives. A failed fetch just leaves
        // that field without an image.
        for (field in fields) {
            // image is non-null because of the filter above.
            val image = field.image!!
            transport.fieldImage(signer, image).onSuccess { bytes ->
                _state.update { it.copy(images = it.images + (field.id to bytes)) }
            }
        }
    }

    // The first editable field after the given one, or null when it is the last. This is the same
    // forward search moveField uses.
    private fun nextStep(document: SignatureDocument, field: SignatureFormField): SignatureFormField? {
        val fields = document.fields
        val next = fields.indexOf(field) + 1
        return fields.drop(next).firstOrNull { !it.readOnly }
    }

    /** Fill a mark field with the adopted mark and move to the next step. */
    private suspend fun apply(document: SignatureDocument, field: SignatureFormField) {
        // With no adoption yet, the adopt sheet opens and the field stays empty. Adopting later
        // fills it, because adopt ends by calling apply on the cursor field.
        val mark = markOf(field)
        if (mark == null) {
            // Nothing adopted yet: ask for it first.
            _state.update { it.copy(adoptOpen = true) }
            return
        }
        // A failed save keeps the cursor here. After a success the cursor moves to the next
        // editable field; at the last field it stays, and finishDocument runs on the next
        // nextField.
        if (!save(document, field, SignatureFieldValue.Mark(mark))) return
        nextStep(document, field)?.let { activate(it) }
    }

    /** The adopted mark for a field, or null while nothing is adopted. */
    private fun markOf(field: SignatureFormField): SignatureMark? {
        // INITIALS fields take the initials form of the adoption, and every other mark type takes
        // the full mark. The receipt's signer name is passed along.
        val receipt = _state.value.receipt ?: return null
        val adoption = receipt.adoption ?: return null
        return adoption.mark(field.type == SignatureFieldType.INITIALS, receipt.signerName)
    }

    /** Save the field's draft text; true when nothing is left to commit. */
    private suspend fun commit(document: SignatureDocument, field: SignatureFormField): Boolean {
        // Example: the draft "  Ann " against a saved text "Ann" trims to the same value, so the
        // draft is dropped with no request. A blank draft against a null text is unchanged too.
        val draft = _state.value.drafts[field.id] ?: return true // untouched
        val unchanged = draft.trim().ifEmpty { null } == field.text
        if (unchanged) {
            dropDraft(field.id)
            return true
        }
        // Local validation runs before the network. A problem is shown on the field and the cursor
        // stays.
        field.problem(draft)?.let {
            showError(field.id, it)
            return false
        }
        // A whitespace-only draft is saved as null, which clears the field on the server.
        if (save(document, field, SignatureFieldValue.Text(draft.trim().ifEmpty { null }))) {
            dropDraft(field.id)
            return true
        }
        return false
    }

    // A single-field save is a one-item batch, so the error handling in saveAll applies to it
    // unchanged.
    private suspend fun save(
        document: SignatureDocument,
        field: SignatureFormField,
        value: SignatureFieldValue,
    ): Boolean = saveAll(document, listOf(field.id to value))

    // Returns true only when the server took the values and answered with an attempt receipt.
    private suspend fun saveAll(document: SignatureDocument, items: List<Pair<String, SignatureFieldValue>>): Boolean {
        val signer = signer() ?: return false
        // Prefers the loaded render's digest when it belongs to this document.
        val pdfSha = (_state.value.pdf as? SignaturePdfState.Ready)?.sha256?.takeIf {
            document.id == _state.value.document?.id
        } ?: document.sha256 ?: return report(null).let { false }
        val result = transport.saveFields(signer, document.id, pdfSha, items)
        result.fold(
            onSuccess = { answer ->
                if (answer is SignatureAnswer.StepAdvanced) {
                    handOver(answer.response)
                    return false
                }
                val receipt = (answer as SignatureAnswer.Attempt).receipt
                _state.update { s ->
                    var marks = s.marks
                    // A mark saved as null removes the field's local mark, and any other mark
                    // replaces it. Text and checkbox values leave marks as they are.
                    for (item in items) {
                        val commit = item.second
                        if (commit is SignatureFieldValue.Mark) {
                            val mark = commit.mark
                            marks = if (mark != null) marks + (item.first to mark) else marks - item.first
                        }
                    }
                    // A field error is cleared only when it belongs to one of the saved fields.
                    s.copy(
                        receipt = keepAdoption(receipt, s.receipt),
                        fieldError = s.fieldError?.takeIf { error -> items.none { it.first == error.fieldId } },
                        marks = marks,
                    )
                }
                return true
            },
            onFailure = { error ->
                val item = items.first()
                val field = document.fields.firstOrNull { it.id == item.first }
                val fieldError = field?.let {
                    // Errors are attributed to the first item, so a failed batch (adopt,
                    // agreements) shows its problem on the first field.
                    SignatureFields.invalid(error, field, (item.second as? SignatureFieldValue.Text)?.text)
                }
                when {
                    // A field-level rejection shows inline. An unknown or read-only field reloads
                    // the status, and an offline failure shows a connection problem on the field.
                    fieldError != null -> showError(item.first, fieldError)
                    (error as? ApiException)?.errorCode in setOf("signature_field_not_found", "signature_field_read_only") ->
                        load()
                    error is IOException -> showError(item.first, SignatureFieldProblem.CONNECTION)
                    else -> fail(error)
                }
                return false
            },
        )
    }

    // The step reached is committed first, or left as not yet filled.
    // Returns false when the active field must keep showing its problem.
    private suspend fun leaveTo(id: String): Boolean {
        // The target must be a field of the shown document, or nothing happens.
        val s = _state.value
        val document = s.document ?: return false
        val target = document.fields.firstOrNull { it.id == id } ?: return false
        val active = s.field
        // With no active field there is nothing to commit, so the cursor moves straight to the
        // target.
        if (active == null) {
            activate(target)
            return true
        }
        if (!commit(document, active)) return false
        activate(target)
        return true
    }

    /**
     * End the document: everything required must be filled. Checked agreements
     * not yet saved are saved at once, then the document is consented to as
     * read to the end.
     */
    private suspend fun finishDocument() {
        // Runs from nextField past the last editable field.
        val document = _state.value.document ?: return
        // Any missing required field stops the document and sends the cursor to it.
        document.missing.takeIf { it.isNotEmpty() }?.let {
            showMissing(it.map { field -> field.id })
            return
        }
        // Checkboxes shown as checked but not yet recorded as filled are saved together. A failed
        // batch stops before consent.
        val agreements = document.steps
            .filter { it.type == SignatureFieldType.CHECKBOX && it.checked && !it.filled }
            .map { it.id to SignatureFieldValue.Checked(true) }
        if (agreements.isNotEmpty() && !saveAll(document, agreements)) return
        consentTo(readToEnd = true, consent = true)
    }

    // Used by finishDocument and by signDocument.
    private suspend fun consentTo(readToEnd: Boolean, consent: Boolean) {
        val s = _state.value
        val receipt = s.receipt ?: return
        val document = s.document ?: return
        // A loaded PDF is required, because its digest goes with the consent. While it is loading
        // or has failed, nothing is sent.
        val pdf = s.pdf as? SignaturePdfState.Ready ?: return
        // An attempt already at the code stage just returns to the code screen.
        if (receipt.stage == "code") {
            showScreen(SignatureScreen.CODE)
            return
        }
        val signer = signer() ?: return
        transport.consent(signer, document.id, pdf.sha256, readToEnd, consent).fold(
            onSuccess = { answer ->
                when (answer) {
                    is SignatureAnswer.StepAdvanced -> handOver(answer.response)
                    is SignatureAnswer.Attempt -> {
                        // A document consented here is skipped below even if the returned receipt
                        // still lists it as not consented.
                        accepted += document.id
                        val after = answer.receipt
                        _state.update { it.copy(receipt = keepAdoption(after, it.receipt)) }
                        // Example: with [d0 consented, d1, d2] after consenting d1, d1 is in
                        // accepted, so index is 2 and d2 opens.
                        val index = after.documents.indexOfFirst {
                            !it.consented && it.id !in accepted
                        }
                        when {
                            index != -1 -> showDocument(index)
                            // With all documents done, a plain flow (no fields, not simple) asks
                            // for a code at once. Otherwise the summary shows.
                            !after.hasFields && !after.simple -> sendCode(signer)
                            else -> showScreen(SignatureScreen.SUMMARY)
                        }
                    }
                }
            },
            onFailure = { error ->
                SignatureFields.missing(error)?.let { showMissing(it); return@fold }
                fail(error)
            },
        )
    }

    // Whether the receipt has fields is passed with the request. A resend that comes too soon
    // reloads the status so the code screen reflects the server's counts.
    private suspend fun sendCode(signer: SignatureTransport.Signer) {
        transport.sendCode(signer, _state.value.receipt?.hasFields == true).fold(
            onSuccess = { route(it) },
            onFailure = { error ->
                SignatureFields.missing(error)?.let { showMissing(it); return@fold }
                when {
                    (error as? ApiException)?.errorCode == RESEND_TOO_SOON -> load()
                    else -> fail(error)
                }
            },
        )
    }

    /** Polls the status while the signing stage is running. */
    private fun poll() {
        // A new poll replaces any running one.
        pollJob?.cancel()
        pollJob = scope.launch {
            while (true) {
                // The wait comes first, so the first read happens one interval (2 000 ms by
                // default) after signing is shown.
                delay(pollIntervalMs)
                val signer = signer() ?: return@launch
                transport.status(signer).fold(
                    onSuccess = {
                        val receipt = (it as? SignatureAnswer.Attempt)?.receipt
                        if (receipt?.stage != "signing" || receipt.signingProblem != null) {
                            route(it)
                            return@launch
                        }
                    },
                    onFailure = {
                        report(it)
                        return@launch
                    },
                )
            }
        }
    }

    /**
     * Lands where the applicant is: the document with the gap, and on that
     * document the first field without a value.
     */
    private fun showMissing(ids: List<String>) {
        // Example: if none of the ids is in any document, the first document with a missing field
        // is used, and after that the one shown.
        val receipt = _state.value.receipt ?: return
        val index = receipt.documents.indexOfFirst { document ->
            document.fields.any { it.id in ids }
        }.takeIf { it != -1 }
            ?: receipt.documents.indexOfFirst { it.missing.isNotEmpty() }.takeIf { it != -1 }
            ?: _state.value.documentIndex
        val document = receipt.documents.getOrNull(index) ?: return
        // The first listed field on that document wins, then its first missing field, then its
        // first step. With none of them there is nothing to show.
        val field = document.fields.firstOrNull { it.id in ids }
            ?: document.missing.firstOrNull()
            ?: document.steps.firstOrNull()
            ?: return
        // The document is reopened only when another one is showing, so the loaded PDF is kept
        // otherwise.
        if (_state.value.screen != SignatureScreen.REVIEW || _state.value.documentIndex != index) {
            showDocument(index)
        }
        // This comes after showDocument, so it overrides the resume field that showDocument
        // picked.
        _state.update {
            it.copy(
                activeField = field.id,
                fieldError = SignatureFieldError(field.id, SignatureFieldProblem.REQUIRED),
                fieldErrorVisible = true,
            )
        }
    }

    /** A write that didn't take shows on the field the applicant touched. */
    private fun showError(id: String, problem: SignatureFieldProblem) = _state.update {
        // Unlike showMissing, this does not set fieldErrorVisible.
        it.copy(activeField = id, fieldError = SignatureFieldError(id, problem))
    }

    /** Move the cursor to a field. */
    private fun activate(field: SignatureFormField) = _state.update {
        // The cursor moves without committing anything. Callers commit first where that is needed.
        it.copy(
            activeField = field.id,
            // The reason isn't carried onto a different field: a rejected name
            // isn't a date's rejection.
            fieldError = it.fieldError?.takeIf { error -> error.fieldId == field.id },
        )
    }

    // Called once a draft is saved or found unchanged.
    private fun dropDraft(id: String) = _state.update { it.copy(drafts = it.drafts - id) }

    // Only a Ready render holds pages to close. The state returns to Loading either way.
    private fun closePdf() {
        (_state.value.pdf as? SignaturePdfState.Ready)?.pages?.close()
        _state.update { it.copy(pdf = SignaturePdfState.Loading) }
    }

    // An out-of-range index or a missing receipt does nothing.
    private fun showDocument(index: Int) {
        val receipt = _state.value.receipt ?: return
        val document = receipt.documents.getOrNull(index) ?: return
        // The previous load is cancelled and its pages closed before the new document's state is
        // set, so a stale render can't land on it.
        documentJob?.cancel()
        closePdf()
        endReread()
        // The cursor resumes at the first unfilled step, then the first step, then the first
        // field. With none of them it is null.
        val resumeAt = document.steps.firstOrNull { !it.filled }
            ?: document.steps.firstOrNull()
            ?: document.fields.firstOrNull()
        _state.update { s ->
            s.copy(
                screen = SignatureScreen.REVIEW,
                documentIndex = index,
                pdf = SignaturePdfState.Loading,
                activeField = resumeAt?.id,
                drafts = emptyMap(),
                fieldError = null,
                fieldErrorVisible = false,
                adoptOpen = false,
                declineOpen = false,
            )
        }
        // The status of the screen and index is checked again after the PDF opens, because the
        // applicant may have moved on meanwhile.
        documentJob = scope.launch {
            val signer = signer() ?: return@launch
            transport.document(signer, document.id).fold(
                onSuccess = {
                    val file = when (it) {
                        is SignatureFile.StepAdvanced -> {
                            handOver(it.response)
                            return@launch
                        }
                        is SignatureFile.Pdf -> it
                    }
                    var opened: SignaturePages? = null
                    val pages = try {
                        // The result is captured as soon as it exists, so pages opened before a
                        // cancellation are still closed.
                        withContext(Dispatchers.IO) { openPdf(file.bytes).also { opened = it } }
                    } catch (e: CancellationException) {
                        opened?.close()
                        throw e
                    }
                    if (!isActive || _state.value.screen != SignatureScreen.REVIEW ||
                        _state.value.documentIndex != index
                    ) {
                        // The applicant left this document while it opened, so its pages are
                        // closed rather than shown.
                        pages?.close()
                        return@launch
                    }
                    _state.update {
                        it.copy(
                            pdf = if (pages != null) {
                                // A null result from openPdf shows as a failed render.
                                SignaturePdfState.Ready(pages, file.sha256)
                            } else {
                                SignaturePdfState.Failed
                            },
                        )
                    }
                    loadImages()
                },
                onFailure = { error ->
                    val errorCode = (error as? ApiException)?.errorCode
                    // A blocked code means the attempt moved on: re-fetch it
                    // instead of showing a failed render.
                    if (errorCode in BLOCKED) load()
                    else _state.update { it.copy(pdf = SignaturePdfState.Failed) }
                },
            )
        }
    }

    // Leaving REVIEW cancels the document job and closes the PDF.
    private fun showScreen(screen: SignatureScreen) {
        if (screen != SignatureScreen.REVIEW) {
            documentJob?.cancel()
            closePdf()
        }
        // The re-read only runs on the code screen.
        if (screen != SignatureScreen.CODE) endReread()
        _state.update { it.copy(screen = screen, adoptOpen = false, declineOpen = false) }
        // Summary images load on documentJob, so leaving the summary cancels them.
        if (screen == SignatureScreen.SUMMARY) documentJob = scope.launch { loadImages() }
    }

    private fun setSignIssue(issue: SignatureSignIssue?) = _state.update { it.copy(signIssue = issue) }

    // 404 with no error code is unsupported. A 410 shows EXPIRED in flows with fields and is an
    // expired failure otherwise. IOException is a connection failure, and anything else, including
    // null, is a server failure.
    private fun report(error: Throwable?) {
        if ((error as? ApiException)?.let { it.statusCode == 404 && it.errorCode == null } == true) {
            onUnsupported?.invoke()
        } else if ((error as? ApiException)?.statusCode == 410) {
            if (_state.value.receipt?.hasFields == true) showScreen(SignatureScreen.EXPIRED)
            else onError?.invoke(SignatureFailure.EXPIRED)
        } else if (error is IOException) {
            onError?.invoke(SignatureFailure.CONNECTION)
        } else {
            onError?.invoke(SignatureFailure.SERVER)
        }
    }

    // Clearing the challenge lets a later expiry on the code screen start a fresh loop.
    private fun endReread() {
        rereadJob?.cancel()
        rereadChallenge = null
    }

    // Stores the attempt for retry and shows the FAILED screen.
    private fun signingFailed(challengeId: String, code: String) {
        unconfirmedSign = challengeId to code
        showScreen(SignatureScreen.FAILED)
    }

    // Each call reads the token afresh. A missing token reports a server error, and the caller
    // stops. The signer id is null until a receipt carries one.
    private fun signer(): SignatureTransport.Signer? {
        val token = sessionToken()
        if (token == null) {
            onError?.invoke(SignatureFailure.SERVER)
            return null
        }
        return SignatureTransport.Signer(token, _state.value.receipt?.signerId)
    }

    // endregion

    companion object {
        /**
         * Stage names compared against receipt.stage.
         */
        const val STAGE_DECLINED = "declined"
        const val STAGE_SIGNED = "signed"
        const val STAGE_SIGNING = "signing"
        const val STAGE_CODE = "code"
        /**
         * Stages nextSigner treats as done.
         */
        private val FINISHED_STAGES = setOf(STAGE_SIGNED, STAGE_DECLINED)
        /**
         * Error codes after which fail and the document load re-fetch the status instead of
         * reporting.
         */
        val BLOCKED = setOf(
            "signature_document_changed",
            "signature_identity_not_verified",
            "signature_name_mismatch",
            "signature_otp_failed",
        )

        const val SIGNERS_NOT_FINISHED = "signature_signers_not_finished"
        const val CODE_EXPIRED = "signature_code_expired"
        const val CODE_INVALID = "signature_code_invalid"
        const val VALIDATION_FAILED = "signature_validation_failed"
        const val CHALLENGE_INVALID = "signature_challenge_invalid"
        const val RESEND_TOO_SOON = "signature_resend_too_soon"

        /** Status re-reads after the last code expired: at most this many, this far apart. */
        const val LAST_CODE_REREAD_LIMIT = 12
        /**
         * The spacing between re-reads, and the default for rereadIntervalMs.
         */
        const val LAST_CODE_REREAD_MS = 5_000L

        /** Replaces the platform PDF renderer when set. */
        internal var openPdfOverride: (suspend (ByteArray) -> SignaturePages?)? = null

        /**
         * An override set for tests or custom rendering takes precedence. Without an application
         * context no renderer can open the file, and the null result becomes a failed render.
         */
        private suspend fun openWithPlatform(bytes: ByteArray): SignaturePages? {
            openPdfOverride?.let { return it(bytes) }
            val context = DiditSdk.applicationContext ?: return null
            return PdfRendererPages.open(context, bytes)
        }
    }
}
