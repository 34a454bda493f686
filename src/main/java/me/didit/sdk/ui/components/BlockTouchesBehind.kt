package me.didit.sdk.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Absorbs taps on this element so they don't pass through to the content behind it.
 */
fun Modifier.blockTouchesBehind(): Modifier =
    pointerInput(Unit) { detectTapGestures(onTap = {}) }
