/*
 * Tests the Vf building blocks: VfScreen with its header, content, actions and error slot; the
 * VfList, VfRow and VfButton pieces; the vfJoinedWithOr helper; and the file picker from
 * rememberVfFilePicker. Most tests find nodes by their text and count clicks in local variables.
 * The last test drives a camera round trip through Robolectric's shadow activity while the
 * composition is saved and restored.
 */
package me.didit.sdk.ui.components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VfBlocksTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aScreenShowsItsBlocksAndItsActionsRunTheirClicks() {
        var shared = 0
        rule.setContent {
            VfScreen(
                header = {},
                actions = listOf(VfAction("Share", onClick = { shared++ })),
                error = { VfSmall("Try closer") },
            ) {
                VfHead(title = "Where are you?", desc = "We check one location")
                VfList {
                    row { VfSmall("Precise GPS") }
                    row { VfSmall("No VPN") }
                }
                VfNote("Only once")
            }
        }
        // Every text from the head, the list rows, the note and the error slot must be in the
        // tree. This shows each slot is rendered, not only the content block.
        listOf("Where are you?", "We check one location", "Precise GPS", "No VPN", "Only once", "Try closer")
            .forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Share").performClick()
        assertEquals(1, shared)
    }

    @Test
    fun aScreensErrorComesAndGoesAtOneCallSite() {
        // failed is snapshot state created outside setContent, so each Retry tap toggles it and
        // recomposes the screen. The taps go false → true → false → true, and the head must
        // survive every change of the error slot.
        var failed by mutableStateOf(false)
        rule.setContent {
            VfScreen(
                header = {},
                actions = listOf(VfAction("Retry", onClick = { failed = !failed })),
                error = if (failed) ({ VfSmall("Try closer") }) else null,
            ) {
                VfHead(title = "Where are you?", desc = "We check one location")
            }
        }
        rule.onNodeWithText("Retry").performClick()
        rule.onNodeWithText("Try closer").assertExists()
        rule.onNodeWithText("Retry").performClick()
        rule.onNodeWithText("Try closer").assertDoesNotExist()
        rule.onNodeWithText("Retry").performClick()
        rule.onNodeWithText("Try closer").assertExists()
        rule.onNodeWithText("Where are you?").assertExists()
    }

    @Test
    fun rowsAreClickableOnlyWithAClickAndButtonsOnlyWhenEnabled() {
        var rowClicks = 0
        var buttonClicks = 0
        rule.setContent {
            Column {
                // Bank B has no onClick, so tapping it must not count. The disabled VfButton must
                // not call its onClick either.
                VfRow("Bank A", "Available", onClick = { rowClicks++ })
                VfRow("Bank B", "Unavailable")
                VfButton(VfAction("Disabled", enabled = false, onClick = { buttonClicks++ }))
            }
        }
        rule.onNodeWithText("Bank A").performClick()
        rule.onNodeWithText("Bank B").performClick()
        rule.onNodeWithText("Disabled").performClick()
        assertEquals(1, rowClicks)
        assertEquals(0, buttonClicks)
    }

    @Test
    fun namesAreJoinedWithOrBeforeTheLast() {
        val joined = arrayOfNulls<String>(3)
        // The helper is called inside the composition, and its results are kept in an array that
        // is read after waitForIdle. An empty list gives null and a single name stays as it is.
        // Three names are joined with commas, with "or" and no comma before the last one.
        rule.setContent {
            joined[0] = vfJoinedWithOr(emptyList())
            joined[1] = vfJoinedWithOr(listOf("Spain"))
            joined[2] = vfJoinedWithOr(listOf("Spain", "France", "Italy"))
        }
        rule.waitForIdle()
        assertNull(joined[0])
        assertEquals("Spain", joined[1])
        assertEquals("Spain, France or Italy", joined[2])
    }

    @Test
    fun aPhotoTakenWhileTheScreenIsRebuiltStillArrives() {
        val picked = mutableListOf<VfFile>()
        lateinit var picker: VfFilePicker
        val restoration = StateRestorationTester(rule)
        // The picker is captured from the composition so the test can start the camera on the UI
        // thread with runOnIdle.
        restoration.setContent { picker = rememberVfFilePicker(onPicked = { picked += it }, onFailed = {}) }
        rule.runOnIdle { picker.takePhoto.invoke() }
        // The shadow activity records the camera intent instead of launching anything. Its
        // EXTRA_OUTPUT Uri has a last path segment that names the file under cacheDir/didit-camera
        // where the photo is written next. The source image path is relative, so it resolves
        // against the test's working directory.
        val camera = shadowOf(rule.activity).nextStartedActivityForResult.intent
        val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The camera app writes the photo while the SDK's screen is rebuilt from its saved state.
        File(rule.activity.cacheDir, "didit-camera/" + output.lastPathSegment).writeBytes(File("../start/examples/id-card.png").readBytes())
        // State is saved and restored before the result arrives, so the result is handled by the
        // picker rebuilt from saved state, not by the one that launched the camera.
        restoration.emulateSavedInstanceStateRestore()
        rule.runOnIdle { shadowOf(rule.activity).receiveResult(camera, Activity.RESULT_OK, Intent()) }
        // The picked file arrives asynchronously, so the test waits up to five seconds. Then
        // exactly one file must have arrived, with the image/jpeg type.
        rule.waitUntil(5_000) { picked.isNotEmpty() }
        assertEquals("image/jpeg", picked.single().mimeType)
    }
}
