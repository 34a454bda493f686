/*
 * Drives NoCameraState.retry against the package manager's camera feature flag, which is set
 * through Robolectric's shadow package manager.
 */
package me.didit.sdk.ui.components

import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoCameraStateTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun retryWithoutACameraKeepsTheNoticeAndCountsTheTry() {
        // Nothing sets FEATURE_CAMERA_ANY in this test. The retry fails, the notice stays up, and
        // the try is counted, so one call leaves the count at 1.
        val state = NoCameraState(true)
        assertFalse(state.retry(context))
        assertTrue(state.isShown())
        assertEquals(1, state.getRetries())
    }

    @Test
    fun retryOnceACameraIsThereHidesTheNotice() {
        // The feature is set before the state is built, so the very first retry sees a camera and
        // returns true.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val state = NoCameraState(true)
        assertTrue(state.retry(context))
        assertFalse(state.isShown())
    }
}
