/*
 * Shows a scrollable form for adding or editing one key person of a business, either a person or a
 * company, and returns the result through callbacks. Each input lives in remembered Compose state
 * seeded once from the existing entry. On every recomposition that state is rebuilt into a
 * candidate KybKeyPersonInput, and the same candidate drives the role chips, the info text and the
 * skip option. Save validates that candidate and calls onSubmit only when no errors remain. Small
 * helpers draw the bordered text fields, the error lines and the pill-shaped toggle chips that the
 * form reuses.
 */
@file:JvmMultifileClass
@file:JvmName("KeyPersonEditorKt")

package me.didit.sdk.features.kyb.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.util.Locale
import me.didit.sdk.DiditSdk
import me.didit.sdk.features.kyb.components.KeyPersonValidationKt.keyPersonFieldLabel
import me.didit.sdk.features.kyb.components.KeyPersonValidationKt.validateKeyPerson
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.models.Country
import me.didit.sdk.models.kyb.KybKeyPeopleFieldDescriptor
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.models.kyb.isRoleEnabled
import me.didit.sdk.models.kyb.keyPeopleFieldDescriptors
import me.didit.sdk.models.kyb.partyLinkState
import me.didit.sdk.ui.components.DiditFlowRow
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.VfAction
import me.didit.sdk.ui.components.VfButton
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/**
 * Nothing leaves the editor until Save passes validation. isEditing only switches the title text,
 * while isEditingFlow is passed straight to validateKeyPerson. onRemove being null hides the
 * remove button.
 */
@Composable
internal fun KeyPersonEditor(
    existing: KybKeyPersonInput?,
    kind: PartySection,
    roleSettings: List<KybRoleSettingRaw>?,
    isEditingFlow: Boolean,
    onSubmit: (KybKeyPersonInput) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    onRemove: (() -> Unit)? = null,
    fieldDescriptors: List<KybKeyPeopleFieldDescriptor>? = null,
    isEditing: Boolean = existing != null,
) {
    // The section sets the starting role for a new entry only: a new entry in the REPRESENTATIVE
    // section starts with "director" selected, while an existing entry keeps its effectiveRoles.
    val fixedRole = when (kind) {
        PartySection.UBO -> "ubo"
        PartySection.SHAREHOLDER -> "shareholder"
        PartySection.REPRESENTATIVE -> "director"
    }
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // remember has no keys here, so these seeds are read on first composition only; if existing
    // changes while the editor stays on screen, the fields keep their earlier values.
    var entityType by remember { mutableStateOf(existing?.entityType ?: "person") }
    var fullName by remember { mutableStateOf(existing?.fullName ?: existing?.companyName ?: "") }
    var contactEmail by remember { mutableStateOf(existing?.email ?: "") }
    var selectedRoles by remember { mutableStateOf(existing?.effectiveRoles ?: listOf(fixedRole)) }
    var nationality by remember { mutableStateOf(existing?.nationality ?: Locale.getDefault().country) }
    var registrationNumber by remember { mutableStateOf(existing?.registrationNumber ?: "") }
    // Ownership is shown as plain text without trailing zeros: 25.0 becomes "25", 12.50 becomes
    // "12.5", and 100.0 becomes "100" rather than the "1E+2" that stripTrailingZeros alone would
    // print.
    var ownershipPercent by remember {
        mutableStateOf(
            existing?.ownershipPercent?.let { BigDecimal.valueOf(it.toDouble()).stripTrailingZeros().toPlainString() } ?: ""
        )
    }
    // Standard fields position, phone_number and date_of_birth share one map with the custom
    // fields, keyed by field key; custom values become strings for editing, and a null value
    // becomes "". A custom key equal to a standard key overwrites it, because the custom fields
    // are put last.
    var customValues by remember {
        mutableStateOf(
            buildMap<String, String> {
                existing?.position?.let { put("position", it) }
                existing?.phoneNumber?.let { put("phone_number", it) }
                existing?.dateOfBirth?.let { put("date_of_birth", it) }
                existing?.customFields?.forEach { (k, v) -> put(k, v?.toString() ?: "") }
            }
        )
    }
    // Starts ticked only when the existing entry was saved with skipVerification set to true.
    var skipKeyPersonVerification by remember { mutableStateOf(existing?.skipVerification == true) }
    var showCountryPicker by remember { mutableStateOf(false) }
    // Keys are "name", "email", "role", "ownership", "nationality" or a descriptor key. Each
    // field's change handler removes only its own key, so other messages stay until the next Save
    // replaces the whole map.
    var errors by remember { mutableStateOf<Map<String, String>>(emptyMap()) }

    val companyMode = entityType == "company"
    // Explicit fieldDescriptors take priority. Otherwise the session step data supplies the
    // company or the person field list, chosen by the current mode, so toggling entity type swaps
    // the custom fields shown.
    val descriptors = fieldDescriptors ?: run {
        val stepData = DiditSdk.sessionStepData
        keyPeopleFieldDescriptors(
            stepData?.let { if (companyMode) it.kybKeyPeopleCompanyFields else it.kybKeyPeoplePersonFields }
        )
    }
    // Standard fields that already hold a value are always shown, even if not configured.
    val visibleFields = (descriptors + listOf("position", "phone_number", "date_of_birth")
        .filter { !customValues[it].isNullOrBlank() }
        .map { KybKeyPeopleFieldDescriptor(it) })
        .distinctBy { it.key }
        .filter { it.key != "nationality" && !(companyMode && it.key in listOf("position", "date_of_birth")) }
    val ownershipValue = ownershipPercent.replace(',', '.').toDoubleOrNull()
    // Verification may only be skipped when every selected role allows it.
    val canSkipVerification = selectedRoles.isNotEmpty() && selectedRoles.all { role ->
        roleSettings?.firstOrNull { it.role == role }?.allowSkip == true
    }

    // Copying from existing keeps any properties the form does not edit. role is the first
    // selected role, or null when none is selected. Names are trimmed but kept even if empty,
    // while the other text fields turn blank into null; registrationNumber is not trimmed.
    val keyPerson = (existing ?: KybKeyPersonInput(entityType = entityType)).copy(
        entityType = entityType,
        fullName = if (companyMode) null else fullName.trim(),
        role = selectedRoles.firstOrNull(),
        roles = selectedRoles,
        position = customValues["position"]?.trim()?.ifBlank { null },
        dateOfBirth = customValues["date_of_birth"]?.trim()?.ifBlank { null },
        companyName = if (companyMode) fullName.trim() else null,
        registrationNumber = registrationNumber.ifBlank { null },
        email = contactEmail.trim().ifBlank { null },
        ownershipPercent = ownershipValue,
        nationality = nationality,
        phoneNumber = customValues["phone_number"]?.trim()?.ifBlank { null },
        // Unchanged custom values keep their original (possibly non-string) value.
        customFields = (existing?.customFields ?: emptyMap()) + visibleFields
            .filter { it.key !in listOf("position", "phone_number", "date_of_birth") }
            .associate { descriptor ->
                val typed = customValues[descriptor.key] ?: ""
                val original = existing?.customFields?.get(descriptor.key)
                // Existing custom fields go in first and visible fields override them, so hidden
                // custom fields keep their old values. Example: stored age 30 as a number shows as
                // "30"; if the text is still "30" the number 30 is kept, and if it is "31" the
                // string "31" is stored.
                descriptor.key to if (original?.toString() == typed) original else typed
            },
        skipVerification = skipKeyPersonVerification && canSkipVerification,
    ).normalizingCustomFields()

    // The result is used three ways below: null hides the info text, true picks the person info
    // text and the email hint, and any other value picks the listed info text.
    val linkState = partyLinkState(keyPerson, roleSettings, DiditSdk.sessionStepData?.kybNotifyPartiesByEmail)

    // Role chips come from the fixed base list, then the enabled roles from roleSettings, then the
    // roles already selected; distinct keeps the first position. Company mode keeps only ubo and
    // shareholder, and isRoleEnabled filters every candidate.
    val visibleRoles = (listOf("ubo", "shareholder", "director", "authorized_signatory", "secretary", "other") +
        (roleSettings ?: emptyList()).filter { it.enabled }.map { it.role } + selectedRoles)
        .distinct()
        .filter { !(companyMode && it != "ubo" && it != "shareholder") && isRoleEnabled(it, roleSettings) }

    // Built once: each ISO alpha-2 code is mapped to alpha-3 and then to a Country, codes without
    // a mapping are dropped, and the list is sorted by name.
    val countries = remember {
        Locale.getISOCountries()
            .mapNotNull { code -> CountryUtils.alpha2ToAlpha3(code)?.let { Country.from(it) } }
            .sortedWith { a, b -> compareValues(a.name, b.name) }
    }

    // Tries the value as an alpha-2 code first and then passes the same string to Country.from; if
    // both return null, the country box shows no name.
    val selectedCountry = Country.fromAlpha2(nationality) ?: Country.from(nationality)

    val nameLabel = stringResource(if (companyMode) R.string.kyb_editor_company_name else R.string.kyb_editor_full_name)
    val countryLabel = stringResource(
        if (companyMode) R.string.kyb_editor_country_of_incorporation else R.string.kyb_editor_nationality
    )
    val emailLabel = stringResource(if (companyMode) R.string.kyb_editor_contact_email else R.string.kyb_editor_email)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(FlowColors.current.surface)
            .padding(horizontal = 20.dp),
    ) {
        // weight(1f) inside the outer Column gives the form the leftover height, so it scrolls
        // while the button area below stays in place.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = if (!isEditing) {
                        stringResource(R.string.kyb_editor_title_add)
                    } else {
                        // The edit title uses the stored company name first and then the stored
                        // full name, not the text typed so far.
                        stringResource(
                            R.string.kyb_editor_edit_name,
                            existing?.companyName ?: existing?.fullName ?: "",
                        )
                    },
                    modifier = Modifier.weight(1f),
                    color = FlowColors.current.heading,
                    style = FlowType.titleSmall,
                )
                // The 44dp box gives the 18dp close icon a larger touch area, and it calls
                // onCancel directly without validating.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clickable(role = Role.Button, onClick = onCancel),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_vf_x),
                        contentDescription = stringResource(R.string.common_close),
                        modifier = Modifier.size(18.dp),
                        tint = FlowColors.current.textSubtle,
                    )
                }
            }

            if (companyMode || linkState != null) {
                Text(
                    text = stringResource(
                        when {
                            companyMode -> R.string.kyb_editor_info_company
                            linkState == true -> R.string.kyb_editor_info_person
                            else -> R.string.kyb_editor_info_listed
                        }
                    ),
                    color = FlowColors.current.textSubtle,
                    style = FlowType.lede,
                )
            }

            // Entity type can be switched only in the shareholder section, so in the other
            // sections an entry keeps the entity type it started with.
            if (kind == PartySection.SHAREHOLDER) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Switching back to person leaves the selected roles unchanged.
                    RoleChip(stringResource(R.string.kyb_editor_entity_person), !companyMode) {
                        entityType = "person"
                    }
                    RoleChip(stringResource(R.string.kyb_editor_entity_company), companyMode) {
                        entityType = "company"
                        // A company can only hold ownership roles.
                        val ownershipRoles = selectedRoles.filter { it == "ubo" || it == "shareholder" }
                        // Example: [director, ubo] becomes [ubo] and [director] becomes
                        // [shareholder]. Position and date of birth stay in customValues but are
                        // hidden by the visibleFields filter.
                        selectedRoles = if (ownershipRoles.isEmpty()) listOf("shareholder") else ownershipRoles
                    }
                }
            }

            EditorField(
                label = nameLabel,
                value = fullName,
                onValueChange = {
                    fullName = it
                    errors = errors - "name"
                },
                error = errors["name"],
            )

            // The registration number never shows an error, because the errors map is not read for
            // it.
            if (companyMode) {
                EditorField(
                    label = stringResource(R.string.kyb_editor_registration_number),
                    value = registrationNumber,
                    onValueChange = { registrationNumber = it },
                    error = null,
                )
            }

            EditorField(
                label = emailLabel,
                value = contactEmail,
                onValueChange = {
                    contactEmail = it
                    errors = errors - "email"
                },
                error = errors["email"],
                keyboardType = KeyboardType.Email,
            )

            // The email hint appears only for a person whose link state is true.
            if (linkState == true && !companyMode) {
                Text(
                    text = stringResource(R.string.kyb_editor_email_hint),
                    color = FlowColors.current.textSubtle,
                    style = FlowType.small,
                )
            }

            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                VfLabel(stringResource(R.string.kyb_editor_role))
                DiditFlowRow(Modifier, 8.dp, 8.dp) {
                    visibleRoles.forEach { role ->
                        RoleChip(stringResource(roleLabel(role)), role in selectedRoles) {
                            // Tapping toggles one role in or out; removing the last one leaves an
                            // empty list, which turns canSkipVerification false and makes role
                            // null.
                            selectedRoles = if (role in selectedRoles) selectedRoles - role else selectedRoles + role
                            errors = errors - "role"
                        }
                    }
                }
                EditorError(errors["role"])
            }

            // Both fields are lambdas taking a Modifier, so the same content can be placed either
            // stacked or side by side below.
            val ownershipField: @Composable (Modifier) -> Unit = { fieldModifier ->
                EditorField(
                    label = stringResource(R.string.kyb_editor_ownership),
                    value = ownershipPercent,
                    onValueChange = {
                        ownershipPercent = it
                        errors = errors - "ownership"
                    },
                    error = errors["ownership"],
                    keyboardType = KeyboardType.Decimal,
                    modifier = fieldModifier,
                    suffix = "%",
                )
            }
            // The whole box opens the country picker; its border turns to the danger colour while
            // a nationality error is set.
            val countryField: @Composable (Modifier) -> Unit = { fieldModifier ->
                Column(modifier = fieldModifier) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                1.dp,
                                if (errors["nationality"] == null) FlowColors.current.lineStrong else FlowColors.current.danger,
                                RoundedCornerShape(14.dp),
                            )
                            .clickable(role = Role.Button) { showCountryPicker = true }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                    ) {
                        Text(
                            text = countryLabel,
                            color = FlowColors.current.textSubtle,
                            style = FlowType.rowText,
                        )
                        Text(
                            text = selectedCountry?.name ?: "",
                            color = FlowColors.current.text,
                            style = FlowType.rowTitle.copy(fontWeight = FontWeight.Medium),
                        )
                    }
                    EditorError(errors["nationality"])
                }
            }

            // Large font scales stack the two fields instead of placing them side by side.
            if (LocalDensity.current.fontScale > 1.3f) {
                // Stacked, each field takes the full width.
                ownershipField(Modifier.fillMaxWidth())
                countryField(Modifier.fillMaxWidth())
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Side by side, ownership gets a fixed 120dp and the country box takes the
                    // rest of the row.
                    ownershipField(Modifier.width(120.dp))
                    countryField(Modifier.weight(1f))
                }
            }

            // Each visible field writes into customValues under its key and clears only its own
            // error.
            visibleFields.forEach { descriptor ->
                EditorField(
                    label = keyPersonFieldLabel(context, descriptor),
                    value = customValues[descriptor.key] ?: "",
                    onValueChange = {
                        customValues = customValues + (descriptor.key to it)
                        errors = errors - descriptor.key
                    },
                    error = errors[descriptor.key],
                    keyboardType = when {
                        // The phone key is checked before the type, so phone_number always gets
                        // the phone keyboard whatever its descriptor type.
                        descriptor.key == "phone_number" -> KeyboardType.Phone
                        descriptor.type == "number" -> KeyboardType.Decimal
                        descriptor.type == "email" -> KeyboardType.Email
                        else -> KeyboardType.Text
                    },
                )
            }

            // Hiding the checkbox does not reset skipKeyPersonVerification, but the candidate ANDs
            // it with canSkipVerification, so an earlier tick is not submitted once a selected
            // role disallows skipping.
            if (canSkipVerification) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = skipKeyPersonVerification,
                        onCheckedChange = { skipKeyPersonVerification = it },
                    )
                    Text(
                        text = stringResource(R.string.kyb_editor_skip_verification),
                        color = FlowColors.current.text,
                        style = FlowType.small,
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(FlowColors.current.line),
            )
            // Save clears focus, validates the candidate built in this composition, adds the
            // ownership parse check, and replaces the errors map as a whole.
            VfButton(
                VfAction(
                    stringResource(R.string.kyb_editor_save),
                    onClick = {
                        focusManager.clearFocus()
                        val newErrors = validateKeyPerson(context, keyPerson, roleSettings, isEditingFlow, visibleFields)
                            .toMutableMap()
                        if (ownershipPercent.isNotBlank() && ownershipValue == null) {
                            // Only text that is not blank and does not parse is flagged, for
                            // example "abc" or "12.5.1"; blank text means no ownership value and
                            // is left to validateKeyPerson.
                            newErrors["ownership"] = context.getString(R.string.kyb_validation_invalid_ownership)
                        }
                        errors = newErrors
                        if (newErrors.isEmpty()) {
                            // Called only when neither validateKeyPerson nor the ownership check
                            // found an error.
                            onSubmit(keyPerson)
                        }
                    },
                ).apply { expandForText = true },
            )
            if (onRemove != null) {
                // Shown only when the caller passes onRemove, and its click goes straight to
                // onRemove without validating.
                VfButton(
                    VfAction(
                        stringResource(R.string.kyb_key_people_remove),
                        FlowButtonKind.QUIET,
                        onClick = onRemove,
                    ).apply { expandForText = true },
                )
            }
        }
    }

    // The picker is composed after the form column and opens or closes with showCountryPicker.
    if (showCountryPicker) {
        CountrySelectionModal(
            countries,
            selectedCountry,
            selectedCountry,
            { country ->
                nationality = country.alpha2Code
                // Clears only the nationality error, then closes the picker.
                errors = errors - "nationality"
                showCountryPicker = false
            },
            { showCountryPicker = false },
        )
    }
}

/**
 * Maps a role key to its label resource; any key not listed, including "other", gets the "other"
 * label.
 */
fun roleLabel(role: String): Int = when (role) {
    "trustee" -> R.string.kyb_role_trustee
    "non_executive_director" -> R.string.kyb_role_non_executive_director
    "secretary" -> R.string.kyb_role_secretary
    "authorized_signatory" -> R.string.kyb_role_authorized_signatory
    "founder" -> R.string.kyb_role_founder
    "representative" -> R.string.kyb_role_representative
    "protector" -> R.string.kyb_role_protector
    "beneficiary" -> R.string.kyb_role_beneficiary
    "legal_advisor" -> R.string.kyb_role_legal_advisor
    "ubo" -> R.string.kyb_role_ubo
    "director" -> R.string.kyb_role_director
    "shareholder" -> R.string.kyb_role_shareholder
    "chairman" -> R.string.kyb_role_chairman
    "settlor" -> R.string.kyb_role_settlor
    else -> R.string.kyb_role_other
}

/**
 * Draws a label above a single-line input inside a rounded border that turns to the danger colour
 * when error is not null. The label doubles as the input's content description, and an optional
 * suffix such as "%" follows the input.
 */
@Composable
private fun EditorField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier,
    suffix: String? = null,
) {
    Column(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    if (error == null) FlowColors.current.lineStrong else FlowColors.current.danger,
                    RoundedCornerShape(14.dp),
                )
                .padding(horizontal = 14.dp, vertical = 8.dp),
        ) {
            Text(
                text = label,
                color = FlowColors.current.textSubtle,
                style = FlowType.rowText,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .weight(1f)
                        .semantics { contentDescription = label },
                    textStyle = FlowType.rowTitle
                        .copy(fontWeight = FontWeight.Medium)
                        .copy(color = FlowColors.current.text),
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    singleLine = true,
                    cursorBrush = SolidColor(FlowColors.current.accent),
                )
                if (suffix != null) {
                    Text(
                        text = suffix,
                        color = FlowColors.current.textSubtle,
                        style = FlowType.rowTitle.copy(fontWeight = FontWeight.Medium),
                    )
                }
            }
        }
        EditorError(error)
    }
}

/**
 * Draws nothing when message is null, so a field without an error takes no extra space.
 */
@Composable
private fun EditorError(message: String?) {
    if (message != null) {
        Text(
            text = message,
            color = FlowColors.current.dangerText,
            style = FlowType.small,
        )
    }
}

/**
 * The chip is filled with the heading colour and shows a check icon when selected. toggleable
 * hands in the new value, but onClick ignores it, so the caller flips the state itself. The
 * minimum height is kept at 44dp.
 */
@Composable
private fun RoleChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(if (selected) FlowColors.current.heading else FlowColors.current.surface)
            .border(1.dp, if (selected) FlowColors.current.heading else FlowColors.current.lineStrong, CircleShape)
            .toggleable(value = selected, enabled = true, role = Role.Checkbox, onValueChange = { onClick() })
            .heightIn(min = 44.dp)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_vf_check),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = FlowColors.current.surface,
            )
        }
        Text(
            text = label,
            color = if (selected) FlowColors.current.surface else FlowColors.current.text,
            style = FlowType.quiet,
        )
    }
}

// RoleChip's restart body, under the name the decompiled Java caller (ThreeWayLambda) uses: it
// draws the chip again with the composer recomposition hands in.
@Suppress("UNCHECKED_CAST")
internal fun editorContent(label: String, selected: Boolean, onClick: () -> Unit, changedFlags: Int, composer: Composer, changed: Int): Any {
    val chip = (@Composable { RoleChip(label, selected, onClick) }) as (Composer, Int) -> Unit
    chip(composer, changedFlags or 1)
    return Unit
}
