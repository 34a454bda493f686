package me.didit.sdk.core.utils

import android.content.Context

/** openInBrowser for Kotlin callers: hands on to the compiled ExternalBrowserKt. */
fun openInBrowser(context: Context, url: String, logPrefix: String): Boolean =
    ExternalBrowserKt.openInBrowser(context, url, logPrefix)

/** The same, called on the context. */
@JvmName("openInBrowserFrom")
fun Context.openInBrowser(url: String, logPrefix: String): Boolean =
    ExternalBrowserKt.openInBrowser(this, url, logPrefix)
