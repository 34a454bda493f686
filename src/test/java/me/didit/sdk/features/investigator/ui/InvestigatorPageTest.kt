/*
 * Checks the investigator page's helpers. pageLanguage chooses a supported language from the link,
 * formatDateTime renders a date string for a locale, and PhotoField is drawn inside a Compose test
 * host. The Compose rule runs the content in a ComponentActivity under Robolectric.
 */
package me.didit.sdk.features.investigator.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import java.util.Locale
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.features.investigator.InvestigatorLink
import me.didit.sdk.features.investigator.InvestigatorLinkKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The investigator page's language and date rules, and its photo field. */
@RunWith(RobolectricTestRunner::class)
class InvestigatorPageTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Builds a link directly, bypassing InvestigatorLink.parse and its checks, so only the
     * language varies between cases.
     */
    private fun link(language: String?) =
        InvestigatorLink(InvestigatorLinkKind.REQUEST, "0".repeat(36), "a".repeat(64), language)

    @Test
    fun linkLanguagePicksThePage() {
        assertEquals(SupportedLanguage.fromCode("es"), pageLanguage(link("es"), null))
    }

    @Test
    fun unknownRegionFallsBackToTheBaseLanguageAndUnknownCodesToNone() {
        // An unknown region falls back to its base language, while an unsupported code or a
        // missing language gives null.
        assertEquals(SupportedLanguage.fromCode("pt"), pageLanguage(link("pt-XX"), null))
        assertNull(pageLanguage(link("xx"), null))
        assertNull(pageLanguage(link(null), null))
    }

    @Test
    fun datesThatCannotBeReadShowAsGiven() {
        // A null date becomes an empty string, and text that cannot be read as a date is shown
        // unchanged.
        assertEquals("", formatDateTime(null, Locale.US))
        assertEquals("soon", formatDateTime("soon", Locale.US))
    }

    @Test
    fun addPhotoIsDrawnWithItsLabel() {
        // With an empty photo list, the field still draws an "Add photo" control of usable width.
        rule.setContent { Column { PhotoField(this, emptyList(), 3, true, null, false, {}, {}) } }
        rule.onNodeWithText("Add photo").assertWidthIsAtLeast(20.dp)
    }
}
