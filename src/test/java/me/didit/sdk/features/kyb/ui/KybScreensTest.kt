/*
 * Drives two KYB Compose screens through a KybCoordinator while a ServerSession for workflow
 * wf-kyb answers requests. Each test instance creates its own session, and tearDown closes it. The
 * search test checks the header, the close callback, and the switch to manual entry through the
 * coordinator's currentScreen. The key-people test adds two people in the editor sheet, removes
 * one, and checks what the server recorded after Continue.
 */
package me.didit.sdk.features.kyb.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import me.didit.sdk.features.ServerSession
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.KybScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The KYB search form and the key people's editor sheet against the local verification server. */
@RunWith(RobolectricTestRunner::class)
class KybScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Created along with the test instance, so every test gets a fresh session.
     */
    private val run = ServerSession("wf-kyb")

    @After
    fun tearDown() {
        run.close()
    }

    @Test
    fun theSearchShowsItsHeaderAndTitleAndOffersManualEntry() {
        val kyb = KybCoordinator()
        var closed = 0
        rule.setContent { CompanySearchScreen(kyb, 1, 3, onClose = { closed++ }) }
        rule.onNodeWithText("Find your company").assertIsDisplayed()
        rule.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, closed)
        rule.onNodeWithText("Enter details yourself").performClick()
        // Tapping manual entry changes the coordinator's screen state; no callback is involved.
        assertEquals(KybScreen.MANUAL_ENTRY, kyb.currentScreen.value)
    }

    /** Taps as a screen reader does: the screen's lower rows lie below this small window. */
    private fun tap(text: String) {
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aKeyPersonRemovedIsGoneAndNotSent() {
        val kyb = KybCoordinator()
        rule.setContent { KeyPeopleConfirmationScreen(kyb) }
        for (name in listOf("Jane Roe", "John Roe")) {
            tap("+ Add representative")
            rule.onNodeWithContentDescription("Full name").performTextReplacement(name)
            rule.onNodeWithContentDescription("Email").performTextReplacement("${name.substringBefore(' ').lowercase()}@acme.example")
            tap("Save")
        }
        // Tapping a saved row reopens the editor, and Remove there deletes the person from the
        // list.
        tap("John Roe")
        tap("Remove")
        rule.onNodeWithText("John Roe").assertDoesNotExist()

        // The single toggleable node is clicked once before Continue submits.
        rule.onNode(isToggleable()).performClick()
        tap("Continue")
        // Waits until the server has recorded key people, then checks that only Jane was sent.
        ServerSession.waitFor { run.session.keyPeople.isNotEmpty() }
        assertEquals(listOf("Jane Roe"), run.session.keyPeople)
    }
}
