package me.didit.sdk.ui.components

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Lays out three children in one row: the first at the start, the second centered in the
 * full width, the third at the end, each vertically centered.
 */
private val FlowBarLayoutMeasure = MeasurePolicy { measurables, constraints ->
    val spacing = 4.dp.roundToPx()
    // Zero minimums let the children be narrower or shorter than the bar itself.
    val loose = constraints.copy(minWidth = 0, minHeight = 0)
    // The sides are measured first because the middle child's width depends on them.
    val leading = measurables[0].measure(loose)
    val trailing = measurables[2].measure(loose)
    val sideWidth = maxOf(leading.width, trailing.width)
    // The middle child gets the width left after reserving the wider side on both ends.
    val centerWidth = (constraints.maxWidth - sideWidth * 2 - spacing * 2).coerceAtLeast(0)
    // At a density of 2, with a 360 px bar and sides of 48 and 40 px: 360 - 96 - 16 = 248 px for
    // the middle child.
    val center = measurables[1].measure(loose.copy(maxWidth = centerWidth))
    // The bar is never shorter than its own minimum height.
    val height = maxOf(leading.height, center.height, trailing.height, constraints.minHeight)
    layout(constraints.maxWidth, height) {
        leading.placeRelative(0, (height - leading.height) / 2)
        center.placeRelative(
            (constraints.maxWidth - center.width) / 2,
            (height - center.height) / 2,
        )
        trailing.placeRelative(
            constraints.maxWidth - trailing.width,
            (height - trailing.height) / 2,
        )
    }
}
