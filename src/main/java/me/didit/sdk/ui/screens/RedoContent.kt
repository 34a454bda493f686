/*
 * Groups features to redo, their reasons, and an optional kept value.
 */
package me.didit.sdk.ui.screens

import me.didit.sdk.ui.flow.FeatureType

data class RedoContent(
    val features: List<FeatureType>,
    val reasons: List<String>,
    val kept: String?
)
