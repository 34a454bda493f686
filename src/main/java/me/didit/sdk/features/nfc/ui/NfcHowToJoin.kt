package me.didit.sdk.features.nfc.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ComposerWrapper

/**
 * PhoneReaderArt for Kotlin callers: hands on to the compiled NfcHowToKt. A missing argument sets
 * its defaults bit, so the reader zone sits at 0.46 of the phone's height and the art is drawn at
 * scale 1.
 */
@Composable
internal fun PhoneReaderArt(attachY: Float = Float.NaN, scale: Float = Float.NaN) {
    NfcHowToKt.PhoneReaderArt(
        attachY,
        scale,
        ComposerWrapper.of(currentComposer),
        0,
        (if (attachY.isNaN()) 1 else 0) or (if (scale.isNaN()) 2 else 0),
    )
}
