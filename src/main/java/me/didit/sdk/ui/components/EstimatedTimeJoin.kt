package me.didit.sdk.ui.components

import me.didit.sdk.ui.flow.FeatureType

/** estimatedMinutes for Kotlin callers: hands on to the compiled EstimatedTimeKt. */
fun estimatedMinutes(features: List<FeatureType>): Int = EstimatedTimeKt.estimatedMinutes(features)
