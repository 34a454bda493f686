package me.didit.sdk.ui.theme

// Join for unnamed.TaggedLambda (kind 19): FlowContrast's link check (the lowest contrast of a
// colour against the surfaces) as a function.

/** The lowest contrast ratio of the colour against any of the surfaces. */
internal fun ratioOf(surfaces: List<String>, color: String): Double =
    surfaces.minOf { FlowContrast.ratio(color, it) }
