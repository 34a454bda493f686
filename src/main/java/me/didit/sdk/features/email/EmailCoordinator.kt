/*
 * Drives an email one-time-code verification screen. It keeps the entered address, loading and
 * error flags, code length, send facts and a resend countdown in StateFlows that a UI observes,
 * and runs network calls on its scope. The usual order is start (optional prefill), then
 * updateEmail, then sendCode; a sent code shows the code input and starts the countdown, and
 * verifyCode then checks the code and hands the result to onResponse or onComplete. Failures of
 * either call go through handlePostFailure, which may refresh the session step and skip ahead, and
 * otherwise through handleError, which maps them onto the flows.
 */
package me.didit.sdk.features.email

import android.util.Log
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.VerificationApi
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.contact.CodeFacts
import me.didit.sdk.features.contact.ContactErrors
import me.didit.sdk.features.contact.ContactFailure
import me.didit.sdk.features.contact.ContactFieldError
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Email verification coordinator.
 */
class EmailCoordinator(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
) {
    /**
     * The current address. sendCode and verifyCode both read it when they run, so an edit made
     * between sending and verifying changes the address that gets checked.
     */
    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()

    private val _showOTPInput = MutableStateFlow(false)
    val showOTPInput: StateFlow<Boolean> = _showOTPInput.asStateFlow()

    /**
     * Expected code length. It starts at 6 and is replaced by the codeSize of a successful send,
     * falling back to 6 when that is null; verifyCode ignores input of any other length.
     */
    private val _codeSize = MutableStateFlow(6)
    val codeSize: StateFlow<Int> = _codeSize.asStateFlow()

    /**
     * Busy guard: sendCode, verifyCode and continueAfterExhaustion each return early while it is
     * true, so at most one of them has a request in flight.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isVerifyingCode = MutableStateFlow(false)
    val isVerifyingCode: StateFlow<Boolean> = _isVerifyingCode.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _errorTitle = MutableStateFlow<String?>(null)
    val errorTitle: StateFlow<String?> = _errorTitle.asStateFlow()

    /**
     * True when a verify failure is an ApiException that reports a refused code. Emptying the code
     * field, dismissError, goBackToInput and a new send clear it.
     */
    private val _codeError = MutableStateFlow(false)
    val codeError: StateFlow<Boolean> = _codeError.asStateFlow()

    /** Typed error for the screen's presentation layer. */
    private val _failure = MutableStateFlow<ContactFailure?>(null)
    val failure: StateFlow<ContactFailure?> = _failure.asStateFlow()

    /** Typed "wrong code" indicator. */
    private val _showWrongCode = MutableStateFlow(false)
    val showWrongCode: StateFlow<Boolean> = _showWrongCode.asStateFlow()

    /** Latest known sending facts. */
    private val _facts = MutableStateFlow(CodeFacts())
    val facts: StateFlow<CodeFacts> = _facts.asStateFlow()

    // Resend cooldown
    private val _countdown = MutableStateFlow(0)
    /**
     * Seconds left before a resend; the countdown callback writes it together with
     * isResendAllowed.
     */
    val countdown: StateFlow<Int> = _countdown.asStateFlow()

    private val _isResendAllowed = MutableStateFlow(true)
    val isResendAllowed: StateFlow<Boolean> = _isResendAllowed.asStateFlow()

    // Track whether email was pre-filled from session vs user-entered
    private val _isEmailPreFilled = MutableStateFlow(false)
    val isEmailPreFilled: StateFlow<Boolean> = _isEmailPreFilled.asStateFlow()

    /**
     * Only one timer runs at a time: startCountdownTimer cancels the previous job, and each path
     * that leaves the screen cancels it too.
     */
    private var countdownJob: Job? = null
    /**
     * On success, onResponse is called when set and onComplete only when onResponse is null; the
     * exhaustion and recovery paths call onComplete only.
     */
    var onComplete: ((SessionCurrentStep) -> Unit)? = null
    var onResponse: ((NextStepResponse) -> Unit)? = null

    companion object {
        @Deprecated("Resend countdown now comes from backend resend_after")
        const val RESEND_DURATION = 60
    }

    /**
     * Initialize - pre-fill email from session if available.
     */
    fun start() {
        val stepData = DiditSdk.sessionStepData
        val prefilledEmail = stepData?.email
        // A prefill needs more than four characters, so a three-character value such as "a@b"
        // leaves the field empty and the pre-filled flag false.
        if (!prefilledEmail.isNullOrEmpty() && prefilledEmail.length > 4) {
            _email.value = prefilledEmail
            _isEmailPreFilled.value = true
            if (SdkLogger.isEnabled()) {
                Log.i("DiditSDK", "[EmailCoordinator] Pre-filled email from session")
            }
        }
    }

    /**
     * Validate email format.
     */
    fun isValidEmail(): Boolean {
        val regex = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
        return regex.matcher(_email.value).matches()
    }

    /**
     * Update email input.
     */
    fun updateEmail(value: String) {
        _email.value = value
        _errorMessage.value = null
        // Only a field-level failure is cleared on edit; other typed failures, such as
        // SendsExhausted, stay visible.
        if (_failure.value is ContactFailure.Field) _failure.value = null
    }

    /**
     * Send verification code.
     */
    fun sendCode(isResend: Boolean = false) {
        // Silent guards, in order: an empty address or a busy state stops the call, and a send
        // budget of exactly 0 blocks every send. A resend during the cooldown is dropped unless a
        // failure is showing, which lets Retry bypass the timer.
        if (_email.value.isEmpty() || _isLoading.value) return
        if (_facts.value.sendsRemaining == 0) return
        if (isResend && !_isResendAllowed.value && _failure.value == null) return

        // A bad format sets a field failure without any network call and without touching
        // isLoading.
        if (!isValidEmail()) {
            _failure.value = ContactFailure.Field(ContactFieldError.EMAIL_INVALID)
            return
        }

        // With no application context, the method returns before isLoading is set, so nothing
        // visible changes.
        val context = DiditSdk.getApplicationContext() ?: return

        // Set before launching, so a second tap that arrives before the coroutine runs is rejected
        // by the guard above.
        _isLoading.value = true
        scope.launch {
            _errorMessage.value = null
            _codeError.value = false
            _showWrongCode.value = false
            _failure.value = null

            // Track CTA tap
            EventService.buttonClicked(
                component = if (isResend) SessionEventComponent.SECONDARY_BUTTON else SessionEventComponent.PRIMARY_BUTTON,
                step = SessionEventStep.EMAIL_ENTER_CODE,
                buttonText = if (isResend) "Resend" else "Send code"
            )

            val token = ApiClient.getSessionToken()
            if (token == null) {
                // This early return skips the reset at the end of the coroutine, so isLoading has
                // to be cleared here as well.
                _errorMessage.value = "Session expired"
                _isLoading.value = false
                return@launch
            }

            val deviceId = DeviceIdentifier.getDeviceId(context)
            val language = DiditSdk.getLanguageCode()

            // The request runs on the IO dispatcher, and its outcome arrives through the onSuccess
            // and onFailure branches below.
            val result = withContext(Dispatchers.IO) {
                VerificationApi.emailVerify(
                    sessionToken = token,
                    email = _email.value,
                    locale = language,
                    deviceId = deviceId
                )
            }

            result.onSuccess { response ->
                if (response.isCodeSent) {
                    // Normal flow - code sent, show OTP input
                    _codeSize.value = response.codeSize ?: 6
                    // The whole response is stored as facts, so its sendsRemaining governs later
                    // sends; once it reaches 0, sendCode returns at the budget guard.
                    _facts.value = response
                    _showOTPInput.value = true
                    // The backend resend time is turned into seconds: if secondsUntil yields 42,
                    // the countdown runs from 42, and if it yields null, from 60.
                    startCountdownTimer(ContactErrors.secondsUntil(response.resendAfter) ?: 60)
                    if (SdkLogger.isEnabled()) {
                        Log.i("DiditSDK", "[EmailCoordinator] Code sent, codeSize=${_codeSize.value}")
                    }
                } else if (response.nextStep != null) {
                    // Backend says email already verified - skip ahead
                    val nextStepResponse = NextStepResponse(
                        valid = true,
                        nextStep = response.nextStep,
                        status = response.status
                    )
                    // No code was sent but a next step was given, so a valid NextStepResponse is
                    // built from it. If the response has neither, only isLoading changes.
                    if (SdkLogger.isEnabled()) {
                        Log.i("DiditSDK", "[EmailCoordinator] Already verified, next step: ${nextStepResponse.nextStepEnum}")
                    }
                    // Prefer onResponse; fall back to onComplete.
                    onResponse?.invoke(nextStepResponse) ?: onComplete?.invoke(nextStepResponse.nextStepEnum)
                }
            }

            result.onFailure { e ->
                val failure = ContactErrors.emailSend(e)
                // The send error is first mapped to a typed failure, then checked for step
                // recovery before anything is shown.
                handlePostFailure(e, "email_verify", failure)
            }

            // Reached after either branch. Because handlePostFailure suspends, the flag stays true
            // while the session step is being refreshed.
            _isLoading.value = false
        }
    }

    /**
     * Retry the last failed send (Retry action).
     */
    fun retrySend() {
        // Counts as a resend only while the code input is shown; from the address screen it takes
        // the first-send path and its cooldown check does not apply.
        sendCode(isResend = _showOTPInput.value)
    }

    /**
     * Resend the code (Resend action on the code screen).
     */
    fun resendCode() {
        sendCode(isResend = true)
    }

    /**
     * Clear the code-screen state the instant the user edits the code.
     */
    fun onCodeEdited(code: String) {
        // Emptying the field clears the refused-code flag, while typing any character hides the
        // wrong-code indicator; each case clears only its own flag.
        if (code.isEmpty()) {
            _codeError.value = false
        } else {
            _showWrongCode.value = false
        }
    }

    /**
     * Continue past an exhausted send budget: fetch the next step and
     * advance instead of sending again.
     */
    fun continueAfterExhaustion() {
        // Valid only while the typed failure is exactly SendsExhausted and nothing is loading.
        if (_failure.value != ContactFailure.SendsExhausted || _isLoading.value) return

        _isLoading.value = true
        scope.launch {
            try {
                // Asks ContactErrors for a session step beyond the two email steps listed here.
                val next = ContactErrors.nextStepAfterExhaustion(
                    arrayOf(SessionCurrentStep.EMAIL, SessionCurrentStep.EMAIL_VERIFICATION)
                )
                if (next != null) {
                    countdownJob?.cancel()
                    onComplete?.invoke(next)
                } else {
                    val context = DiditSdk.getLocalizedContext()
                    // When there is no next step, the message is the localized unknown error, or
                    // null when no localized context exists.
                    _errorMessage.value = context?.getString(R.string.error_unknown)
                }
            } finally {
                // A finally block, so the flag resets even if the lookup throws or the coroutine
                // is cancelled.
                _isLoading.value = false
            }
        }
    }

    /**
     * After a failed POST, checks whether the session has already moved past
     * the email steps and completes if so; otherwise reports the error.
     */
    private suspend fun handlePostFailure(
        error: Throwable,
        endpoint: String,
        failure: ContactFailure
    ) {
        // Errors that StepRecovery does not treat as recoverable are reported immediately.
        if (!StepRecovery.shouldRecoverAfterPostFailure(error)) {
            handleError(error, failure)
            return
        }
        // Only a refreshed step other than EMAIL or EMAIL_VERIFICATION counts as progress, for
        // example when the backend already moved on despite the failed response.
        val advanced = StepRecovery.refreshCurrentStepUntilSuccess(endpoint)
        val next = advanced?.currentStep?.takeIf {
            it != SessionCurrentStep.EMAIL && it != SessionCurrentStep.EMAIL_VERIFICATION
        }
        if (next != null) {
            countdownJob?.cancel()
            onComplete?.invoke(next)
            return
        }
        handleError(error, failure)
    }

    /**
     * Maps a failure to the user-facing message or typed failure state.
     */
    private fun handleError(error: Throwable, failure: ContactFailure) {
        // For Other, a title appears only for an incorrect-code ApiException with a context. The
        // message becomes session expired for a forbidden error, the ApiException's own message
        // for other API errors, and otherwise the throwable's message or an unknown-error text.
        when (failure) {
            ContactFailure.Other -> {
                val context = DiditSdk.getLocalizedContext()
                val httpError = error as? ApiException
                _errorTitle.value = if (httpError?.isIncorrectCode() == true && context != null) {
                    context.getString(R.string.otp_error_incorrect_title)
                } else {
                    null
                }
                _errorMessage.value = if (httpError?.isForbidden() == true) {
                    context?.getString(R.string.verification_error_session_expired) ?: "Session expired"
                } else if (httpError != null) {
                    httpError.message
                } else {
                    error.message
                        ?: context?.getString(R.string.error_unknown) ?: "Unknown error"
                }
            }
            is ContactFailure.Field -> {
                // A field failure returns the user to the address input.
                _showOTPInput.value = false
                _failure.value = failure
            }
            is ContactFailure.WrongCode -> {
                // Only raises the indicator; the failure flow keeps its value.
                _showWrongCode.value = true
            }
            else -> {
                // Remaining typed failures, such as SendsExhausted, are published, and this is
                // what makes continueAfterExhaustion usable.
                _failure.value = failure
            }
        }
    }

    /**
     * Formats the current remaining seconds through ContactErrors.formatWait for display.
     */
    fun formattedCountdown(): String {
        return ContactErrors.formatWait(_countdown.value)
    }

    /**
     * Verify the entered code.
     */
    fun verifyCode(code: String) {
        // Input whose length differs from codeSize is ignored without feedback; for example, five
        // digits when codeSize is 6.
        if (code.length != _codeSize.value || _isLoading.value) return

        val context = DiditSdk.getApplicationContext() ?: return

        _isLoading.value = true
        // Set alongside isLoading so the UI can tell a verify apart from a send.
        _isVerifyingCode.value = true
        scope.launch {
            _errorMessage.value = null

            // Track CTA tap
            EventService.buttonClicked(
                component = SessionEventComponent.PRIMARY_BUTTON,
                step = SessionEventStep.EMAIL_VERIFY_CODE,
                buttonText = "Verify"
            )

            val token = ApiClient.getSessionToken()
            if (token == null) {
                _errorMessage.value = "Session expired"
                _isLoading.value = false
                _isVerifyingCode.value = false
                return@launch
            }

            val deviceId = DeviceIdentifier.getDeviceId(context)
            val language = DiditSdk.getLanguageCode()

            val result = withContext(Dispatchers.IO) {
                VerificationApi.emailVerifyCheck(
                    sessionToken = token,
                    email = _email.value,
                    code = code,
                    locale = language,
                    deviceId = deviceId
                )
            }

            result.onSuccess { response ->
                val nextStep = response.nextStepEnum
                if (SdkLogger.isEnabled()) {
                    Log.i("DiditSDK", "[EmailCoordinator] Code verified, next step: $nextStep")
                }

                // Stops the resend timer before leaving the code screen.
                countdownJob?.cancel()
                // Pass the full response via onResponse, else the next step via onComplete
                onResponse?.invoke(response)
                    ?: onComplete?.invoke(nextStep)
            }

            result.onFailure { e ->
                if (_showOTPInput.value) {
                    _codeError.value = (e as? ApiException)?.isRefusedCode() == true
                    // Adopt the latest sending facts from the error, if any.
                    ContactErrors.codeFacts(e)?.let { _facts.value = it }
                    val failure = ContactErrors.codeCheck(e)
                    handlePostFailure(e, "email_verify_check", failure)
                }
            }

            // Both flags reset after either branch, including after any recovery refresh.
            _isLoading.value = false
            _isVerifyingCode.value = false
        }
    }

    /**
     * Go back to the email input state from code verification.
     */
    fun goBackToInput() {
        // The countdown and facts are left as they are, so the cooldown and send budget still
        // apply after going back.
        _showOTPInput.value = false
        _errorMessage.value = null
        _codeError.value = false
        _showWrongCode.value = false
        _failure.value = null
    }

    /**
     * Dismiss the error message.
     */
    fun dismissError() {
        // Leaves errorTitle, failure and the wrong-code indicator unchanged.
        _errorMessage.value = null
        _codeError.value = false
    }

    private fun startCountdownTimer(seconds: Int) {
        countdownJob?.cancel()
        // UNDISPATCHED makes the timer body start at once on the current thread, up to its first
        // suspension, instead of waiting for dispatch.
        countdownJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            ContactErrors.countDown(seconds) { remaining ->
                _countdown.value = remaining
                // A resend becomes allowed only when the remaining time reaches 0.
                _isResendAllowed.value = remaining == 0
            }
        }
    }

    fun cleanup() {
        // Cancels the countdown and any pending send or verify; the scope is never recreated
        // afterward.
        scope.cancel()
    }
}
