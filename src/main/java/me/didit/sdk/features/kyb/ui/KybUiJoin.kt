package me.didit.sdk.features.kyb.ui

import android.content.Context
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.kyb.KybKeyPersonInput

// Joins for unnamed.LambdaDispatcher (kinds 1 and 25): AssociatedPartiesScreen's copy-link tap and
// KeyPeopleConfirmationScreen's party tap as functions.

/** Copies the pending party's verification link, if it has one. */
internal fun copyVerificationLink(pending: KeyPeoplePending, context: Context): Any {
    pending.verificationLink?.let { copyToClipboard(context, it) }
    return Unit
}

/** A party row's tap: hands the party to the callback (LambdaDispatcher kind 25). */
internal fun notifyInput(onParty: (KybKeyPersonInput) -> Unit, input: KybKeyPersonInput): Any {
    onParty(input)
    return Unit
}
