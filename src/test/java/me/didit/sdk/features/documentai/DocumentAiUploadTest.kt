/*
 * Drives DocumentAiUploadManager against a local verification server opened for workflow
 * "wf-docai", which asks for an invoice and a payslip. Uploads run to completion with runBlocking,
 * then the test reads the manager's flows: documents, completedKeys and failure. It also reads the
 * next steps passed to onComplete and the session status on the server. onComplete fires only once
 * the step ends, whether by approval or by running out of tries, and a failed request leaves a
 * resend path.
 */
package me.didit.sdk.features.documentai

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.didit.sdk.DiditSdk
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.features.ServerSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Document AI uploads against the local verification server. */
@RunWith(RobolectricTestRunner::class)
class DocumentAiUploadTest {
    private val run = ServerSession("wf-docai")
    /**
     * Read through getters so each use follows the current session's server and token.
     */
    private val server get() = run.server
    private val token get() = run.token
    private val pdf = "%PDF-1.4\n1 0 obj\n".toByteArray()

    @After
    fun tearDown() {
        run.close()
    }

    @Test
    fun eachRequestedDocumentCountsAndTheLastOneMovesOn() {
        val manager = DocumentAiUploadManager(ApplicationProvider.getApplicationContext())
        // The manager already lists the requested documents, in this order, before anything is
        // uploaded.
        assertEquals(listOf("invoice", "payslip"), manager.documents.value.map { it.documentKey })
        val moved = mutableListOf<SessionCurrentStep?>()
        manager.onComplete = { moved.add(it) }

        runBlocking { manager.uploadDocument("invoice", pdf, "application/pdf") }
        assertEquals(setOf("invoice"), manager.completedKeys.value)
        // One of two documents is done, so the step is not finished and onComplete has not run.
        assertTrue(moved.isEmpty())

        runBlocking { manager.uploadDocument("payslip", pdf, "application/pdf") }
        assertNull(manager.failure.value)
        // The last document ends the step: onComplete runs once with FINISHED, and the server
        // marks the session approved.
        assertEquals(listOf(SessionCurrentStep.FINISHED), moved)
        assertEquals("Approved", server.session(token)!!.status)
    }

    @Test
    fun rejectedUploadsLeaveTriesThenEndTheStep() {
        val manager = DocumentAiUploadManager(ApplicationProvider.getApplicationContext())
        val moved = mutableListOf<SessionCurrentStep?>()
        manager.onComplete = { moved.add(it) }

        // A type the payslip does not allow.
        runBlocking { manager.uploadDocument("payslip", byteArrayOf(0x89.toByte(), 'P'.code.toByte()), "image/png") }
        // A wrong file type is a rejection of kind FILE_TYPE with 1 try left, so the payslip
        // allows two tries in all.
        val first = manager.failure.value as DocumentAiFailure.Rejected
        assertEquals(DocumentAiRejectionKind.FILE_TYPE, first.kind)
        assertEquals(1, first.triesLeft)

        // A "PDF" that is not one is unreadable, and the last try ends the step.
        runBlocking { manager.uploadDocument("payslip", "not a pdf".toByteArray(), "application/pdf") }
        // The second failure uses up the tries; the failure carries the next step but does not
        // call onComplete on its own.
        assertEquals(DocumentAiFailure.NoTriesLeft(SessionCurrentStep.FINISHED), manager.failure.value)
        // onComplete runs only now, and the session is declined on the server.
        manager.continueAfterNoTries()
        assertEquals(listOf(SessionCurrentStep.FINISHED), moved)
        assertEquals("Declined", server.session(token)!!.status)
    }

    @Test
    fun aPartTheServerFailedIsAskedForAgainAndResent() {
        val manager = DocumentAiUploadManager(ApplicationProvider.getApplicationContext())
        // Only the next request fails, so the later resend reaches the server normally.
        server.failNextRequests(1)
        runBlocking { manager.uploadDocument("invoice", pdf, "application/pdf") }
        // The step still waits for both parts, so the invoice did not land: resend, not a generic error.
        assertEquals(DocumentAiFailure.NotReceived, manager.failure.value)

        // Sends the last upload again; afterwards the failure clears and the invoice counts as
        // done.
        runBlocking { manager.resend() }
        assertNull(manager.failure.value)
        assertEquals(setOf("invoice"), manager.completedKeys.value)
    }
}
