package me.didit.sdk.features.kyb.ui

import android.content.Context
import me.didit.sdk.models.kyb.KeyPeoplePending

// Join for unnamed.LambdaDispatcher (kind 1): AssociatedPartiesScreen's copy-link tap as a function.

/** Copies the pending party's verification link, if it has one. */
internal fun copyVerificationLink(pending: KeyPeoplePending, context: Context): Any {
    pending.verificationLink?.let { copyToClipboard(context, it) }
    return Unit
}
