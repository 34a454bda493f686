/*
 * Renders the screen shown when location is switched off. The heading and the steps depend on
 * whether the device's location services are off or only the app's access is. invoke puts together
 * the list of string resource ids for the steps and hands it to addStepRows. addStepRows wraps
 * each id in a StepRowContent along with its zero-based position.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.location.LocationScreen
import me.didit.sdk.ui.components.VfHead
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.VfListScope
import unnamed.BankStepState
import unnamed.Composer
import unnamed.ThreeArgFunction

internal class AccessOffContent(
    private val screen: LocationScreen,
) : ThreeArgFunction {
    override fun invoke(
        state: BankStepState,
        composer: Composer,
        changed: Int
    ) {
        // The screen must be the AccessOff variant. Any other LocationScreen makes this cast throw
        // ClassCastException.
        val servicesOff = (this.screen as LocationScreen.AccessOff).servicesOff
        val title =
            stringResource(
                R.string.location_access_off_title,
            )
        val desc =
            stringResource(
                if (servicesOff) R.string.location_services_off_desc else R.string.location_access_off_desc,
            )
        VfHead(
            title,
            desc,
        )
        // Settings steps first, then the step to return to the app
        val steps =
            if (servicesOff) {
                listOf(R.string.location_services_step_1, R.string.location_services_step_2)
            } else {
                listOf(R.string.location_access_step_1, R.string.location_access_step_2)
            } + R.string.location_step_come_back
        VfList { addStepRows(steps, this) }
    }

    internal companion object {
        /**
         * Rows are added in list order, and i counts from 0. With services off, the rows are
         * services step 1, services step 2 and come back, at indices 0, 1 and 2.
         */
        fun addStepRows(
            steps: List<Int>,
            scope: VfListScope,
        ) {
            var i = 0
            val iterator = steps.iterator()
            while (iterator.hasNext()) {
                val step = iterator.next()
                scope.row(StepRowContent(index = i, step = step))
                i++
            }
        }
    }
}
