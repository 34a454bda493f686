/*
 * Carries chip-read progress, current data group and phase, starting at zero, none and WAITING.
 */
package me.didit.sdk.features.nfc.models

internal data class NfcReadProgress(
    val overallProgress: Float = 0f,
    val currentDataGroup: String? = null,
    val phase: NfcReadPhase = NfcReadPhase.WAITING,
)
