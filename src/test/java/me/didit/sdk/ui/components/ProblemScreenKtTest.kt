/*
 * Plain JUnit tests, with no Robolectric runner, of two helpers: the colour lookup for a problem
 * tone, and the estimated time for a list of steps in minutes.
 */
package me.didit.sdk.ui.components

import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.theme.FlowColors
import org.junit.Assert.assertEquals
import org.junit.Test

class ProblemScreenKtTest {
    @Test
    fun toneColorsComeFromTheChosenPalette() {
        // The boolean chooses the palette: false reads FlowColors.light and true reads
        // FlowColors.dark. The pair has the background colour first and the tone colour second.
        assertEquals(FlowColors.light.reviewBg to FlowColors.light.review, problemToneColors(ProblemTone.REVIEW, false))
        assertEquals(FlowColors.dark.dangerBg to FlowColors.dark.danger, problemToneColors(ProblemTone.DANGER, true))
    }

    @Test
    fun estimatedMinutesRoundsTheStepSecondsWithAFloorOfOne() {
        // 28 s rounds to 0 minutes, lifted to 1; 60 + 60 + 45 s round to 3.
        assertEquals(1, estimatedMinutes(listOf(FeatureType.NFC, FeatureType.LIVENESS, FeatureType.FACE_MATCH)))
        assertEquals(3, estimatedMinutes(listOf(FeatureType.KYB_REGISTRY, FeatureType.KYB_DOCUMENTS, FeatureType.KYB_KEY_PEOPLE)))
        // With no steps at all, the result is still the floor of 1.
        assertEquals(1, estimatedMinutes(emptyList()))
    }
}
