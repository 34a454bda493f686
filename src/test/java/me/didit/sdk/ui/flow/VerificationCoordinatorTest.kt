/*
 * Checks how VerificationCoordinator moves between Start, Step, Error, ResubmitInfo and Done, and
 * what result it publishes when the flow ends. Tests that need a session load it through
 * DiditSdk.updateSessionStepData before building a coordinator, because the coordinator's first
 * state already reflects that session. The @After hook writes the stored session back to null so
 * that later tests again see no session. The last two plain tests cover FeatureType.parseFeatures
 * and nodePosition, which turn a feature list into numbered progress nodes.
 */
package me.didit.sdk.ui.flow

import me.didit.sdk.DiditSdk
import me.didit.sdk.VerificationError
import me.didit.sdk.VerificationResult
import me.didit.sdk.VerificationStatus
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.ResubmitReason
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.models.session.SessionStepRaw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerificationCoordinatorTest {

    /**
     * Only status, current step and the " + "-joined feature string vary between cases; the
     * session id is fixed, and SessionStepData.from builds the parsed form.
     */
    private fun session(status: String, step: String = "OCR", features: String = "OCR + LIVENESS"): SessionStepData =
        SessionStepData.from(SessionStepRaw(sessionId = "s-1", currentStep = step, status = status, features = features))

    // DiditSdk holds no public way back to "no session"; the tests that load one clear it after.
    @After
    fun clearSession() {
        // setAccessible is needed because the field is not public. Without this, the session
        // loaded by aSessionRoutesByItsStatus would stay set, and a later test expecting Start
        // with no session could get Done or Error instead.
        DiditSdk::class.java.getDeclaredField("sessionStepData").apply { isAccessible = true }.set(DiditSdk, null)
    }

    // No test here starts a session, so DiditSdk holds no session data.
    @Test
    fun withoutSessionTheFlowStartsAndEntersTheFirstStep() {
        val coordinator = VerificationCoordinator()
        assertEquals(FlowState.Start, coordinator.flowState.value)

        coordinator.proceedFromStart()
        // With no session, the first step is OCR and the counter starts at 0.
        assertEquals(FlowState.Step(SessionCurrentStep.OCR, 0), coordinator.flowState.value)
        // Entering the same step again is a new state value.
        coordinator.proceedFromStart()
        assertEquals(FlowState.Step(SessionCurrentStep.OCR, 1), coordinator.flowState.value)
    }

    @Test
    fun errorThenRetryReturnsToStartAndClearsTheError() {
        val coordinator = VerificationCoordinator()
        coordinator.showError(ErrorConfig.COULD_NOT_LOAD)
        assertEquals(FlowState.Error, coordinator.flowState.value)
        assertEquals(ErrorConfig.COULD_NOT_LOAD, coordinator.errorConfig.value)

        // Retry goes back to Start and drops the error config. An error is not an end of the flow,
        // so isComplete stays false.
        coordinator.retry()
        assertEquals(FlowState.Start, coordinator.flowState.value)
        assertNull(coordinator.errorConfig.value)
        assertFalse(coordinator.isComplete.value)
    }

    @Test
    fun exitingEndsTheFlowWithItsResult() {
        val cancelled = VerificationCoordinator()
        cancelled.cancel()
        assertTrue(cancelled.isComplete.value)
        // Cancelling still yields a session in the result, with status PENDING, and the !! asserts
        // that it is present.
        val session = (cancelled.result.value as VerificationResult.Cancelled).session!!
        assertEquals(VerificationStatus.PENDING, session.status)

        val offline = VerificationCoordinator()
        offline.exitOffline()
        // Leaving offline gives Failed with NetworkError rather than Cancelled.
        assertEquals(VerificationError.NetworkError, (offline.result.value as VerificationResult.Failed).error)
    }

    @Test
    fun doneReportsTheDecisionOnFinish() {
        val coordinator = VerificationCoordinator()
        coordinator.completeVerification(SessionStatus.DECLINED)
        assertEquals(FlowState.Done, coordinator.flowState.value)
        // Reaching Done does not finish the flow; the result and isComplete wait for
        // finishWithSuccess.
        assertFalse(coordinator.isComplete.value)

        coordinator.finishWithSuccess()
        val result = coordinator.result.value as VerificationResult.Completed
        assertEquals(VerificationStatus.DECLINED, result.session.status)
        // Statuses other than approved and declined are reported as pending.
        val inReview = VerificationCoordinator()
        inReview.completeVerification(SessionStatus.IN_REVIEW)
        inReview.finishWithSuccess()
        assertEquals(VerificationStatus.PENDING, (inReview.result.value as VerificationResult.Completed).session.status)
    }

    @Test
    fun errorConfigKindFollowsRetryability() {
        assertEquals(SystemState.OUR_ERROR, ErrorConfig(isRetryable = true).kind)
        assertEquals(SystemState.NOT_AVAILABLE, ErrorConfig(isRetryable = false).kind)
    }

    @Test
    fun featuresParseIntoOneNodePerShownStep() {
        // Seven names give five nodes: OCR, LIVENESS (FACE_MATCH dropped), OCR,
        // PHONE+PHONE_VERIFICATION, and SOMETHING_NEW as UNKNOWN. Each pair keeps the raw name
        // first.
        val parsed = FeatureType.parseFeatures(listOf("OCR", "LIVENESS", "FACE_MATCH", "OCR", "PHONE", "PHONE_VERIFICATION", "SOMETHING_NEW"))
        // Liveness drops face match; OCR twice is two nodes; phone and its verification are one.
        assertEquals(
            listOf(FeatureType.ID_VERIFICATION, FeatureType.LIVENESS, FeatureType.ID_VERIFICATION, FeatureType.PHONE_VERIFICATION, FeatureType.UNKNOWN),
            parsed.map { it.second },
        )
        assertEquals("SOMETHING_NEW", parsed.last().first)

        val features = parsed.map { it.second }
        // Each NodePosition holds the node's type, its 1-based rank among nodes of that type, and
        // how many there are. Index 0 is the first of two ID_VERIFICATION nodes, index 2 the
        // second, and index 5 lies past the five nodes, so it gives null.
        assertEquals(NodePosition(FeatureType.ID_VERIFICATION, 1, 2), FeatureTypeKt.nodePosition(features, 0))
        assertEquals(NodePosition(FeatureType.ID_VERIFICATION, 2, 2), FeatureTypeKt.nodePosition(features, 2))
        assertEquals(NodePosition(FeatureType.UNKNOWN, 1, 1), FeatureTypeKt.nodePosition(features, 4))
        assertNull(FeatureTypeKt.nodePosition(features, 5))
    }

    @Test
    fun aSessionRoutesByItsStatus() {
        // Three features give three nodes, with ID_VERIFICATION twice.
        DiditSdk.updateSessionStepData(session("In Progress", features = "OCR + LIVENESS + OCR"))
        val inProgress = VerificationCoordinator()
        assertEquals(FlowState.Start, inProgress.flowState.value)
        assertEquals(listOf(FeatureType.ID_VERIFICATION, FeatureType.LIVENESS, FeatureType.ID_VERIFICATION), inProgress.features.value)
        inProgress.proceedFromStart()
        assertEquals(SessionCurrentStep.OCR, (inProgress.flowState.value as FlowState.Step).step)
        // Each coordinator is cleared before the shared session is replaced for the next case.
        inProgress.onCleared()

        // An expired session skips Start and opens on Error with SESSION_EXPIRED; an approved one
        // opens on Done with its status kept.
        DiditSdk.updateSessionStepData(session("Expired"))
        val expired = VerificationCoordinator()
        assertEquals(FlowState.Error, expired.flowState.value)
        assertEquals(ErrorConfig.SESSION_EXPIRED, expired.errorConfig.value)
        expired.onCleared()

        DiditSdk.updateSessionStepData(session("Approved"))
        val approved = VerificationCoordinator()
        assertEquals(FlowState.Done, approved.flowState.value)
        assertEquals(SessionStatus.APPROVED, approved.sessionStatus.value)
        approved.onCleared()
    }

    @Test
    fun aResubmittedSessionShowsWhatToRedoThenTheStep() {
        // resubmitReasons is keyed by step name. With status Resubmitted the coordinator first
        // shows ResubmitInfo, then enters the session's current step, LIVENESS.
        val data = session("Resubmitted", step = "LIVENESS")
            .copy(resubmitReasons = mapOf("LIVENESS" to ResubmitReason("LIVENESS", "LOW_LIVENESS_SCORE")))
        DiditSdk.updateSessionStepData(data)
        val coordinator = VerificationCoordinator()
        assertEquals(FlowState.ResubmitInfo, coordinator.flowState.value)
        coordinator.proceedFromResubmitInfo()
        assertEquals(SessionCurrentStep.LIVENESS, (coordinator.flowState.value as FlowState.Step).step)
        coordinator.onCleared()
    }
}
