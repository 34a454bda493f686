package me.didit.sdk.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Walks a [Context] (often a [android.content.ContextWrapper]) to find the
 * hosting [Activity], or `null` if there isn't one.
 */
internal fun Context.findActivity(): Activity? {
    var current: Context? = this
    // Stops at the first context that is not a wrapper, so a chain without an Activity ends with
    // null.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * Opens an OS Settings screen. Defaults to this app's detail page. Falls back to
 * top-level Settings when the requested screen can't be opened.
 */
internal fun Context.openSystemSettings(
    action: String = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
) {
    val primary = Intent(action).apply {
        // Only the app-details screen needs this app's package URI; other actions are sent without
        // data.
        if (action == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
            data = Uri.fromParts("package", packageName, null)
        }
    }
    val fallback = Intent(android.provider.Settings.ACTION_SETTINGS)

    // The fallback is tried only when the primary screen has no handler; if neither opens, only a
    // log remains.
    for (intent in listOf(primary, fallback)) {
        try {
            // NEW_TASK lets a non-Activity context start the screen.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        } catch (e: ActivityNotFoundException) {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[Settings] ${intent.action} unavailable: ${e.message}")
            }
        }
    }
}
