package me.didit.sdk.core.appcheck

import android.content.Context

/**
 * The App Check pieces the SDK shares: one integrity token source for the application, prepared
 * ahead of the first sensitive upload, and the attestor and liveness handoff built on it.
 */
internal object AppCheckProvider {
    private var tokenSource: IntegrityTokenSource? = null

    /** The application's token source, made on first use. */
    @Synchronized
    fun tokenSource(context: Context): IntegrityTokenSource =
        tokenSource ?: PlayIntegrityTokenSource(context.applicationContext).also { tokenSource = it }

    /** Attests uploads: a challenge from the server, then a token over the upload's digest. */
    fun attestor(context: Context): AppCheckAttestor =
        AppCheckAttestor(AppCheckChallengeClient(), tokenSource(context), context.applicationContext.packageName)

    /** Asks the server for a liveness handoff id, attested like an upload. */
    fun livenessHandoff(context: Context): LivenessHandoffClient = LivenessHandoffClient(attestor(context))

    /** Prepares the token source in the background once a session starts. */
    fun warmUp(context: Context) {
        tokenSource(context).warmUp()
    }
}
