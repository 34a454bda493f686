package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ComposerWrapper

/** TipRow for Kotlin callers: hands on to the compiled TipRowKt; without a body only the title shows. */
@Composable
fun TipRow(icon: Int, title: String, body: String? = null) {
    TipRowKt.TipRow(icon, title, body, ComposerWrapper.of(currentComposer), 0, 0)
}
