package me.didit.sdk.features.location

import java.util.Locale

/** formatDistance for Kotlin callers: hands on to the compiled LocationModelsKt. */
internal fun formatDistance(m: Double, imperial: Boolean, locale: Locale): String =
    LocationModelsKt.formatDistance(m, imperial, locale)
