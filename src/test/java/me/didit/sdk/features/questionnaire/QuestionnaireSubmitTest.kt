/*
 * Runs QuestionnaireCoordinator over a local session of workflow "wf-form", which has two
 * sections. goNext validates only the current section, publishes errors keyed by question id and
 * sets a scroll target. After the last section passes, goNext sends all the answers. The session
 * then stores them as JSON and moves to the EMAIL step. A later sendAgain, made after the step has
 * moved on, leaves the coordinator in the UNAVAILABLE state.
 */
package me.didit.sdk.features.questionnaire

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.testing.LocalSessionRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The questionnaire step of a session: section by section, then the answers sent. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireSubmitTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @get:Rule
    val local = LocalSessionRule()

    @Test
    fun answersAreCheckedPerSectionAndSent() {
        val session = local.startSession("wf-form", "form-user")

        val coordinator = QuestionnaireCoordinator()
        var response: NextStepResponse? = null
        // Set before start, so the response from sending cannot be missed.
        coordinator.onResponse = { response = it }
        coordinator.start()
        assertEquals(2, coordinator.totalSections)

        // A missing required answer and an age under the minimum hold the first section.
        coordinator.goNext(context)
        // The message is built from the question title, here "Full name".
        assertEquals(mapOf("name" to "Full name is required"), coordinator.fieldErrors.value)
        // The scroll target is the invalid field, so the screen can bring it into view.
        assertEquals("name", coordinator.scrollTargetFieldId.value)
        coordinator.updateAnswer("name", QuestionnaireAnswerValue.Text("Ana"))
        // Editing an answer clears the scroll target.
        assertNull(coordinator.scrollTargetFieldId.value)
        coordinator.updateAnswer("age", QuestionnaireAnswerValue.Text("17"))
        coordinator.goNext(context)
        // Only age still fails, because "17" is below the workflow's minimum.
        assertEquals(setOf("age"), coordinator.fieldErrors.value.keys)
        coordinator.updateAnswer("age", QuestionnaireAnswerValue.Text("30"))
        coordinator.goNext(context)
        // A passing section moves the index from 0 to 1.
        assertEquals(1, coordinator.currentSectionIndex.value)

        // "Other" needs its text before the last section is sent.
        coordinator.updateAnswer("job", QuestionnaireAnswerValue.SingleChoice("other"))
        coordinator.goNext(context)
        // Selecting "other" without its text gives an error built from the title "Occupation".
        assertEquals(mapOf("job" to "Add details for Occupation"), coordinator.fieldErrors.value)
        coordinator.updateAnswer("job", QuestionnaireAnswerValue.SingleChoice("other", "Pilot"))
        coordinator.goNext(context)
        // Sending happens off the calling thread, so the test waits for the response.
        local.waitFor("the answers to be sent") { response != null }

        assertEquals("EMAIL", response!!.nextStep)
        assertEquals("EMAIL", session.currentStep())
        assertEquals("""{"value":"Ana"}""", session.answers["name"])
        // Age was typed as the text "30" but is stored as the number 30.0.
        assertEquals("""{"value":30.0}""", session.answers["age"])
        // The extra text is sent beside the choice value under additionalText.
        assertEquals("""{"value":"other","additionalText":"Pilot"}""", session.answers["job"])
        // After a successful send the state returns to IDLE rather than staying busy.
        assertEquals(QuestionnaireSubmitState.IDLE, coordinator.submitState.value)

        // Sent again once the step has moved on, the questionnaire is unavailable.
        coordinator.sendAgain(context)
        local.waitFor("the refusal") { coordinator.submitState.value == QuestionnaireSubmitState.UNAVAILABLE }
        coordinator.cleanup()
    }
}
