/*
 * Composable content that draws the remote flag for the stored code at 16 dp, as a chip's leading
 * element.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.ui.unit.dp
import me.didit.sdk.ui.components.RemoteFlagView
import unnamed.BinaryFunction
import unnamed.Composer

internal class FlagContent(
    private val code: String,
) : BinaryFunction {
    override fun invoke(
        function: Composer,
        int: Int
    ) {
        RemoteFlagView(this.code, 16.dp)
    }
}
