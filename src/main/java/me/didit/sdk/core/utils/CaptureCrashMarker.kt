package me.didit.sdk.core.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * Crash-forensics marker for document capture.
 *
 * [arm] records the current step/session before capture starts. If the process dies
 * before [disarmCurrentProcess] clears it, the next process promotes the stranded
 * marker to a pending one, which [peekStale] reports until [disarmAttempt] clears it.
 * [disarmCurrentProcess] never reads or clears the pending marker.
 */
internal object CaptureCrashMarker {

    /**
     * Renaming this file strands any marker already stored under the old name. A crash just before
     * an upgrade would then go unreported.
     */
    private const val PREFS_NAME = "didit_sdk_capture_marker"

    /** Cap on the age of a reportable pending marker. */
    const val MAX_REPORTABLE_AGE_MS: Long = 86_400_000L

    // Session-origin attribution tags.
    const val ORIGIN_SAME_SESSION = "same_session"
    /**
     * Returned when the stranded marker carries no session id, so its origin cannot be compared.
     */
    const val ORIGIN_UNKNOWN = "unknown"
    const val ORIGIN_OTHER_SESSION = "other_session"

    // Current (live) marker — written when armed.
    private const val KEY_CUR_STEP = "cur_step"
    private const val KEY_CUR_SESSION_ID = "cur_session_id"
    private const val KEY_CUR_ARMED_AT = "cur_armed_at"
    private const val KEY_CUR_PROCESS_TOKEN = "cur_process_token"
    private const val KEY_CUR_ATTEMPT_ID = "cur_attempt_id"

    // Pending marker (a prior process's stranded marker; read by peekStale).
    private const val KEY_PEND_STEP = "pend_step"
    private const val KEY_PEND_SESSION_ID = "pend_session_id"
    private const val KEY_PEND_ARMED_AT = "pend_armed_at"
    private const val KEY_PEND_ATTEMPT_ID = "pend_attempt_id"

    /** Fresh per process; a cur_ marker with another token was left by a prior process. */
    private val processToken = UUID.randomUUID().toString()

    /**
     * Every public operation holds this lock. promoteStale and clearPending assume the caller
     * already holds it.
     */
    private val lock = Any()

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Promote a PRIOR process's stranded cur_ marker to pend_ (caller holds [lock]).
     * A marker armed by this process is left alone.
     */
    private fun promoteStale(p: SharedPreferences) {
        // Without a cur_ step there is nothing to promote, even if other cur_ keys remain.
        val step = p.getString(KEY_CUR_STEP, null) ?: return
        // The token matches only markers armed in this process, which are still live and not
        // stranded.
        if (p.getString(KEY_CUR_PROCESS_TOKEN, null) == processToken) return // our live arm
        val ed = p.edit()
        // A missing arm time reads as 0, which isReportable rejects. A pend_ step without a
        // timestamp is therefore always replaced.
        val pendArmedAt = p.getLong(KEY_PEND_ARMED_AT, 0L)
        // An existing reportable pend_ is kept; a missing or aged-out one is replaced.
        if (p.getString(KEY_PEND_STEP, null) == null ||
            !isReportable(pendArmedAt, System.currentTimeMillis())
        ) {
            // A missing cur_ arm time is copied as 0. peekStale then finds that marker
            // unreportable and clears it.
            ed.putString(KEY_PEND_STEP, step)
                .putString(KEY_PEND_SESSION_ID, p.getString(KEY_CUR_SESSION_ID, null))
                .putLong(KEY_PEND_ARMED_AT, p.getLong(KEY_CUR_ARMED_AT, 0L))
                .putString(KEY_PEND_ATTEMPT_ID, p.getString(KEY_CUR_ATTEMPT_ID, null) ?: "")
        }
        // cur_ keys are dropped in the same commit whether or not pend_ was replaced, so a marker
        // is promoted at most once. When a reportable pend_ already exists, the newer stranded
        // marker is discarded. commit() writes synchronously, so the change is on disk before the
        // lock is released.
        ed.remove(KEY_CUR_STEP).remove(KEY_CUR_SESSION_ID)
            .remove(KEY_CUR_ARMED_AT).remove(KEY_CUR_PROCESS_TOKEN)
            .remove(KEY_CUR_ATTEMPT_ID).commit()
    }

    /** Arm for [step]/[sessionId] before the capture Activity launches. */
    fun arm(context: Context, step: String, sessionId: String?) {
        // ONE lock covering promoteStale + write — a concurrent reader can never see the
        // mid-promotion window (original cleared, store not yet written).
        synchronized(lock) {
            val p = prefs(context)
            // Promotion must run before the write below. Otherwise the new arm would overwrite a
            // prior process's stranded marker.
            promoteStale(p)
            // Each arm gets a fresh attempt id. If this process dies, that id becomes the pend_
            // attempt id passed later to disarmAttempt.
            p.edit()
                .putString(KEY_CUR_STEP, step)
                .putString(KEY_CUR_SESSION_ID, sessionId)
                .putLong(KEY_CUR_ARMED_AT, System.currentTimeMillis())
                .putString(KEY_CUR_PROCESS_TOKEN, processToken)
                .putString(KEY_CUR_ATTEMPT_ID, java.util.UUID.randomUUID().toString())
                .commit()
        }
    }

    /** Disarm the pending marker only if it belongs to [attemptId]. */
    fun disarmAttempt(context: Context, attemptId: String) {
        synchronized(lock) {
            val p = prefs(context)
            // Compares only the pending attempt id. The live cur_ marker is never touched here.
            if (p.getString(KEY_PEND_ATTEMPT_ID, null) != attemptId) return
            p.edit().remove(KEY_PEND_STEP).remove(KEY_PEND_SESSION_ID)
                .remove(KEY_PEND_ARMED_AT).remove(KEY_PEND_ATTEMPT_ID).commit()
        }
    }

    /** Clear the live marker if it was armed by this process. */
    fun disarmCurrentProcess(context: Context) {
        synchronized(lock) {
            val p = prefs(context)
            // A marker armed by another process is left in place so the next arm or peekStale can
            // promote it.
            if (p.getString(KEY_CUR_PROCESS_TOKEN, null) != processToken) return // never clears pending
            p.edit().remove(KEY_CUR_STEP).remove(KEY_CUR_SESSION_ID)
                .remove(KEY_CUR_ARMED_AT).remove(KEY_CUR_PROCESS_TOKEN)
                .remove(KEY_CUR_ATTEMPT_ID).commit()
        }
    }

    /**
     * Returns the stranded pending marker, or null. An aged-out pending marker is
     * cleared and null is returned; a reportable one is left in place.
     */
    fun peekStale(context: Context): StaleMarker? {
        synchronized(lock) {
            val p = prefs(context)
            // Promoting first makes a marker stranded since the last arm visible in this call.
            promoteStale(p)
            val step = p.getString(KEY_PEND_STEP, null) ?: return null
            val armedAt = p.getLong(KEY_PEND_ARMED_AT, 0L)
            if (!isReportable(armedAt, System.currentTimeMillis())) {
                clearPending(p) // clear so the next start doesn't re-read it
                return null
            }
            // Reading does not clear the marker, so repeated calls return the same one until
            // disarmAttempt matches its attempt id.
            return StaleMarker(
                step = step,
                sessionId = p.getString(KEY_PEND_SESSION_ID, null),
                armedAtMs = armedAt,
                attemptId = p.getString(KEY_PEND_ATTEMPT_ID, null) ?: "",
            )
        }
    }

    /** Clear ONLY pending keys; caller must hold [lock]. */
    private fun clearPending(p: SharedPreferences) {
        p.edit()
            .remove(KEY_PEND_STEP).remove(KEY_PEND_SESSION_ID)
            .remove(KEY_PEND_ARMED_AT).remove(KEY_PEND_ATTEMPT_ID)
            .commit()
    }

    /**
     * 24 h age cap: accept only a positive arm time with a non-future age of at most
     * MAX. Older markers and future clock skew are rejected.
     */
    internal fun isReportable(armedAtMs: Long, nowMs: Long): Boolean {
        // 0 is the default for a missing arm time, so absent timestamps are never reportable.
        if (armedAtMs <= 0L) return false
        val age = nowMs - armedAtMs
        // Both ends are inclusive. With arm 1_000 and now 86_401_000, the age is exactly
        // 86_400_000 and still reportable; one millisecond later it is not. A clock behind the arm
        // time gives a negative age and is rejected.
        return age in 0L..MAX_REPORTABLE_AGE_MS
    }

    /**
     * Derive origin from a sessionId comparison. A stranded marker without a
     * sessionId yields [ORIGIN_UNKNOWN].
     */
    internal fun sessionOrigin(strandedSessionId: String?, currentSessionId: String?): String = when {
        // An empty id is treated like null. A non-empty stranded id with a null current id yields
        // ORIGIN_OTHER_SESSION.
        strandedSessionId.isNullOrEmpty() -> ORIGIN_UNKNOWN
        strandedSessionId == currentSessionId -> ORIGIN_SAME_SESSION
        else -> ORIGIN_OTHER_SESSION
    }

    /** A reportable marker left by a prior process (read off the pending bucket). */
    data class StaleMarker(
        val step: String,
        val sessionId: String?,
        val armedAtMs: Long,
        val attemptId: String,
    )
}
