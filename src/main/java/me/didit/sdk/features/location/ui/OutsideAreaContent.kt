/*
 * Renders the outside-area screen in order: a neutral map-pin mark, a heading naming the company
 * and its allowed areas, the user's detected place if one is known, a wrapping row of area chips,
 * and a closing note. The areas list drives both the description and the chips. The detected place
 * is read from the OutsideArea screen.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.location.GeolocationArea
import me.didit.sdk.features.location.LocationScreen
import me.didit.sdk.ui.components.DiditFlowRow
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.VfHead
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.VfListScope
import me.didit.sdk.ui.components.VfMark
import me.didit.sdk.ui.components.VfSmall
import me.didit.sdk.ui.components.vfJoinedWithOr
import unnamed.BankStepState
import unnamed.Composer
import unnamed.ThreeArgFunction

internal class OutsideAreaContent(
    private val areas: List<GeolocationArea>,
    private val company: String,
    private val screen: LocationScreen,
    private val companyInSentence: String,
) : ThreeArgFunction {
    override fun invoke(
        state: BankStepState,
        composer: Composer,
        changed: Int
    ) {
        VfMark(R.drawable.ic_flow_map_pin, FlowMarkTone.NEUTRAL)
        val title = stringResource(R.string.location_outside_title)
        val desc =
            if (this.areas.isEmpty()) {
                // With no areas, a separate string is used that takes only the company.
                stringResource(R.string.location_outside_desc_no_areas, this.company)
            } else {
                // Areas that have no display name are dropped before joining. A null join result
                // falls back to an empty string.
                val displayNames = vfJoinedWithOr(this.areas.mapNotNull { it.displayName })
                stringResource(R.string.location_outside_desc, this.company, displayNames ?: "")
            }
        VfHead(
            title,
            desc,
        )
        // The screen must be the OutsideArea variant, and other variants throw ClassCastException.
        // If the place or its name is null, the list is skipped.
        val place = (this.screen as LocationScreen.OutsideArea).place?.displayName
        if (place != null) {
            VfList {
                addPlaceRow(place = place, scope = this)
            }
        }
        if (this.areas.isNotEmpty()) {
            DiditFlowRow(horizontalSpacing = 8.dp, verticalSpacing = 8.dp, fillWidth = true, content = AreaChipsContent(areas = this.areas))
        }
        VfSmall(stringResource(R.string.location_outside_note, this.companyInSentence))
    }

    internal companion object {
        fun addPlaceRow(
            place: String,
            scope: VfListScope,
        ) {
            scope.row(PlaceRowContent(place = place))
        }
    }
}
