/*
 * Renders two upload status screens in Compose and checks that each one's button runs the callback
 * it was given. A blurry error with tries left shows the retry button, and the back-side screen,
 * given an ID card flow through LocalDocumentFlow, shows the button to photograph the back. Each
 * test counts clicks through its callback and expects exactly one.
 */
package me.didit.sdk.features.document.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import me.didit.sdk.R
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.DocumentType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The upload status screens: a refused photo offers another try, and a front without a back asks for the back. */
@RunWith(RobolectricTestRunner::class)
class DocumentStatusScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aBlurryPhotoOffersAnotherTry() {
        var tries = 0
        rule.setContent {
            // The error code and the 2 remaining attempts select the retry sheet; the trailing
            // lambda is what the retry button calls.
            DocumentProblemView(UploadStatusState.Error("x", code = "image_too_blurry", attemptsRemaining = 2)) { tries++ }
        }
        rule.onNodeWithText(rule.activity.getString(R.string.vf_try_again)).performClick()
        assertEquals(1, tries)
    }

    @Test
    fun aCardWithABackAsksForIt() {
        var backs = 0
        rule.setContent {
            // The document type of the flow decides whether the screen asks for a back side, so an
            // ID card is provided here.
            CompositionLocalProvider(LocalDocumentFlow provides DocumentFlow(documentType = DocumentType.ID_CARD)) {
                NowTheBackScreen(null) { backs++ }
            }
        }
        rule.onNodeWithText(rule.activity.getString(R.string.doc_photograph_back)).performClick()
        assertEquals(1, backs)
    }
}
