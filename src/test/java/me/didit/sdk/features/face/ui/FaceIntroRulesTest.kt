/*
 * Checks three rules of the face intro. One picks which intro mode a step and liveness method
 * select. One fits the intro loop's height into the space left. One governs whether the error
 * toast reappears on each failure. The first two are pure functions called directly. The toast
 * runs through a Compose rule whose main clock the test advances by hand.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.DiditSdk
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.models.session.LivenessMethod
import me.didit.sdk.models.session.SessionCurrentStep
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which intro the face step shows, how tall its loop may be, and its error toast. */
@RunWith(RobolectricTestRunner::class)
class FaceIntroRulesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun faceMatchWinsOverFlashingAndFlashingOverAge() {
        // FACE_MATCH gives MATCH even with flashing liveness. Flashing gives FLASHING even on age
        // estimation. Without a method, age estimation gives AGE and liveness gives SELFIE.
        assertEquals(SelfieIntroMode.MATCH, selfieIntroMode(SessionCurrentStep.FACE_MATCH, LivenessMethod.FLASHING))
        assertEquals(SelfieIntroMode.FLASHING, selfieIntroMode(SessionCurrentStep.AGE_ESTIMATION, LivenessMethod.FLASHING))
        assertEquals(SelfieIntroMode.AGE, selfieIntroMode(SessionCurrentStep.AGE_ESTIMATION, null))
        assertEquals(SelfieIntroMode.SELFIE, selfieIntroMode(SessionCurrentStep.LIVENESS, null))
    }

    @Test
    fun loopHeightIsWhatIsLeftClampedBetweenTheFloorAndTheMaximum() {
        // 700 less 420 leaves 280, under the 300 maximum. 700 less 600 leaves 100, below the
        // floor, so the floor is used. 900 less 100 leaves 800, capped at 300.
        assertEquals(280.dp, fittedLoopHeight(300.dp, 700.dp, 420.dp))
        assertEquals(MIN_LOOP_HEIGHT, fittedLoopHeight(300.dp, 700.dp, 600.dp))
        assertEquals(300.dp, fittedLoopHeight(300.dp, 900.dp, 100.dp))
    }

    @Test
    fun flashingTakesTheSelfieBoxHeight() {
        // FLASHING is expected to use the same loop height as SELFIE.
        assertEquals(getBoardLoopHeight(SelfieIntroMode.SELFIE), getBoardLoopHeight(SelfieIntroMode.FLASHING))
    }

    @Test
    fun errorToastShowsTheMessageEachTimeItComes() {
        DiditSdk.initialize(ApplicationProvider.getApplicationContext())
        val coordinator = FaceCoordinator()
        // This is the message the test expects `handleCameraStartFailure` to show as a toast.
        val text = "The liveness check took too long. Please try again."
        rule.setContent { FaceIntroScreen(coordinator, 0, 1, null, {}) }
        // The toast must be visible 500 ms after the failure and gone 3000 ms later. Repeating the
        // cycle checks that a second identical failure shows it again rather than being dropped.
        repeat(2) {
            rule.runOnIdle { coordinator.handleCameraStartFailure() }
            rule.mainClock.advanceTimeBy(500)
            rule.onNodeWithText(text).assertExists()
            rule.mainClock.advanceTimeBy(3000)
            rule.onNodeWithText(text).assertDoesNotExist()
        }
    }
}
