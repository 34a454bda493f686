/*
 * Draws one list row with a map-pin icon, the localized your-location title and the stored place
 * text as the row's value.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.ui.components.VfRow
import unnamed.BinaryFunction
import unnamed.Composer

internal class PlaceRowContent(
    private val place: String,
) : BinaryFunction {
    override fun invoke(
        function: Composer,
        int: Int
    ) {
        VfRow(
            stringResource(R.string.location_your_location_title),
            this.place,
            icon = R.drawable.ic_flow_map_pin,
        )
    }
}
