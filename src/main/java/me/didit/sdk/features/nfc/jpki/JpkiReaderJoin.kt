package me.didit.sdk.features.nfc.jpki

import me.didit.sdk.features.nfc.models.NfcReadPhase
import me.didit.sdk.features.nfc.models.NfcReadProgress

// Join for unnamed.TaggedLambda (kind 24): JpkiReader's reading-progress callback as a function.

/** Reports the card reading's progress. */
internal fun reportReadingProgress(reader: JpkiReader, progress: Float): Any {
    reader._progress.value = NfcReadProgress(overallProgress = progress, phase = NfcReadPhase.READING)
    return Unit
}
