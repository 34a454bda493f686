package me.didit.sdk.core.appcheck

import android.content.Context

/**
 * The App Check pieces the SDK shares: one integrity token source for the application, prepared
 * ahead of the first sensitive upload.
 */
internal object AppCheckProvider {
    private var tokenSource: IntegrityTokenSource? = null

    /** The application's token source, made on first use. */
    @Synchronized
    fun tokenSource(context: Context): IntegrityTokenSource =
        tokenSource ?: PlayIntegrityTokenSource(context.applicationContext).also { tokenSource = it }

    /** Prepares the token source in the background once a session starts. */
    fun warmUp(context: Context) {
        tokenSource(context).warmUp()
    }
}
