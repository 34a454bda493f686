/*
 * Emits one chip for each area, in list order. Each chip is labelled with the area's display name,
 * or with an empty string when that name is null.
 */
package me.didit.sdk.features.location.ui

import me.didit.sdk.features.location.GeolocationArea
import me.didit.sdk.ui.components.VfChip
import unnamed.BinaryFunction
import unnamed.Composer

internal class AreaChipsContent(
    private val areas: List<GeolocationArea>,
) : BinaryFunction {
    override fun invoke(
        function: Composer,
        int: Int
    ) {
        val it = this.areas.iterator()
        while (it.hasNext()) {
            val area = it.next()
            // Only country areas with a non-blank code get a flag
            val iso = if (area.kind == "country") area.country else null
            // A code made only of spaces counts as blank, so that chip gets no flag.
            val nonBlankIso = if (iso != null && !iso.isBlank()) iso else null
            VfChip(label = area.displayName ?: "", leading = nonBlankIso?.let { FlagContent(code = it) })
        }
    }
}
