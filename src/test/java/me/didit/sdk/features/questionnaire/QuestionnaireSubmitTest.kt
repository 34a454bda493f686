package me.didit.sdk.features.questionnaire

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The questionnaire step of a session: section by section, then the answers sent. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireSubmitTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: VerificationServer

    @Before
    fun setUp() {
        server = VerificationServer.start()
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what: ${DiditSdk.state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun answersAreCheckedPerSectionAndSent() {
        DiditSdk.startVerificationWithWorkflow(context, "wf-form", "form-user") {}
        waitFor("the session") { DiditSdk.state.value == DiditSdkState.Ready }
        val session = server.session(DiditSdk.getSessionToken()!!)!!

        val coordinator = QuestionnaireCoordinator()
        var response: NextStepResponse? = null
        coordinator.onResponse = { response = it }
        coordinator.start()
        assertEquals(2, coordinator.totalSections)

        // A missing required answer and an age under the minimum hold the first section.
        coordinator.goNext(context)
        assertEquals(mapOf("name" to "Full name is required"), coordinator.fieldErrors.value)
        assertEquals("name", coordinator.scrollTargetFieldId.value)
        coordinator.updateAnswer("name", QuestionnaireAnswerValue.Text("Ana"))
        assertNull(coordinator.scrollTargetFieldId.value)
        coordinator.updateAnswer("age", QuestionnaireAnswerValue.Text("17"))
        coordinator.goNext(context)
        assertEquals(setOf("age"), coordinator.fieldErrors.value.keys)
        coordinator.updateAnswer("age", QuestionnaireAnswerValue.Text("30"))
        coordinator.goNext(context)
        assertEquals(1, coordinator.currentSectionIndex.value)

        // "Other" needs its text before the last section is sent.
        coordinator.updateAnswer("job", QuestionnaireAnswerValue.SingleChoice("other"))
        coordinator.goNext(context)
        assertEquals(mapOf("job" to "Add details for Occupation"), coordinator.fieldErrors.value)
        coordinator.updateAnswer("job", QuestionnaireAnswerValue.SingleChoice("other", "Pilot"))
        coordinator.goNext(context)
        waitFor("the answers to be sent") { response != null }

        assertEquals("EMAIL", response!!.nextStep)
        assertEquals("EMAIL", session.currentStep())
        assertEquals("""{"value":"Ana"}""", session.answers["name"])
        assertEquals("""{"value":30.0}""", session.answers["age"])
        assertEquals("""{"value":"other","additionalText":"Pilot"}""", session.answers["job"])
        assertEquals(QuestionnaireSubmitState.IDLE, coordinator.submitState.value)

        // Sent again once the step has moved on, the questionnaire is unavailable.
        coordinator.sendAgain(context)
        waitFor("the refusal") { coordinator.submitState.value == QuestionnaireSubmitState.UNAVAILABLE }
        coordinator.cleanup()
    }
}
