/*
 * Renders the no-fix screen, which has a fixed heading and a divided list of three tips that
 * addTipRows adds in the order precise, Wi-Fi, window. Below them, a chip shows how many tries are
 * left, counted from the screen's attempt fields.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.location.LocationScreen
import me.didit.sdk.ui.components.VfChip
import me.didit.sdk.ui.components.VfHead
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.VfListScope
import unnamed.BankStepState
import unnamed.BinaryFunction
import unnamed.Composer
import unnamed.ThreeArgFunction

internal class NoFixContent(
    private val screen: LocationScreen,
    private val preciseTip: BinaryFunction,
    private val wifiTip: BinaryFunction,
    private val windowTip: BinaryFunction,
) : ThreeArgFunction {
    override fun invoke(
        state: BankStepState,
        composer: Composer,
        changed: Int
    ) {
        val title = stringResource(R.string.location_no_fix_title)
        val desc = stringResource(R.string.location_no_fix_desc)
        VfHead(
            title,
            desc,
        )
        VfList(dividers = true) { addTipRows(preciseTip, wifiTip, windowTip, this) }
        // The screen must be the LowAccuracy variant, because its counters are read here; any
        // other variant throws ClassCastException. For example, maxAttempts 3 with attempt 1 gives
        // 2 tries left.
        val attemptsLeft = (screen as LocationScreen.LowAccuracy).maxAttempts - screen.attempt
        // At zero or below, meaning attempt has reached maxAttempts, the chip is left out so that
        // no negative count is shown.
        if (attemptsLeft > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val tries = pluralStringResource(R.plurals.vf_tries_left, attemptsLeft, attemptsLeft)
            VfChip(
                tries,
                icon = R.drawable.ic_flow_rotate_cw,
            )
        }
    }

    internal companion object {
        fun addTipRows(
            preciseTip: BinaryFunction,
            wifiTip: BinaryFunction,
            windowTip: BinaryFunction,
            scope: VfListScope,
        ) {
            scope.row(preciseTip)
            scope.row(wifiTip)
            scope.row(windowTip)
        }
    }
}
