/*
 * Draws the company details form in Jetpack Compose, and turns the same form state into a
 * submission payload and a map of validation errors. CompanyFormFields reads an immutable
 * CompanyFormState and shows only the fields that KybFieldsConfig marks as shown. It reports every
 * edit by passing a copied state to onStateChange and the field's form key to onFieldEdited.
 * validateCompanyData returns errors under the same form keys that the UI reads, and each field
 * block records its y offset in fieldPositions under that key. firstErrorField picks the earliest
 * error key in form order, and buildCompanyData trims values and drops blank or hidden ones before
 * building KybCompanyData.
 */
@file:JvmMultifileClass
@file:JvmName("CompanyFormFieldsKt")

package me.didit.sdk.features.kyb.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.kyb.KybCompanyTypeOption
import me.didit.sdk.features.kyb.KybCompanyTypeSelection
import me.didit.sdk.features.kyb.isUSCountry
import me.didit.sdk.features.kyb.kybCompanyTypeSelection
import me.didit.sdk.features.phone.components.PhoneCountryPicker
import me.didit.sdk.models.Country
import me.didit.sdk.models.kyb.KybFieldsConfig
import me.didit.sdk.models.kyb.isEuVatCountry
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.ThemeManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.layout.positionInRoot
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import unnamed.ElxIcons
import android.util.Patterns
import me.didit.sdk.models.kyb.KybCompanyData

/**
 * The form holds no copy of the data; every edit builds state.copy(...) with one field replaced
 * and hands it to onStateChange, usually followed by onFieldEdited with that field's form key. The
 * caller must feed the new state back or the edit is lost. errors maps form keys to messages: a
 * present key switches that field to the error colors and shows the message under it.
 * fieldPositions gets each block's y offset whenever layout runs. The default is a map remembered
 * inside this function, so the caller sees positions only if it passes its own map.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CompanyFormFields(
    state: CompanyFormState,
    onStateChange: (CompanyFormState) -> Unit,
    errors: Map<String, String> = emptyMap(),
    onFieldEdited: (String) -> Unit = {},
    enabled: Boolean = true,
    allowedCountries: List<String> = emptyList(),
    config: KybFieldsConfig = KybFieldsConfig.DEFAULT,
    loadCompanyTypes: suspend (String) -> List<KybCompanyTypeOption> = { emptyList() },
    fieldPositions: MutableMap<String, Int> = remember { mutableMapOf() },
    modifier: Modifier = Modifier
) {
    // Container and border both use surface2, so the outline blends into the fill and only the
    // error palette makes a visible border.
    val placeholderColor = ThemeManager.placeholder
    val inputColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = ThemeManager.pillText,
        unfocusedTextColor = ThemeManager.pillText,
        disabledTextColor = ThemeManager.pillText,
        focusedContainerColor = ThemeManager.surface2,
        unfocusedContainerColor = ThemeManager.surface2,
        disabledContainerColor = ThemeManager.surface2,
        cursorColor = ThemeManager.button1,
        focusedBorderColor = ThemeManager.surface2,
        unfocusedBorderColor = ThemeManager.surface2,
        disabledBorderColor = ThemeManager.surface2,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = placeholderColor
    )
    // Same as inputColors, with a red border for fields that have an error
    val errorInputColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = ThemeManager.pillText,
        unfocusedTextColor = ThemeManager.pillText,
        disabledTextColor = ThemeManager.pillText,
        focusedContainerColor = ThemeManager.surface2,
        unfocusedContainerColor = ThemeManager.surface2,
        disabledContainerColor = ThemeManager.surface2,
        cursorColor = ThemeManager.button1,
        focusedBorderColor = Color(0xFFF44336),
        unfocusedBorderColor = Color(0xFFF44336),
        disabledBorderColor = Color(0xFFF44336),
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = placeholderColor
    )
    // Used only for the phone number input when errors has no phoneNationalNumber key; its values
    // match inputColors.
    val phoneInputColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = ThemeManager.pillText,
        unfocusedTextColor = ThemeManager.pillText,
        disabledTextColor = ThemeManager.pillText,
        focusedContainerColor = ThemeManager.surface2,
        unfocusedContainerColor = ThemeManager.surface2,
        disabledContainerColor = ThemeManager.surface2,
        cursorColor = ThemeManager.button1,
        focusedBorderColor = ThemeManager.surface2,
        unfocusedBorderColor = ThemeManager.surface2,
        disabledBorderColor = ThemeManager.surface2,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = placeholderColor
    )
    // Shared by every text field and by the border of the date row, so all fields take the same
    // theme corner radius.
    val fieldShape = RoundedCornerShape(ThemeManager.radiusButton)

    // Flags for the pickers and the date dialog, each held with remember, so an open picker is
    // forgotten when this composable leaves composition.
    var showCountryPicker by remember { mutableStateOf(false) }
    var showUsStatePicker by remember { mutableStateOf(false) }
    var showPhoneCountryPicker by remember { mutableStateOf(false) }
    var showCurrencyPicker by remember { mutableStateOf(false) }
    var showCompanyTypePicker by remember { mutableStateOf(false) }
    // Choosing Other and choosing "---" both store an empty companyType, so this flag is the only
    // thing that tells them apart; it is passed into kybCompanyTypeSelection. It is reset when a
    // real option, "---" or a new country is chosen.
    var companyTypeOtherSelected by remember { mutableStateOf(false) }
    // Loaded company type options per upper-cased country code. It is a state map, so a finished
    // load triggers recomposition and the picker appears. An empty result is cached like any other
    // and is not fetched again while the map lives.
    val companyTypeOptionsByCountry = remember { mutableStateMapOf<String, List<KybCompanyTypeOption>>() }

    // Trimmed and upper-cased, so " de" and "DE" share one cache entry. The lookup inside the
    // company type block applies the same normalisation and must keep doing so, or it misses
    // entries stored here.
    val companyTypeCountry = state.countryCode.trim().uppercase()
    val isCompanyTypeShown = config.isShown("company_type")
    // Loads the company type options once per country
    LaunchedEffect(companyTypeCountry, isCompanyTypeShown) {
        // Skips the fetch when the field is hidden, no country is set, or the country already has
        // an entry, so going back to an earlier country reuses its list.
        if (isCompanyTypeShown && companyTypeCountry.isNotEmpty() &&
            !companyTypeOptionsByCountry.containsKey(companyTypeCountry)
        ) {
            // loadCompanyTypes suspends here. The default returns an empty list, which keeps the
            // form on the free-text company type field.
            companyTypeOptionsByCountry[companyTypeCountry] = loadCompanyTypes(companyTypeCountry)
        }
    }

    // Opened by tapping the incorporation date row and closed by the dialog's confirm, cancel or
    // dismiss.
    var showDatePicker by remember { mutableStateOf(false) }
    // End of the current local day, 23:59:59.999, used as the upper bound of selectable dates so
    // today can be picked but later days cannot. It is remembered without keys, so it is not
    // recomputed after midnight while the form stays composed.
    val todayMillis = remember {
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }
    // Dates are stored as yyyy-MM-dd strings. The formatter is pinned to UTC because DatePicker
    // reports a chosen day as that day's UTC midnight. Formatting that instant in a zone behind
    // UTC would print the previous day. Parsing in UTC likewise turns a stored string back into
    // the millis the picker expects.
    val apiDateFormat = remember {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    // Country list for the country modal, rebuilt only when allowedCountries changes. An empty
    // list means no restriction: each ISO alpha-2 code the JVM knows is converted to alpha-3 and
    // looked up with Country.from, and codes either step cannot map are skipped. Both branches end
    // sorted by name.
    val countries = remember(allowedCountries) {
        if (allowedCountries.isEmpty()) {
            Locale.getISOCountries()
                .mapNotNull { alpha2 ->
                    val alpha3 = CountryUtils.alpha2ToAlpha3(alpha2)
                    if (alpha3 != null) Country.from(alpha3) else null
                }
                .sortedBy { it.name }
        } else {
            // Each allowed code goes through Country.fromAny, and those it returns null for are
            // dropped without notice, so a list with only such codes gives an empty modal.
            allowedCountries.mapNotNull { code ->
                Country.fromAny(code)
            }.sortedBy { it.name }
        }
    }
    // Resolves the stored alpha-2 code to a Country for the flag and name in the country row. It
    // is null when the code is blank or cannot be converted, and then the row shows the
    // select-country text.
    val selectedCountry = remember(state.countryCode) {
        if (state.countryCode.isBlank()) return@remember null
        CountryUtils.alpha2ToAlpha3(state.countryCode)?.let { alpha3 ->
            Country.from(alpha3)
        }
    }
    // Drives both the region block and the clearing of region when the country changes.
    val usCountry = isUSCountry(state.countryCode)
    // Every ISO code, handed to the phone country picker; that picker is not limited by
    // allowedCountries.
    val isoCountryCodes = remember { Locale.getISOCountries().toList() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
    ) {
        // Headings are plain labels inside the Column, so they take part in the same spacing as
        // the field blocks.
        CompanyFormSection(stringResource(R.string.kyb_form_group_company))
        // Company name is always shown and always marked required, which matches
        // validateCompanyData checking it whatever the config says. Its position is the y offset
        // within the outer Column.
        Column(
            modifier = Modifier.onGloballyPositioned {
                fieldPositions["companyName"] = it.positionInParent().y.toInt()
            }
        ) {
            // true means required, so FieldLabel shows no optional tag.
            FieldLabel(stringResource(R.string.kyb_field_company_name), true)
            OutlinedTextField(
                value = state.companyName,
                onValueChange = {
                    onStateChange(state.copy(companyName = it))
                    onFieldEdited("companyName")
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                placeholder = { Text(stringResource(R.string.kyb_field_company_name_placeholder), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = colorsFor(errors, errorInputColors, inputColors, "companyName")
            )
            // Draws nothing when errors has no entry for this key.
            FieldError(errors["companyName"])
        }

        // Each configurable block is emitted only when the config shows it. A hidden field is not
        // laid out, so it reports no new position, and buildCompanyData drops its value.
        if (shown(config, "alternative_names")) {
            Column(modifier = Modifier.tracked(fieldPositions, "alternativeNames")) {
                FieldLabel(
                    stringResource(R.string.kyb_field_alternative_names),
                    required(config, "alternative_names")
                )
                OutlinedTextField(
                    value = state.alternativeNames,
                    onValueChange = {
                        onStateChange(state.copy(alternativeNames = it))
                        onFieldEdited("alternativeNames")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = {
                        Text(stringResource(R.string.kyb_field_alternative_names_placeholder), fontSize = 14.sp)
                    },
                    singleLine = true,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "alternativeNames")
                )
                FieldError(errors["alternativeNames"])
            }
        }

        if (shown(config, "company_type")) {
            // Same trim and upper-case as the effect's key. Until the load finishes this falls
            // back to an empty list, so the free-text field shows meanwhile.
            val companyTypeOptions = companyTypeOptionsByCountry[state.countryCode.trim().uppercase()] ?: emptyList()
            // kybCompanyTypeSelection resolves the stored string, the options and the Other flag
            // into None, Option or Other. The row label, the bold entry in the list and whether
            // the free-text field shows all follow from that result.
            val companyTypeSelection =
                kybCompanyTypeSelection(state.companyType, companyTypeOptions, companyTypeOtherSelected)
            Column(modifier = Modifier.tracked(fieldPositions, "companyType")) {
                FieldLabel(stringResource(R.string.kyb_field_company_type), required(config, "company_type"))
                // With no options there is no picker row at all, only the text field below.
                if (companyTypeOptions.isNotEmpty()) {
                    val selectedLabel = when (companyTypeSelection) {
                        is KybCompanyTypeSelection.Option -> companyTypeSelection.option.label
                        KybCompanyTypeSelection.Other -> stringResource(R.string.kyb_field_company_type_other)
                        KybCompanyTypeSelection.None -> "---"
                    }
                    // The tap only opens the list, which is drawn right under the row inside this
                    // Column and not as a dialog.
                    PickerRow(selectedLabel, enabled) { showCompanyTypePicker = true }
                    if (showCompanyTypePicker) {
                        // "---" empties the value and clears the Other flag, which makes the
                        // selection None.
                        val noneChoice = listOf(
                            PickerChoice("---", companyTypeSelection == KybCompanyTypeSelection.None) {
                                companyTypeOtherSelected = false
                                onStateChange(state.copy(companyType = ""))
                                onFieldEdited("companyType")
                            }
                        )
                        // An option stores its label as the company type, so the value sent is the
                        // text the user saw. The matching entry is marked by equality with
                        // Option(option).
                        val optionChoices = companyTypeOptions.map { option ->
                            PickerChoice(
                                option.label,
                                companyTypeSelection == KybCompanyTypeSelection.Option(option)
                            ) {
                                companyTypeOtherSelected = false
                                onStateChange(state.copy(companyType = option.label))
                                onFieldEdited("companyType")
                            }
                        }
                        // Picking Other while something else is selected empties companyType so
                        // the free-text field starts blank. Picking it again while already Other
                        // keeps what was typed.
                        val otherChoice = PickerChoice(
                            stringResource(R.string.kyb_field_company_type_other),
                            companyTypeSelection == KybCompanyTypeSelection.Other
                        ) {
                            if (companyTypeSelection != KybCompanyTypeSelection.Other) {
                                onStateChange(state.copy(companyType = ""))
                            }
                            onFieldEdited("companyType")
                            companyTypeOtherSelected = true
                        }
                        // Shown order is "---" first, then the loaded options, then Other;
                        // PickerList runs the pick action and then closes the list.
                        PickerList((noneChoice + optionChoices) + otherChoice) { showCompanyTypePicker = false }
                    }
                }
                // Spaces the picker row from the free-text field only when both are visible.
                if (companyTypeSelection == KybCompanyTypeSelection.Other) {
                    Spacer(Modifier.height(8.dp))
                }
                // Free text is used in two cases: the country has no options (including no
                // country, a load still running, or an empty result), or the user chose Other. In
                // both, typing writes straight to companyType.
                if (companyTypeOptions.isEmpty() || companyTypeSelection == KybCompanyTypeSelection.Other) {
                    OutlinedTextField(
                        value = state.companyType,
                        onValueChange = {
                            onStateChange(state.copy(companyType = it))
                            onFieldEdited("companyType")
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                        placeholder = {
                            Text(stringResource(R.string.kyb_field_company_type_placeholder), fontSize = 14.sp)
                        },
                        singleLine = true,
                        shape = fieldShape,
                        colors = colorsFor(errors, errorInputColors, inputColors, "companyType")
                    )
                }
                // One error slot serves both the picker and the text field.
                FieldError(errors["companyType"])
            }
        }

        // Free-text field; each keystroke replaces natureOfBusiness and reports the
        // natureOfBusiness key.
        if (shown(config, "nature_of_business")) {
            Column(modifier = Modifier.tracked(fieldPositions, "natureOfBusiness")) {
                FieldLabel(
                    stringResource(R.string.kyb_field_nature_of_business),
                    required(config, "nature_of_business")
                )
                OutlinedTextField(
                    value = state.natureOfBusiness,
                    onValueChange = {
                        onStateChange(state.copy(natureOfBusiness = it))
                        onFieldEdited("natureOfBusiness")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = {
                        Text(stringResource(R.string.kyb_field_nature_of_business_placeholder), fontSize = 14.sp)
                    },
                    singleLine = true,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "natureOfBusiness")
                )
                FieldError(errors["natureOfBusiness"])
            }
        }

        // The registration heading is always shown, because the country block under it is always
        // shown.
        CompanyFormSection(stringResource(R.string.kyb_form_group_registration))
        // Country is always shown and required; its position key is countryCode, the key
        // validateCompanyData uses.
        Column(
            modifier = Modifier.onGloballyPositioned {
                fieldPositions["countryCode"] = it.positionInParent().y.toInt()
            }
        ) {
            FieldLabel(stringResource(R.string.kyb_field_country), true)
            // A clickable row styled like a text field, not a text field. A tap reports
            // countryCode as edited before anything is picked, then opens CountrySelectionModal.
            // When enabled is false, taps are ignored.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = DiditDimensions.buttonHeightMax)
                    .clip(RoundedCornerShape(ThemeManager.radiusButton))
                    .background(ThemeManager.surface2)
                    .clickable(enabled = enabled) {
                        onFieldEdited("countryCode")
                        showCountryPicker = true
                    }
                    .padding(horizontal = DiditDimensions.spacingLG),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag uses the resolved country's alpha-2 code in lower case; with no
                    // resolvable country only the placeholder text shows.
                    if (selectedCountry != null) {
                        RemoteFlagView(selectedCountry.alpha2Code.lowercase(), 20.dp)
                    }
                    Text(
                        text = selectedCountry?.name ?: stringResource(R.string.kyb_search_select_country),
                        color = ThemeManager.pillText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    )
                }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ThemeManager.pillText
                )
            }
            // Shows the error set for a blank country.
            FieldError(errors["countryCode"])
        }

        // Region is required for the US whatever the config says; here and in validateCompanyData
        // the test is isUSCountry on the stored code.
        if (usCountry) {
            Column(
                modifier = Modifier.onGloballyPositioned {
                    fieldPositions["region"] = it.positionInParent().y.toInt()
                }
            ) {
                FieldLabel(stringResource(R.string.kyb_field_region), true)
                // The button only opens UsStateSelectionModal; the chosen state's code is written
                // back in that modal's callback after the Column.
                UsStateSelectorButton(state.region, { showUsStatePicker = true }, enabled = enabled)
                FieldError(errors["region"])
            }
        }

        // Registration number block, shown and required as the config says.
        if (shown(config, "registration_number")) {
            Column(
                modifier = Modifier.onGloballyPositioned {
                    fieldPositions["registrationNumber"] = it.positionInParent().y.toInt()
                }
            ) {
                // The label resource comes from KybCountryDocumentNames.fieldRes, given the
                // generic id and the current country code, so changing the country can change the
                // label and the placeholder text.
                FieldLabel(
                    stringResource(
                        KybCountryDocumentNames.fieldRes(R.string.kyb_field_registration_number, state.countryCode)
                    ),
                    required(config, "registration_number")
                )
                OutlinedTextField(
                    value = state.registrationNumber,
                    onValueChange = {
                        onStateChange(state.copy(registrationNumber = it))
                        onFieldEdited("registrationNumber")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = {
                        Text(
                            stringResource(
                                KybCountryDocumentNames.fieldRes(
                                    R.string.kyb_field_registration_number_placeholder,
                                    state.countryCode
                                )
                            ),
                            fontSize = 14.sp
                        )
                    },
                    singleLine = true,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "registrationNumber")
                )
                FieldError(errors["registrationNumber"])
            }
        }

        // Tax number block; its label and placeholder resources are chosen per country in the same
        // way as the registration number.
        if (shown(config, "tax_number")) {
            Column(
                modifier = Modifier.onGloballyPositioned {
                    fieldPositions["taxNumber"] = it.positionInParent().y.toInt()
                }
            ) {
                FieldLabel(
                    stringResource(KybCountryDocumentNames.fieldRes(R.string.kyb_field_tax_number, state.countryCode)),
                    required(config, "tax_number")
                )
                OutlinedTextField(
                    value = state.taxNumber,
                    onValueChange = {
                        onStateChange(state.copy(taxNumber = it))
                        onFieldEdited("taxNumber")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = {
                        Text(
                            stringResource(
                                KybCountryDocumentNames.fieldRes(
                                    R.string.kyb_field_tax_number_placeholder,
                                    state.countryCode
                                )
                            ),
                            fontSize = 14.sp
                        )
                    },
                    singleLine = true,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "taxNumber")
                )
                FieldError(errors["taxNumber"])
            }
        }

        // VAT is shown only when the config shows it and isEuVatCountry holds for the stored code.
        // buildCompanyData and validateCompanyData apply the same country test, so a VAT value
        // typed before switching to a country that fails it is neither checked nor sent.
        if (shown(config, "vat_number") && isEuVatCountry(state.countryCode)) {
            Column(
                modifier = Modifier.onGloballyPositioned {
                    fieldPositions["vatNumber"] = it.positionInParent().y.toInt()
                }
            ) {
                FieldLabel(stringResource(R.string.kyb_field_vat_number), required(config, "vat_number"))
                OutlinedTextField(
                    value = state.vatNumber,
                    onValueChange = {
                        onStateChange(state.copy(vatNumber = it))
                        onFieldEdited("vatNumber")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = { Text(stringResource(R.string.kyb_field_vat_number_placeholder), fontSize = 14.sp) },
                    singleLine = true,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "vatNumber")
                )
                FieldError(errors["vatNumber"])
            }
        }

        // Date and identifier share one row with equal weights. If one is hidden, the other's
        // weight lets it take the full width.
        if (shown(config, "incorporation_date") || shown(config, "legal_entity_identifier")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Both keys get the row's y, so an error on either field resolves to the
                        // same offset.
                        fieldPositions["incorporationDate"] = it.positionInParent().y.toInt()
                        fieldPositions["legalEntityIdentifier"] = it.positionInParent().y.toInt()
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (shown(config, "incorporation_date")) {
                    Column(modifier = Modifier.weight(1f)) {
                        FieldLabel(
                            stringResource(R.string.kyb_field_incorporation_date),
                            required(config, "incorporation_date")
                        )
                        // This Row has no built-in error colors, so the error border is drawn by
                        // hand with border(); without an error it matches the fill and does not
                        // show.
                        val borderColor = if (errors.containsKey("incorporationDate")) {
                            Color(0xFFF44336)
                        } else {
                            ThemeManager.surface2
                        }
                        // Read only. A tap reports incorporationDate as edited and opens the date
                        // dialog; the value changes only through the dialog's confirm button.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 56.dp)
                                .clip(fieldShape)
                                .background(ThemeManager.surface2)
                                .then(Modifier.border(1.dp, borderColor, fieldShape))
                                .clickable(enabled = enabled) {
                                    onFieldEdited("incorporationDate")
                                    showDatePicker = true
                                }
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows the stored yyyy-MM-dd string as is, or the placeholder in
                            // placeholder color when blank.
                            val incorporationDate = state.incorporationDate
                            Text(
                                text = if (incorporationDate.isBlank()) {
                                    stringResource(R.string.kyb_field_incorporation_date_placeholder)
                                } else {
                                    incorporationDate
                                },
                                modifier = Modifier.weight(1f),
                                color = if (state.incorporationDate.isBlank()) placeholderColor else ThemeManager.pillText,
                                fontSize = 14.sp
                            )
                        }
                        FieldError(errors["incorporationDate"])
                    }
                }
                // Legal entity identifier block, half of the shared row.
                if (shown(config, "legal_entity_identifier")) {
                    Column(modifier = Modifier.weight(1f)) {
                        FieldLabel(
                            stringResource(R.string.kyb_field_legal_entity_identifier),
                            required(config, "legal_entity_identifier")
                        )
                        OutlinedTextField(
                            value = state.legalEntityIdentifier,
                            onValueChange = {
                                onStateChange(state.copy(legalEntityIdentifier = it))
                                onFieldEdited("legalEntityIdentifier")
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled,
                            placeholder = {
                                Text(
                                    stringResource(R.string.kyb_field_legal_entity_identifier_placeholder),
                                    fontSize = 14.sp
                                )
                            },
                            singleLine = true,
                            shape = fieldShape,
                            colors = colorsFor(errors, errorInputColors, inputColors, "legalEntityIdentifier")
                        )
                        FieldError(errors["legalEntityIdentifier"])
                    }
                }
            }
        }

        // Free-text block recorded under locationOfRegistration, the key validation uses for
        // location_of_registration.
        if (shown(config, "location_of_registration")) {
            Column(modifier = Modifier.tracked(fieldPositions, "locationOfRegistration")) {
                FieldLabel(
                    stringResource(R.string.kyb_field_location_of_registration),
                    required(config, "location_of_registration")
                )
                OutlinedTextField(
                    value = state.locationOfRegistration,
                    onValueChange = {
                        onStateChange(state.copy(locationOfRegistration = it))
                        onFieldEdited("locationOfRegistration")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = {
                        Text(
                            stringResource(R.string.kyb_field_location_of_registration_placeholder),
                            fontSize = 14.sp
                        )
                    },
                    singleLine = true,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "locationOfRegistration")
                )
                FieldError(errors["locationOfRegistration"])
            }
        }

        // The address heading belongs to this field, so hiding the field hides the heading too.
        // The input wraps and shows up to three lines.
        if (shown(config, "legal_address")) {
            CompanyFormSection(stringResource(R.string.kyb_form_group_address))
            Column(
                modifier = Modifier.onGloballyPositioned {
                    fieldPositions["legalAddress"] = it.positionInParent().y.toInt()
                }
            ) {
                FieldLabel(stringResource(R.string.kyb_field_legal_address), required(config, "legal_address"))
                OutlinedTextField(
                    value = state.legalAddress,
                    onValueChange = {
                        onStateChange(state.copy(legalAddress = it))
                        onFieldEdited("legalAddress")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = {
                        Text(stringResource(R.string.kyb_field_legal_address_placeholder), fontSize = 14.sp)
                    },
                    singleLine = false,
                    maxLines = 3,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "legalAddress")
                )
                FieldError(errors["legalAddress"])
            }
        }

        // The capital heading shows when either capital field is shown. The amount takes the
        // remaining width and the currency has a fixed 112dp.
        if (shown(config, "registered_capital_amount") || shown(config, "registered_capital_currency")) {
            CompanyFormSection(stringResource(R.string.kyb_form_group_capital))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (shown(config, "registered_capital_amount")) {
                    Column(modifier = Modifier.weight(1f)) {
                        FieldLabel(
                            stringResource(R.string.kyb_field_capital_amount),
                            required(config, "registered_capital_amount")
                        )
                        OutlinedTextField(
                            value = state.registeredCapitalAmount,
                            onValueChange = {
                                onStateChange(state.copy(registeredCapitalAmount = it))
                                onFieldEdited("registeredCapitalAmount")
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled,
                            placeholder = {
                                Text(stringResource(R.string.kyb_field_capital_amount_placeholder), fontSize = 14.sp)
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                            shape = fieldShape,
                            colors = colorsFor(errors, errorInputColors, inputColors, "registeredCapitalAmount")
                        )
                        FieldError(errors["registeredCapitalAmount"])
                    }
                }
                if (shown(config, "registered_capital_currency")) {
                    Column(modifier = Modifier.width(112.dp)) {
                        FieldLabel(
                            stringResource(R.string.kyb_field_capital_currency),
                            required(config, "registered_capital_currency")
                        )
                        val registeredCapitalCurrency = state.registeredCapitalCurrency
                        // Shows "---" while no currency is set; a tap opens the currency list
                        // under the row.
                        PickerRow(
                            if (registeredCapitalCurrency.isBlank()) "---" else registeredCapitalCurrency,
                            enabled
                        ) { showCurrencyPicker = true }
                        FieldError(errors["registeredCapitalCurrency"])
                    }
                }
            }
            // Choices come from COMMON_CURRENCIES with the current one in bold. Picking sets
            // registeredCapitalCurrency, and PickerList then closes the list through the flag.
            if (showCurrencyPicker) {
                val currencyChoices = COMMON_CURRENCIES.map { currency ->
                    PickerChoice(currency, currency == state.registeredCapitalCurrency) {
                        onStateChange(state.copy(registeredCapitalCurrency = currency))
                    }
                }
                PickerList(currencyChoices) { showCurrencyPicker = false }
            }
        }

        // The contact heading shows if any of website, email or phone is shown, apart from whether
        // the shared row below is drawn.
        if (shown(config, "website") || shown(config, "email") || shown(config, "phone")) {
            CompanyFormSection(stringResource(R.string.kyb_form_group_contact))
        }

        // Website and email share a row, and both keys record the row's y.
        if (shown(config, "website") || shown(config, "email")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        fieldPositions["website"] = it.positionInParent().y.toInt()
                        fieldPositions["email"] = it.positionInParent().y.toInt()
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (shown(config, "website")) {
                    Column(modifier = Modifier.weight(1f)) {
                        FieldLabel(stringResource(R.string.kyb_field_website), required(config, "website"))
                        OutlinedTextField(
                            value = state.website,
                            onValueChange = {
                                onStateChange(state.copy(website = it))
                                onFieldEdited("website")
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled,
                            placeholder = {
                                Text(stringResource(R.string.kyb_field_website_placeholder), fontSize = 14.sp)
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                            singleLine = true,
                            shape = fieldShape,
                            colors = colorsFor(errors, errorInputColors, inputColors, "website")
                        )
                        FieldError(errors["website"])
                    }
                }
                // Email keyboard only; the format is checked by validateCompanyData with the
                // platform email pattern.
                if (shown(config, "email")) {
                    Column(modifier = Modifier.weight(1f)) {
                        FieldLabel(stringResource(R.string.kyb_field_email), required(config, "email"))
                        OutlinedTextField(
                            value = state.email,
                            onValueChange = {
                                onStateChange(state.copy(email = it))
                                onFieldEdited("email")
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled,
                            placeholder = {
                                Text(stringResource(R.string.kyb_field_email_placeholder), fontSize = 14.sp)
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                            singleLine = true,
                            shape = fieldShape,
                            colors = colorsFor(errors, errorInputColors, inputColors, "email")
                        )
                        FieldError(errors["email"])
                    }
                }
            }
        }

        // Phone block, recorded under phoneNationalNumber, the form key that
        // CONFIGURABLE_FORM_FIELDS pairs with the phone config key.
        if (shown(config, "phone")) {
            Column(modifier = Modifier.tracked(fieldPositions, "phoneNationalNumber")) {
                FieldLabel(stringResource(R.string.kyb_field_phone), required(config, "phone"))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Prefix pill that opens PhoneCountryPicker. It shows the flag for
                    // phoneCountryAlpha2Code and "+" followed by phoneCountryCallingCode.
                    Row(
                        modifier = Modifier
                            .heightIn(min = 56.dp)
                            .clip(RoundedCornerShape(ThemeManager.radiusButton))
                            .background(ThemeManager.surface2)
                            .clickable(enabled = enabled) { showPhoneCountryPicker = true }
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RemoteFlagView(state.phoneCountryAlpha2Code.lowercase(), 20.dp)
                        Text(
                            text = "+" + state.phoneCountryCallingCode,
                            color = ThemeManager.pillText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = ThemeManager.pillText
                        )
                    }
                    // Only the national part is typed here; buildCompanyData strips its non-digits
                    // and puts the calling code in front.
                    OutlinedTextField(
                        value = state.phoneNationalNumber,
                        onValueChange = {
                            onStateChange(state.copy(phoneNationalNumber = it))
                            onFieldEdited("phoneNationalNumber")
                        },
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        placeholder = { Text(stringResource(R.string.kyb_field_phone_placeholder), fontSize = 14.sp) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        shape = fieldShape,
                        colors = if (errors.containsKey("phoneNationalNumber")) errorInputColors else phoneInputColors
                    )
                }
                FieldError(errors["phoneNationalNumber"])
            }
        }

        // The control heading belongs to the field. The input is between two and four lines tall.
        if (shown(config, "control_scheme")) {
            CompanyFormSection(stringResource(R.string.kyb_form_group_control))
            Column(modifier = Modifier.tracked(fieldPositions, "controlScheme")) {
                FieldLabel(stringResource(R.string.kyb_field_control_scheme), required(config, "control_scheme"))
                OutlinedTextField(
                    value = state.controlScheme,
                    onValueChange = {
                        onStateChange(state.copy(controlScheme = it))
                        onFieldEdited("controlScheme")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    placeholder = {
                        Text(stringResource(R.string.kyb_field_control_scheme_placeholder), fontSize = 14.sp)
                    },
                    singleLine = false,
                    maxLines = 4,
                    minLines = 2,
                    shape = fieldShape,
                    colors = colorsFor(errors, errorInputColors, inputColors, "controlScheme")
                )
                FieldError(errors["controlScheme"])
            }
        }

        // Trailing space after the last visible block.
        Spacer(Modifier.height(DiditDimensions.spacingMD))
    }

    // The modals are emitted after the Column, outside its layout, each while its flag is true.
    // Selecting a country stores its alpha-2 code and clears companyType and the Other flag, since
    // options depend on the country. region is cleared when the country being replaced was the US,
    // because usCountry was computed from the old state.
    if (showCountryPicker) {
        CountrySelectionModal(
            countries,
            selectedCountry,
            onCountrySelected = { country ->
                onFieldEdited("countryCode")
                onStateChange(
                    state.copy(
                        countryCode = country.alpha2Code,
                        region = if (usCountry) "" else state.region,
                        companyType = ""
                    )
                )
                companyTypeOtherSelected = false
                showCountryPicker = false
            },
            onDismiss = { showCountryPicker = false }
        )
    }
    // Writes the picked state's code to region and reports region; closing is left to the modal
    // through the dismiss callback.
    if (showUsStatePicker) {
        UsStateSelectionModal(
            state.region,
            { code ->
                onStateChange(state.copy(region = code.code))
                onFieldEdited("region")
            },
            { showUsStatePicker = false }
        )
    }
    // The pick callback sets only phoneCountryAlpha2Code; the pill reads the calling code from
    // state.phoneCountryCallingCode.
    if (showPhoneCountryPicker) {
        PhoneCountryPicker(
            isoCountryCodes,
            state.phoneCountryAlpha2Code,
            { alpha2 -> onStateChange(state.copy(phoneCountryAlpha2Code = alpha2)) },
            { showPhoneCountryPicker = false }
        )
    }
    // Everything in this block exists only while the dialog is open, so each opening starts again
    // from the current stored date.
    if (showDatePicker) {
        // A blank or unparsable string gives null, which opens the picker with no day selected;
        // any parse exception is swallowed.
        val initialSelectedDateMillis = remember(state.incorporationDate) {
            if (!state.incorporationDate.isBlank()) {
                try {
                    apiDateFormat.parse(state.incorporationDate)?.time
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        // rememberDatePickerState reads initialSelectedDateMillis only when it is first created in
        // this opening of the dialog.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialSelectedDateMillis,
            selectableDates = object : SelectableDates {
                // utcTimeMillis is a day's UTC midnight. Comparing it with the local end of today
                // allows today and every earlier day, and rejects every later one.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= todayMillis

                // Years are all allowed, so the day rule alone sets the limit.
                override fun isSelectableYear(year: Int): Boolean = true
            }
        )
        // Confirm writes the date and reports incorporationDate only when a day is selected; with
        // no selection it just closes. Cancel and outside dismissal close without changing state.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let { millis ->
                            onStateChange(state.copy(incorporationDate = apiDateFormat.format(Date(millis))))
                            onFieldEdited("incorporationDate")
                        }
                        showDatePicker = false
                    }
                ) {
                    // Button texts come from the platform's own ok and cancel strings.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            colors = DatePickerDefaults.colors(containerColor = ThemeManager.background)
        ) {
            // The mode toggle is hidden, so a date can only be picked from the calendar, never
            // typed.
            DatePicker(
                state = datePickerState,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = ThemeManager.background,
                    titleContentColor = ThemeManager.primary,
                    headlineContentColor = ThemeManager.primary,
                    weekdayContentColor = ThemeManager.secondary,
                    subheadContentColor = ThemeManager.secondary,
                    navigationContentColor = ThemeManager.primary,
                    yearContentColor = ThemeManager.onBackground,
                    disabledYearContentColor = ThemeManager.onBackground.copy(alpha = 0.38f),
                    currentYearContentColor = ThemeManager.panel,
                    selectedYearContentColor = ThemeManager.buttonText1,
                    selectedYearContainerColor = ThemeManager.panel,
                    dayContentColor = ThemeManager.onBackground,
                    disabledDayContentColor = ThemeManager.onBackground.copy(alpha = 0.38f),
                    selectedDayContentColor = ThemeManager.buttonText1,
                    selectedDayContainerColor = ThemeManager.panel,
                    todayContentColor = ThemeManager.panel,
                    todayDateBorderColor = ThemeManager.panel,
                    dividerColor = ThemeManager.secondary.copy(alpha = 0.2f)
                )
            )
        }
    }
}

private fun onFieldChange(
    clearError: (String) -> Unit,
    onStateChange: (CompanyFormState) -> Unit,
    field: String,
    update: () -> CompanyFormState,
) {
    clearError(field)
    // Editing either company identifier clears the errors of both.
    if (field == "registrationNumber" || field == "taxNumber") {
        clearError("registrationNumber")
        clearError("taxNumber")
    }
    onStateChange(update())
}

// The error colors when errors has the field's key, the normal ones otherwise.
private fun colorsFor(
    errors: Map<String, String>,
    errorColors: TextFieldColors,
    normalColors: TextFieldColors,
    fieldName: String,
): TextFieldColors = if (errors.containsKey(fieldName)) errorColors else normalColors

/**
 * Thin wrapper over config.isRequired, used for each label's optional tag.
 */
private fun required(config: KybFieldsConfig, key: String): Boolean = config.isRequired(key)

/**
 * Thin wrapper over config.isShown, used for every configurable block.
 */
private fun shown(config: KybFieldsConfig, key: String): Boolean = config.isShown(key)

// Records the field's vertical position in the root so it can be found later by key.
private fun Modifier.tracked(positions: MutableMap<String, Int>, key: String): Modifier =
    onGloballyPositioned { coordinates -> trackFieldError(positions, key, coordinates) }

/**
 * A section heading drawn with VfLabel, with 16dp above it and 8dp below it.
 */
@Composable
private fun CompanyFormSection(title: String) {
    VfLabel(title, Modifier.padding(top = 16.dp, bottom = 8.dp))
}

/**
 * Required fields show only the label. Others add the localized optional tag at the right edge,
 * and the label takes the rest of the width through its weight.
 */
@Composable
private fun FieldLabel(label: String, isRequired: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = FlowType.rowText,
            color = FlowColors.current.textSubtle,
        )
        if (!isRequired) {
            Text(
                text = stringResource(R.string.kyb_form_optional),
                style = FlowType.rowText,
                color = FlowColors.current.textSubtle,
            )
        }
    }
}

/**
 * Renders the message under a field, or nothing at all when message is null.
 */
@Composable
private fun FieldError(message: String?) {
    message?.let {
        Text(
            text = it,
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            fontSize = 12.sp,
            color = Color(0xFFEF4444),
        )
    }
}

/**
 * An inline list, not a dialog, capped at 320dp tall and scrolling past that. A tapped row runs
 * its action and then onClose, so the state update is sent before the list goes away. The selected
 * row is bold.
 */
@Composable
private fun PickerList(choices: List<PickerChoice>, onClose: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .background(ThemeManager.surface2)
            .heightIn(max = 320.dp)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
    ) {
        choices.forEach { choice ->
            Text(
                text = choice.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        choice.onPick()
                        onClose()
                    }
                    .padding(horizontal = DiditDimensions.spacingLG, vertical = 10.dp),
                fontSize = 14.sp,
                color = ThemeManager.pillText,
                fontWeight = if (choice.isSelected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

/**
 * Row styled like a text field, at least 56dp high, with the label on the left and a chevron on
 * the right. When enabled is false, taps are ignored.
 */
@Composable
private fun PickerRow(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .background(ThemeManager.surface2)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = DiditDimensions.spacingLG, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            color = ThemeManager.pillText,
            fontWeight = FontWeight.Medium,
        )
        Icon(
            imageVector = ElxIcons.I_chevronD,
            contentDescription = null,
            tint = ThemeManager.pillText,
            modifier = Modifier.size(20.dp),
        )
    }
}

/**
 * Builds the payload. Configurable fields go through text(), so blank or hidden values become
 * null. companyName is always trimmed and sent, countryCode is sent unchanged, and region is
 * trimmed and null only when blank, with no config check.
 */
internal fun buildCompanyData(
    state: CompanyFormState,
    config: KybFieldsConfig = KybFieldsConfig.DEFAULT,
): KybCompanyData {
    // Trimmed value, or null when blank or when the field is hidden by the config.
    fun text(key: String, value: String): String? =
        value.trim().takeIf { it.isNotBlank() && config.isShown(key) }

    // Only when the national number is non-blank and phone is shown: every non-digit is removed
    // and "+" plus the calling code is put in front. With calling code "44" and national "12
    // 34-56" this gives "+44123456". Otherwise phone is null.
    val extractedPhone = state.phoneNationalNumber
        .takeIf { it.isNotBlank() && config.isShown("phone") }
        ?.let { national ->
            val digits = national.replace(Regex("[^0-9]"), "")
            "+${state.phoneCountryCallingCode}$digits"
        }

    return KybCompanyData(
        companyName = state.companyName.trim(),
        registrationNumber = text("registration_number", state.registrationNumber),
        countryCode = state.countryCode,
        region = state.region.trim().takeIf { it.isNotBlank() },
        incorporationDate = text("incorporation_date", state.incorporationDate),
        taxNumber = text("tax_number", state.taxNumber),
        vatNumber = text("vat_number", state.vatNumber)?.takeIf {
            // The VAT number is kept only for country codes that pass isEuVatCountry, the same
            // test that shows the field.
            state.countryCode.isEuVatCountry()
        },
        legalAddress = text("legal_address", state.legalAddress),
        companyType = text("company_type", state.companyType),
        alternativeNames = text("alternative_names", state.alternativeNames),
        natureOfBusiness = text("nature_of_business", state.natureOfBusiness),
        registeredCapitalAmount = text("registered_capital_amount", state.registeredCapitalAmount)?.toDoubleOrNull(),
        registeredCapitalCurrency = text("registered_capital_currency", state.registeredCapitalCurrency),
        website = text("website", state.website),
        email = text("email", state.email),
        phone = extractedPhone,
        legalEntityIdentifier = text("legal_entity_identifier", state.legalEntityIdentifier),
        locationOfRegistration = text("location_of_registration", state.locationOfRegistration),
        controlScheme = text("control_scheme", state.controlScheme),
    )
}

/**
 * Returns the first key of VALIDATION_FIELD_ORDER present in the map, so the earliest field in the
 * form wins whatever the map's order. For errors on email and companyType it returns companyType.
 * It is null for an empty map or one whose keys are all outside the list.
 */
internal fun firstErrorField(validations: Map<String, String>): String? =
    VALIDATION_FIELD_ORDER.firstOrNull { it in validations }

/**
 * Returns messages keyed by form key; an empty map means the state passes. requiredMessage gets a
 * field label resource id and builds the text, and it is also used for an unparsable capital
 * amount.
 */
internal fun validateCompanyData(
    state: CompanyFormState,
    requiredMessage: (Int) -> String,
    invalidEmailMessage: String,
    config: KybFieldsConfig = KybFieldsConfig.DEFAULT,
): Map<String, String> {
    val errors = mutableMapOf<String, String>()
    // Company name and country are required whatever the config says; blank means empty or only
    // whitespace.
    if (state.companyName.isBlank()) {
        errors["companyName"] = requiredMessage(R.string.kyb_field_company_name)
    }
    if (state.countryCode.isBlank()) {
        errors["countryCode"] = requiredMessage(R.string.kyb_field_country)
    }
    // Region is required only when isUSCountry holds for the stored code.
    if (isUSCountry(state.countryCode) && state.region.isBlank()) {
        errors["region"] = requiredMessage(R.string.kyb_field_region)
    }
    // Each configurable field marked required must be non-blank. The config key is checked and the
    // error is stored under the form key, for example phone gives phoneNationalNumber.
    for (field in CONFIGURABLE_FORM_FIELDS) {
        if (config.isRequired(field.configKey) && field.value(state).isBlank()) {
            errors[field.formKey] = requiredMessage(field.label)
        }
    }
    // A shown, non-empty capital amount must parse as a number, or buildCompanyData would drop it.
    val capitalAmount = state.registeredCapitalAmount.trim()
    // Only non-empty text reaches this check, and a blank required amount is caught by the loop,
    // so the two errors never both apply.
    if (config.isShown("registered_capital_amount") && capitalAmount.isNotEmpty() && capitalAmount.toDoubleOrNull() == null) {
        errors["registeredCapitalAmount"] = requiredMessage(R.string.kyb_field_capital_amount)
    }
    // VAT is not in CONFIGURABLE_FORM_FIELDS; it is required only when the config asks for it and
    // the country passes isEuVatCountry.
    if (config.isRequired("vat_number") && state.countryCode.isEuVatCountry() && state.vatNumber.isBlank()) {
        errors["vatNumber"] = requiredMessage(R.string.kyb_field_vat_number)
    }
    // A blank email can only get the required error from the loop, and a non-empty one can only
    // get the format error below, so one message never overwrites the other.
    val email = state.email.trim()
    // Email is also format-checked, trimmed, when shown and non-empty.
    if (config.isShown("email") && email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        errors["email"] = invalidEmailMessage
    }
    // Keys not listed in VALIDATION_FIELD_ORDER can still appear here, but firstErrorField never
    // returns them.
    return errors
}

// MARK: - Field validation order

private val VALIDATION_FIELD_ORDER: List<String> = listOf(
    "companyName",
    "alternativeNames",
    "companyType",
    "natureOfBusiness",
    "countryCode",
    "region",
    "registrationNumber",
    "taxNumber",
    "vatNumber",
    "incorporationDate",
    "legalEntityIdentifier",
    "locationOfRegistration",
    "legalAddress",
    "registeredCapitalAmount",
    "registeredCapitalCurrency",
    "website",
    "email",
    "phoneNationalNumber",
    "controlScheme",
)

// MARK: - Configurable fields (id, config key, label, value getter)

private val CONFIGURABLE_FORM_FIELDS: List<ConfigurableField> = listOf(
    ConfigurableField("alternativeNames", "alternative_names",
        R.string.kyb_field_alternative_names) { state: CompanyFormState -> state.alternativeNames },
    ConfigurableField("registrationNumber", "registration_number",
        R.string.kyb_field_registration_number) { state: CompanyFormState -> state.registrationNumber },
    ConfigurableField("taxNumber", "tax_number",
        R.string.kyb_field_tax_number) { state: CompanyFormState -> state.taxNumber },
    ConfigurableField("companyType", "company_type",
        R.string.kyb_field_company_type) { state: CompanyFormState -> state.companyType },
    ConfigurableField("incorporationDate", "incorporation_date",
        R.string.kyb_field_incorporation_date) { state: CompanyFormState -> state.incorporationDate },
    ConfigurableField("legalEntityIdentifier", "legal_entity_identifier",
        R.string.kyb_field_legal_entity_identifier) { state: CompanyFormState -> state.legalEntityIdentifier },
    ConfigurableField("locationOfRegistration", "location_of_registration",
        R.string.kyb_field_location_of_registration) { state: CompanyFormState -> state.locationOfRegistration },
    ConfigurableField("legalAddress", "legal_address",
        R.string.kyb_field_legal_address) { state: CompanyFormState -> state.legalAddress },
    ConfigurableField("natureOfBusiness", "nature_of_business",
        R.string.kyb_field_nature_of_business) { state: CompanyFormState -> state.natureOfBusiness },
    ConfigurableField("registeredCapitalAmount", "registered_capital_amount",
        R.string.kyb_field_capital_amount) { state: CompanyFormState -> state.registeredCapitalAmount },
    ConfigurableField("registeredCapitalCurrency", "registered_capital_currency",
        R.string.kyb_field_capital_currency) { state: CompanyFormState -> state.registeredCapitalCurrency },
    ConfigurableField("website", "website",
        R.string.kyb_field_website) { state: CompanyFormState -> state.website },
    ConfigurableField("email", "email",
        R.string.kyb_field_email) { state: CompanyFormState -> state.email },
    ConfigurableField("phoneNationalNumber", "phone",
        R.string.kyb_field_phone) { state: CompanyFormState -> state.phoneNationalNumber },
    ConfigurableField("controlScheme", "control_scheme",
        R.string.kyb_field_control_scheme) { state: CompanyFormState -> state.controlScheme },
)

// MARK: - Common currencies

private val COMMON_CURRENCIES = listOf(
    "USD", "EUR", "GBP", "CHF", "JPY", "CNY", "CAD", "AUD", "SGD", "HKD",
    "SEK", "NOK", "DKK", "NZD", "ZAR", "BRL", "MXN", "INR", "KRW", "AED",
)

// PickerRow's restart body, under the name the decompiled Java caller (ThreeWayLambda) uses: it
// draws the row again with the composer recomposition hands in.
@Suppress("UNCHECKED_CAST")
internal fun formFieldContent(label: String, enabled: Boolean, onClick: () -> Unit, changedFlags: Int, composer: Composer, changed: Int): Any {
    // The composable lambda wrapping PickerRow is cast to a function of a Composer and an Int and
    // then called directly.
    val row = (@Composable { PickerRow(label, enabled, onClick) }) as (Composer, Int) -> Unit
    // The composer passed in is used, and changedFlags, with its lowest bit set, is the Int
    // argument.
    row(composer, changedFlags or 1)
    // Hands back Unit typed as Any, the return type this entry point declares.
    return Unit
}
