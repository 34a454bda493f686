package me.didit.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.gson.JsonParser

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import me.didit.sdk.core.appcheck.AppCheckProvider
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.VerificationApiService
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.signature.SignatureApiKt.parseServerTime
import me.didit.sdk.models.SessionCreationPayload
import me.didit.sdk.models.session.EventFlowStep
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Didit KYC SDK
 *
 * Main entry point for identity verification integration.
 */
@SuppressLint("StaticFieldLeak")
object DiditSdk {

    // MARK: - Configuration

    internal var configuration: Configuration? = null

    /** The active configuration. */
    fun getConfiguration(): Configuration? = configuration

    // MARK: - State

    private val _state = MutableStateFlow<DiditSdkState>(DiditSdkState.Idle)

    /** Server time until which the retry attempts are used up. */
    private val _triesUsedUpUntil = MutableStateFlow<Long?>(null)

    /** Retry-blocked result held while the start screens show the reset time. */
    private var blockedResult: VerificationResult? = null

    /** The SDK state, observed by the start screens. */
    val state: StateFlow<DiditSdkState> = _state.asStateFlow()

    /** Server time (epoch ms) until which the retry attempts are used up, or null. */
    val triesUsedUpUntil: StateFlow<Long?> = _triesUsedUpUntil.asStateFlow()

    /** Whether the verification screen shows the start screens while the session starts. */
    private var showsStartScreens = false

    /** The error that stopped the start, reported if the user leaves the start screens. */
    private var startError: VerificationError? = null

    /** Starts the session again (creates it for the workflow, or reloads the token's step); null before a start. */
    private var restart: (() -> Unit)? = null

    /** Receives the result when the verification ends. */
    private var resultCallback: ((VerificationResult) -> Unit)? = null

    /** Counts sessions, so a read begun for one session is not applied to the next. */
    private var sessionGeneration = 0L

    // MARK: - Session Token

    internal var sessionToken: String? = null
        private set

    /** The current session token, or null when no session runs. */
    fun getSessionToken(): String? = sessionToken

    /** The current session's id, known once its step is loaded. */
    val sessionId: String?
        get() = sessionStepData?.sessionId

    // MARK: - Session Step

    internal var sessionStepData: SessionStepData? = null
        /**
         * Only this object writes the step; other code in the module can only read it.
         */
        private set

    /** The session step, or null before one is loaded. */
    fun getSessionStepData(): SessionStepData? = sessionStepData

    /** Replaces the session step with the one the server answered. */
    fun updateSessionStepData(data: SessionStepData) {
        sessionStepData = data
    }

    /** Cached application context. */
    internal var applicationContext: Context? = null
        private set

    fun getApplicationContext(): Context? = applicationContext

    /** The service for the session requests, made by initialize. */
    internal var apiService: VerificationApiService? = null
        private set

    @JvmName("currentApiService")
    internal fun getApiService(): VerificationApiService? = apiService

    /** The country picked on the document step. */
    internal var selectedDocumentCountry: String? = null

    // MARK: - Language

    /** The configured language, or the device's. */
    private val language: SupportedLanguage
        get() = getConfiguration()?.languageLocale ?: SupportedLanguage.fromDeviceLocale()

    internal val languageCode: String
        get() = language.code

    fun getLanguageCode(): String = languageCode

    /** The language code without its region ("pt-BR" gives "pt"). */
    fun getBaseLanguageCode(): String = languageCode.substringBefore('-')

    internal val sdkLocale: java.util.Locale
        get() = language.`locale$sdk_core_release`

    /** The application context with the SDK's language, or null before initialize. */
    fun getLocalizedContext(): Context? {
        val context = applicationContext ?: return null
        val config = android.content.res.Configuration(context.resources.configuration)
        config.setLocale(sdkLocale)
        return context.createConfigurationContext(config)
    }

    /** Switches the SDK's language while the flow runs. */
    internal fun updateLanguage(language: SupportedLanguage) {
        configuration = (configuration ?: Configuration.DEFAULT).copy(languageLocale = language)
    }

    // MARK: - Events

    /** The feature step events are reported for, from the session step. */
    internal val eventFlowStep: EventFlowStep?
        get() = sessionStepData?.eventFlowStep(null)

    fun getEventFlowStep(): EventFlowStep? = eventFlowStep

    /** The number of the session that runs now. */
    internal fun currentSessionGeneration(): Long = sessionGeneration

    // MARK: - Initialization

    /**
     * Prepares the SDK: keeps the application context and configuration and builds the API
     * client. The start functions call it; hosts may call it earlier.
     */
    fun initialize(context: Context, configuration: Configuration? = null) {
        val appContext = context.applicationContext ?: context
        applicationContext = appContext
        if (configuration != null) this.configuration = configuration
        SdkLogger.INSTANCE.setEnabled(getConfiguration()?.loggingEnabled == true)
        ApiClient.INSTANCE.initialize(appContext)
        apiService = ApiClient.INSTANCE.createService(VerificationApiService::class.java)
    }

    // MARK: - Start

    /**
     * Starts the verification of a session the host already created, by its token. The result
     * is handed to [callback] when the flow ends.
     */
    fun startVerification(
        context: Context,
        sessionToken: String,
        configuration: Configuration? = null,
        callback: (VerificationResult) -> Unit,
    ) {
        begin(context, configuration, callback)
        restart = {
            this.sessionToken = sessionToken
            ApiClient.setSessionToken(sessionToken)
            _state.value = DiditSdkState.Loading
            fetchSessionStep()
        }
        restart?.invoke()
        launchVerificationActivity(context)
    }

    /**
     * Creates a session for the workflow and starts its verification. The result is handed to
     * [callback] when the flow ends.
     */
    fun startVerificationWithWorkflow(
        context: Context,
        workflowId: String,
        vendorData: String = "",
        configuration: Configuration? = null,
        callback: (VerificationResult) -> Unit,
    ) {
        begin(context, configuration, callback)
        restart = { createSessionAndStart(vendorData, workflowId) }
        restart?.invoke()
        launchVerificationActivity(context)
    }

    private fun begin(context: Context, configuration: Configuration?, callback: (VerificationResult) -> Unit) {
        initialize(context, configuration)
        clearSession()
        resultCallback = callback
        showsStartScreens = true
    }

    private fun launchVerificationActivity(context: Context) {
        val intent = Intent().setClassName(context, "me.didit.sdk.ui.VerificationActivity")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Creates a session for the workflow on the start already under way (the verification screen
     * and callback stay). Returns Unit as an object for the Java lambda that calls it.
     */
    @JvmStatic
    fun startSession(vendorData: String, workflowId: String): Unit? {
        restart = { createSessionAndStart(vendorData, workflowId) }
        createSessionAndStart(vendorData, workflowId)
        return Unit
    }

    /** Whether the start screens show while the session starts. */
    internal fun isShowingStartScreens(): Boolean = showsStartScreens

    /** Tries the start again after it failed. */
    fun retryStart() {
        val again = restart ?: return
        startError = null
        blockedResult = null
        _triesUsedUpUntil.value = null
        sessionGeneration++
        again()
    }

    /** The user left the start screens: ends with the held result, the start error, or a cancel. */
    internal fun leaveStart() {
        val result = blockedResult
            ?: startError?.let { VerificationResult.Failed(it, null) }
            ?: VerificationResult.Cancelled(null)
        completeVerification(result)
    }

    // MARK: - Completion

    /** Ends the verification: the SDK goes back to idle and the callback gets [result]. */
    internal fun completeVerification(result: VerificationResult) {
        val callback = resultCallback
        resultCallback = null
        restart = null
        showsStartScreens = false
        clearSession()
        callback?.invoke(result)
    }

    private fun clearSession() {
        sessionGeneration++
        sessionToken = null
        sessionStepData = null
        blockedResult = null
        startError = null
        _triesUsedUpUntil.value = null
        if (ApiClient.INSTANCE.isInitialized()) ApiClient.setSessionToken(null)
        _state.value = DiditSdkState.Idle
    }

    /**
     * Reports a failed start: the state becomes Error; while the start screens show, they offer
     * a retry, otherwise the verification ends as failed.
     */
    private fun handleError(message: String, error: VerificationError = VerificationError.Unknown(message)) {
        if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "[start] $message")
        _state.value = DiditSdkState.Error(message)
        startError = error
        if (!showsStartScreens) completeVerification(VerificationResult.Failed(error, null))
    }

    // Scope for the SDK's session requests
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // MARK: - Workflow Creation

    /**
     * Create session with specified workflow ID and start the verification flow.
     */
    internal fun createSessionAndStart(
        vendorData: String,
        workflowId: String
    ) {
        // Set before the coroutine starts so observers see CreatingSession at once, even before
        // any network work begins.
        _state.value = DiditSdkState.CreatingSession
        val generation = sessionGeneration

        // The SupervisorJob keeps one failed request from cancelling the SDK's other launched
        // requests. The Main dispatcher keeps state writes on the main thread.
        scope.launch {
            try {
                // Without a context no device ID or payload can be built, so the flow ends with an
                // error instead of sending a partial request.
                val appContext = applicationContext ?: run {
                    handleError("Application context not available")
                    return@launch
                }
                val deviceId = DeviceIdentifier.getDeviceId(appContext)

                // Create session for the workflow
                val langCode =
                    getConfiguration()?.languageLocale?.code
                        ?: SupportedLanguage.fromDeviceLocale().code
                val requestBody =
                    SessionCreationPayload(
                        vendorData,
                        langCode,
                        deviceId,
                        DeviceIdentifier.makePayload(appContext)
                    )

                // Build the full URL and LOG it so we can see exactly what we hit.
                val sessionUrl = ApiConfig.url(ApiConfig.Endpoints.workflowSession(workflowId))

                if (SdkLogger.isEnabled) {
                    android.util.Log.i("DiditSDK", "[createSession] POST $sessionUrl")
                    android.util.Log.d("DiditSDK", "[createSession] Payload: lang=$langCode, vendorData=$vendorData")
                }

                val service = apiService ?: run {
                    handleError("API service not available")
                    return@launch
                }
                val response =
                    service.createSession(
                        url = sessionUrl,
                        deviceId = deviceId,
                        body = requestBody
                    )
                if (generation != sessionGeneration) return@launch

                if (response.raw().isSuccessful) {
                    val sessionResponse = response.body()
                    if (sessionResponse == null) {
                        handleError("Empty response from server")
                        return@launch
                    }

                    // A session that can't be retried in one of these statuses ends the flow as failed
                    val blockedStatuses = setOf("Declined", "Expired", "Abandoned", "Kyc Expired")
                    // Only an explicit false blocks. A null canRetry, or any status outside the
                    // set (matched by exact string), continues as a normal session.
                    if (sessionResponse.canRetry == false && sessionResponse.status in blockedStatuses) {
                        if (SdkLogger.isEnabled) {
                            android.util.Log.w(
                                "DiditSDK",
                                "[createSession] User is retry-blocked (status: ${sessionResponse.status}, attempts: " +
                                    "${sessionResponse.retryAttemptsUsed}/${sessionResponse.maxRetryAttempts})"
                            )
                        }
                        val failed =
                            VerificationResult.Failed(
                                VerificationError.RetryBlocked,
                                SessionData(sessionResponse.sessionId, VerificationStatus.DECLINED)
                            )
                        // The state becomes Error on both paths below, including when the result
                        // is held back for the start screens.
                        _state.value = DiditSdkState.Error("Maximum verification attempts reached")
                        val retryResetsAt = parseServerTime(sessionResponse.retryResetsAt)
                        // The result is held only if start screens are shown and the reset time
                        // parses. Otherwise the verification completes as failed right away.
                        if (showsStartScreens && retryResetsAt != null) {
                            blockedResult = failed
                            _triesUsedUpUntil.value = retryResetsAt
                            return@launch
                        }
                        completeVerification(failed)
                        return@launch
                    }

                    // getSessionStep takes only a language, so the token must be on ApiClient
                    // before any step fetch.
                    sessionToken = sessionResponse.sessionToken
                    ApiClient.setSessionToken(sessionResponse.sessionToken)
                    // applicationContext is read again here; if it became null, checkNotNull
                    // throws and the catch below reports a NetworkError.
                    AppCheckProvider.warmUp(checkNotNull(applicationContext))
                    if (SdkLogger.isEnabled) {
                        android.util.Log.i("DiditSDK", "[createSession] Success - session: ${sessionResponse.sessionId}")
                    }

                    // A step included in the create response spares the separate step request.
                    val sessionStep = sessionResponse.sessionStep
                    if (sessionStep != null) {
                        sessionStepData = SessionStepData.from(sessionStep)

                        // Apply White Label configuration if present
                        sessionStepData?.whiteLabel?.let { whiteLabel ->
                            if (SdkLogger.isEnabled) {
                                android.util.Log.d("DiditSDK", "Applying white label (optimized): isActive=${whiteLabel.isActive}, appName=${whiteLabel.appName}")
                            }
                            ThemeManager.applyWhiteLabel(whiteLabel)
                        }

                        _state.value = DiditSdkState.Ready
                        if (SdkLogger.isEnabled) android.util.Log.i("DiditSDK", "Session step loaded (optimized): ${sessionStepData?.currentStep}")
                        // Runs only after the step is stored and the state is Ready.
                        EventService.reportStaleCaptureCrash()
                        return@launch
                    }

                    // No step in the response: load it separately
                    _state.value = DiditSdkState.Loading
                    // fetchSessionStep launches its own coroutine; this one ends here.
                    fetchSessionStep()
                } else {
                    // The error body can be read only once, so it is kept in this value.
                    val errorBody = response.errorBody()?.string() ?: "Unknown error"
                    val code = response.raw().code
                    if (SdkLogger.isEnabled) {
                        android.util.Log.e("DiditSDK", "[createSession] Failed with status $code - Response: $errorBody")
                    }

                    // Prefer the server's detail/message/error field as the error message
                    val serverMessage =
                        try {
                            // Non-JSON text or a non-object body throws and falls back to the raw
                            // body. A present field that is not a primitive also throws, so later
                            // fields are not tried.
                            val json = JsonParser.parseString(errorBody).asJsonObject
                            json.get("detail")?.asString
                                ?: json.get("message")?.asString
                                ?: json.get("error")?.asString
                        } catch (e: Exception) {
                            null
                        }
                    // For example, a 500 with body "oops" and no usable field gives "Failed to
                    // create session (500): oops".
                    handleError(serverMessage ?: "Failed to create session ($code): $errorBody")
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled scope is not reported as a network
                // error.
                throw e
            } catch (e: Exception) {
                if (generation != sessionGeneration) return@launch
                if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "Failed to create session: ${e.message}")
                // A null exception message falls back to "Network error".
                handleError(e.message ?: "Network error", VerificationError.NetworkError)
            }
        }
    }

    /**
     * Fetch the current session step from the API.
     */
    fun fetchSessionStep() {
        val generation = sessionGeneration
        scope.launch {
            try {
                // Uses the same language choice as session creation: the configured locale first,
                // then the device locale.
                val langCode = getConfiguration()?.languageLocale?.code ?: SupportedLanguage.fromDeviceLocale().code

                if (SdkLogger.isEnabled) android.util.Log.d("DiditSDK", "Fetching session step with lang=$langCode")

                val service = apiService ?: run {
                    handleError("API service not available")
                    return@launch
                }
                val response = service.getSessionStep(lang = langCode)
                if (generation != sessionGeneration) return@launch

                if (response.raw().isSuccessful) {
                    val sessionStepRaw = response.body()
                    if (sessionStepRaw != null) {
                        sessionStepData =
                            SessionStepData.from(sessionStepRaw)

                        // Apply White Label configuration if present
                        sessionStepData?.whiteLabel?.let { whiteLabel ->
                            if (SdkLogger.isEnabled) {
                                android.util.Log.d("DiditSDK", "Applying white label: isActive=${whiteLabel.isActive}, appName=${whiteLabel.appName}")
                            }
                            ThemeManager.applyWhiteLabel(whiteLabel)
                        }

                        _state.value = DiditSdkState.Ready
                        if (SdkLogger.isEnabled) android.util.Log.i("DiditSDK", "Session step loaded: ${sessionStepData?.currentStep}")
                        EventService.reportStaleCaptureCrash()
                    } else {
                        handleError("Empty response from server")
                    }
                } else {
                    val errorBody = response.errorBody()?.string() ?: "Unknown error"
                    val code = response.raw().code
                    // Only 403 maps to SessionExpired; every other failure code becomes a generic
                    // API error.
                    if (code == 403) {
                        handleError("Session expired", VerificationError.SessionExpired)
                    } else {
                        handleError("API error ($code): $errorBody")
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation stops the coroutine instead of becoming an error state.
                throw e
            } catch (e: Exception) {
                if (generation != sessionGeneration) return@launch
                if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "Failed to fetch session step: ${e.message}")
                handleError(e.message ?: "Network error", VerificationError.NetworkError)
            }
        }
    }
}
