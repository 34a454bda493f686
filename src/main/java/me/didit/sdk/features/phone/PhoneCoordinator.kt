package me.didit.sdk.features.phone

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.VerificationApi
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.core.utils.PhoneValidator
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.contact.CodeFacts
import me.didit.sdk.features.contact.ContactErrors
import me.didit.sdk.features.contact.ContactFailure
import me.didit.sdk.features.contact.ContactFieldError
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.PhoneAllowedChannels
import me.didit.sdk.models.session.PhoneChannel
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Phone verification coordinator:
 * - Country detection via GeolocationManager
 * - Parsing of a prefilled phone number
 * - Error message handling for send/verify failures
 * - Resend countdown with persistence
 * - Phone number display formatting
 */
class PhoneCoordinator(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
) {
    companion object {
        private const val PREFS_KEY_RESEND_AT = "resendPhoneCodeAt"
        private const val RESEND_DURATION = 60

        /**
         * The best channel to offer as an alternative - the highest-priority channel
         * (WhatsApp, then SMS) that isn't [primary]. Null only when nothing
         * beyond the primary is available.
         */
        fun otherChannelOf(primary: PhoneChannel, available: List<PhoneChannel>): PhoneChannel? {
            val preference = listOf(PhoneChannel.WHATSAPP, PhoneChannel.SMS)
            // Channels missing from the preference list sort after it, using index 2. sortedBy is
            // stable, so they keep their given order. With primary WHATSAPP and available
            // [WHATSAPP, SMS], this returns SMS.
            return available.filter { it != primary }
                .sortedBy { preference.indexOf(it).takeIf { i -> i >= 0 } ?: preference.size }
                .firstOrNull()
        }
    }

    // Phone number
    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = _phoneNumber.asStateFlow()

    // Country calling code (digits after +, e.g. "1", "52")
    private val _countryCallingCode = MutableStateFlow("1")
    val countryCallingCode: StateFlow<String> = _countryCallingCode.asStateFlow()

    // Country alpha-2 code (e.g. "US", "MX")
    private val _countryAlpha2Code = MutableStateFlow("US")
    val countryAlpha2Code: StateFlow<String> = _countryAlpha2Code.asStateFlow()

    // Selected delivery channel
    private val _selectedChannel = MutableStateFlow(PhoneChannel.SMS)
    val selectedChannel: StateFlow<PhoneChannel> = _selectedChannel.asStateFlow()

    // Available channels
    private val _availableChannels = MutableStateFlow(listOf(PhoneChannel.SMS))
    val availableChannels: StateFlow<List<PhoneChannel>> = _availableChannels.asStateFlow()

    // UI state
    private val _showOTPInput = MutableStateFlow(false)
    val showOTPInput: StateFlow<Boolean> = _showOTPInput.asStateFlow()

    private val _codeSize = MutableStateFlow(6)
    val codeSize: StateFlow<Int> = _codeSize.asStateFlow()

    // Incremented on every send attempt.
    private val _sendAttempt = MutableStateFlow(0)
    val sendAttempt: StateFlow<Int> = _sendAttempt.asStateFlow()

    private val _isSendingCode = MutableStateFlow(false)
    val isSendingCode: StateFlow<Boolean> = _isSendingCode.asStateFlow()

    private val _isVerifyingCode = MutableStateFlow(false)
    val isVerifyingCode: StateFlow<Boolean> = _isVerifyingCode.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // Code-entry failure state
    private val _errorTitle = MutableStateFlow<String?>(null)
    val errorTitle: StateFlow<String?> = _errorTitle.asStateFlow()

    private val _codeError = MutableStateFlow(false)
    val codeError: StateFlow<Boolean> = _codeError.asStateFlow()

    private val _failure = MutableStateFlow<ContactFailure?>(null)
    val failure: StateFlow<ContactFailure?> = _failure.asStateFlow()

    /** "Wrong code" modal. */
    private val _showWrongCode = MutableStateFlow(false)
    val showWrongCode: StateFlow<Boolean> = _showWrongCode.asStateFlow()

    /** Facts (e.g. sends remaining) from the last send response or code error. */
    private val _facts = MutableStateFlow(CodeFacts())
    val facts: StateFlow<CodeFacts> = _facts.asStateFlow()

    // Resend countdown (seconds remaining, 0 = can resend)
    private val _countdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = _countdown.asStateFlow()

    private val _canResend = MutableStateFlow(true)
    val canResend: StateFlow<Boolean> = _canResend.asStateFlow()

    // True when phone was pre-filled from the session
    private val _isPhonePreFilled = MutableStateFlow(false)
    val isPhonePreFilled: StateFlow<Boolean> = _isPhonePreFilled.asStateFlow()

    // Callbacks
    private var onComplete: ((SessionCurrentStep) -> Unit)? = null
    /** When set, called with the full response instead of onComplete for next-step handling */
    private var onResponse: ((NextStepResponse) -> Unit)? = null

    private var geoJob: Job? = null
    private var countdownJob: Job? = null
    private var userSelectedCountry = false

    // MARK: - Computed Properties

    private val canSendCode: Boolean
        get() = !_isSendingCode.value && !_isVerifyingCode.value
            && _facts.value.sendsRemaining != 0

    fun isValidPhone(): Boolean =
        PhoneValidator.validate(_phoneNumber.value, _countryCallingCode.value)

    /** The alternative to the selected channel, or null if there is none. */
    fun otherChannel(): PhoneChannel? = otherChannelOf(_selectedChannel.value, _availableChannels.value)

    // MARK: - Code-entry failure helpers

    /**
     * Maps a failure to UI state; only [ContactFailure.Other] sets an error title and message.
     */
    private fun handleError(e: Throwable, failure: ContactFailure) {
        // Only Other falls through to compute a title and message. Field hides the code screen so
        // the error shows on the number input. WrongCode only opens the modal.
        when (failure) {
            ContactFailure.Other -> {}
            is ContactFailure.Field -> {
                _showOTPInput.value = false
                _failure.value = failure
                return
            }
            ContactFailure.WrongCode -> { _showWrongCode.value = true; return }
            else -> { _failure.value = failure; return }
        }

        val context = DiditSdk.getLocalizedContext()
        val isIncorrect = e is ApiException && e.isIncorrectCode()
        _errorTitle.value = if (isIncorrect && context != null) {
            context.getString(R.string.otp_error_incorrect_title)
        } else null
        // Precedence is forbidden, then incorrect code, then 429. Without a localized context,
        // each falls back to a literal or the exception message.
        _errorMessage.value = if (e is ApiException) when {
            e.isForbidden() -> context?.getString(R.string.verification_error_session_expired) ?: "Session expired"
            e.isIncorrectCode() -> context?.getString(R.string.otp_error_incorrect_description) ?: e.message
            e.statusCode == 429 -> context?.getString(R.string.phone_error_rate_limited) ?: e.message
            else -> e.message
        } else e.message ?: (context?.getString(R.string.error_unknown) ?: "Unknown error")
    }

    /**
     * A *committed* POST, once it errors, may already have moved the session on. Before
     * surfacing the error, confirm against the server: moved past the phone steps → done,
     * still on a phone step or unknown → show the error.
     */
    private suspend fun handlePostFailure(e: Throwable, endpoint: String, failure: ContactFailure) {
        if (!StepRecovery.shouldRecoverAfterPostFailure(e)) {
            handleError(e, failure)
            return
        }
        // A null refresh result, or a step still on PHONE or PHONE_VERIFICATION, becomes null
        // here, so the error is shown. Any other step means the POST took effect.
        val step = StepRecovery.refreshCurrentStepUntilSuccess(endpoint)?.currentStep
            ?.takeUnless { it == SessionCurrentStep.PHONE || it == SessionCurrentStep.PHONE_VERIFICATION }
        if (step != null) {
            // The persisted resend deadline is cleared so a later start() does not restore a
            // countdown for a finished step.
            clearCountdownTimestamp()
            countdownJob?.cancel()
            onComplete?.invoke(step)
            return
        }
        handleError(e, failure)
    }

    /** Continue past an exhausted sends limit by advancing to whatever the backend now requires. */
    fun continueAfterExhaustion() {
        // Runs only while the sends-exhausted failure is shown. It reuses the verifying flag as
        // its busy flag, which also blocks sendCode and verifyCode meanwhile.
        if (_failure.value != ContactFailure.SendsExhausted || _isVerifyingCode.value) return
        _isVerifyingCode.value = true
        scope.launch {
            try {
                val step = ContactErrors.nextStepAfterExhaustion(
                    arrayOf(SessionCurrentStep.PHONE, SessionCurrentStep.PHONE_VERIFICATION),
                )
                if (step != null) {
                    clearCountdownTimestamp()
                    countdownJob?.cancel()
                    onComplete?.invoke(step)
                } else {
                    // No next step leaves the user on the failure, with a generic message. The
                    // message is null without a localized context.
                    _errorMessage.value =
                        DiditSdk.getLocalizedContext()?.getString(R.string.error_unknown)
                }
            } finally {
                // Reset in finally, so the flag is cleared even when the lookup throws or the
                // scope is cancelled.
                _isVerifyingCode.value = false
            }
        }
    }

    // MARK: - Lifecycle

    /**
     * Start phone verification: detect country, parse prefilled number.
     */
    fun start() {
        val sessionData = DiditSdk.getSessionStepData()
        val channels = sessionData?.phoneAllowedChannels

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[PhoneCoordinator] start() - sessionData: ${sessionData != null}, phoneAllowedChannels: ${channels != null}, countryCount: ${channels?.countryCount ?: 0}")
        }

        // Listen for geolocation detection
        geoJob?.cancel()
        // UNDISPATCHED starts collecting before start() continues, so a country already detected
        // is applied first and a prefilled number parsed below then overrides it. Later detections
        // are dropped once the user picked a country or a number is present.
        geoJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            GeolocationManager.detectedCountry.collect { detectedCode ->
                if (detectedCode != null && !userSelectedCountry && _phoneNumber.value.isEmpty()) {
                    // Apply the geo-detected country only when it is allowed
                    if (channels == null || channels.isCountryAllowed(detectedCode)) {
                        applyCountry(detectedCode, channels)
                    }
                }
            }
        }

        // Parse prefilled phone number
        val prefilledPhone = sessionData?.phoneNumber
        if (!prefilledPhone.isNullOrEmpty()) {
            parsePrefilledPhone(prefilledPhone, channels)
        }

        // Update available channels based on detected country
        updateAvailableChannels(channels)

        // Restore persisted countdown
        restoreCountdown()
    }

    fun cleanup() {
        // This cancels the whole scope, including one passed in by the caller. Later launches on
        // it never run.
        scope.cancel()
    }

    /**
     * Commit a country by alpha-2 + settle the available channels. Used by
     * geolocation detection in [start] and by [selectCountry].
     */
    private fun applyCountry(alpha2: String, channels: PhoneAllowedChannels?) {
        _countryAlpha2Code.value = alpha2
        // An alpha-2 code with no known calling code falls back to "1", while the alpha-2 value is
        // kept as given.
        _countryCallingCode.value = CountryUtils.alpha2ToCallingCode(alpha2) ?: "1"
        updateAvailableChannels(channels)
    }

    /**
     * Recomputes the available channels for the current country. Without channel
     * settings WhatsApp and SMS are offered, with WhatsApp selected.
     */
    private fun updateAvailableChannels(channels: PhoneAllowedChannels?) {
        if (channels != null) {
            // Every country change resets the selection to that country's default channel.
            _availableChannels.value = channels.channels(_countryAlpha2Code.value)
            _selectedChannel.value = channels.defaultChannel(_countryAlpha2Code.value)
        } else {
            _availableChannels.value = listOf(PhoneChannel.WHATSAPP, PhoneChannel.SMS)
            _selectedChannel.value = PhoneChannel.WHATSAPP
        }
        if (_selectedChannel.value !in _availableChannels.value) {
            // If the default is not offered, the first offered channel is used. With an empty list
            // it becomes SMS, which is then not in the list.
            _selectedChannel.value = _availableChannels.value.firstOrNull() ?: PhoneChannel.SMS
        }
    }

    // MARK: - Phone Number Parsing

    /**
     * Parse a prefilled "+<dial code><number>" by trying dial codes of one to
     * three digits until one maps to a country.
     */
    private fun parsePrefilledPhone(
        prefilledPhone: String,
        channels: PhoneAllowedChannels?,
    ) {
        // Numbers without a leading "+" are left unparsed.
        if (!prefilledPhone.startsWith("+")) return
        val digits = prefilledPhone.drop(1)
        for (length in 1..3) {
            // Each dial code needs at least one local digit after it. The shortest code that maps
            // to a country wins: for "+15551234567" the loop takes "1" with local "5551234567" and
            // never tries "15".
            if (digits.length <= length) continue
            val dialCode = digits.substring(0, length)
            val localNumber = digits.substring(length)
            // Shared dial codes (e.g. +1) are resolved by PhoneValidator.prefilledCountry.
            val detected = CountryUtils.callingCodeToAlpha2(dialCode)
            // prefilledCountry picks among countries sharing a dial code and falls back to the
            // direct lookup when it returns null. Allowed codes are passed only when the session
            // restricts countries.
            val alpha2 = detected?.let {
                PhoneValidator.prefilledCountry(
                    dialCode = dialCode,
                    geoAlpha2 = GeolocationManager.detectedCountry.value,
                    currentAlpha2 = _countryAlpha2Code.value,
                    allowedCountryCodes = channels
                        ?.takeIf { it.hasCountryRestrictions }
                        ?.allowedCountryCodes(),
                ) ?: it
            }
            // If no one- to three-digit prefix maps to a country, nothing is changed and
            // isPhonePreFilled stays false.
            if (alpha2 != null) {
                _countryCallingCode.value = dialCode
                _countryAlpha2Code.value = alpha2
                _phoneNumber.value = localNumber
                _isPhonePreFilled.value = true
                updateAvailableChannels(channels)

                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[PhoneCoordinator] Pre-filled phone from session")
                }
                return
            }
        }
    }

    /**
     * Only field errors clear on edit. Other failures stay until the next send or going back.
     */
    fun updatePhoneNumber(newNumber: String) {
        _phoneNumber.value = newNumber
        _errorMessage.value = null
        // Any field-entry error clears as soon as the user edits the number.
        if (_failure.value is ContactFailure.Field) _failure.value = null
    }

    /**
     * Allow the user to override the detected country.
     */
    fun selectCountry(code: String) {
        // Stays true for the rest of the coordinator's life, so geolocation never overrides a
        // manual pick.
        userSelectedCountry = true
        val sessionData = DiditSdk.getSessionStepData()
        applyCountry(code, sessionData?.phoneAllowedChannels)
    }

    fun selectChannel(channel: PhoneChannel) {
        // Changing channel mid-request would change the channel the pending send uses.
        if (_isSendingCode.value || _isVerifyingCode.value) return
        if (channel !in _availableChannels.value) return
        _selectedChannel.value = channel
    }

    /**
     * Select [channel] and immediately request a code there; on the code screen with
     * the same channel this counts as a resend.
     */
    fun sendOn(channel: PhoneChannel) {
        if (!canSendCode || channel !in _availableChannels.value) return
        // A resend only counts on the code screen with the same channel. Switching channel there
        // is a fresh send and is not held back by the countdown.
        val isResend = _showOTPInput.value && channel == _selectedChannel.value
        if (isResend && !_canResend.value && _failure.value == null) return
        _selectedChannel.value = channel
        sendCode(isResend)
    }

    // MARK: - Phone Number Formatting

    /** Format phone for display. */
    fun formatPhoneForDisplay(): String =
        PhoneValidator.formatForDisplay(_phoneNumber.value, _countryCallingCode.value, _countryAlpha2Code.value)

    // MARK: - Resend Countdown

    /**
     * Resend OTP code.
     */
    fun resendCode() {
        sendCode(isResend = true)
    }

    /**
     * Send a verification code to the current phone number on the selected channel.
     * [isResend] marks a resend, which is only allowed once the countdown ended or after a failure.
     */
    fun sendCode(isResend: Boolean = false) {
        // An empty number is ignored silently. A non-empty invalid one raises the PHONE_INCOMPLETE
        // field error.
        if (_phoneNumber.value.isEmpty() || !canSendCode) return
        // During the countdown a resend is still allowed while a failure is displayed.
        if (isResend && !_canResend.value && _failure.value == null) return
        if (!isValidPhone()) {
            _failure.value = ContactFailure.Field(ContactFieldError.PHONE_INCOMPLETE)
            return
        }

        val context = DiditSdk.getApplicationContext() ?: return

        // Set synchronously before launching, so a second tap before the coroutine runs sees
        // canSendCode false.
        _isSendingCode.value = true

        scope.launch {
            _errorMessage.value = null
            _codeError.value = false
            _showWrongCode.value = false
            _failure.value = null
            _sendAttempt.value += 1

            EventService.buttonClicked(
                component = if (isResend) SessionEventComponent.SECONDARY_BUTTON
                            else SessionEventComponent.PRIMARY_BUTTON,
                step = SessionEventStep.PHONE_ENTER_CODE,
                buttonText = if (isResend) "Resend" else "Send code"
            )

            val sessionToken = ApiClient.getSessionToken()
            if (sessionToken == null) {
                // The early return skips the reset at the end of the block, so the flag is cleared
                // here.
                _errorMessage.value = "Session expired"
                _isSendingCode.value = false
                return@launch
            }

            val deviceId = DeviceIdentifier.getDeviceId(context)
            val language = DiditSdk.getLanguageCode()
            val fullPhone = PhoneValidator.formatForAPI(_phoneNumber.value, _countryCallingCode.value)

            val result = withContext(Dispatchers.IO) {
                VerificationApi.phoneVerify(
                    sessionToken = sessionToken,
                    phoneNumber = fullPhone,
                    locale = language,
                    preferredChannel = _selectedChannel.value.value,
                    deviceId = deviceId
                )
            }

            result.fold(
                onSuccess = { response ->
                    if (response.isCodeSent) {
                        // verifyCode accepts only codes of exactly this length. The default is 6
                        // when the response omits it.
                        _codeSize.value = response.codeSize ?: 6
                        _facts.value = response
                        _showOTPInput.value = true
                        // Count down to the API's resend time, or the default duration when absent
                        val secs = ContactErrors.secondsUntil(response.resendAfter) ?: RESEND_DURATION
                        startCountdownTimer(secs)
                        // The deadline is stored as wall-clock millis: 60 seconds from now stores
                        // now + 60000.
                        saveResendAt(secs)

                        if (SdkLogger.isEnabled) {
                            Log.i("DiditSDK", "[PhoneCoordinator] Code sent via ${_selectedChannel.value.displayName}, codeSize=${_codeSize.value}")
                        }
                    } else if (response.nextStep != null) {
                        // Already verified - navigate to next step
                        val responseObj = NextStepResponse(
                            valid = true,
                            nextStep = response.nextStep,
                            status = response.status
                        )
                        if (SdkLogger.isEnabled) {
                            Log.i("DiditSDK", "[PhoneCoordinator] Already verified, next step: ${responseObj.nextStepEnum}")
                        }
                        // onResponse takes priority over onComplete. Only one of them is called.
                        val handler = onResponse
                        if (handler != null) {
                            handler(responseObj)
                        } else {
                            onComplete?.invoke(responseObj.nextStepEnum)
                        }
                    }
                },
                onFailure = { error ->
                    handlePostFailure(error, "phone_verify", ContactErrors.phoneSend(error))
                }
            )

            _isSendingCode.value = false
        }
    }

    private fun startCountdownTimer(fromSeconds: Int) {
        countdownJob?.cancel()
        // UNDISPATCHED runs countDown in the caller's frame until it first suspends, so the
        // countdown starts within this call.
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            ContactErrors.countDown(fromSeconds) { remaining ->
                _countdown.value = remaining
                // Resend becomes possible only when the countdown reaches exactly 0.
                _canResend.value = (remaining == 0)
            }
        }
        countdownJob = job
    }

    private fun saveResendAt(secondsFromNow: Int) {
        try {
            val context = DiditSdk.getApplicationContext() ?: return
            val prefs = context.getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE)
            // apply() writes asynchronously. Persistence errors are swallowed so they never block
            // sending.
            prefs.edit().putLong(PREFS_KEY_RESEND_AT, System.currentTimeMillis() + secondsFromNow * 1000L).apply()
        } catch (e: Exception) { /* ignore */ }
    }

    private fun clearCountdownTimestamp() {
        try {
            val context = DiditSdk.getApplicationContext() ?: return
            val prefs = context.getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE)
            prefs.edit().remove(PREFS_KEY_RESEND_AT).apply()
        } catch (e: Exception) { /* ignore */ }
    }

    private fun restoreCountdown() {
        try {
            val context = DiditSdk.getApplicationContext() ?: return
            val prefs = context.getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE)
            val resendAt = prefs.getLong(PREFS_KEY_RESEND_AT, 0L)
            // A missing key reads as 0, so remaining is negative and no timer starts. Division
            // truncates, so 59.9 s left restores as 59.
            val remaining = ((resendAt - System.currentTimeMillis()) / 1000).toInt()
            if (remaining > 0) {
                startCountdownTimer(remaining)
            }
        } catch (e: Exception) { /* ignore */ }
    }

    fun formattedCountdown(): String = ContactErrors.formatWait(_countdown.value)

    // MARK: - Verify Code

    fun verifyCode(code: String) {
        // Codes of the wrong length, or submitted while a send or verify is running, are ignored.
        if (code.length != _codeSize.value || _isVerifyingCode.value || _isSendingCode.value) return

        val context = DiditSdk.getApplicationContext() ?: return

        _isVerifyingCode.value = true

        scope.launch {
            _errorMessage.value = null

            EventService.buttonClicked(
                component = SessionEventComponent.PRIMARY_BUTTON,
                step = SessionEventStep.PHONE_VERIFY_CODE,
                buttonText = "Verify"
            )

            val sessionToken = ApiClient.getSessionToken()
            if (sessionToken == null) {
                _errorMessage.value = "Session expired"
                _isVerifyingCode.value = false
                return@launch
            }

            val deviceId = DeviceIdentifier.getDeviceId(context)
            val language = DiditSdk.getLanguageCode()
            val fullPhone = PhoneValidator.formatForAPI(_phoneNumber.value, _countryCallingCode.value)

            val result = withContext(Dispatchers.IO) {
                VerificationApi.phoneVerifyCheck(
                    sessionToken = sessionToken,
                    phoneNumber = fullPhone,
                    code = code,
                    locale = language,
                    deviceId = deviceId
                )
            }

            result.fold(
                onSuccess = { response ->
                    val nextStep = response.nextStepEnum

                    if (SdkLogger.isEnabled) {
                        Log.i("DiditSDK", "[PhoneCoordinator] Code verified, next step: $nextStep")
                    }

                    clearCountdownTimestamp()
                    countdownJob?.cancel()

                    val handler = onResponse
                    if (handler != null) {
                        handler(response)
                    } else {
                        onComplete?.invoke(nextStep)
                    }
                },
                onFailure = { error ->
                    if (_showOTPInput.value) {
                        // Flag refused codes and keep the facts reported with the error.
                        _codeError.value = error is ApiException && error.isRefusedCode()
                        ContactErrors.codeFacts(error)?.let { _facts.value = it }
                        handlePostFailure(error, "phone_verify_check", ContactErrors.codeCheck(error))
                    }
                }
            )

            _isVerifyingCode.value = false
        }
    }

    /** Clear the code error once the code is emptied, otherwise the wrong-code modal. */
    fun onCodeEdited(code: String) {
        // An empty code clears the red code state. Any other edit closes the wrong-code modal.
        if (code.isEmpty()) _codeError.value = false else _showWrongCode.value = false
    }

    fun dismissError() {
        _errorMessage.value = null
        _codeError.value = false
    }

    /**
     * The resend countdown keeps running, so returning to the code screen respects it.
     */
    fun goBackToInput() {
        _showOTPInput.value = false
        _errorMessage.value = null
        _codeError.value = false
        _showWrongCode.value = false
        _failure.value = null
    }

    // MARK: - Callbacks

    fun getOnComplete(): ((SessionCurrentStep) -> Unit)? = onComplete

    fun getOnResponse(): ((NextStepResponse) -> Unit)? = onResponse

    fun setOnComplete(callback: ((SessionCurrentStep) -> Unit)?) {
        onComplete = callback
    }

    fun setOnResponse(callback: ((NextStepResponse) -> Unit)?) {
        onResponse = callback
    }
}
