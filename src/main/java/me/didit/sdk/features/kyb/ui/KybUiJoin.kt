package me.didit.sdk.features.kyb.ui

import android.content.Context
import androidx.compose.runtime.Composer
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.kyb.KybKeyPersonInput
import unnamed.ComposeCall

// Joins for unnamed.LambdaDispatcher (kinds 1 and 25) and ScreenLambda6: AssociatedPartiesScreen's
// copy-link tap, KeyPeopleConfirmationScreen's party tap and its add-party placeholder drawn again.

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

/** AddEntityPlaceholder drawn again with the composer recomposition hands over (ScreenLambda6's other kind). */
internal fun renderAddEntityPlaceholder(label: String, onClick: () -> Unit, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { AddEntityPlaceholder(label, onClick) }
    return Unit
}
