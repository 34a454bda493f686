/*
 * Runs the location check of a verification session. It reads the current step from the server,
 * takes the device through permission, location services and a location fix, and then posts one
 * submission per server challenge (nonce). Screen, busy and error state are exposed as state
 * flows, and results reach the host through the onResponse, onComplete and onUnsupported
 * callbacks. Every public action goes through launchAction, which allows one coroutine at a time
 * and records the screen to fall back to on failure. Each submit spends its nonce, so the next
 * submit re-reads the step, and failed posts are sorted by StepRecovery into a re-read or an
 * error.
 */
package me.didit.sdk.features.location

import android.os.Build

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.StepRecovery.PostFailureOutcome
import me.didit.sdk.core.network.VerificationApi
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * The constructor defaults for submitAttempt, readStep and clock point at the companion's backend
 * calls and the system clock, so passing other functions replaces the network and time sources.
 */
internal class LocationCoordinator(
    private val scope: CoroutineScope,
    private val device: LocationDevice,
    private val submitAttempt: suspend (Map<String, Any?>) -> Result<GeolocationSubmitResult> = {
        body -> submitToBackend(body)
    },
    private val readStep: suspend (idempotentRetry: Boolean) -> SessionStepData? = {
        idempotentRetry -> readCurrentStep(idempotentRetry)
    },
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    // The screen starts as an intro with no skip option; start then chooses the real first screen.
    private val _screen = MutableStateFlow<LocationScreen>(LocationScreen.Intro())
    val screen: StateFlow<LocationScreen> = _screen.asStateFlow()
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()
    private val _error = MutableStateFlow<LocationError?>(null)
    val error: StateFlow<LocationError?> = _error.asStateFlow()

    // The callbacks are nullable, so an event with no listener set is dropped silently.
    var onResponse: ((NextStepResponse) -> Unit)? = null
    var onComplete: ((SessionCurrentStep) -> Unit)? = null
    var onUnsupported: (() -> Unit)? = null

    // The cached step is replaced only by applyFreshStep, and it is set to null when step data
    // arrives without geolocation data.
    private var step: GeolocationStep? = null
    // launchAction captures this screen before each action, and every error path puts it back on
    // screen.
    private var returnTo: LocationScreen = LocationScreen.Intro()
    // Holds the running action; while it is active, launchAction ignores new actions.
    private var job: Job? = null
    // The permission string sent by the last submit, which skip sends again.
    private var lastPermission: String? = null
    /** Time the user agreed to share location, set by [share]. */
    private var consentAtMillis: Long? = null
    // A verified outcome parks the next step here until continueAfterVerified forwards it.
    private var verifiedNext: NextStepResponse? = null
    /**
     * A challenge (nonce) is used for one submit; once spent, the next
     * submit reads a fresh step first.
     */
    private var challengeSpent: Boolean = false

    // Falls back to false when no step is cached.
    private val imperial
        get() = step?.isImperial == true

    // A null step means nothing is known yet, so the step is loaded from the server. An IP-only
    // step is submitted straight away as not_requested, with no intro screen.
    fun start(step: GeolocationStep?) {
        this.step = step
        when {
            step == null -> {
                _screen.value = LocationScreen.Loading
                launchAction { load() }
            }
            step.isIpOnly -> launchAction { submit("not_requested") }
            else -> _screen.value = intro()
        }
    }

    // Once set, the consent time goes into the consent block of this submit and of every later
    // one.
    fun share() {
        consentAtMillis = clock()
        retry()
    }

    // With no cached step the step is loaded; otherwise the permission and fix flow runs.
    fun retry() {
        launchAction {
            if (step == null) load() else attempt()
        }
    }

    /** Replays the last recorded permission outcome, marked as skipped. */
    fun skip() {
        // The skipped flag also keeps submit from switching to the Locating screen.
        launchAction { submit(lastPermission ?: "not_requested", skipped = true) }
    }

    fun continueAfterVerified() {
        // The field is cleared before the callback runs, so a second call does nothing.
        val next = verifiedNext ?: return
        verifiedNext = null
        onResponse?.invoke(next)
    }

    fun onResume() {
        // Only an AccessOff screen is refreshed, because the device state its openSettings flag
        // depends on may have changed while the app was in the background.
        val permissionReturn = _screen.value as? LocationScreen.AccessOff ?: return
        _screen.value = permissionReturn.copy(
            openSettings = settingsNeeded(permissionReturn.servicesOff),
        )
    }

    private suspend fun load() {
        val fresh = refreshStep() ?: return
        if (!fresh.isIpOnly) {
            _screen.value = intro()
        } else {
            submit("not_requested")
        }
    }

    // The checks run in a fixed order: permission declared, permission granted, services enabled,
    // then provider available. The first failing check decides the permission string that is
    // submitted.
    private suspend fun attempt() {
        val step = currentStep() ?: return
        if (step.isIpOnly) {
            submit("not_requested")
            return
        }
        var grant = device.grant()
        // If no permission is granted and none is declared, asking is pointless, so the submit
        // says unavailable without prompting.
        if (grant == LocationGrant.NONE && !device.permissionDeclared()) {
            submit("unavailable")
            return
        }
        if (
            grant == LocationGrant.NONE ||
            (grant == LocationGrant.APPROXIMATE && step.requiresPrecise)
        ) {
            // The grant is read again after the prompt. If only approximate access is granted for
            // a precise step, the flow goes on with the approximate grant.
            val report = device.requestPermission()
            grant = device.grant()
            if (grant == LocationGrant.NONE) {
                // An empty permission report is treated as the dialog being dismissed rather than
                // denied.
                submit(if (report.isEmpty()) "dismissed" else "denied")
                return
            }
        }
        val permission = grant.permission
        // Disabled location services are reported as restricted, and this check comes before the
        // provider check.
        if (!device.servicesEnabled()) {
            submit("restricted")
            return
        }
        if (permission == null || !device.hasProvider(grant)) {
            submit("unavailable")
            return
        }
        _screen.value = LocationScreen.Locating(null, step.isImperial)
        // Each partial fix updates the Locating screen with its accuracy until collect returns or
        // times out.
        val fix = device.collect(step.timeoutMs, step.radiusM) { partial -> onAccuracyUpdate(this, step, partial) }
        // A null fix means no position arrived within timeoutMs, so timeout is sent instead of the
        // permission.
        submit(if (fix == null) "timeout" else permission, fix = fix)
    }

    private suspend fun submit(
        permission: String,
        fix: LocationFix? = null,
        skipped: Boolean = false,
        retriedExpiredChallenge: Boolean = false,
    ) {
        // This call may fetch a fresh step from the server, and any error screen it needs has
        // already been set when it returns null.
        val step = currentStep() ?: return
        val nonce = step.nonce ?: return
        // Automatic not_requested submits show the Locating screen while the request runs; skips
        // keep the current screen.
        if (permission == "not_requested" && !skipped) {
            _screen.value = LocationScreen.Locating(null, step.isImperial)
        }
        lastPermission = permission
        // The nonce is marked spent before the request is made, so any later submit, including the
        // expired-challenge retry below, fetches a new challenge through currentStep.
        challengeSpent = true
        val body = submitBody(nonce, permission, fix, skipped)
        submitAttempt(body).onSuccess { result ->
            when (result) {
                is GeolocationSubmitResult.Advanced -> onResponse?.invoke(result.next)
                is GeolocationSubmitResult.Attempt -> handleAttempt(result)
            }
        }.onFailure { error ->
            if (error is ApiException && error.statusCode == 404) {
                // A 404 means the server does not support this step here, and the host is told so.
                onUnsupported?.invoke()
            } else if (
                error is ApiException &&
                error.errorCode == "geolocation_challenge_expired" &&
                !retriedExpiredChallenge
            ) {
                // The request is retried at most once with a fresh nonce, because the flag stops a
                // second expired-challenge retry.
                submit(
                    permission = permission,
                    fix = fix,
                    skipped = skipped,
                    retriedExpiredChallenge = true,
                )
            } else {
                // Any other failure goes to StepRecovery-based handling, which may re-read the
                // step or show an error.
                recoverFrom(error)
            }
        }
    }

    private suspend fun handleAttempt(attempt: GeolocationSubmitResult.Attempt) {
        val answer = attempt.answer
        if (answer.retryable == true) {
            val used = answer.attempt ?: 1
            // The total is derived from the answer: for example, attempt 2 with 1 attempt left
            // gives maxAttempts 3. A missing attempt counts as 1 and a missing attemptsLeft counts
            // as 0.
            val maxAttempts = used + (answer.attemptsLeft ?: 0)
            val canSkip = answer.canSkip == true
            // With no cached step, the radius comes from a default-constructed step.
            val radius = step?.radiusM ?: GeolocationStep().radiusM
            // Retryable outcomes are mapped to screens. Geofence or blocked-area outcomes show
            // OutsideArea. Denied and restricted show AccessOff, with servicesOff false and true.
            // Timeout and unavailable show LowAccuracy with no fix. The accuracy outcomes show
            // LowAccuracy with the reported accuracy. An anonymizer shows Vpn, and any unknown
            // outcome falls back to the intro.
            _screen.value = when (answer.outcome) {
                "outside_geofence", "in_blocked_area" -> LocationScreen.OutsideArea(
                    place = answer.place,
                    areas = answer.availableAreas.orEmpty(),
                    canSkip = canSkip,
                    supportUri = step?.supportUri,
                )
                "denied" -> LocationScreen.AccessOff(
                    servicesOff = false,
                    openSettings = settingsNeeded(false),
                    canSkip = canSkip,
                )
                "timeout", "unavailable" -> LocationScreen.LowAccuracy(
                    accuracyM = null,
                    requiredM = radius,
                    imperial = imperial,
                    attempt = used,
                    maxAttempts = maxAttempts,
                    noFix = true,
                    canSkip = canSkip,
                )
                "restricted" -> LocationScreen.AccessOff(
                    servicesOff = true,
                    openSettings = settingsNeeded(true),
                    canSkip = canSkip,
                )
                "low_accuracy", "stale", "approximate", "accuracy_undetermined" ->
                    LocationScreen.LowAccuracy(
                        accuracyM = answer.accuracyM,
                        requiredM = radius,
                        imperial = imperial,
                        attempt = used,
                        maxAttempts = maxAttempts,
                        canSkip = canSkip,
                    )
                "anonymizer_detected" -> LocationScreen.Vpn(canSkip = canSkip)
                else -> intro()
            }
            // A retryable answer stays inside this flow, and no callback is invoked.
            return
        }
        val next = attempt.next
        if (next != null) {
            // A verified answer shows the Verified screen first. Any other outcome that carries a
            // next step is forwarded at once.
            if (answer.outcome == "verified") {
                verifiedNext = next
                _screen.value = LocationScreen.Verified(
                    place = answer.place,
                    accuracyM = answer.accuracyM,
                    imperial = imperial,
                    checkedAtMillis = clock(),
                )
                return
            }
            onResponse?.invoke(next)
            return
        }
        // With neither a retry nor a next step, the step is re-read with idempotent retry. The
        // returnTo screen is restored only if the step is still geolocation.
        refreshStep(idempotentRetry = true)?.let { _screen.value = returnTo }
    }

    private fun intro() = LocationScreen.Intro(canSkip = step?.allowSkip == true)

    private fun launchAction(block: suspend () -> Unit) {
        // Actions started while another is running are dropped, not queued.
        if (job?.isActive == true) return
        // A screen in the middle of locating is not a place to come back to.
        returnTo = _screen.value.takeUnless { it is LocationScreen.Locating } ?: intro()
        job = scope.launch {
            // The error is cleared when an action starts, and busy is reset in finally, even when
            // the block throws or is cancelled.
            _busy.value = true
            _error.value = null
            try {
                block()
            } finally {
                _busy.value = false
            }
        }
    }

    // For the services-off case, settings are needed while services stay disabled; otherwise it
    // depends on whether the permission prompt is blocked.
    private fun settingsNeeded(servicesOff: Boolean) =
        if (servicesOff) !device.servicesEnabled() else device.promptBlocked()

    // The position key is always present, and it is null when there is no fix. Source and mock
    // flags are added only with a fix, consent only after share, and skipped only when true.
    internal fun submitBody(
        nonce: String,
        permission: String,
        fix: LocationFix?,
        skipped: Boolean,
    ): Map<String, Any?> = buildMap {
        put("nonce", nonce)
        put("permission", permission)
        put("position", fix?.let(::positionOf))
        put("platform", PLATFORM)
        put("sdk_version", "4.11.0")
        put("os_version", Build.VERSION.RELEASE)
        if (fix != null) {
            put("source", fix.source)
            fix.isMock?.let { put("flags", mapOf("is_mock" to it)) }
        }
        consentAtMillis?.let { accepted ->
            put(
                "consent",
                mapOf(
                    "version" to CONSENT_VERSION,
                    "locale" to DiditSdk.getLanguageCode(),
                    "accepted_at" to iso8601(accepted),
                ),
            )
        }
        if (skipped) put("skipped", true)
    }

    // Float values are widened to Double, and the p68 confidence label is sent only together with
    // an accuracy value.
    private fun positionOf(fix: LocationFix) = buildMap {
        put("latitude", fix.latitude)
        put("longitude", fix.longitude)
        fix.accuracyM?.let {
            put("accuracy_m", it.toDouble())
            put("accuracy_confidence", "p68")
        }
        put("measured_at", iso8601(fix.timeMillis))
        fix.elapsedRealtimeMs?.let { put("elapsed_realtime_ms", it) }
        fix.altitudeM?.let { put("altitude_m", it) }
        fix.speedMps?.let { put("speed_mps", it.toDouble()) }
        fix.headingDeg?.let { put("heading_deg", it.toDouble()) }
    }

    // The cached step is reused only while its nonce is present and unspent; otherwise a new
    // challenge is read.
    private suspend fun currentStep(): GeolocationStep? {
        val cached = step
        return if (cached == null || challengeSpent || cached.nonce == null) {
            readStepWithChallenge()
        } else {
            cached
        }
    }

    private suspend fun readStepWithChallenge(): GeolocationStep? {
        val fresh = refreshStep() ?: return null
        // A fresh step without a nonce cannot be submitted, so it is shown as a server error and
        // the caller stops.
        if (fresh.nonce != null) return fresh
        _screen.value = returnTo
        _error.value = LocationError.Server()
        return null
    }

    private suspend fun refreshStep(idempotentRetry: Boolean = false): GeolocationStep? {
        val data = readStep(idempotentRetry)
        // A null read is treated as a connection failure.
        if (data == null) {
            _screen.value = returnTo
            _error.value = LocationError.Connection
            return null
        }
        return applyFreshStep(data)
    }

    private suspend fun recoverFrom(error: Throwable) {
        val outcome = StepRecovery.classify(error)
        // After a connection failure the step is not re-read. A RECOVER_SESSION outcome re-reads
        // it in idempotent-retry mode.
        val data = if (outcome == PostFailureOutcome.CONNECTION_FAILED) {
            null
        } else {
            readStep(outcome == PostFailureOutcome.RECOVER_SESSION)
        }
        // A null from applyFreshStep means a callback has already moved the host on (step finished
        // or unsupported), so no error is shown.
        if (data != null && applyFreshStep(data) == null) {
            return
        }
        _screen.value = returnTo
        // Connection failures and non-API exceptions show a connection error; API errors show a
        // server error with their message.
        _error.value = if (
            outcome == PostFailureOutcome.CONNECTION_FAILED || error !is ApiException
        ) {
            LocationError.Connection
        } else {
            LocationError.Server(error.message)
        }
    }

    private fun applyFreshStep(data: SessionStepData): GeolocationStep? {
        // Any other current step means geolocation is finished, and the host is handed that step.
        if (data.currentStep != SessionCurrentStep.GEOLOCATION) {
            onComplete?.invoke(data.currentStep)
            return null
        }
        val fresh = data.geolocation
        if (fresh == null) {
            step = null
            onUnsupported?.invoke()
            return null
        }
        // A freshly read step carries an unused challenge, so the spent flag is reset.
        challengeSpent = false
        this.step = fresh
        return fresh
    }

    companion object {
        /** The locating screen with a partial fix's accuracy, under the name unnamed.DispatchingLambda calls. */
        @JvmStatic
        @JvmName("onAccuracyUpdate")
        internal fun onAccuracyUpdate(coordinator: LocationCoordinator, step: GeolocationStep, partial: Float?): Any {
            coordinator._screen.value = LocationScreen.Locating(partial, step.isImperial)
            return Unit
        }

        const val PLATFORM = "android"
        const val CONSENT_VERSION = "1"
        const val PERMISSION_DENIED = "denied"
        const val PERMISSION_RESTRICTED = "restricted"
        const val PERMISSION_TIMEOUT = "timeout"
        const val PERMISSION_UNAVAILABLE = "unavailable"
        const val PERMISSION_DISMISSED = "dismissed"
        const val PERMISSION_NOT_REQUESTED = "not_requested"
        const val OUTCOME_VERIFIED = "verified"

        /**
         * A new formatter is built on each call and fixed to UTC with milliseconds; for example, 0
         * gives 1970-01-01T00:00:00.000Z.
         */
        private fun iso8601(epochMillis: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date(epochMillis))

        private suspend fun readCurrentStep(
            idempotentRetry: Boolean,
        ): SessionStepData? {
            // Idempotent reads keep refreshing until one succeeds, while normal reads fetch the
            // step once; each passes its own string to StepRecovery.
            return if (idempotentRetry) {
                StepRecovery.refreshCurrentStepUntilSuccess("geolocation_submit")
            } else {
                StepRecovery.fetchCurrentStep("geolocation_new_challenge")
            }
        }

        private suspend fun submitToBackend(body: Map<String, Any?>): Result<GeolocationSubmitResult> {
            // A missing session token or application context returns a failure without making any
            // network call.
            val token = ApiClient.getSessionToken()
                ?: return Result.failure(IllegalStateException("No session token"))
            val context = DiditSdk.getApplicationContext()
                ?: return Result.failure(IllegalStateException("SDK not initialized"))
            // The request runs on the IO dispatcher, so the caller's dispatcher is not blocked.
            return withContext(Dispatchers.IO) {
                VerificationApi.geolocationSubmit(
                    sessionToken = token,
                    requestBody = body,
                    deviceId = DeviceIdentifier.getDeviceId(context),
                )
            }
        }
    }
}
