package me.didit.sdk.features.contact

import android.os.SystemClock
import com.google.gson.Gson
import kotlinx.coroutines.delay
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

object ContactErrors {

    private const val MAX_WAIT_SECONDS: Int = 3600

    private const val VOIP_NUMBER_DETECTED = "VOIP_NUMBER_DETECTED"
    private const val DISPOSABLE_NUMBER_DETECTED = "DISPOSABLE_NUMBER_DETECTED"
    private const val DISPOSABLE_EMAIL_DETECTED = "DISPOSABLE_EMAIL_DETECTED"
    private const val BREACHED_EMAIL_DETECTED = "BREACHED_EMAIL_DETECTED"

    private val gson: Gson = Gson()

    /**
     * Email-send rejection → [ContactFailure].
     * 429 → [ContactFailure.TooManyTries]; disposable / breached error codes and the 400 detail
     * substrings → field errors; other 400/403 → [ContactFailure.Other]; anything else →
     * [ContactFailure.NotSent]; non-API errors → [ContactFailure.Other].
     */
    fun emailSend(throwable: Throwable): ContactFailure {
        val api = throwable as? ApiException ?: return ContactFailure.Other
        // The error code is uppercased so its match ignores case. The message is lowercased for
        // substring checks.
        val code = api.errorCode?.uppercase()
        val message = api.message.lowercase()
        return when {
            // Checked first, so a rate limit wins even when the body also carries a disposable or
            // breached error code.
            api.statusCode == 429 -> ContactFailure.TooManyTries(retryAfterSeconds(api))
            code == DISPOSABLE_EMAIL_DETECTED   -> ContactFailure.Field(ContactFieldError.EMAIL_TEMPORARY)
            code == BREACHED_EMAIL_DETECTED     -> ContactFailure.Field(ContactFieldError.EMAIL_BREACHED)
            // Error codes take precedence over these message substrings. Note that "valid email"
            // also matches "invalid email".
            api.statusCode == 400 && message.contains("business email") ->
                ContactFailure.Field(ContactFieldError.EMAIL_WORK_ONLY)
            api.statusCode == 400 && message.contains("undeliverable") ->
                ContactFailure.Field(ContactFieldError.EMAIL_BOUNCES)
            api.statusCode == 400 && message.contains("valid email") ->
                ContactFailure.Field(ContactFieldError.EMAIL_INVALID)
            // Any other 400 or 403 becomes Other. Everything else, such as 5xx, becomes NotSent.
            api.statusCode == 400 || api.statusCode == 403 -> ContactFailure.Other
            else -> ContactFailure.NotSent
        }
    }

    /**
     * Phone-send rejection → [ContactFailure].
     * The structured `errorCode` (`VOIP_NUMBER_DETECTED` / `DISPOSABLE_NUMBER_DETECTED`) is the
     * primary signal, the 400 detail substrings the secondary one. 429 → typed
     * [ContactFailure.TooManyTries] (with `retry_after` when present); 403 or a 400 about the
     * contact details → [ContactFailure.Other]; anything else → [ContactFailure.NotSent];
     * non-API errors → [ContactFailure.Other].
     */
    fun phoneSend(throwable: Throwable): ContactFailure {
        val api = throwable as? ApiException ?: return ContactFailure.Other
        val code = api.errorCode?.uppercase()
        val message = api.message.lowercase()
        return when {
            // 429 is split off before the error-code and 400 mappings.
            api.statusCode == 429 -> ContactFailure.TooManyTries(retryAfterSeconds(api))
            code == VOIP_NUMBER_DETECTED        -> ContactFailure.Field(ContactFieldError.PHONE_VOIP)
            code == DISPOSABLE_NUMBER_DETECTED  -> ContactFailure.Field(ContactFieldError.PHONE_TEMPORARY)
            api.statusCode == 400 && message.contains("line type") ->
                ContactFailure.Field(ContactFieldError.PHONE_VOIP)
            api.statusCode == 400 && message.contains("invalid phone number") ->
                ContactFailure.Field(ContactFieldError.PHONE_INCOMPLETE)
            // Unlike the email mapping, a 400 whose message matches none of these substrings falls
            // through to NotSent.
            api.statusCode == 403 || (api.statusCode == 400 && message.contains("contact details")) ->
                ContactFailure.Other
            else -> ContactFailure.NotSent
        }
    }

    /**
     * Read `retry_after` (seconds) from the response body.
     * Returns null when absent, non-numeric or non-positive.
     */
    private fun retryAfterSeconds(api: ApiException): Int? {
        val body = api.responseBody ?: return null
        val element = body.get("retry_after") ?: return null
        // A missing or non-numeric value yields null. asInt truncates, so 2.5 gives 2 and 0.5
        // gives 0, which is then rejected.
        if (!element.isJsonPrimitive || !element.asJsonPrimitive.isNumber) return null
        val seconds = element.asInt
        return if (seconds > 0) seconds else null
    }

    /** Wrong-code and expired-code error identifiers. */
    const val CODE_INVALID = "verification_code_invalid"
    const val CODE_EXPIRED = "verification_code_expired"

    /** Code-confirmation failure → [ContactFailure]. */
    fun codeCheck(throwable: Throwable): ContactFailure {
        val api = throwable as? ApiException ?: return ContactFailure.Other
        return when {
            // Expiry is tested before wrong-code. If facts are missing or sendsRemaining is null,
            // the result stays CodeExpired.
            api.errorCode == CODE_EXPIRED ||
                (api.statusCode == 400 && api.message.lowercase().contains("expired")) ->
                // Expired with no sends left means no new code can be requested.
                if (codeFacts(throwable)?.sendsRemaining == 0) ContactFailure.SendsExhausted
                else ContactFailure.CodeExpired
            // This comparison is case-sensitive, unlike the send mappings.
            api.errorCode == CODE_INVALID || api.isIncorrectCode -> ContactFailure.WrongCode
            api.statusCode == 429 -> ContactFailure.TooManyTries(retryAfterSeconds(api))
            else -> ContactFailure.Other
        }
    }

    /** Code facts parsed from an API error body, or null when absent or unparsable. */
    fun codeFacts(throwable: Throwable): CodeFacts? {
        val body = (throwable as? ApiException)?.responseBody ?: return null
        return runCatching { gson.fromJson(body, CodeFacts::class.java) }.getOrNull()
    }

    /**
     * Resend countdown. Hands [sink] the remaining whole seconds about once a second until it
     * reaches zero. Cancelling the calling coroutine stops it.
     */
    suspend fun countDown(resendAfterSeconds: Int, sink: (Int) -> Unit) {
        // A negative wait is treated as zero: sink gets 0 once and the loop ends.
        val deadline = SystemClock.elapsedRealtime() + max(resendAfterSeconds, 0) * 1000L
        while (true) {
            val remainingMs = max(deadline - SystemClock.elapsedRealtime(), 0L)
            // Rounds up so a partial second still counts: 1500 ms left shows 2, 1 ms shows 1. The
            // value 0 is handed over exactly once, right before returning.
            sink(((remainingMs + 999) / 1000).toInt())
            if (remainingMs == 0L) return
            // Never sleeps past the deadline, so the final 0 arrives on time. The remainder is
            // recomputed from the clock each pass, so delay overshoot does not accumulate.
            delay(min(remainingMs, 1_000L))
        }
    }

    /** Formats a wait as `m:ss`, or `h:mm:ss` from one hour on. */
    fun formatWait(seconds: Int): String =
        if (seconds >= 3600) {
            "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            "%d:%02d".format(seconds / 60, seconds % 60)
        }

    /**
     * Step to move to once the contact codes are exhausted, or null when the current step is
     * one of [steps], unknown, or could not be fetched.
     */
    suspend fun nextStepAfterExhaustion(steps: Array<SessionCurrentStep>): SessionCurrentStep? {
        val data: SessionStepData? = StepRecovery.fetchCurrentStep("contact_codes_exhausted")
        val currentStep = data?.currentStep ?: return null
        // Only a known step outside steps is returned.
        if (currentStep !in steps && currentStep != SessionCurrentStep.UNKNOWN) return currentStep
        return null
    }

    // ISO-8601 date-time with `Z` or a numeric offset.
    // Optional `.fraction` seconds are allowed.
    private val ISO_DATE_TIME = Regex(
        "(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d{1,9}))?(Z|[+-]\\d{2}:?\\d{2})",
    )

    /** Parses an ISO-8601 date-time to epoch millis, or null when it does not match. */
    fun parseIsoMillis(iso: String): Long? {
        val match = ISO_DATE_TIME.matchEntire(iso.trim()) ?: return null
        val groups = match.groupValues
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Clearing stops the current time's milliseconds from leaking into the result.
        calendar.clear()
        // Calendar months are zero-based, hence the minus one.
        calendar.set(
            groups[1].toInt(),
            groups[2].toInt() - 1,
            groups[3].toInt(),
            groups[4].toInt(),
            groups[5].toInt(),
            groups[6].toInt(),
        )
        val baseMillis = calendar.timeInMillis
        // The fraction is normalised to milliseconds: "5" gives 500 and "123456" gives 123. An
        // absent fraction is an empty group, which gives 0.
        val fractionMillis = groups[7].padEnd(3, '0').take(3).toInt()
        val offset = groups[8].takeIf { it != "Z" }
        var offsetMinutes = 0
        if (offset != null) {
            val digits = offset.drop(1).replace(":", "")
            // "+05:30" and "+0530" both give 330 minutes.
            val total = digits.take(2).toInt() * 60 + digits.drop(2).toInt()
            offsetMinutes = if (offset[0] == '-') -total else total
        }
        // Subtracting the offset converts to UTC: 10:00+02:00 becomes 08:00Z.
        return baseMillis + fractionMillis - offsetMinutes * 60000L
    }

    /** Whole seconds from [nowMillis] until [iso], clamped to 0..[MAX_WAIT_SECONDS]; null when absent or unparsable. */
    fun secondsUntil(iso: String?, nowMillis: Long = System.currentTimeMillis()): Int? {
        if (iso != null) {
            val target = parseIsoMillis(iso)
            if (target != null) {
                // Rounds up, so 1001 ms gives 2. A past instant gives 0, and anything beyond an
                // hour is capped at 3600.
                return ((target - nowMillis + 999L) / 1000L).coerceIn(0L, MAX_WAIT_SECONDS.toLong()).toInt()
            }
        }
        return null
    }
}
