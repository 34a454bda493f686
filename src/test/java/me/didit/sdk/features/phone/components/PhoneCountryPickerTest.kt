/*
 * Renders PhoneCountryPicker with a short list of country codes and finds its rows by dialling
 * prefix. The checks are that typing in the search field narrows the rows, and that choosing a row
 * reports its code and then dismisses. The last check is that only a tap outside the sheet
 * dismisses it.
 */
package me.didit.sdk.features.phone.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneCountryPickerTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun searchNarrowsTheListAndChoosingSelectsThenCloses() {
        val picked = mutableListOf<String>()
        var dismissed = 0
        rule.setContent {
            // The callbacks record each pick and count dismissals, so one click can be checked for
            // both effects.
            PhoneCountryPicker(listOf("ES", "FR", "DE"), "ES", { picked.add(it) }, { dismissed++ })
        }
        // Spain's row shows "+34" and France's row shows "+33", so rows are located by these
        // texts.
        rule.onNodeWithText("+34").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("Fra")
        // "Fra" matches neither "ES" nor "FR" as written, yet it removes the "+34" row and leaves
        // "+33" clickable.
        rule.onNodeWithText("+34").assertDoesNotExist()
        rule.onNodeWithText("+33").performClick()
        assertEquals(listOf("FR"), picked)
        // Choosing a country also closes the picker, exactly once.
        assertEquals(1, dismissed)
    }

    @Test
    fun aTapOnTheSheetKeepsItOpenAndATapAboveItCloses() {
        var dismissed = 0
        rule.setContent { PhoneCountryPicker(listOf("ES"), "ES", {}, { dismissed++ }) }
        // The picker is drawn in its own window, the last root, so the touch offsets below are
        // relative to that window.
        val window = rule.onAllNodes(isRoot()).onLast()
        // The sheet's empty lower part, below its one row.
        window.performTouchInput { click(Offset(centerX, bottom - 20f)) }
        rule.waitForIdle()
        // A tap on the sheet's empty lower area must not dismiss, even though no row is hit.
        assertEquals(0, dismissed)
        // The scrim above the sheet.
        window.performTouchInput { click(Offset(centerX, 10f)) }
        rule.waitForIdle()
        // Only the tap on the scrim near the top of the window dismisses.
        assertEquals(1, dismissed)
    }
}
