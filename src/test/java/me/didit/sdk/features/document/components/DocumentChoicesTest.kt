/*
 * Renders the document step's Compose screens and checks that taps reach the callbacks the tests
 * pass in. Each test calls setContent once, finds a node by the text of a string resource resolved
 * through the activity, clicks it or checks that it exists, and then asserts on counters the
 * callbacks update. Screens that read the document flow get a DocumentFlow through
 * LocalDocumentFlow, which is how the out-of-tries rows reach their actions. Choices that need no
 * flow get their callbacks as parameters.
 */
package me.didit.sdk.features.document.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import me.didit.sdk.R
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.POADocumentType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActionCallback
import unnamed.ComposerWrapper
import unnamed.ParamsLambda

/** Choosing on the document screens: a document row hands its document on, and the out-of-tries rows run the flow's actions. */
@RunWith(RobolectricTestRunner::class)
class DocumentChoicesTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aDocumentRowHandsItsDocumentOn() {
        var picked: DocumentType? = null
        rule.setContent {
            // Passes two documents and no countries; the seventh argument is the pick callback
            // that the click must reach.
            ChooseIdScreen({}, null, null, listOf(DocumentType.ID_CARD, DocumentType.PASSPORT), emptyList(), false, { picked = it }, {}, {})
        }
        // Nodes are found by the localized document name, so the test follows the resource and not
        // a fixed label.
        rule.onNodeWithText(rule.activity.getString(DocumentType.PASSPORT.stringResId)).performClick()
        assertEquals(DocumentType.PASSPORT, picked)
    }

    @Test
    fun theDocumentBadgeRestartsWithItsDocument() {
        // The restart lambda the badge leaves in its scope (kind 4), run with the default modifier.
        rule.setContent { ParamsLambda(4.toByte(), 0, 2, POADocumentType.BANK_STATEMENT, null).invoke(ComposerWrapper.of(currentComposer), 1) }
        rule.onNodeWithText(rule.activity.getString(POADocumentType.BANK_STATEMENT.displayNameResId)).assertExists()
    }

    @Test
    fun outOfTriesRowsRunTheFlowsActions() {
        var uploads = 0
        var others = 0
        rule.setContent {
            // Only the two out-of-tries actions are given as callbacks, each counting its own
            // clicks.
            val flow = DocumentFlow(
                documentType = DocumentType.ID_CARD,
                chooseAnother = ActionCallback { others++ },
                uploadInstead = ActionCallback { uploads++ },
            )
            CompositionLocalProvider(LocalDocumentFlow provides flow) {
                // Zero attempts remaining selects the out-of-tries rows; the trailing retry lambda
                // is never expected to run here.
                DocumentProblemView(UploadStatusState.Error("x", attemptsRemaining = 0)) {}
            }
        }
        rule.onNodeWithText(rule.activity.getString(R.string.doc_upload_instead)).performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.doc_use_different_id)).performClick()
        // Each row ran its own action exactly once, so the two rows are not wired to the same
        // callback.
        assertEquals(1, uploads)
        assertEquals(1, others)
    }

    @Test
    fun aSearchThatFindsNoCountrySaysSoBesideASuggestedOne() {
        val spain = Country.from("ESP")!!
        rule.setContent {
            // Spain is passed both in the list and as the suggested country, so the empty-result
            // message must still appear next to a suggestion.
            CountrySelectionModal(listOf(spain, Country.from("PRT")!!), null, spain, {}, {})
        }
        // The search field is found as the node that accepts text input, not by its label.
        rule.onNode(hasSetTextAction()).performTextInput("zzz")
        rule.onNodeWithText(rule.activity.getString(R.string.country_no_results)).assertExists()
    }
}
