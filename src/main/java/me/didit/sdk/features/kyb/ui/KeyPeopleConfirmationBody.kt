/*
 * Renders the KYB key-people confirmation screen: a header, a scrolling area with a title and
 * description, UBO and shareholder sections that can each be turned off, an always-present
 * representatives section, an optional error line, and a continue button pinned below. The class
 * keeps no state of its own. All of it is owned by the caller and passed in as Compose State and
 * MutableState holders plus a SnapshotStateList, which are read during composition and written
 * from click handlers. Add and edit actions only set the shared editor state. Submit checks every
 * party in keyPeople order and either flags the first failure or hands a normalized payload to the
 * coordinator.
 */
package me.didit.sdk.features.kyb.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.components.ButtonSeparator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The section lists (ubos, shareholders, representatives) are read separately from keyPeople. Any
 * index written to editingIndex or invalidPartyIndex is a position in keyPeople, not in a section
 * list. invalidPartyIndex uses -1 to mean no party is flagged.
 */
internal class KeyPeopleConfirmationBody(
    private val currentStep: Int,
    private val totalSteps: Int,
    private val onClose: () -> Unit,
    private val canContinue: Boolean,
    private val coordinator: KybCoordinator,
    private val context: Context,
    private val roleSettings: List<KybRoleSettingRaw>,
    private val sessionData: State<SessionStepData?>,
    private val scope: CoroutineScope,
    private val uboEnabled: Boolean,
    private val uboThreshold: Int,
    private val keyPeople: SnapshotStateList<KybKeyPersonInput>,
    private val shareholderEnabled: Boolean,
    private val shareholderThreshold: Int,
    private val hasPrefilled: MutableState<Boolean>,
    private val ubos: State<List<KybKeyPersonInput>>,
    private val invalidPartyIndex: MutableState<Int>,
    private val editingIndex: MutableState<Int>,
    private val editorSection: MutableState<PartySection?>,
    private val showEditor: MutableState<Boolean>,
    private val uboCannotIdentify: MutableState<Boolean>,
    private val shareholders: State<List<KybKeyPersonInput>>,
    private val representatives: State<List<KybKeyPersonInput>>,
    private val errorMessage: State<String?>,
    private val isLoading: State<Boolean>,
) {

    /**
     * Takes the caller's ColumnScope because Modifier.weight only exists there, so this must be
     * invoked inside a Column.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        FeatureStepsHeader(currentStep = currentStep, totalSteps = totalSteps, onClose = onClose)

        // weight(1f) gives the scrolling part all height left after the header and the bottom
        // block. The separator, button and footer emitted after this Column therefore stay visible
        // and never scroll.
        Column(
            modifier = with(columnScope) { Modifier.weight(1f) }
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(top = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.kyb_key_people_title),
                    color = ThemeManager.primary,
                    style = FlowType.title,
                )
                // A missing or blank company name becomes null. For example, "  " fails takeIf and
                // falls through to the generic description with no company name.
                val companyName = sessionData.value?.kybCompany?.companyName
                    ?.takeIf { !it.isBlank() }
                val description = if (companyName != null) {
                    // When a company name exists, hasPrefilled picks between two wordings. Both
                    // wordings take the name as their only format argument.
                    if (hasPrefilled.value) {
                        stringResource(R.string.kyb_key_people_description_prefilled, companyName)
                    } else {
                        stringResource(R.string.kyb_key_people_description_company, companyName)
                    }
                } else {
                    stringResource(R.string.kyb_key_people_description)
                }
                Text(
                    text = description,
                    color = FlowColors.current.textSubtle,
                    style = FlowType.lede,
                )
            }

            // UBO section
            if (uboEnabled) {
                // Each section receives the full keyPeople list and the current flagged index.
                // That index comes from submitKeyPeople and refers to keyPeople, not to this
                // section's people list.
                SectionBlock(
                    title = stringResource(R.string.kyb_key_people_ubos_title),
                    description = stringResource(R.string.kyb_key_people_ubos_desc, uboThreshold.toString()),
                    people = ubos.value,
                    allKeyPeople = keyPeople,
                    roleSettings = roleSettings,
                    invalidPartyIndex = invalidPartyIndex.value,
                    onEdit = { onEditUbo(it) },
                    addButtonTitle = stringResource(R.string.kyb_key_people_add_ubo),
                    onAdd = { onAddUbo() },
                )
                // The cannot-identify option appears only while no UBO is listed. Adding a UBO
                // hides it but leaves uboCannotIdentify at its last value.
                if (ubos.value.isEmpty()) {
                    val cannotIdentify = uboCannotIdentify.value
                    // Both the row click and the Checkbox write the same flag. The row flips it
                    // through toggleCannotIdentify, while the Checkbox assigns the value it
                    // reports.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { toggleCannotIdentify() }
                            .padding(vertical = DiditDimensions.spacingXXS),
                    ) {
                        Checkbox(
                            checked = cannotIdentify,
                            onCheckedChange = { uboCannotIdentify.value = it },
                            colors = CheckboxDefaults.colors(
                                checkedColor = ThemeManager.button1,
                                uncheckedColor = ThemeManager.surface1,
                                checkmarkColor = Color.White,
                            ),
                        )
                        Spacer(Modifier.width(DiditDimensions.spacingXS))
                        Text(
                            text = stringResource(R.string.kyb_key_people_cannot_identify_ubos),
                            color = ThemeManager.surface1,
                            style = FlowType.small,
                        )
                    }
                }
            }

            // Shareholders section
            if (shareholderEnabled) {
                // The shareholder description takes two format arguments, shareholder threshold
                // first and UBO threshold second. Both are passed as strings.
                SectionBlock(
                    title = stringResource(R.string.kyb_key_people_shareholders_title),
                    description = stringResource(
                        R.string.kyb_key_people_shareholders_desc,
                        shareholderThreshold.toString(),
                        uboThreshold.toString(),
                    ),
                    people = shareholders.value,
                    allKeyPeople = keyPeople,
                    roleSettings = roleSettings,
                    invalidPartyIndex = invalidPartyIndex.value,
                    onEdit = { onEditShareholder(it) },
                    addButtonTitle = stringResource(R.string.kyb_key_people_add_shareholder),
                    onAdd = { onAddShareholder() },
                )
            }

            // Representatives section
            SectionBlock(
                title = stringResource(R.string.kyb_key_people_representatives_title),
                description = stringResource(R.string.kyb_key_people_representatives_desc),
                people = representatives.value,
                allKeyPeople = keyPeople,
                roleSettings = roleSettings,
                invalidPartyIndex = invalidPartyIndex.value,
                onEdit = { onEditRepresentative(it) },
                addButtonTitle = stringResource(R.string.kyb_key_people_add_representative),
                onAdd = { onAddRepresentative() },
            )

            // The error text shows only while errorMessage holds a value. It uses a fixed red
            // rather than a ThemeManager color.
            errorMessage.value?.let { error ->
                Text(
                    text = error,
                    color = Color(0xFFE53E3E),
                    style = DiditTypography.smallCaption,
                )
            }
            Spacer(Modifier.height(DiditDimensions.spacingSM))
        }

        // Everything from here down is outside the weighted scrolling Column, so it stays at the
        // bottom of the screen.
        ButtonSeparator()
        Spacer(Modifier.height(DiditDimensions.spacingSM))

        // The label switches to the submitting text for as long as isLoading is true.
        val buttonTitle = if (isLoading.value) {
            stringResource(R.string.kyb_key_people_submitting)
        } else {
            stringResource(R.string.kyb_key_people_continue_button)
        }
        // The button needs canContinue and no load in progress. Once isLoading turns true, further
        // taps cannot start a second submit.
        PrimaryButton(
            text = buttonTitle,
            onClick = { submitKeyPeople() },
            modifier = Modifier.fillMaxWidth(),
            enabled = canContinue && !isLoading.value,
        )
        Spacer(Modifier.height(DiditDimensions.spacingMD))
        PoweredByView(modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(DiditDimensions.spacingSM))
    }

    /**
     * Flips the flag on each row tap. Two taps in a row return it to where it started.
     */
    private fun toggleCannotIdentify() {
        uboCannotIdentify.value = !uboCannotIdentify.value
    }

    /**
     * Runs on the continue tap. It either flags one invalid party and shows a toast, or launches
     * the submit; it never does both.
     */
    private fun submitKeyPeople() {
        // The previous error and highlight are cleared first, so a flag left from an earlier
        // attempt never sticks once that party becomes valid.
        coordinator.clearError()
        invalidPartyIndex.value = -1

        // The first party that fails validation is highlighted and reported instead of submitting
        val invalidIndex = keyPeople.withIndex().firstOrNull { (_, input) ->
            validation(context, roleSettings, sessionData, input) != null
        }?.index
        // For a failing party, validation runs a second time to get its message, and orEmpty turns
        // a null result into an empty string. Example: for [valid, invalid, invalid], index 1 is
        // highlighted and only its message is shown.
        if (invalidIndex != null) {
            invalidPartyIndex.value = invalidIndex
            val person = keyPeople[invalidIndex]
            val validationError = validation(context, roleSettings, sessionData, person).orEmpty()
            // The toast label falls back from full name, to company name, to the untitled string.
            // A person with neither name shows as the untitled label followed by the message.
            val label = person.fullName ?: person.companyName ?: context.getString(
                R.string.kyb_key_people_untitled,
            )
            Toast.makeText(context, "$label: $validationError", Toast.LENGTH_LONG).show()
            // Returning here means no payload is built while any party fails validation.
            return
        }

        // Submit payload
        val normalized = keyPeople.map { it.normalizingCustomFields() }
        // Every party passes through normalizingCustomFields before the payload is built. The
        // payload keeps the same order as keyPeople.
        val payload = KybKeyPeopleSubmitPayload(normalized)
        // The submit runs in the caller's scope. This method returns at once without waiting for
        // the coordinator's result.
        scope.launch { coordinator.submitKeyPeople(payload) }
    }

    /**
     * Opens the editor for a new UBO. No keyPeople position is passed, since the party does not
     * exist yet.
     */
    private fun onAddUbo() {
        openAddEditor(editingIndex, editorSection, showEditor, PartySection.UBO)
    }

    /**
     * Clears the highlight, then maps the tapped section entry back to its keyPeople position with
     * indexOfParty before opening the editor for it.
     */
    private fun onEditUbo(input: KybKeyPersonInput) {
        invalidPartyIndex.value = -1
        openEditEditor(editingIndex, editorSection, showEditor, indexOfParty(keyPeople, input), PartySection.UBO)
    }

    /**
     * Same add path as onAddUbo, tagged with the shareholder section.
     */
    private fun onAddShareholder() {
        openAddEditor(editingIndex, editorSection, showEditor, PartySection.SHAREHOLDER)
    }

    /**
     * Same edit path as onEditUbo. The section tag passed to the editor becomes SHAREHOLDER.
     */
    private fun onEditShareholder(input: KybKeyPersonInput) {
        invalidPartyIndex.value = -1
        openEditEditor(
            editingIndex,
            editorSection,
            showEditor,
            indexOfParty(keyPeople, input),
            PartySection.SHAREHOLDER,
        )
    }

    /**
     * Same add path, tagged with the representative section.
     */
    private fun onAddRepresentative() {
        openAddEditor(editingIndex, editorSection, showEditor, PartySection.REPRESENTATIVE)
    }

    /**
     * Same edit path, tagged REPRESENTATIVE. The highlight is reset before editing, as in the
     * other two sections.
     */
    private fun onEditRepresentative(input: KybKeyPersonInput) {
        invalidPartyIndex.value = -1
        openEditEditor(
            editingIndex,
            editorSection,
            showEditor,
            indexOfParty(keyPeople, input),
            PartySection.REPRESENTATIVE,
        )
    }

}
