/*
 * Hosts LabeledField with its value kept in remembered state. Its error text shows only while the
 * text is one to three characters long. The test types into the field, which it finds by its
 * set-text action.
 */
package me.didit.sdk.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabeledFieldTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aLabeledFieldReportsTypedTextAndShowsItsError() {
        rule.setContent {
            var value by remember { mutableStateOf("") }
            LabeledField(
                label = "Code",
                value = value,
                onValueChange = { value = it },
                errorText = if (value.length in 1..3) "Too short" else null,
            )
        }
        // After "12" the length is 2, inside 1..3, so "Too short" must appear. The second input
        // lands after it and gives "12345", length 5, which clears the error.
        rule.onNode(hasSetTextAction()).performTextInput("12")
        rule.onNodeWithText("Too short").assertIsDisplayed()
        rule.onNode(hasSetTextAction()).performTextInput("345")
        rule.onNodeWithText("Too short").assertDoesNotExist()
    }
}
