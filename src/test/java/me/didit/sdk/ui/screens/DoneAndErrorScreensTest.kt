/*
 * Checks resultOf, which picks the result screen from status and display mode: SUBMITTED hides a
 * declined decision, DECISION shows it, and an abandoned session shows as expired in either mode.
 */
package me.didit.sdk.ui.screens

import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.CompletionDisplayMode
import org.junit.Assert.assertEquals
import org.junit.Test

class DoneAndErrorScreensTest {
    @Test
    fun submittedModeHidesTheDecisionButNotAnExpiry() {
        assertEquals(ResultKind.SUBMITTED, resultOf(SessionStatus.DECLINED, CompletionDisplayMode.SUBMITTED))
        assertEquals(ResultKind.DECLINED, resultOf(SessionStatus.DECLINED, CompletionDisplayMode.DECISION))
        assertEquals(ResultKind.EXPIRED, resultOf(SessionStatus.ABANDONED, CompletionDisplayMode.SUBMITTED))
    }
}
