package me.didit.sdk.features.phone.components

import androidx.compose.runtime.Composer
import unnamed.ComposeCall

// Join for unnamed.FlowScreenLambda (kind 7): PhoneCountryPicker drawn again with the composer
// recomposition hands over.

internal fun invokePhoneCountryPicker(
    countries: List<String>,
    selectedAlpha2: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { PhoneCountryPicker(countries, selectedAlpha2, onSelect, onDismiss) }
    return Unit
}
