/*
 * Checks that AndroidLocationDevice.grant reads the app's permissions on each call. Robolectric's
 * shadow application adds the permissions step by step.
 */
package me.didit.sdk.features.location

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device's grant tiers. */
@RunWith(RobolectricTestRunner::class)
class AndroidLocationDeviceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun grantFollowsTheStrongestHeldPermission() {
        val device = AndroidLocationDevice(app)
        assertEquals(LocationGrant.NONE, device.grant())
        // Coarse alone maps to APPROXIMATE. Adding fine on top raises the grant to PRECISE, so the
        // strongest held permission wins.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(LocationGrant.APPROXIMATE, device.grant())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(LocationGrant.PRECISE, device.grant())
    }
}
