/*
 * Runs LocationCoordinator against a local verification server for workflow wf-location, with
 * SetDevice answering for the location hardware. Each test starts the coordinator from the SDK's
 * current session step data and calls share. It then polls either the screen flow or the recorded
 * NextStepResponse list through ServerSession.waitFor. tearDown cancels the coroutine scope before
 * closing the session.
 */
package me.didit.sdk.features.location

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.didit.sdk.DiditSdk
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.features.ServerSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The location step against the local verification server, with a device that reports set fixes. */
@RunWith(RobolectricTestRunner::class)
class LocationStepTest {
    private val run = ServerSession("wf-location")
    private val server get() = run.server
    private val token get() = run.token
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** A device whose permission answer and next fix the test sets. */
    private class SetDevice(var grant: LocationGrant, var fix: LocationFix?) : LocationDevice {
        // Counts requestPermission calls, so a test can check that the prompt was asked for
        // exactly once.
        var asked = 0
        override fun grant() = grant
        override fun permissionDeclared() = true
        override fun hasProvider(grant: LocationGrant) = true
        override fun promptBlocked() = false
        override fun servicesEnabled() = true
        // Always answers that fine location was refused, and asking never changes grant.
        override suspend fun requestPermission(): Map<String, Boolean> {
            asked++
            return mapOf("android.permission.ACCESS_FINE_LOCATION" to false)
        }
        // Ignores the timeout and the accuracy target. It reports the set fix's accuracy once as
        // progress and returns that fix, or returns null with no progress when fix is null.
        override suspend fun collect(timeoutMs: Long, targetAccuracyM: Int, onProgress: (Float?) -> Unit): LocationFix? {
            fix?.let { onProgress(it.accuracyM) }
            return fix
        }
    }

    /**
     * Stamps the fix with the current time and gps as its provider.
     */
    private fun fix(lat: Double, lon: Double, accuracy: Float) =
        LocationFix(lat, lon, accuracy, System.currentTimeMillis(), null, null, null, null, "gps", false)

    private fun started(device: LocationDevice): LocationCoordinator {
        val coordinator = LocationCoordinator(scope, device)
        // Relies on the session ServerSession has started; the !! fails the test if there is no
        // step data.
        coordinator.start(DiditSdk.getSessionStepData()!!.geolocation)
        // start alone asks for neither permission nor a fix; it stops on the intro screen.
        assertTrue(coordinator.screen.value is LocationScreen.Intro)
        return coordinator
    }

    @After
    fun tearDown() {
        scope.cancel()
        run.close()
    }

    @Test
    fun accurateFixInsideTheAreaVerifiesThenMovesOn() {
        // A precise 20 m fix that the server places in ES.
        val coordinator = started(SetDevice(LocationGrant.PRECISE, fix(40.4168, -3.7038, 20f)))
        val answers = mutableListOf<NextStepResponse>()
        coordinator.onResponse = { answers.add(it) }
        coordinator.share()
        ServerSession.waitFor { coordinator.screen.value is LocationScreen.Verified }
        assertEquals("ES", (coordinator.screen.value as LocationScreen.Verified).place?.countryCode)
        // Verified waits for the user: nothing is answered until continueAfterVerified, which then
        // reports FINISHED and leaves the session Approved.
        assertTrue(answers.isEmpty())
        coordinator.continueAfterVerified()
        assertEquals("FINISHED", answers.single().nextStep)
        assertEquals("Approved", server.session(token)!!.status)
    }

    @Test
    fun wideFixIsLowAccuracyAndALastFixOutsideDeclines() {
        val device = SetDevice(LocationGrant.PRECISE, fix(40.4168, -3.7038, 500f))
        val coordinator = started(device)
        val answers = mutableListOf<NextStepResponse>()
        coordinator.onResponse = { answers.add(it) }
        coordinator.share()
        ServerSession.waitFor { coordinator.screen.value is LocationScreen.LowAccuracy }
        val low = coordinator.screen.value as LocationScreen.LowAccuracy
        // 500 m misses the required 100 m, so this is attempt 1 of 2 and the screen offers a retry
        // instead of answering.
        assertEquals(1, low.attempt)
        assertEquals(2, low.maxAttempts)
        assertEquals(100, low.requiredM)

        // The second try spends a fresh challenge; Paris is outside the area and no tries are left.
        device.fix = fix(48.8566, 2.3522, 10f)
        // retry collects the changed fix. This is the last attempt, so its result is sent even
        // though it lies outside the area, and the session ends Declined.
        coordinator.retry()
        ServerSession.waitFor { answers.isNotEmpty() }
        assertEquals("FINISHED", answers.single().nextStep)
        assertEquals("Declined", server.session(token)!!.status)
    }

    @Test
    fun refusedPermissionIsReportedAsAccessOff() {
        val device = SetDevice(LocationGrant.NONE, null)
        val coordinator = started(device)
        // With no grant, share asks for permission once. The refusal lands on AccessOff with
        // servicesOff false, because the device reports its services as enabled.
        coordinator.share()
        ServerSession.waitFor { coordinator.screen.value is LocationScreen.AccessOff }
        assertEquals(1, device.asked)
        assertEquals(false, (coordinator.screen.value as LocationScreen.AccessOff).servicesOff)
    }
}
