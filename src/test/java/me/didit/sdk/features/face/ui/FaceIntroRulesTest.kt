package me.didit.sdk.features.face.ui

import androidx.compose.ui.unit.dp
import me.didit.sdk.models.session.LivenessMethod
import me.didit.sdk.models.session.SessionCurrentStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which intro the face step shows, and how tall its loop may be. */
@RunWith(RobolectricTestRunner::class)
class FaceIntroRulesTest {
    @Test
    fun faceMatchWinsOverFlashingAndFlashingOverAge() {
        assertEquals(SelfieIntroMode.MATCH, selfieIntroMode(SessionCurrentStep.FACE_MATCH, LivenessMethod.FLASHING))
        assertEquals(SelfieIntroMode.FLASHING, selfieIntroMode(SessionCurrentStep.AGE_ESTIMATION, LivenessMethod.FLASHING))
        assertEquals(SelfieIntroMode.AGE, selfieIntroMode(SessionCurrentStep.AGE_ESTIMATION, null))
        assertEquals(SelfieIntroMode.SELFIE, selfieIntroMode(SessionCurrentStep.LIVENESS, null))
    }

    @Test
    fun loopHeightIsWhatIsLeftClampedBetweenTheFloorAndTheMaximum() {
        assertEquals(280.dp, fittedLoopHeight(300.dp, 700.dp, 420.dp))
        assertEquals(MIN_LOOP_HEIGHT, fittedLoopHeight(300.dp, 700.dp, 600.dp))
        assertEquals(300.dp, fittedLoopHeight(300.dp, 900.dp, 100.dp))
    }

    @Test
    fun flashingTakesTheSelfieBoxHeight() {
        assertEquals(getBoardLoopHeight(SelfieIntroMode.SELFIE), getBoardLoopHeight(SelfieIntroMode.FLASHING))
    }
}
