package me.didit.sdk.features.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ActionsHolder
import unnamed.ComposerWrapper

/**
 * SmsUserConsentEffect for Kotlin callers: hands on to the compiled SmsUserConsentKt, which offers
 * the SMS User Consent prompt once per [armKey] and passes a [digitCount]-digit code to [onCode].
 */
@Composable
fun SmsUserConsentEffect(armKey: Int, digitCount: Int, onCode: (String) -> Unit) {
    SmsUserConsentKt.SmsUserConsentEffect(
        armKey,
        digitCount,
        ActionsHolder { onCode(it as String) },
        ComposerWrapper.of(currentComposer),
        0,
    )
}
