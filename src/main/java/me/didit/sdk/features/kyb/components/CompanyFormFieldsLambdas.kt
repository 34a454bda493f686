@file:JvmMultifileClass
@file:JvmName("CompanyFormFieldsKt")

package me.didit.sdk.features.kyb.components

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

// Bodies of CompanyFormFields' callbacks under the names the decompiled Java caller (DispatchingLambda)
// uses; they hand Unit back as a value, which that caller returns.

// The tracked modifier's callback: keeps the field's vertical offset in the root under its key.
internal fun trackFieldError(positions: MutableMap<String, Int>, key: String, coordinates: LayoutCoordinates): Any {
    positions[key] = coordinates.positionInRoot().y.toInt()
    return Unit
}

// A picked incorporation date (already formatted) goes into a copy of the state.
internal fun addIncorporationField(onStateChange: (CompanyFormState) -> Unit, state: CompanyFormState, date: String): Any {
    onStateChange(state.copy(incorporationDate = date))
    return Unit
}
