/*
 * Drives DocumentCoordinator through the ID document step against a local verification server
 * opened by ServerSession. Each test starts the coordinator at the OCR step and then pushes
 * uploads through its uploadManager. Each assertion reads two things: the coordinator's state
 * flows, and the server session's current step and step status. The order of calls matters,
 * because the back side is only accepted once the front has moved the server to OCR_BACK. The
 * session is closed after every test, so tests do not see each other's uploads.
 */
package me.didit.sdk.features.document

import kotlinx.coroutines.runBlocking
import me.didit.sdk.features.ServerSession
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import org.junit.After
import me.didit.sdk.DiditSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ID document step against the local verification server: selection, both sides, refusals. */
@RunWith(RobolectricTestRunner::class)
class DocumentStepTest {
    /**
     * Workflow "wf-id" sets up the server session whose allowed countries and documents the
     * coordinator reads on start.
     */
    private val run = ServerSession("wf-id")
    private val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3)

    @After
    fun tearDown() {
        run.close()
    }

    /**
     * Runs the suspend upload to its end on the test thread, then returns the status flow's value
     * as it stands afterwards, so callers see the final state and not an intermediate one.
     */
    private fun upload(coordinator: DocumentCoordinator, type: DocumentType, data: ByteArray, isBack: Boolean) = runBlocking {
        coordinator.uploadManager.uploadDocument(data, "image/jpeg", type, "ESP", ImageCaptureMethod.UPLOAD, isBack)
        coordinator.uploadManager.uploadStatus.value
    }

    @Test
    fun anIdCardIsSentFrontThenBackAndTheStepPasses() {
        val coordinator = DocumentCoordinator()
        coordinator.start(SessionCurrentStep.OCR)
        // One country with one document: selection is skipped, and upload is the only way in.
        assertEquals(DocumentScreen.UPLOAD_FRONT, coordinator.currentScreen.value)
        assertEquals(DocumentType.ID_CARD, coordinator.selectedDocumentType.value)
        assertEquals("ESP", coordinator.selectedCountryCode.value)

        // A card's front alone is not enough: the client reports NeedBack, and the server moves
        // its step to OCR_BACK.
        assertEquals(UploadStatusState.NeedBack, upload(coordinator, DocumentType.ID_CARD, jpeg, isBack = false))
        assertEquals("OCR_BACK", run.session.currentStep())

        // The back upload completes the step, and the success carries FINISHED as the next step.
        val done = upload(coordinator, DocumentType.ID_CARD, jpeg, isBack = true) as UploadStatusState.Success
        assertEquals(SessionCurrentStep.FINISHED, done.nextStep)
        assertEquals("Approved", run.session.stepStatus["OCR"])
    }

    @Test
    fun aDocumentTheCountryDoesNotTakeOrAnUnreadableImageIsRefused() {
        val coordinator = DocumentCoordinator()
        coordinator.start(SessionCurrentStep.OCR)

        // The workflow allows only ID_CARD for ESP, so a passport is refused with its own error
        // type rather than a generic error.
        val refused = upload(coordinator, DocumentType.PASSPORT, jpeg, isBack = false)
        assertTrue(refused is UploadStatusState.DocumentNotAllowedError)

        // Bytes that are not an image give a plain Error, and the server stays on OCR, so a failed
        // upload does not advance the step.
        val unreadable = upload(coordinator, DocumentType.ID_CARD, "not an image".toByteArray(), isBack = false)
        assertTrue(unreadable is UploadStatusState.Error)
        assertEquals("OCR", run.session.currentStep())
    }

    @Test
    fun aCameraOnlyScanAfterSkippedSelectionDoesNotGoBackToTheUnseenList() {
        val coordinator = DocumentCoordinator()
        // Copies the session's step data with camera scanning as the only capture method, keeping
        // everything else, so the step opens on the scan path instead of upload.
        val cameraOnly = DiditSdk.getSessionStepData()!!.copy(imageCaptureMethodsAllowed = listOf(ImageCaptureMethod.CAMERA_SCAN))
        coordinator.start(SessionCurrentStep.OCR, cameraOnly)
        assertEquals(DocumentScreen.GET_READY, coordinator.currentScreen.value)
        coordinator.getReadyDone()

        // Selection was skipped, so no earlier screen exists to return to, and goBack leaves the
        // coordinator on the front scan.
        assertFalse(coordinator.canGoBack)
        coordinator.goBack()
        assertEquals(DocumentScreen.FRONT_SCAN, coordinator.currentScreen.value)
    }
}
