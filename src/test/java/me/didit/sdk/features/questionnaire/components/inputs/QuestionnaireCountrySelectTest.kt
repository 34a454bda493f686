/*
 * Checks three helpers of the country select as plain calls, with no Compose content rendered: the
 * key a country row gets, the flag that shows or hides the sheet, and the search query. Each test
 * makes its own state with StateFactory.mutableStateOf and reads its value after the helper has
 * run.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ErrorCode
import unnamed.StateFactory

@RunWith(RobolectricTestRunner::class)
class QuestionnaireCountrySelectTest {
    @Test
    fun countryKeysArePrefixedSoTheyNeverMeetTheHeaderKey() {
        assertEquals("c-DE", QuestionnaireCountrySelectKt.countryItemKey(ErrorCode("DE", "Germany")))
        // The prefix is added even when the code is "preselected_header", so no country key can
        // equal that bare string.
        assertEquals("c-preselected_header", QuestionnaireCountrySelectKt.countryItemKey(ErrorCode("preselected_header", "")))
    }

    @Test
    fun sheetOpensAndClosesThroughItsState() {
        val shown = StateFactory.mutableStateOf(false)
        QuestionnaireCountrySelectKt.openSheet(shown)
        assertTrue(shown.value)
        QuestionnaireCountrySelectKt.closeSheet(shown)
        assertFalse(shown.value)
    }

    @Test
    fun searchQueryIsWrittenAndANullOneIsRefused() {
        val query = StateFactory.mutableStateOf("")
        QuestionnaireCountrySelectKt.updateSearchQuery(query, "ger")
        assertEquals("ger", query.value)
        // A null query throws NullPointerException, and the next assertion shows the earlier value
        // "ger" is left in place.
        val thrown = runCatching { QuestionnaireCountrySelectKt.updateSearchQuery(query, null) }.exceptionOrNull()
        assertTrue(thrown is NullPointerException)
        assertEquals("ger", query.value)
    }
}
