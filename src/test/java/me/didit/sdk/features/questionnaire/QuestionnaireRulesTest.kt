/*
 * Unit-tests QuestionnaireValidator and ConditionEvaluator with hand-built questions, rules and
 * graphs. Robolectric supplies the Context the validator needs. The helpers fill the long
 * constructors with defaults, so each case states only the field under test. The first test covers
 * validation by type and by format, and the second covers operator comparisons and requiredIf. The
 * third covers graph walks that decide which nodes are visible, and so which questions are
 * validated.
 */
package me.didit.sdk.features.questionnaire

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonPrimitive
import me.didit.sdk.features.questionnaire.utils.ConditionEvaluator
import me.didit.sdk.features.questionnaire.utils.QuestionnaireValidationError
import me.didit.sdk.features.questionnaire.utils.QuestionnaireValidator
import me.didit.sdk.models.session.AddressData
import me.didit.sdk.models.session.Branch
import me.didit.sdk.models.session.BranchingRule
import me.didit.sdk.models.session.Condition
import me.didit.sdk.models.session.ConditionOperator
import me.didit.sdk.models.session.GraphNode
import me.didit.sdk.models.session.LogicOperator
import me.didit.sdk.models.session.PhoneNumberData
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireAnswerValue as A
import me.didit.sdk.models.session.QuestionnaireChoice
import me.didit.sdk.models.session.QuestionnaireGraph
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.models.session.QuestionnaireSection
import me.didit.sdk.models.session.QuestionnaireValidation
import me.didit.sdk.models.session.RequiredIf
import me.didit.sdk.models.session.RuleValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Answer validation and conditional logic of the questionnaire step. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireRulesTest {
    /**
     * This is the Context passed to both validateQuestion and validateSectionFields.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The uuid doubles as the question's id, and the title is "Q " followed by the uuid. That is
     * why the expected errors read "Q a", "Q d" and so on.
     */
    private fun question(
        uuid: String,
        type: QuestionType = QuestionType.SHORT_TEXT,
        required: Boolean = false,
        nodeId: String? = null,
        choices: List<QuestionnaireChoice>? = null,
        requiredIf: RequiredIf? = null,
        condition: Condition? = null,
        validation: QuestionnaireValidation? = null,
    ) = QuestionnaireQuestion(
        uuid, uuid, nodeId, 0, type, required, "Q $uuid", null, null, choices, 1, requiredIf, condition, validation,
    )

    private fun rule(field: String, op: ConditionOperator, value: RuleValue? = null) = BranchingRule(field, op, value)

    /**
     * Every node is SHORT_TEXT and not required. Only the next id, the branches and the condition
     * vary.
     */
    private fun node(next: String? = null, branches: List<Branch>? = null, condition: Condition? = null) =
        GraphNode(QuestionType.SHORT_TEXT, false, null, null, null, null, 1, null, condition, next, branches)

    /**
     * Without a full answer map, answers to other questions are treated as empty.
     */
    private fun validate(q: QuestionnaireQuestion, value: A?, all: Map<String, A> = emptyMap()) =
        QuestionnaireValidator.validateQuestion(q, value, all, context)

    @Test
    fun answersAreValidatedByTypeThenByFormat() {
        // Text of only spaces counts as no answer for a required question. The error carries the
        // question's title.
        assertEquals(QuestionnaireValidationError.Required("Q a"), validate(question("a", required = true), A.Text("  ")))
        // A missing answer to an optional question passes.
        assertNull(validate(question("a"), null))
        // Text without an "@" is refused as an email address.
        assertEquals(QuestionnaireValidationError.InvalidEmail, validate(question("e", QuestionType.EMAIL), A.Text("no-at.example")))
        // Surrounding spaces are ignored before the email check.
        assertNull(validate(question("e", QuestionType.EMAIL), A.Text(" a.b@example.org ")))
        // A valid Spanish mobile passes; too few digits never reaches the phone library.
        assertNull(validate(question("p", QuestionType.PHONE), A.Phone(PhoneNumberData("ES", "34", "612 345 678"))))
        assertEquals(QuestionnaireValidationError.InvalidPhoneNumber, validate(question("p", QuestionType.PHONE), A.Phone(PhoneNumberData("ES", "34", "12"))))
        // A required address names its first empty field; an optional one is not checked.
        val partial = A.Address(AddressData(street = "Main 1", city = "Madrid"))
        // With only street and city filled in, "State" is the field reported.
        assertEquals(QuestionnaireValidationError.InvalidAddress("State"), validate(question("ad", QuestionType.ADDRESS, required = true), partial))
        // The same partial address passes when the question is optional.
        assertNull(validate(question("ad", QuestionType.ADDRESS), partial))
        // A choice that needs text is incomplete without it.
        val other = listOf(QuestionnaireChoice("o", "Other", "other", requiresTextInput = true), QuestionnaireChoice("y", "Yes", "yes"))
        // A selected choice that needs text fails when its text is blank, here a single space.
        assertEquals(QuestionnaireValidationError.MissingAdditionalText("Q c"), validate(question("c", QuestionType.SINGLE_CHOICE, choices = other), A.SingleChoice("other", " ")))
        // "other" is not among the selections, so no text is needed.
        assertNull(validate(question("c", QuestionType.MULTIPLE_CHOICE, choices = other), A.MultipleChoice(listOf("yes"))))
        // An unchecked required consent is Required.
        assertEquals(QuestionnaireValidationError.Required("Q k"), validate(question("k", QuestionType.CONSENT, required = true), A.BooleanValue(false)))

        // Format rules: inclusive lengths, whole-text pattern, numeric bounds on parsed text.
        val rules = QuestionnaireValidation("[a-z]+", 3, 5, null, null, "Letters only")
        // The rules are pattern "[a-z]+", lengths 3 to 5, no numeric bounds and message "Letters
        // only". "abc" sits at the inclusive minimum.
        assertNull(validate(question("f", validation = rules), A.Text("abc")))
        // "abc1" has a valid length of 4, but the pattern must match the whole text, and the digit
        // breaks it.
        assertEquals(QuestionnaireValidationError.InvalidFormat("Q f", "Letters only"), validate(question("f", validation = rules), A.Text("abc1")))
        // "abcdef" has 6 characters, one more than the maximum of 5, so the custom message is
        // returned.
        assertEquals(QuestionnaireValidationError.InvalidFormat("Q f", "Letters only"), validate(question("f", validation = rules), A.Text("abcdef")))
        // Numeric bounds of 18 to 99 with no custom message.
        val age = QuestionnaireValidation(null, null, null, 18.0, 99.0, null)
        // " 17.5 " is trimmed and parsed to 17.5, which is below 18. With no message set, the
        // default text "Invalid format" is used.
        assertEquals("Invalid format", (validate(question("n", QuestionType.NUMBER, validation = age), A.Text(" 17.5 ")) as QuestionnaireValidationError.InvalidFormat).message)
        // 18.0 passes because the lower bound is inclusive.
        assertNull(validate(question("n", QuestionType.NUMBER, validation = age), A.Number(18.0)))
        // A broken pattern skips the check.
        assertNull(validate(question("f", validation = QuestionnaireValidation("[", null, null, null, null, null)), A.Text("x")))
    }

    @Test
    fun operatorsCompareAnswers() {
        // Shared answers for the operator checks: a text, a number, and a multiple choice of three
        // items.
        val data = mapOf(
            "country" to A.Text("ES"), "age" to A.Number(30.0), "pets" to A.MultipleChoice(listOf("dog", "cat", "fish")),
        )
        fun eval(r: BranchingRule) = ConditionEvaluator.evaluateRule(r, data)
        // alpha-2 answers equal their alpha-3 rule values, both ways round.
        assertTrue(eval(rule("country", ConditionOperator.EQUALS, RuleValue.StringValue("esp"))))
        // IN compares the alpha-2 answer "ES" with each alpha-3 entry in the list and finds "ESP".
        assertTrue(eval(rule("country", ConditionOperator.IN, RuleValue.ArrayValue(listOf("FRA", "ESP")))))
        // A stored number 30.0 equals the whole-number rule value 30.
        assertTrue(eval(rule("age", ConditionOperator.EQUALS, RuleValue.IntValue(30))))
        assertTrue(eval(rule("age", ConditionOperator.GREATER_THAN_OR_EQUALS, RuleValue.IntValue(30))))
        // A rule value that is not numeric makes the comparison false instead of failing.
        assertFalse(eval(rule("age", ConditionOperator.LESS_THAN, RuleValue.StringValue("thirty"))))
        // A rule number beyond Int keeps its value.
        assertFalse(eval(rule("age", ConditionOperator.GREATER_THAN, RuleValue.from(JsonPrimitive(3_000_000_000L)))))
        // A multiple choice counts its selections and matches its items, order aside.
        assertTrue(eval(rule("pets", ConditionOperator.GREATER_THAN, RuleValue.IntValue(2))))
        // Array equality ignores order: dog, cat and fish match fish, dog and cat.
        assertTrue(eval(rule("pets", ConditionOperator.EQUALS, RuleValue.ArrayValue(listOf("fish", "dog", "cat")))))
        // CONTAINS matches "CA" against the item "cat" regardless of case.
        assertTrue(eval(rule("pets", ConditionOperator.CONTAINS, RuleValue.StringValue("CA"))))
        // NOT_IN is false because "cat" is among the selections.
        assertFalse(eval(rule("pets", ConditionOperator.NOT_IN, RuleValue.ArrayValue(listOf("cat")))))
        // Unanswered fields only match IS_EMPTY.
        assertTrue(eval(rule("missing", ConditionOperator.IS_EMPTY)))
        // Even NOT_EQUALS is false for an unanswered field, although the value differs from "x".
        assertFalse(eval(rule("missing", ConditionOperator.NOT_EQUALS, RuleValue.StringValue("x"))))
        // requiredIf: no rules means optional; AND/OR combine the rules.
        val either = RequiredIf(listOf(rule("age", ConditionOperator.LESS_THAN, RuleValue.IntValue(18)), rule("country", ConditionOperator.EQUALS, RuleValue.StringValue("ES"))), LogicOperator.OR)
        // With OR, age 30 fails the under-18 rule, but country ES matches. The field is required
        // although its own flag is false.
        assertTrue(ConditionEvaluator.isFieldRequired(false, either, data))
        // With AND, the failing age rule makes the whole condition false.
        assertFalse(ConditionEvaluator.isFieldRequired(false, either.copy(logic = LogicOperator.AND), data))
        // An empty rule list never makes a field required.
        assertFalse(ConditionEvaluator.isFieldRequired(false, RequiredIf(emptyList(), LogicOperator.AND), data))
    }

    @Test
    fun graphBranchesDecideWhatIsShownAndValidated() {
        // start -> (answer "yes" ? details : end); details -> end; a cycle back to start is cut.
        val toDetails = Branch(null, listOf(rule("start", ConditionOperator.EQUALS, RuleValue.StringValue("yes"))), LogicOperator.AND, "details")
        // "end" leads back to "start". The walk has to stop at nodes it has already visited.
        val graph = QuestionnaireGraph(
            "start",
            mapOf("start" to node("end", listOf(toDetails)), "details" to node("end"), "end" to node("start")),
        )
        // Unanswered, the branching start node goes no further, so not even its default next node
        // is shown.
        assertEquals(setOf("start"), ConditionEvaluator.getVisibleNodeIds(graph, emptyMap()))
        // "no" fails the branch, so the default next node "end" is followed. Its link back to
        // start adds nothing.
        assertEquals(setOf("start", "end"), ConditionEvaluator.getVisibleNodeIds(graph, mapOf("start" to A.Text("no"))))
        // "yes" takes the branch to details, and details then leads to end.
        assertEquals(setOf("start", "details", "end"), ConditionEvaluator.getVisibleNodeIds(graph, mapOf("start" to A.Text("yes"))))

        // A hidden required question is not validated; once reachable it is.
        val details = question("d", required = true, nodeId = "details")
        // One section holds both questions. s0 sits on the start node, and the required d sits on
        // details.
        val section = QuestionnaireSection("s", null, null, listOf(question("s0", nodeId = "start"), details))
        fun errors(answer: String) = QuestionnaireValidator.validateSectionFields(section, mapOf("start" to A.Text(answer)), graph, null, context)
        // With "no", details is not reachable, so its unanswered required question produces no
        // error.
        assertTrue(errors("no").isEmpty())
        // With "yes", details becomes reachable. The missing answer is reported as a pair of uuid
        // and error.
        assertEquals(listOf("d" to QuestionnaireValidationError.Required("Q d")), errors("yes"))
        // Flat sessions use the question's own condition.
        val hidden = question("h", condition = Condition(listOf(rule("x", ConditionOperator.IS_NOT_EMPTY)), LogicOperator.AND))
        // With no graph, visibility comes from the question's own condition, and IS_NOT_EMPTY
        // fails because x is unanswered.
        assertFalse(ConditionEvaluator.isQuestionVisible(hidden, null, emptyMap()))
    }
}
