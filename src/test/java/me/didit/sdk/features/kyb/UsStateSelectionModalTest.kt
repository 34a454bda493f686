/*
 * Renders UsStateSelectionModal in a Compose test activity with an empty current selection and two
 * callbacks. Both callbacks append to one list, so the list shows what was reported and in which
 * order.
 */
package me.didit.sdk.features.kyb

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import me.didit.sdk.features.kyb.components.UsStateSelectionModal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company form's US state sheet: picking a state reports it, then closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class UsStateSelectionModalTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun pickingAStateReportsItAndCloses() {
        val events = mutableListOf<String>()
        rule.setContent {
            UsStateSelectionModal("", { events += "picked ${it.code}" }, { events += "closed" })
        }
        rule.onNodeWithText("Alabama").performClick()
        // The pick is reported with its state code before the close callback runs; a reversed
        // order would fail this.
        assertEquals(listOf("picked AL", "closed"), events)
    }
}
