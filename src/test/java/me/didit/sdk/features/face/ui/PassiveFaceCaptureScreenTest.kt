/*
 * Checks that after `start` and `proceedFromIntro` the coordinator is on CAPTURE, and that the
 * passive capture screen shows "Preparing camera…" before any frame. A camera system feature is
 * declared so the screen's no-camera card does not appear.
 */
package me.didit.sdk.features.face.ui

import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.DiditSdk
import androidx.compose.ui.test.onNodeWithText
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.FaceScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The passive capture screen, reached from the intro, shows the camera starting. */
@RunWith(RobolectricTestRunner::class)
class PassiveFaceCaptureScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun captureScreenShowsPreparingCameraUntilTheFirstFrame() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // With a camera, so the no-camera card stays down.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // The SDK is initialised before the coordinator is built.
        DiditSdk.initialize(context)
        val coordinator = FaceCoordinator()
        // `start` must come before `proceedFromIntro` for the coordinator to reach CAPTURE.
        coordinator.start()
        coordinator.proceedFromIntro()
        rule.setContent { PassiveFaceCaptureScreen(coordinator, 1, 3) }
        // Waiting for idle lets composition and its effects settle before the screen state and
        // text are read.
        rule.waitForIdle()
        assertEquals(FaceScreen.CAPTURE, coordinator.currentScreen.value)
        rule.onNodeWithText("Preparing camera…").assertExists()
    }
}
