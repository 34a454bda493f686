/*
 * Drives SmsUserConsentEffect through one full consent round under Robolectric. The test counts
 * registered SmsRetrieverReceiver instances and fakes the Play services SMS_RETRIEVED broadcast.
 * It then answers the consent activity that the effect starts and checks that only the extracted
 * code reaches the callback. Finally it changes the key to show that the effect drops its receiver
 * and registers a new one.
 */
package me.didit.sdk.features.phone

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActionsHolder
import unnamed.ComposerWrapper

/** SMS User Consent: a retrieved SMS prompts for consent, and the consented message's code is passed on. */
@RunWith(RobolectricTestRunner::class)
class SmsUserConsentEffectTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Counts only SmsRetrieverReceiver registrations on the shadow application, so other receivers
     * cannot disturb the checks for exactly one.
     */
    private fun receivers() =
        shadowOf(rule.activity.application).registeredReceivers.count { it.broadcastReceiver is SmsRetrieverReceiver }

    @Test
    fun consentedSmsCodeReachesTheCallerAndANewSendReArms() {
        val codes = mutableListOf<String>()
        // Compose state, so writing it later recomposes the effect with a new key and restarts it.
        var key by mutableIntStateOf(1)
        rule.setContent {
            SmsUserConsentKt.SmsUserConsentEffect(key, 6, ActionsHolder { codes.add(it as String); unnamed.Unit.INSTANCE },
                ComposerWrapper.of(currentComposer), 0)
        }
        rule.waitForIdle()
        // The effect registers its receiver as soon as it enters composition, before any SMS
        // arrives.
        assertEquals(1, receivers())

        // Play services (holding the SEND permission) reports a retrieved SMS with its consent prompt.
        shadowOf(rule.activity.application).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        // Status(0) is the Play services success status code. The consent extra holds the intent
        // the effect is expected to launch, which is recognisable here by its action.
        rule.activity.sendBroadcast(Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").apply {
            putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(0))
            putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent("consent.prompt"))
        })
        // Idling the main looper delivers the broadcast, so the receiver has started the consent
        // intent before it is read back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals("consent.prompt", started.intent.action)
        // A RESULT_OK result carrying the message text stands for the user's consent. The effect
        // must extract "123456" from "Your code is 123456".
        shadowOf(rule.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is 123456"))
        rule.waitForIdle()
        assertEquals(listOf("123456"), codes)

        // A new send re-arms: the old receiver goes, one new one listens.
        key = 2
        // After recomposition the count is 1 rather than 2. This shows that the old receiver was
        // unregistered when the key changed.
        rule.waitForIdle()
        assertEquals(1, receivers())
    }
}
