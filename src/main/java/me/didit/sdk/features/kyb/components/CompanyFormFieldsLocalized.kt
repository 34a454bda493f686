/*
 * Renders the company details step of a KYB form as a stateless Compose function. Every edit
 * builds a new CompanyFormState with copy and passes it to onStateChange, usually right after
 * onClearFieldError drops that field's message. Validation errors arrive as a map keyed by field
 * name, and a keyed field shows its message and switches to error colors. Several fields write
 * their y offset in the root layout into the caller's fieldPositions map under the same keys.
 * Country, US state and incorporation date pickers are drawn after the form column, each shown
 * while its local flag is true.
 */
package me.didit.sdk.features.kyb.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import me.didit.sdk.features.kyb.KybCompanyTypeOption
import me.didit.sdk.features.kyb.KybCompanyTypeSelection
import me.didit.sdk.features.kyb.UsState
import me.didit.sdk.features.kyb.isUSCountry
import me.didit.sdk.models.Country

/**
 * Holds no form data of its own: state, errors and positions belong to the caller. Only the open
 * or closed flags of the pickers and menus and the custom company type switch live here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanyFormFields(
    state: CompanyFormState,
    countryOptions: List<KybCompanyCountryOption>,
    countries: List<Country>,
    companyTypeOptions: List<KybCompanyTypeOption>,
    companyTypeSelection: KybCompanyTypeSelection,
    usStates: List<UsState>,
    companyTypeHint: String?,
    capitalCurrencies: List<String>,
    errors: Map<String, String>,
    fieldPositions: MutableMap<String, Int>,
    language: Language,
    strings: DiditStrings,
    onStateChange: (CompanyFormState) -> Unit,
    onClearFieldError: (String) -> Unit,
) {
    val fieldColors = DiditThemeConfig.current.field
    val requiredLabel = strings.formRequiredFieldLabel
    // These flags use remember without keys, so they survive recomposition but not leaving
    // composition. None of them is written into CompanyFormState.
    var showRegistrationDatePicker by remember { mutableStateOf(false) }
    var companyTypeDropdownExpanded by remember { mutableStateOf(false) }
    // This switch alone decides whether the free-text company type field is shown. Because it is
    // local, a custom value already in state still shows only inside the dropdown after the form
    // is recreated.
    var isCustomCompanyType by remember { mutableStateOf(false) }
    var countryExpanded by remember { mutableStateOf(false) }
    var usStatePickerVisible by remember { mutableStateOf(false) }
    var phoneCountryPickerVisible by remember { mutableStateOf(false) }
    var capitalExpanded by remember { mutableStateOf(false) }

    // Only these three names are listed here. The isRequired checks for taxNumber and vatNumber
    // below therefore always evaluate to false. Fields such as companyName pass true directly
    // instead of using this set.
    val requiredFields = setOf("companyType", "natureOfBusiness", "countryCode")
    val isUsCompany = isUSCountry(state.countryCode)
    // The match is exact and case-sensitive on alpha2Code, and the result is null when nothing
    // matches. It feeds the address placeholder and the phone field's country.
    val selectedCountry = countries.firstOrNull { it.alpha2Code == state.countryCode }
    // The result is empty when no option has the current code, for example before any country is
    // chosen, so the selector then shows no value.
    val countryDisplay = countryOptions.firstOrNull { option -> option.alpha2Code == state.countryCode }
        ?.let { option -> option.name.asNameText(language) }.orEmpty()
    // Picks by key presence only, so an entry with an empty message still turns the field to error
    // colors.
    fun colorsFor(
        errorColors: DiditFieldColors,
        normalColors: DiditFieldColors,
        fieldName: String,
    ): DiditFieldColors =
        if (errors.containsKey(fieldName)) errorColors else normalColors
    // Returns the error variant only when errors holds fieldName. For example, with errors =
    // {"email": "…"} the email field gets errorColors and every other field keeps the receiver's
    // colors.
    fun DiditFieldColors.errorIfInvalid(fieldName: String): DiditFieldColors =
        colorsFor(errorColors, this, fieldName)
    // Clears the field's error, then applies the updated state.
    fun onFieldChange(fieldName: String, update: () -> CompanyFormState) {
        // The error is cleared before the new state is sent, so the caller gets both calls in this
        // order on every keystroke.
        onClearFieldError(fieldName)
        onStateChange(update())
    }
    // US is checked first through isUSCountry. GB and IT are compared after lowercasing, so "IT"
    // and "it" both give the RP-style example. Any other code, including an empty one, falls to
    // the generic text.
    val registrationNumberPlaceholder = when {
        isUsCompany -> "00-0000000"
        state.countryCode.lowercase() == "gb" -> "12345678"
        state.countryCode.lowercase() == "it" -> "e.g. RP-12345678-LT-2024"
        else -> "your registration number with the registration authority"
    }
    val legalAddressPlaceholder = addressPlaceholder(selectedCountry)
    // Only US companies get error coloring on the capital amount. For other countries a message in
    // errors still reaches the field's error text, but the colors stay normal.
    val capitalAmountColors = if (isUsCompany) {
        fieldColors.errorIfInvalid("registeredCapitalAmount")
    } else {
        fieldColors
    }

    Column {
        // Its y position is saved on every global layout pass, so the stored value follows
        // scrolling and recomposition.
        StyledTextField(
            value = state.companyName,
            onValueChange = { value -> onFieldChange("companyName") { state.copy(companyName = value) } },
            label = strings.formCompanyNameLegal,
            placeholder = strings.formCompanyNamePlaceholder,
            error = errors["companyName"],
            isRequired = true,
            requiredLabel = requiredLabel,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                fieldPositions["companyName"] = coordinates.positionInRoot().y.toInt()
            },
            fieldColors = fieldColors.errorIfInvalid("companyName"),
        )

        // This field passes no error text and records no position, yet its colors still react to
        // an "alternativeNames" key.
        StyledTextField(
            value = state.alternativeNames,
            onValueChange = { value -> onFieldChange("alternativeNames") { state.copy(alternativeNames = value) } },
            label = strings.formAlternativeNames,
            placeholder = strings.formAlternativeNamesPlaceholder,
            fieldColors = fieldColors.errorIfInvalid("alternativeNames"),
        )
        HorizontalDivider()

        // The required marker depends on membership in requiredFields, which for "companyType" is
        // true.
        FieldLabel(fieldTitle("companyType", strings.formCompanyType, state), requiredLabel = if ("companyType" in requiredFields) requiredLabel else null)
        // Tapping toggles the menu. Clearing or choosing a listed option also turns off the custom
        // field, and a listed option stores its label text, not an id.
        AnchoredDropdown(
            expanded = companyTypeDropdownExpanded,
            onClick = { companyTypeDropdownExpanded = !companyTypeDropdownExpanded },
            fieldValue = state.companyType,
            placeholder = strings.companyTypePlaceholder,
            error = errors["companyType"],
            fieldColors = fieldColors.errorIfInvalid("companyType"),
            onClear = {
                isCustomCompanyType = false
                onFieldChange("companyType") { state.copy(companyType = "") }
            },
            options = companyTypeOptions,
            optionLabel = { option -> option.label },
            onSelected = { option ->
                isCustomCompanyType = false
                onFieldChange("companyType") { state.copy(companyType = option.label) }
            },
            onOtherSelected = {
                // Switching from a listed option to a custom type starts from an empty value.
                if (companyTypeSelection is KybCompanyTypeSelection.Option) {
                    // A type that is not a listed option is kept, so reopening Other does not
                    // erase text the user already typed.
                    onFieldChange("companyType") { state.copy(companyType = "") }
                }
                isCustomCompanyType = true
            },
            onDropdownClosed = { companyTypeDropdownExpanded = false },
            clearContentDescription = strings.clearSearchA11yDescription,
            helper = companyTypeHint?.let { hint -> { DiditText(hint) } },
        )
        // This edits the same companyType value as the dropdown but passes no error text, so a
        // company type message appears only on the dropdown.
        if (isCustomCompanyType) {
            StyledTextField(
                value = state.companyType,
                onValueChange = { value -> onFieldChange("companyType") { state.copy(companyType = value) } },
                label = strings.formCompanyType,
                placeholder = strings.companyTypePlaceholder,
                fieldColors = fieldColors.errorIfInvalid("companyType"),
            )
        }

        FieldLabel(fieldTitle("natureOfBusiness", strings.formNatureOfBusiness, state), requiredLabel = if ("natureOfBusiness" in requiredFields) requiredLabel else null)
        StyledTextField(
            value = state.natureOfBusiness,
            onValueChange = { value -> onFieldChange("natureOfBusiness") { state.copy(natureOfBusiness = value) } },
            placeholder = strings.natureOfBusinessPlaceholder,
            error = errors["natureOfBusiness"],
            fieldColors = fieldColors.errorIfInvalid("natureOfBusiness"),
        )
        HorizontalDivider()

        // The click clears the country error before opening the picker, so the message goes away
        // even if the dialog is dismissed without a choice.
        SelectorField(
            value = countryDisplay,
            label = strings.formCountry,
            error = errors["countryCode"],
            isRequired = "countryCode" in requiredFields,
            requiredLabel = requiredLabel,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                fieldPositions["countryCode"] = coordinates.positionInRoot().y.toInt()
            },
            fieldColors = fieldColors.errorIfInvalid("countryCode"),
            onClick = {
                onClearFieldError("countryCode")
                countryExpanded = true
            },
        )

        // Region is shown and required only for US companies. Its click does not clear the region
        // error; selecting a state in the dialog does.
        if (isUsCompany) {
            SelectorField(
                value = state.region,
                label = strings.formState,
                error = errors["region"],
                isRequired = true,
                requiredLabel = requiredLabel,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    fieldPositions["region"] = coordinates.positionInRoot().y.toInt()
                },
                fieldColors = fieldColors.errorIfInvalid("region"),
                onClick = { usStatePickerVisible = true },
            )
        }
        HorizontalDivider()

        // The placeholder changes with the country as worked out above, and the field is always
        // marked required.
        StyledTextField(
            value = state.registrationNumber,
            onValueChange = { value -> onFieldChange("registrationNumber") { state.copy(registrationNumber = value) } },
            label = strings.formRegistrationNumber,
            placeholder = registrationNumberPlaceholder,
            error = errors["registrationNumber"],
            modifier = Modifier.onGloballyPositioned { coordinates ->
                fieldPositions["registrationNumber"] = coordinates.positionInRoot().y.toInt()
            },
            isRequired = true,
            requiredLabel = requiredLabel,
            fieldColors = fieldColors.errorIfInvalid("registrationNumber"),
        )

        // The numeric keyboard type only limits the keyboard offered. The value stays a free
        // String, and the required check here is always false.
        StyledTextField(
            value = state.taxNumber,
            onValueChange = { value -> onFieldChange("taxNumber") { state.copy(taxNumber = value) } },
            label = strings.formTaxNumber,
            labelSuffix = "(${strings.formOptional.lowercase()})",
            placeholder = "e.g. 12121235353",
            keyboardType = KeyboardType.NumberPassword,
            error = errors["taxNumber"],
            isRequired = "taxNumber" in requiredFields,
            requiredLabel = requiredLabel,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                fieldPositions["taxNumber"] = coordinates.positionInRoot().y.toInt()
            },
            fieldColors = fieldColors.errorIfInvalid("taxNumber"),
        )
        StyledTextField(
            value = state.vatNumber,
            onValueChange = { value -> onFieldChange("vatNumber") { state.copy(vatNumber = value) } },
            label = strings.formVatNumber,
            labelSuffix = "(${strings.formOptional.lowercase()})",
            placeholder = "e.g. 379864204",
            keyboardType = KeyboardType.NumberPassword,
            error = errors["vatNumber"],
            isRequired = "vatNumber" in requiredFields,
            requiredLabel = requiredLabel,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                fieldPositions["vatNumber"] = coordinates.positionInRoot().y.toInt()
            },
            fieldColors = fieldColors.errorIfInvalid("vatNumber"),
        )
        HorizontalDivider()

        // The position is recorded on the whole row under "incorporationDate", so the legal entity
        // identifier beside it shares that offset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .onGloballyPositioned { coordinates ->
                    fieldPositions["incorporationDate"] = coordinates.positionInRoot().y.toInt()
                },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Opening the date picker clears the date error first, the same way the country
            // selector does.
            SelectorField(
                value = state.incorporationDate,
                label = strings.formIncorporationDate,
                error = errors["incorporationDate"],
                isRequired = true,
                requiredLabel = requiredLabel,
                modifier = Modifier.weight(1f),
                fieldColors = fieldColors.errorIfInvalid("incorporationDate"),
                onClick = {
                    onClearFieldError("incorporationDate")
                    showRegistrationDatePicker = true
                },
            )
            // Weight 1f on both children splits the row evenly, with the 10.dp spacing between
            // them.
            StyledTextField(
                value = state.legalEntityIdentifier,
                onValueChange = { value -> onFieldChange("legalEntityIdentifier") { state.copy(legalEntityIdentifier = value) } },
                label = strings.legalEntityIdentifierLabel,
                labelSuffix = "(${strings.formOptional.lowercase()})",
                placeholder = strings.legalEntityIdentifierPlaceholder,
                modifier = Modifier.weight(1f),
                fieldColors = fieldColors.errorIfInvalid("legalEntityIdentifier"),
            )
        }

        StyledTextField(
            value = state.locationOfRegistration,
            onValueChange = { value -> onFieldChange("locationOfRegistration") { state.copy(locationOfRegistration = value) } },
            label = strings.formLocationOfRegistration,
            labelSuffix = "(${strings.formOptional.lowercase()})",
            placeholder = strings.formLocationOfRegistrationPlaceholder,
            fieldColors = fieldColors.errorIfInvalid("locationOfRegistration"),
        )
        HorizontalDivider()

        // The placeholder comes from addressPlaceholder, which also receives null when no country
        // matches.
        StyledTextField(
            value = state.legalAddress,
            onValueChange = { value -> onFieldChange("legalAddress") { state.copy(legalAddress = value) } },
            label = strings.formLegalAddress,
            placeholder = legalAddressPlaceholder,
            error = errors["legalAddress"],
            isRequired = true,
            requiredLabel = requiredLabel,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                fieldPositions["legalAddress"] = coordinates.positionInRoot().y.toInt()
            },
            fieldColors = fieldColors.errorIfInvalid("legalAddress"),
        )
        HorizontalDivider()

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The amount is stored as the raw typed string. It is marked required only when
            // isUsCompany is true.
            InputField(
                value = state.registeredCapitalAmount,
                onValueChange = { value -> onFieldChange("registeredCapitalAmount") { state.copy(registeredCapitalAmount = value) } },
                label = strings.formRegisteredCapitalAmount,
                modifier = Modifier.weight(1f),
                placeholder = "e.g. 100000 or 100,000.00",
                error = errors["registeredCapitalAmount"],
                fieldColors = capitalAmountColors,
                isRequired = isUsCompany,
                requiredLabel = requiredLabel,
            )
            // The Box gives the currency menu an anchor at the read-only field inside it.
            Box(modifier = Modifier.weight(1f)) {
                // The field is disabled, so the content color is provided explicitly to keep its
                // text in the normal field color.
                CompositionLocalProvider(DiditLocalContentColor provides fieldColors.textColor) {
                    // Since enabled is false the field takes no input of its own. The clickable
                    // modifier is what toggles the menu, and onValueChange is never used.
                    OutlinedTextField(
                        value = state.capitalCurrency,
                        onValueChange = {},
                        readOnly = true,
                        enabled = false,
                        label = { DiditText(strings.formRegisteredCapitalCurrency) },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = capitalExpanded) },
                        colors = fieldColors.outlinedTextFieldColors(enabled = false),
                        modifier = Modifier.fillMaxWidth().clickable { capitalExpanded = !capitalExpanded },
                    )
                }
                // Choosing a currency calls onStateChange directly, without clearing any field
                // error. An empty currency list opens an empty menu.
                DropdownMenu(expanded = capitalExpanded, onDismissRequest = { capitalExpanded = false }) {
                    capitalCurrencies.forEach { currency ->
                        DropdownMenuItem(text = { DiditText(currency) }, onClick = {
                            onStateChange(state.copy(capitalCurrency = currency))
                            capitalExpanded = false
                        })
                    }
                }
            }
        }
        HorizontalDivider()

        // The position of this whole column, which starts with the website field, is stored under
        // the "email" key.
        Column(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                fieldPositions["email"] = coordinates.positionInRoot().y.toInt()
            },
        ) {
            StyledTextField(
                value = state.website,
                onValueChange = { value -> onFieldChange("website") { state.copy(website = value) } },
                label = strings.formWebsite,
                labelSuffix = "(${strings.formOptional.lowercase()})",
                placeholder = strings.formWebsiteOptionalPlaceholder,
                keyboardType = KeyboardType.Uri,
                fieldColors = fieldColors.errorIfInvalid("website"),
            )
            StyledTextField(
                value = state.email,
                onValueChange = { value -> onFieldChange("email") { state.copy(email = value) } },
                label = strings.formBusinessEmail,
                placeholder = strings.formEmailPlaceholder,
                keyboardType = KeyboardType.Email,
                error = errors["email"],
                isRequired = true,
                requiredLabel = requiredLabel,
                fieldColors = fieldColors.errorIfInvalid("email"),
            )
        }
        HorizontalDivider()

        // The error text shows the national number message first and falls back to the calling
        // code message. For example, errors = {"phoneCountryCallingCode": "x"} shows "x", but the
        // colors check only "phoneNationalNumber", so the field stays normal-colored. The country
        // passed in is the company's selected country, not a separate phone country.
        StyledTextField(
            value = state.phoneNationalNumber,
            onValueChange = { value -> onFieldChange("phoneNationalNumber") { state.copy(phoneNationalNumber = value) } },
            label = strings.formPhoneNumber,
            isRequired = true,
            placeholder = strings.formPhonePlaceholder,
            keyboardType = KeyboardType.Phone,
            error = errors["phoneNationalNumber"] ?: errors["phoneCountryCallingCode"],
            requiredLabel = requiredLabel,
            enabled = true,
            countries = countries,
            phoneCountryPickerVisible = phoneCountryPickerVisible,
            language = language,
            onOpenPicker = { phoneCountryPickerVisible = true },
            country = selectedCountry,
            onCountryPick = { country ->
                phoneCountryPickerVisible = false
                onFieldChange("phoneCountryCallingCode") {
                    // Picking a calling code empties the national number and clears only the
                    // calling code error. A "phoneNationalNumber" error stays until the number is
                    // edited again.
                    state.copy(phoneCountryCallingCode = country.callingCode.toString(), phoneNationalNumber = "")
                }
            },
            onPickerDismiss = { phoneCountryPickerVisible = false },
            fieldColors = fieldColors.errorIfInvalid("phoneNationalNumber"),
        )
        HorizontalDivider()

        // The control scheme is handled like the text fields: each change clears its error and
        // then sends the new state.
        ControlSchemeField(
            strings = strings,
            value = state.controlScheme,
            onValueChange = { value -> onFieldChange("controlScheme") { state.copy(controlScheme = value) } },
            error = errors["controlScheme"],
            fieldColors = fieldColors.errorIfInvalid("controlScheme"),
            requiredLabel = requiredLabel,
        )
    }

    // All updates from this dialog go through one onStateChange call, so country, region and
    // company type change together.
    if (countryExpanded) {
        CountryPickerDialog(
            countries = countries,
            language = language,
            onSelected = { country ->
                onClearFieldError("countryCode")
                val alpha2Code = country.alpha2Code
                val usCountry = isUSCountry(alpha2Code)
                val previousCountryCode = state.countryCode.trim()
                // Company types depend on the country, so a different country resets them.
                val countryChanged = previousCountryCode.isNotEmpty() &&
                    !alpha2Code.equals(previousCountryCode, ignoreCase = true)
                if (countryChanged) {
                    // Example: going from "DE" to "FR" sets countryChanged, turns off the custom
                    // field and empties companyType. "us" to "US" does not count as a change
                    // because of ignoreCase, and neither does the first pick when the old code is
                    // empty.
                    isCustomCompanyType = false
                }
                onStateChange(
                    state.copy(
                        countryCode = alpha2Code,
                        region = if (isUsCompany && !usCountry) "" else state.region,
                        companyType = if (countryChanged) "" else state.companyType,
                    )
                )
                countryExpanded = false
            },
            onDismiss = { countryExpanded = false },
        )
    }

    // The state's code, not its name, is stored in region through onFieldChange, which also clears
    // the region error. Closing here happens only through onDismiss.
    if (usStatePickerVisible) {
        UsStatePickerDialog(
            states = usStates,
            onSelected = { usState -> onFieldChange("region") { state.copy(region = usState.code) } },
            onDismiss = { usStatePickerVisible = false },
        )
    }

    // The dialog opens on the current incorporationDate string. A selection first hides the
    // dialog, then clears the date error and stores the new date.
    if (showRegistrationDatePicker) {
        IncorporationDatePickerDialog(
            initialDate = state.incorporationDate,
            onDateSelected = { date ->
                showRegistrationDatePicker = false
                onFieldChange("incorporationDate") { state.copy(incorporationDate = date) }
            },
            onDismiss = { showRegistrationDatePicker = false },
        )
    }
}
