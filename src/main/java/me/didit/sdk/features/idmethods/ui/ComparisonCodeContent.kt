/*
 * Shows a comparison code at full width: BoxWithConstraints measures the available width and hands
 * its scope to ComparisonCodeLetters, which sizes one cell per character.
 */
package me.didit.sdk.features.idmethods.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

internal class ComparisonCodeContent(
    private val code: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // clearAndSetSemantics drops the semantics of the letter cells below, so the code "A7K" is
        // announced once as "A 7 K".
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                // Accessibility services read the code letter by letter
                .clearAndSetSemantics { contentDescription = code.toList().joinToString(" ") },
            content = ComparisonCodeLetters(code),
        )
    }
}
