/*
 * Calls two top-level helpers in IsoDatePickerKt directly. One builds the ISO string reported for
 * a picked date; the other formats an ISO string for display, or returns null when it cannot.
 */
package me.didit.sdk.ui.components

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IsoDatePickerTest {
    @Test
    fun pickedDateIsReportedInIsoFormWithTheMonthOneBased() {
        var reported: Any? = null
        // Month 0 is January, so year 1990, month 0, day 7 comes out as "1990-01-07", with the
        // month and day zero-padded.
        IsoDatePickerKt.reportIsoDate({ reported = it }, null, 1990, 0, 7)
        assertEquals("1990-01-07", reported)
    }

    @Test
    fun isoDateIsShownInTheDeviceMediumForm() {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2024-02-29")!!
        // The expected text is built with the default locale's medium date format, so the test
        // holds whatever locale Robolectric runs with.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date), IsoDatePickerKt.formatIsoDate("2024-02-29"))
    }

    @Test
    fun malformedOrImpossibleDatesAreNotFormatted() {
        assertNull(IsoDatePickerKt.formatIsoDate("29/02/2024"))
        // 2023 is not a leap year, so a strict parse must reject 29 February instead of rolling it
        // over to 1 March.
        assertNull(IsoDatePickerKt.formatIsoDate("2023-02-29"))
    }
}
