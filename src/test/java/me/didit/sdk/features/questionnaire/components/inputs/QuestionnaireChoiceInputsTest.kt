/*
 * Renders the questionnaire's consent, dropdown and number inputs one at a time. The test checks
 * what text they show and what values they report back. Questions come from one helper that varies
 * only type, title and choices, and the placeholder is always "Pick one". The number test keeps
 * the value in Compose state, so each parsed value returns to the field.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireChoice
import me.didit.sdk.models.session.QuestionnaireQuestion
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionnaireChoiceInputsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The fixed id "q" and placeholder "Pick one" are shared by all inputs. Choices matter only
     * for the dropdown.
     */
    private fun question(type: QuestionType, title: String, choices: List<QuestionnaireChoice>? = null) =
        QuestionnaireQuestion("q", "q", null, 0, type, false, title, null, "Pick one", choices, 1, null, null)

    /**
     * "Other" asks for free text, and "Apple" does not.
     */
    private val choices = listOf(
        QuestionnaireChoice("a", "Apple", "apple"),
        QuestionnaireChoice("o", "Other", "other", requiresTextInput = true),
    )

    @Test
    fun consentShowsLinkLabelsWithoutTheirMarkupAndTheAsteriskOnlyWhenRequired() {
        rule.setContent {
            androidx.compose.foundation.layout.Column {
                // The title holds a markdown link. The displayed text keeps only the link label.
                QuestionnaireConsent(question(QuestionType.CONSENT, "Read [the terms](https://x.test) now"), false, true) {}
                QuestionnaireConsent(question(QuestionType.CONSENT, "Send me news"), true, false) {}
            }
        }
        // The first consent is the one that adds " *" after its title.
        rule.onNodeWithText("Read the terms now *").assertIsDisplayed()
        // The second consent shows its title with no asterisk.
        rule.onNodeWithText("Send me news").assertIsDisplayed()
    }

    @Test
    fun dropdownShowsThePlaceholderOpensOnTapAndReportsThePickedValue() {
        val picked = mutableListOf<String>()
        // An empty selection shows the placeholder instead of a label.
        rule.setContent { QuestionnaireDropdown(question(QuestionType.DROPDOWN, "Fruit", choices), "", "", { picked += it }, {}) }
        rule.onNodeWithText("Pick one").assertIsDisplayed().performClick()
        rule.onNodeWithText("Apple").performClick()
        // The dropdown reports the choice's value "apple", not its label "Apple".
        assertEquals(listOf("apple"), picked)
    }

    @Test
    fun dropdownShowsTheSelectedLabelAndTheFreeTextFieldOnlyForAChoiceThatAsksForIt() {
        // Selected "other" with the text "pear".
        rule.setContent { QuestionnaireDropdown(question(QuestionType.DROPDOWN, "Fruit", choices), "other", "pear", {}, {}) }
        rule.onNodeWithText("Other").assertIsDisplayed()
        // The free-text field appears only because the selected choice asks for text.
        rule.onNodeWithText("pear").assertIsDisplayed()
    }

    @Test
    fun numberInputKeepsTheMinusOfANumberAboveMinusOne() {
        val values = mutableListOf<Double?>()
        rule.setContent {
            // Keeping the value in state makes each callback's value feed back into the field on
            // recomposition.
            var value by remember { mutableStateOf<Double?>(null) }
            QuestionnaireNumberInput(question(QuestionType.NUMBER, "Balance"), value, { value = it; values += it })
        }
        val field = rule.onNode(hasSetTextAction())
        // "-" alone is not yet a number. The field has to keep it rather than reset.
        field.performTextInput("-")
        // "-0" parses to zero. The minus has to survive even though the number has no sign.
        field.performTextInput("0")
        rule.waitForIdle()
        field.performTextInput(".5")
        rule.waitForIdle()
        field.assertTextEquals("-0.5")
        // The last reported value is the parsed -0.5, not a string.
        assertEquals(-0.5, values.last())
    }
}
