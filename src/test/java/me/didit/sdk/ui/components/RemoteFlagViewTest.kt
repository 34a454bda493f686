/*
 * Measures two RemoteFlagView instances by test tag before any flag image can arrive. One is given
 * a size of 16 dp; the other keeps its default size.
 */
package me.didit.sdk.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteFlagViewTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun flagTakesTheGivenSizeOrTwentyFourWhileItLoads() {
        rule.setContent {
            RemoteFlagView("de", 16.dp, modifier = Modifier.testTag("sized"))
            RemoteFlagView("fr", modifier = Modifier.testTag("default"))
        }
        // The sized flag must be 16 by 16 dp. The other must be 24 dp wide, its default while
        // loading; only its width is checked.
        rule.onNodeWithTag("sized").assertWidthIsEqualTo(16.dp).assertHeightIsEqualTo(16.dp)
        rule.onNodeWithTag("default").assertWidthIsEqualTo(24.dp)
    }
}
