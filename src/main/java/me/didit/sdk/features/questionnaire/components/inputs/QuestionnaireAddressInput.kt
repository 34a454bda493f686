/*
 * Renders an address form that edits an AddressData value without keeping any state of its own.
 * Each field shows one property of the data passed in. Each edit calls onDataChange with a copy of
 * that data in which only that property is replaced, so the caller must store the result and pass
 * it back before the new text appears. Street and extra street info take full rows, while city
 * with state and postal code with country share evenly split rows.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import me.didit.sdk.R
import me.didit.sdk.models.session.AddressData
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The question is read only by the country selector; the text fields take nothing from it.
 */
@Composable
internal fun QuestionnaireAddressInput(
    question: QuestionnaireQuestion,
    data: AddressData,
    onDataChange: (AddressData) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // Each callback copies the data captured in this composition and swaps in one field, so
        // the other fields keep the values this call received.
        AddressField(
            value = data.street,
            onValueChange = { onDataChange(data.copy(street = it)) },
            placeholder = stringResource(R.string.questionnaire_address_street),
        )
        Spacer(Modifier.height(DiditDimensions.spacingMD))
        AddressField(
            value = data.streetExtraInfo,
            onValueChange = { onDataChange(data.copy(streetExtraInfo = it)) },
            placeholder = stringResource(R.string.questionnaire_address_street_extra),
        )
        Spacer(Modifier.height(DiditDimensions.spacingMD))
        Row(Modifier.fillMaxWidth()) {
            // Equal weights of 1f split what the fixed spacer leaves: in a 300 dp row with a 16 dp
            // spacer, city and state each get 142 dp.
            Column(Modifier.weight(1f)) {
                AddressField(
                    value = data.city,
                    onValueChange = { onDataChange(data.copy(city = it)) },
                    placeholder = stringResource(R.string.questionnaire_address_city),
                )
            }
            Spacer(Modifier.width(DiditDimensions.spacingMD))
            Column(Modifier.weight(1f)) {
                AddressField(
                    value = data.state,
                    onValueChange = { onDataChange(data.copy(state = it)) },
                    placeholder = stringResource(R.string.questionnaire_address_state),
                )
            }
        }
        Spacer(Modifier.height(DiditDimensions.spacingMD))
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                AddressField(
                    value = data.postalCode,
                    onValueChange = { onDataChange(data.copy(postalCode = it)) },
                    placeholder = stringResource(R.string.questionnaire_address_postal_code),
                    keyboardType = KeyboardType.Text,
                )
            }
            Spacer(Modifier.width(DiditDimensions.spacingMD))
            Column(Modifier.weight(1f)) {
                // Country uses the shared select instead of a free text field, and its callback
                // replaces only the country in the copy.
                QuestionnaireCountrySelect(
                    question = question,
                    value = data.country,
                    onValueChange = { onDataChange(data.copy(country = it)) },
                )
            }
        }
    }
}

/**
 * A single-line text field styled from ThemeManager; fillMaxWidth is appended to the modifier, so
 * each field fills the width its parent Column gives it.
 */
@Composable
private fun AddressField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = FlowType.lede.copy(color = ThemeManager.pillText),
        placeholder = {
            Text(
                text = placeholder,
                style = FlowType.lede,
                color = ThemeManager.placeholder,
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        shape = RoundedCornerShape(ThemeManager.radiusButton),
        modifier = modifier.fillMaxWidth(),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = ThemeManager.surface2,
            unfocusedContainerColor = ThemeManager.surface2,
            cursorColor = ThemeManager.pillText,
            focusedBorderColor = ThemeManager.surface2,
            unfocusedBorderColor = ThemeManager.surface2,
        )
    )
}
