/*
 * Renders the low-accuracy screen: a heading, an optional comparison of current and required
 * accuracy, and a list of the three supplied tip rows separated by dividers. When accuracy is
 * null, the description switches to the unknown-accuracy text and NowAndNeeded is skipped.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.ui.components.VfHead
import me.didit.sdk.ui.components.VfList
import unnamed.BankStepState
import unnamed.BinaryFunction
import unnamed.Composer
import unnamed.ThreeArgFunction

internal class LowAccuracyContent(
    private val accuracy: String?,
    private val company: String,
    private val required: String,
    private val preciseTip: BinaryFunction,
    private val wifiTip: BinaryFunction,
    private val windowTip: BinaryFunction,
) : ThreeArgFunction {
    override fun invoke(
        state: BankStepState,
        composer: Composer,
        changed: Int
    ) {
        val title = stringResource(R.string.location_low_accuracy_title)
        // The format arguments are positional. The known-accuracy string takes accuracy, company
        // and required, while the unknown string takes only company and required.
        val desc = if (accuracy != null) {
            stringResource(R.string.location_low_accuracy_desc, accuracy, company, required)
        } else {
            stringResource(R.string.location_low_accuracy_desc_unknown, company, required)
        }
        VfHead(title, desc)
        if (accuracy != null) {
            NowAndNeeded(accuracy, required)
        }
        VfList(dividers = true) {
            row(preciseTip)
            row(wifiTip)
            row(windowTip)
        }
    }
}
