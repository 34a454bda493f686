package me.didit.sdk.features.investigator.ui

import java.util.Locale
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.features.investigator.InvestigatorLink
import me.didit.sdk.features.investigator.InvestigatorLinkKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The investigator page's language and date rules. */
@RunWith(RobolectricTestRunner::class)
class InvestigatorPageTest {
    private fun link(language: String?) =
        InvestigatorLink(InvestigatorLinkKind.REQUEST, "0".repeat(36), "a".repeat(64), language)

    @Test
    fun linkLanguagePicksThePage() {
        assertEquals(SupportedLanguage.fromCode("es"), pageLanguage(link("es"), null))
    }

    @Test
    fun unknownRegionFallsBackToTheBaseLanguageAndUnknownCodesToNone() {
        assertEquals(SupportedLanguage.fromCode("pt"), pageLanguage(link("pt-XX"), null))
        assertNull(pageLanguage(link("xx"), null))
        assertNull(pageLanguage(link(null), null))
    }

    @Test
    fun datesThatCannotBeReadShowAsGiven() {
        assertEquals("", formatDateTime(null, Locale.US))
        assertEquals("soon", formatDateTime("soon", Locale.US))
    }
}
