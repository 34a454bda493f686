/*
 * Editable postal address whose two checks treat whitespace-only fields as blank.
 */
package me.didit.sdk.models.session

data class AddressData(
    var street: String = "",
    var streetExtraInfo: String = "",
    var city: String = "",
    var state: String = "",
    var postalCode: String = "",
    var country: String = "",
) {
    /**
     * True only when all six fields are blank.
     */
    val isEmpty: Boolean
        get() = street.isBlank() &&
            streetExtraInfo.isBlank() &&
            city.isBlank() &&
            state.isBlank() &&
            postalCode.isBlank() &&
            country.isBlank()

    /**
     * streetExtraInfo is not required, so an address with only that field blank counts as
     * complete.
     */
    val isComplete: Boolean
        get() = street.isNotBlank() &&
            city.isNotBlank() &&
            state.isNotBlank() &&
            postalCode.isNotBlank() &&
            country.isNotBlank()

    companion object {
        // One shared instance built with every field empty.
        val EMPTY = AddressData()
    }
}
