/*
 * Lays out three 40 dp boxes in a DiditFlowRow that is 100 dp wide and checks where each box
 * lands. The first test uses left-aligned rows with wrapping, the second centred rows.
 */
package me.didit.sdk.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiditFlowRowTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Composable
    private fun Item(tag: String) = Box(Modifier.size(40.dp).testTag(tag))

    @Test
    fun anItemThatNoLongerFitsStartsTheNextRow() {
        rule.setContent {
            DiditFlowRow(Modifier.width(100.dp), horizontalSpacing = 10.dp, verticalSpacing = 8.dp) {
                Item("a"); Item("b"); Item("c")
            }
        }
        // Worked: a sits at 0 and b at 40 + 10 = 50. Placing c after b would end at 50 + 40 + 10 +
        // 40 = 140 dp, past the 100 dp width, so c wraps to x 0 and y 40 + 8 = 48.
        rule.onNodeWithTag("b").assertLeftPositionInRootIsEqualTo(50.dp).assertTopPositionInRootIsEqualTo(0.dp)
        rule.onNodeWithTag("c").assertLeftPositionInRootIsEqualTo(0.dp).assertTopPositionInRootIsEqualTo(48.dp)
    }

    @Test
    fun centeredRowsSplitTheirSpareWidth() {
        rule.setContent {
            DiditFlowRow(Modifier.width(100.dp), horizontalSpacing = 10.dp, centered = true) {
                Item("a"); Item("b"); Item("c")
            }
        }
        // The first row, a and b, takes 40 + 10 + 40 = 90 dp; the spare 10 is split as 5 on each
        // side. c alone leaves 60 spare, so it starts at 30. No verticalSpacing is passed, so the
        // second row starts right at 40 dp.
        rule.onNodeWithTag("a").assertLeftPositionInRootIsEqualTo(5.dp)
        rule.onNodeWithTag("c").assertLeftPositionInRootIsEqualTo(30.dp).assertTopPositionInRootIsEqualTo(40.dp)
    }
}
