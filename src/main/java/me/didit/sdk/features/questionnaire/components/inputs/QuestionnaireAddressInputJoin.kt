package me.didit.sdk.features.questionnaire.components.inputs

import me.didit.sdk.models.session.AddressData

// Join for unnamed.AddressInputAction: QuestionnaireAddressInput's field edits as functions, in the
// form's field order (street, extra info, city, state, postal code, country). Each sends a copy of
// the data with one field replaced.

internal fun editStreet(onDataChange: (AddressData) -> Unit, data: AddressData, value: String): Any =
    onDataChange(data.copy(street = value))

internal fun editStreetExtraInfo(onDataChange: (AddressData) -> Unit, data: AddressData, value: String): Any =
    onDataChange(data.copy(streetExtraInfo = value))

internal fun editCity(onDataChange: (AddressData) -> Unit, data: AddressData, value: String): Any =
    onDataChange(data.copy(city = value))

internal fun editState(onDataChange: (AddressData) -> Unit, data: AddressData, value: String): Any =
    onDataChange(data.copy(state = value))

internal fun editPostalCode(onDataChange: (AddressData) -> Unit, data: AddressData, value: String): Any =
    onDataChange(data.copy(postalCode = value))

internal fun editCountry(onDataChange: (AddressData) -> Unit, data: AddressData, value: String): Any =
    onDataChange(data.copy(country = value))
