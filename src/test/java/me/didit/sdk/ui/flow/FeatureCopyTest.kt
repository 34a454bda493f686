/*
 * Checks the user-facing words the flow builds: a step label with its counter, the copy for a
 * repeated step, and a row on the welcome screen. Each helper is called inside setContent, its
 * result is stored outside the composition, and the result is read after waitForIdle.
 */
package me.didit.sdk.ui.flow

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureCopyTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun stepWordsCountRepeatedFeaturesOnly() {
        val words = arrayOfNulls<String>(3)
        rule.setContent {
            // In "2 of 3" the counter uses the last two NodePosition arguments. LIVENESS at 1 of 1
            // is not repeated, so it gets its bare label with no counter; a null position gives
            // null.
            words[0] = stepWords(NodePosition(FeatureType.ID_VERIFICATION, 2, 3))
            words[1] = stepWords(NodePosition(FeatureType.LIVENESS, 1, 1))
            words[2] = stepWords(null)
        }
        rule.waitForIdle()
        // ID uses the document word in its counter.
        assertEquals("Document 2 of 3", words[0])
        assertEquals("Selfie", words[1])
        assertNull(words[2])
    }

    @Test
    fun questionnaireRepeatTitleTakesABlankFreeFormName() {
        val copies = arrayOfNulls<RepeatCopy>(2)
        rule.setContent {
            copies[0] = repeatCopy(FeatureType.QUESTIONNAIRE, "Acme", "Tax form", NodePosition(FeatureType.QUESTIONNAIRE, 2, 2))
            // The name here is only spaces, so it counts as blank and the title falls back to the
            // generic "the form". The text of this copy is not checked.
            copies[1] = repeatCopy(FeatureType.QUESTIONNAIRE, "Acme", "  ", NodePosition(FeatureType.QUESTIONNAIRE, 2, 2))
        }
        rule.waitForIdle()
        assertEquals("Fill in Tax form again", copies[0]!!.title)
        assertEquals("Acme needs your answers again.", copies[0]!!.text)
        assertEquals("Fill in the form again", copies[1]!!.title)
    }

    @Test
    fun keyPeopleRowFallsBackToTheDefaultThreshold() {
        var row: WelcomeRow? = null
        // With the last argument null, the row text must use the 25% default.
        rule.setContent { row = welcomeRow(FeatureType.KYB_KEY_PEOPLE, false, false, null) }
        rule.waitForIdle()
        assertEquals("Everyone who owns 25% or more of the company", row!!.text)
    }
}
