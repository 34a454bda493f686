/*
 * Checks how SmsRetrieverReceiver handles the SMS retriever broadcast, with a lifecycle the test
 * moves by hand. The receiver gets four collaborators: the owner, whose state decides whether to
 * prompt now; an ActionsHolder that launches the consent intent; a mutable state that keeps a
 * consent intent for later; and an ActionCallback that restarts listening. Each test builds
 * broadcasts carrying a Status and an optional consent intent, then checks which collaborator was
 * touched.
 */
package me.didit.sdk.features.phone

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.StateFactory

/** What the SMS_RETRIEVED broadcast does: prompt now, keep the prompt for resume, or listen again. */
@RunWith(RobolectricTestRunner::class)
class SmsRetrieverReceiverTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, so the test can set the state directly.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }
    private val launched = mutableListOf<Intent>()
    /**
     * Counts ActionCallback runs, each of which is a restart of listening.
     */
    private var restarts = 0
    private val pending = StateFactory.mutableStateOf<Any?>(null)
    private val receiver = SmsRetrieverReceiver(
        owner,
        ActionsHolder { launched.add(it as Intent) },
        pending,
        ActionCallback { restarts++ },
    )

    /**
     * The Status goes in under the status extra; the consent intent is added only when one is
     * given.
     */
    private fun broadcast(statusCode: Int, consent: Intent?) = Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").apply {
        putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(statusCode))
        consent?.let { putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", it) }
    }

    @Test
    fun consentIsPromptedWhileResumedAndKeptOtherwise() {
        val consent = Intent("consent")
        // While RESUMED, status 0 with a consent intent launches it at once and leaves nothing
        // pending.
        owner.registry.currentState = Lifecycle.State.RESUMED
        receiver.onReceive(ApplicationProvider.getApplicationContext(), broadcast(0, consent))
        assertEquals("consent", launched.single().action)
        assertNull(pending.value)

        // STARTED is below RESUMED, so the second consent intent is stored as the same instance
        // and is not launched.
        owner.registry.currentState = Lifecycle.State.STARTED
        val later = Intent("later")
        receiver.onReceive(ApplicationProvider.getApplicationContext(), broadcast(0, later))
        assertEquals(1, launched.size)
        assertSame(later, pending.value)
    }

    @Test
    fun timeoutListensAgainAndOtherFailuresDoNothing() {
        // Status 15 restarts listening once. Status 13 and a broadcast with another action change
        // nothing, and nothing is launched.
        receiver.onReceive(ApplicationProvider.getApplicationContext(), broadcast(15, null))
        assertEquals(1, restarts)
        receiver.onReceive(ApplicationProvider.getApplicationContext(), broadcast(13, null))
        receiver.onReceive(ApplicationProvider.getApplicationContext(), Intent("something.else"))
        assertEquals(1, restarts)
        assertEquals(0, launched.size)
    }
}
