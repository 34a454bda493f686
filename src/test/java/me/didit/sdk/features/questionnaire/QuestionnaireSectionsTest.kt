/*
 * Builds a graph questionnaire with two section headers and places it in the local session's step
 * data. It then checks how QuestionnaireCoordinator groups the reachable questions under section
 * titles as the branching answer changes. LocalSessionRule provides the running session, and the
 * coordinator reads the replaced questionnaire when it starts. The same coordinator also shows
 * that a detected country fills an answer only while the user has not set it.
 */
package me.didit.sdk.features.questionnaire

import me.didit.sdk.DiditSdk
import me.didit.sdk.models.session.Branch
import me.didit.sdk.models.session.BranchingRule
import me.didit.sdk.models.session.ConditionOperator
import me.didit.sdk.models.session.GraphNode
import me.didit.sdk.models.session.LogicOperator
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.Questionnaire
import me.didit.sdk.models.session.QuestionnaireAnswerValue.Text
import me.didit.sdk.models.session.QuestionnaireGraph
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.models.session.QuestionnaireSection
import me.didit.sdk.models.session.RuleValue
import me.didit.sdk.testing.LocalSessionRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sections of a graph questionnaire: cut at section headers, following the answered branches. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireSectionsTest {
    @get:Rule
    val local = LocalSessionRule()

    /**
     * Only the node type, title, next id and branches vary. Header nodes carry the section titles
     * used below.
     */
    private fun node(type: QuestionType, title: String?, next: String?, branches: List<Branch>? = null) =
        GraphNode(type, false, title, null, null, null, 1, null, null, next, branches)

    /**
     * Questions are tied to graph nodes through nodeId: u1 to q1, u2 to q2 and u3 to q3.
     */
    private fun question(uuid: String, nodeId: String) =
        QuestionnaireQuestion(uuid, uuid, nodeId, 0, QuestionType.SHORT_TEXT, false, "Q $uuid", null, null, null, 1, null, null)

    @Test
    fun answeredBranchesOpenTheirSections() {
        // h1 "Basics" -> q1 -(yes)-> h2 "More" -> q2; otherwise q1 -> q3.
        val yes = Branch(null, listOf(BranchingRule("q1", ConditionOperator.EQUALS, RuleValue.StringValue("yes"))), LogicOperator.AND, "h2")
        val graph = QuestionnaireGraph(
            "h1",
            mapOf(
                "h1" to node(QuestionType.SECTION_HEADER, "Basics", "q1"),
                "q1" to node(QuestionType.SHORT_TEXT, null, "q3", listOf(yes)),
                "h2" to node(QuestionType.SECTION_HEADER, "More", "q2"),
                "q2" to node(QuestionType.SHORT_TEXT, null, null),
                "q3" to node(QuestionType.SHORT_TEXT, null, null),
            ),
        )
        // All three questions sit in one flat section. The coordinator regroups them using the
        // headers in the graph.
        val flat = QuestionnaireSection("s", null, null, listOf(question("u1", "q1"), question("u2", "q2"), question("u3", "q3")))
        val questionnaire = Questionnaire("q-graph", "Intro", null, listOf("en"), "en", true, listOf(flat), graph)
        // The session has to exist first, and its questionnaire has to be replaced before start.
        // Otherwise the coordinator would load the workflow's own questionnaire.
        local.startSession("wf-form", "graph-user")
        DiditSdk.updateSessionStepData(DiditSdk.getSessionStepData()!!.withUpdatedQuestionnaire(questionnaire))

        val coordinator = QuestionnaireCoordinator()
        coordinator.start()
        // Each reachable section becomes a pair of its title and the uuids of its questions, in
        // order.
        fun sections() = coordinator.reachableSections.map { it.title to it.items.map(QuestionnaireQuestion::uuid) }

        // Unanswered, the walk stops at the branching question.
        assertEquals(listOf("Basics" to listOf("u1")), sections())
        coordinator.updateAnswer("u1", Text("yes"))
        // "yes" takes q1's branch to header h2, which opens a second section "More" containing u2.
        assertEquals(listOf("Basics" to listOf("u1"), "More" to listOf("u2")), sections())
        // The first section is current and a second one is reachable, so this is not the last
        // section.
        assertEquals(false, coordinator.isLastSection)
        coordinator.updateAnswer("u1", Text("no"))
        // "no" follows q1's default next node q3. That path crosses no header, so u3 joins Basics
        // and "More" disappears.
        assertEquals(listOf("Basics" to listOf("u1", "u3")), sections())

        // A detected country fills an empty answer and may replace its own fill, never the user's.
        coordinator.applyDetectedCountry("u3", "ES")
        coordinator.applyDetectedCountry("u3", "FR")
        // The second detection replaces the first because the first value also came from
        // detection.
        assertEquals(Text("FR"), coordinator.getAnswer("u3"))
        coordinator.updateAnswer("u3", Text("PT"))
        coordinator.applyDetectedCountry("u3", "ES")
        // Once the user has answered, detection leaves the answer alone.
        assertEquals(Text("PT"), coordinator.getAnswer("u3"))
        // Ends the coordinator's work before LocalSessionRule tears the session down.
        coordinator.cleanup()
    }
}
