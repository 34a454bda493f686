package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.KeyPersonCard
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.features.kyb.components.KeyPersonValidationKt.validateKeyPerson
import me.didit.sdk.models.kyb.KybBeneficialOwner
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybKeyPersonRole
import me.didit.sdk.models.kyb.KybPrefilledParty
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.models.kyb.isRoleEnabled
import me.didit.sdk.models.kyb.keyPeopleFieldDescriptors
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.dashedBorder
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import kotlin.math.round
import unnamed.Scopes
import unnamed.mk0

// ─── Section Split ───
// Pure functions used by KeyPeopleConfirmationScreen to split the parties into
// the UBO, Shareholder and Representative sections.

private val UBO_ROLES = setOf("ubo")
private val SHAREHOLDER_ROLES = setOf("shareholder")

/** Whether this party is an UBO. */
private fun isUbo(input: KybKeyPersonInput): Boolean =
    input.effectiveRoles.any { role -> role in UBO_ROLES }

/**
 * Whether this party belongs in the Shareholder section. Companies are treated
 * as shareholders unless already identified as an UBO company. For persons, a non-UBO party with
 * an explicit shareholder role counts.
 */
private fun isShareholder(input: KybKeyPersonInput): Boolean {
    // The UBO test runs first, so a company that also has a shareholder role shows only in the UBO
    // section. UBO, Shareholder and Representative membership never overlap.
    if (isUbo(input)) return false
    // A company with no UBO role is a shareholder even when it has no roles at all, so companies
    // never land in Representatives.
    if (input.entityType == "company") return true
    return input.effectiveRoles.any { role -> role in SHAREHOLDER_ROLES }
}

/** Whether this party belongs in the Representative section (catch-all). */
private fun isRepresentative(input: KybKeyPersonInput): Boolean =
    !isUbo(input) && !isShareholder(input)

private fun partyBelongsToSection(input: KybKeyPersonInput, section: PartySection): Boolean =
    when (section) {
        PartySection.UBO -> isUbo(input)
        PartySection.SHAREHOLDER -> isShareholder(input)
        PartySection.REPRESENTATIVE -> isRepresentative(input)
    }

/**
 * **Key People Confirmation screen**: lists the UBOs, shareholders and representatives
 * taken from the prefills and lets the user edit or add them before continuing.
 */
@Composable
internal fun KeyPeopleConfirmationScreen(
    coordinator: KybCoordinator,
    stepIndex: Int = 0,
    totalSteps: Int = 0,
    onBack: (() -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val sessionState = coordinator.sessionData.collectAsState()
    val session by sessionState
    val kybCheck by coordinator.kybCheck.collectAsState()

    // Party list accumulated from prefills, rendered in confirmation cards.
    val keyPeopleEntries = remember { mutableStateListOf<KybKeyPersonInput>() }
    // Guards the prefill so later session or check updates do not overwrite user edits.
    var hasBootstrapped by remember { mutableStateOf(false) }

    val roleSettings = session?.kybRoleSettings
    val uboRoleEnabled = isRoleEnabled("ubo", roleSettings)
    val shareholderRoleEnabled = isRoleEnabled("shareholder", roleSettings)

    // Refresh the session when the screen is first composed.
    LaunchedEffect(Unit) {
        // Runs once per entry into the screen, not on recomposition.
        coordinator.refreshSession("kyb_key_people")
    }

    // Bootstrap the party list from prefills. Prefer `prefilled_parties`;
    // if missing, fall back to `kybCheck`.
    val prefilledParties = session?.kybPrefilledParties
    // Keyed on role settings as well as the prefills, so turning a section off later prunes
    // parties already on screen. The enabled flags read here come from the same composition as
    // roleSettings.
    LaunchedEffect(prefilledParties, kybCheck, roleSettings) {
        // Once bootstrapped, keep the list and only drop entries whose roles are no longer enabled.
        if (hasBootstrapped) {
            val pruned = filterPartiesForEnabledRoles(
                keyPeopleEntries.toList(),
                uboRoleEnabled,
                shareholderRoleEnabled
            )
            // The list is rewritten only when pruning changed something, so an unchanged list
            // causes no extra state writes.
            if (pruned != keyPeopleEntries.toList()) {
                keyPeopleEntries.clear()
                keyPeopleEntries.addAll(pruned)
            }
            return@LaunchedEffect
        }

        val countryCode = session?.kybCompany?.countryCode
        val prefilled = session?.kybPrefilledParties
        val check = kybCheck
        val inputs = when {
            // An empty prefilled_parties list counts as missing and falls through to the KYB
            // check.
            !prefilled.isNullOrEmpty() -> prefillFromPrefilledParties(
                prefilled,
                countryCode,
                uboRoleEnabled,
                shareholderRoleEnabled
            )
            check != null -> prefillFromKybCheck(
                check,
                countryCode,
                uboRoleEnabled,
                shareholderRoleEnabled
            )
            else -> emptyList()
        }
        // hasBootstrapped is set only when some input was found. An empty prefill leaves it false,
        // so a later session or check still fills the list, and clear() then replaces anything the
        // user had added in the meantime.
        if (inputs.isNotEmpty()) {
            keyPeopleEntries.clear()
            keyPeopleEntries.addAll(filterPartiesForEnabledRoles(inputs, uboRoleEnabled, shareholderRoleEnabled))
            hasBootstrapped = true
        }
    }

    // Whether the editor sheet is shown.
    val showEditorState = remember { mutableStateOf(false) }
    var showEditor by showEditorState

    // Editor target (index + section scope). -1 = adding a new party.
    val editingIndexState = remember { mutableStateOf(-1) }
    var editingIndex by editingIndexState
    val editingSectionState = remember { mutableStateOf(PartySection.REPRESENTATIVE) }
    var editingSection by editingSectionState

    // When true, the user has opted to proceed without identifying an
    // ultimate beneficial owner of the company.
    var noUboIdentified by remember { mutableStateOf(false) }

    // Index of the party card to highlight. -1 = none.
    var highlightedIndex by remember { mutableStateOf(-1) }

    // Passed to validateKeyPerson when building validation messages.
    val context = LocalContext.current

    val uboRows by remember {
        // Recomputed whenever keyPeopleEntries changes.
        derivedStateOf { keyPeopleEntries.filter { partyBelongsToSection(it, PartySection.UBO) } }
    }
    val shareholderRows by remember {
        derivedStateOf { keyPeopleEntries.filter { partyBelongsToSection(it, PartySection.SHAREHOLDER) } }
    }
    val representativeRows by remember {
        derivedStateOf { keyPeopleEntries.filter { partyBelongsToSection(it, PartySection.REPRESENTATIVE) } }
    }

    // Used only in the subtitles. The defaults apply when the session has no threshold.
    val uboThreshold = session?.kybUboOwnershipThreshold?.toInt() ?: 25
    val shareholderThreshold = session?.kybShareholderOwnershipThreshold?.toInt() ?: 10

    // Submit policy:
    //   - with the UBO section enabled, at least one UBO is required unless "no UBO" was confirmed
    //   - at least one Representative is required
    val uboSatisfied = !uboRoleEnabled || noUboIdentified || uboRows.isNotEmpty()
    // This reads the isRepresentative property of KybKeyPersonInput. It is not the private
    // isRepresentative(input) used for the section split.
    val hasRepresentative = keyPeopleEntries.any { it.isRepresentative }
    val canSubmit = uboSatisfied && hasRepresentative

    // Section lists are filtered views, so positions are looked up in the full list by localId. A
    // miss gives -1, which openEditEditor ignores.
    fun indexOfParty(party: KybKeyPersonInput): Int =
        keyPeopleEntries.indexOfFirst { it.localId == party.localId }

    fun openAddEditor(section: PartySection) {
        editingIndex = -1
        editingSection = section
        showEditor = true
    }

    fun openEditEditor(index: Int, section: PartySection) {
        if (index < 0) return
        editingIndex = index
        editingSection = section
        showEditor = true
    }

    // First validation message for the party, or null when it is complete.
    fun validation(party: KybKeyPersonInput): String? {
        // A missing session or flag means ownership is not required.
        val ownershipRequired = session?.kybKeyPeopleOwnershipRequired == true
        // Companies and persons are validated against different field sets.
        val fields = if (party.entityType == "company") {
            session?.kybKeyPeopleCompanyFields
        } else {
            session?.kybKeyPeoplePersonFields
        }
        return validateKeyPerson(
            context,
            party,
            roleSettings,
            ownershipRequired,
            keyPeopleFieldDescriptors(fields)
        ).values.firstOrNull()
    }

    ScreenContainer(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeManager.background, RectangleShape)
            .padding(horizontal = 20.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)) {
            onBack?.let { back ->
                TextButton(onClick = back) {
                    Text(text = "Back", style = FlowType.button, color = ThemeManager.accentText)
                }
            }
            // stepIndex is zero-based. The counter is hidden when no step count was given.
            if (totalSteps > 0) {
                Text(
                    text = "${stepIndex + 1} / $totalSteps",
                    style = FlowType.small,
                    color = ThemeManager.surface1
                )
            }

            if (uboRoleEnabled) {
                SectionBlock(
                    title = "Ultimate beneficial owners",
                    subtitle = "People owning $uboThreshold% or more",
                    parties = uboRows,
                    allParties = keyPeopleEntries,
                    roleSettings = roleSettings,
                    highlightedIndex = highlightedIndex,
                    onPartyClick = { party -> openEditEditor(indexOfParty(party), PartySection.UBO) },
                    addLabel = "Add owner",
                    onAdd = { openAddEditor(PartySection.UBO) }
                )
                // The "no UBO" option is offered only while the UBO section has no parties.
                if (uboRows.isEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = noUboIdentified, onCheckedChange = { noUboIdentified = it })
                        Text(
                            text = "No ultimate beneficial owner identified",
                            style = FlowType.small,
                            color = ThemeManager.primary
                        )
                    }
                }
            }

            if (shareholderRoleEnabled) {
                SectionBlock(
                    title = "Shareholders",
                    subtitle = "Shareholders owning $shareholderThreshold% or more",
                    parties = shareholderRows,
                    allParties = keyPeopleEntries,
                    roleSettings = roleSettings,
                    highlightedIndex = highlightedIndex,
                    onPartyClick = { party -> openEditEditor(indexOfParty(party), PartySection.SHAREHOLDER) },
                    addLabel = "Add shareholder",
                    onAdd = { openAddEditor(PartySection.SHAREHOLDER) }
                )
            }

            SectionBlock(
                title = "Representatives",
                subtitle = "People acting on behalf of the company",
                parties = representativeRows,
                allParties = keyPeopleEntries,
                roleSettings = roleSettings,
                highlightedIndex = highlightedIndex,
                onPartyClick = { party -> openEditEditor(indexOfParty(party), PartySection.REPRESENTATIVE) },
                addLabel = "Add representative",
                onAdd = { openAddEditor(PartySection.REPRESENTATIVE) }
            )

            errorMessage?.let { message ->
                Text(text = message, style = FlowType.small, color = ThemeManager.primary)
            }

            Button(
                onClick = {
                    val invalidIndex = keyPeopleEntries.indexOfFirst { validation(it) != null }
                    if (invalidIndex >= 0) {
                        highlightedIndex = invalidIndex
                    } else {
                        highlightedIndex = -1
                        scope.launch {
                            // toList() sends a snapshot, so edits made while the call runs do not
                            // change what is submitted.
                            coordinator.submitKeyPeople(KybKeyPeopleSubmitPayload(keyPeopleEntries.toList()))
                        }
                    }
                },
                enabled = canSubmit && !isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Continue", style = FlowType.button)
            }
        }
    }

    // Party editor: bottom sheet.
    if (showEditor) {
        // Dismissing or cancelling closes the sheet without saving.
        val closeEditor = {
            showEditor = false
        }

        SdkBottomSheet(onDismissRequest = closeEditor) {
            KeyPeopleEditorContent(keyPeopleEntries, roleSettings, editingIndexState, editingSectionState, sessionState, showEditorState)(
                Scopes.wrap(this) as mk0
            )
        }
    }
}

// ─── Subcomponents ────────────────────────────────────────

/**
 * Dashed-border "+ label" row that opens the editor for a new party.
 */
@Composable
internal fun AddEntityPlaceholder(label: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .clip(RoundedCornerShape(ThemeManager.radiusPanel))
            .dashedBorder(
                color = FlowColors.current.lineStrong,
                radius = 14.dp,
                dashLength = 3.dp,
                gapLength = 3.dp
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "+ $label",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            color = ThemeManager.accentText,
            style = FlowType.button
        )
    }
}

/**
 * Renders a single section — header + party cards + manual-add button.
 */
@Composable
private fun SectionBlock(
    title: String,
    subtitle: String,
    parties: List<KybKeyPersonInput>,
    allParties: List<KybKeyPersonInput>,
    roleSettings: List<KybRoleSettingRaw>?,
    highlightedIndex: Int,
    onPartyClick: (KybKeyPersonInput) -> Unit,
    addLabel: String,
    onAdd: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)) {
        Text(
            text = title,
            color = ThemeManager.primary,
            style = FlowType.rowTitle
        )
        Text(
            text = subtitle,
            color = ThemeManager.surface1,
            style = FlowType.small
        )

        parties.forEach { party ->
            val index = allParties.indexOfFirst { it.localId == party.localId }
            KeyPersonCard(
                party,
                { onPartyClick(party) },
                index == highlightedIndex,
                roleSettings = roleSettings
            )
        }

        AddEntityPlaceholder(label = addLabel, onClick = onAdd)
    }
}

// ─── Prefill Mapping ───────────────────────────────────────

/** Coerce backend role strings (which may arrive in any case) to lowercase canonical values. */
private fun coerceRoleForPerson(role: String?): String {
    val normalized = role?.lowercase()
    // A role that KybKeyPersonRole.from recognises keeps its canonical value. "investor" maps to
    // "ubo", and anything else, including null, becomes "director".
    return KybKeyPersonRole.Companion.from(normalized ?: "")?.value ?: when (normalized) {
        "investor" -> "ubo"
        else -> "director"
    }
}

/**
 * Section role for a company: "ubo" unless it is listed as a shareholder; a company listed as
 * both stays "ubo" only when the UBO section is enabled and the Shareholder section is not.
 */
private fun companyRoleFromRoles(
    roles: List<String>,
    uboEnabled: Boolean,
    shareholderEnabled: Boolean
): String {
    // Example: ["shareholder","ubo"] gives "ubo" only with UBO on and Shareholder off. With both
    // on it gives "shareholder". ["ubo"] or [] gives "ubo".
    if (roles.none { it.equals("shareholder", ignoreCase = true) }) return "ubo"
    if (roles.any { it.equals("ubo", ignoreCase = true) } && !shareholderEnabled && uboEnabled) return "ubo"
    return "shareholder"
}

/**
 * Drop roles whose sections are disabled by configuration. A company left without roles
 * falls back to "shareholder" when that section is enabled; other parties without roles are dropped.
 */
fun filterPartiesForEnabledRoles(
    parties: List<KybKeyPersonInput>,
    uboEnabled: Boolean,
    shareholderEnabled: Boolean
): List<KybKeyPersonInput> = parties.mapNotNull { party ->
    val visibleRoles = party.effectiveRoles.filter {
        // Example: a person with ["ubo","director"] and UBO off keeps ["director"] with role
        // "director". A person with only ["ubo"] is dropped. A company with ["ubo"] becomes
        // ["shareholder"] when that section is on.
        roleSectionEnabled(it, uboEnabled, shareholderEnabled)
    }.ifEmpty {
        if (party.entityType == "company" && shareholderEnabled) listOf("shareholder") else emptyList()
    }
    if (visibleRoles.isEmpty()) null
    else party.copy(role = visibleRoles.first(), roles = visibleRoles)
}

private fun fullNameForBO(owner: KybBeneficialOwner): String {
    // A non-blank name wins. Otherwise non-blank first and last names are joined with a space,
    // giving "" when both are missing.
    if (owner.name.trim().isNotBlank()) return owner.name.trim()
    return listOfNotNull(owner.firstName, owner.lastName)
        .filter { it.trim().isNotBlank() }
        .joinToString(" ")
        .trim()
}

private fun nameFromPrefill(party: KybPrefilledParty): String {
    // Prefers companyName, then fullName, then first and last names joined.
    val joined = arrayOf(party.firstName, party.lastName).filterNotNull().joinToString(" ").trim()
    val name = party.companyName?.takeIf { it.isNotEmpty() }
        ?: party.fullName.takeIf { it.isNotEmpty() }
        ?: joined
    return name.trim()
}

/**
 * A blank nationality falls back, and a null fallback gives "".
 */
private fun nationalityOr(nationality: String?, fallback: String?): String =
    nationality?.takeIf { it.isNotBlank() } ?: fallback ?: ""

/** Ownership as a whole percent in `0..100`; fractions up to 1.0 are read as shares of one. */
private fun ownershipFromBO(owner: KybBeneficialOwner): Int {
    val percent = owner.effectiveOwnershipPercent ?: return 0
    if (percent.isNaN()) return 0
    // Values up to 1.0 are read as fractions. 0.3 gives 30, and exactly 1.0 gives 100, not 1. 45
    // stays 45, and 150 is clamped to 100.
    val scaled = if (percent <= 1.0) percent * 100.0 else percent
    return round(scaled).toInt().coerceIn(0, 100)
}

/**
 * Build party inputs from the `prefilled_parties` block.
 */
private fun prefillFromPrefilledParties(
    parties: List<KybPrefilledParty>,
    nationalityFallback: String?,
    uboEnabled: Boolean,
    shareholderEnabled: Boolean
): List<KybKeyPersonInput> {
    if (parties.isEmpty()) return emptyList()
    return parties.map { party ->
        val ownership = ownershipFromPrefill(party).toDouble()
        if (party.entityType == "company") {
            KybKeyPersonInput(
                entityType = "company",
                role = companyRoleFromRoles(party.roles, uboEnabled, shareholderEnabled),
                roles = party.roles.map { it.lowercase() }.filter { it == "ubo" || it == "shareholder" }.ifEmpty { null },
                companyName = nameFromPrefill(party),
                registrationNumber = party.registrationNumber.orEmpty(),
                email = party.email.orEmpty(),
                ownershipPercent = ownership,
                nationality = nationalityOr(party.nationality, nationalityFallback)
            )
        } else {
            val role = roleFromPrefill(party, uboEnabled, shareholderEnabled)
            KybKeyPersonInput(
                entityType = "person",
                firstName = nameFromPrefill(party),
                role = role,
                roles = party.roles.ifEmpty { listOf(roleFromPrefill(party, uboEnabled, shareholderEnabled)) }
                    .map { coerceRoleForPerson(it) },
                position = party.position.orEmpty(),
                email = party.email.orEmpty(),
                ownershipPercent = ownership,
                nationality = nationalityOr(party.nationality, nationalityFallback)
            )
        }
    }
}

/** Person role for a `prefilled_parties` entry, picked from its roles or its single role. */
private fun roleFromPrefill(party: KybPrefilledParty, uboEnabled: Boolean, shareholderEnabled: Boolean): String {
    val roles = party.roles
    return selectPersonRole(roles.ifEmpty { listOfNotNull(party.role) }, uboEnabled, shareholderEnabled)
}

/**
 * Round a prefill ownership share to a whole-percent Int. Uses `ownership_max_shares`, falling
 * back to `ownership_min_shares`. Tolerates "%"/">" decoration on otherwise-numeric values.
 * Values that don't parse or lie outside `0..100` yield `0`.
 */
private fun ownershipFromPrefill(party: KybPrefilledParty): Int {
    val raw = party.ownershipMaxShares ?: party.ownershipMinShares ?: return 0
    // Example: " >25% " gives 25. "abc" or "150" gives 0, unlike ownershipFromBO, which clamps.
    // kotlin.math.round rounds halves to even, so 12.5 gives 12 and 13.5 gives 14.
    val value = raw.trim().replace("%", "").replace(">", "").toDoubleOrNull()
    if (value == null || value < 0.0 || value > 100.0) return 0
    return round(value).toInt()
}

/**
 * Build the prefill inputs from the KYB check.
 *
 * Active officers become person entries with ownership 0; active beneficial owners become
 * company or person entries with their ownership. Inactive entries are dropped.
 */
private fun prefillFromKybCheck(
    check: KybCheckResponse,
    nationalityFallback: String?,
    uboEnabled: Boolean,
    shareholderEnabled: Boolean
): List<KybKeyPersonInput> {
    // Officers are added before beneficial owners, and this order decides which invalid party is
    // highlighted first.
    val acc = mutableListOf<KybKeyPersonInput>()

    // 1) Officers
    check.officers
        .filter { it.isActive }
        .forEach { officer ->
            val trimmed = officer.name.trim().takeIf { it.isNotBlank() }
            val role = coerceRoleForPerson(officer.role)
            acc += KybKeyPersonInput(
                entityType = "person",
                firstName = trimmed,
                role = role,
                position = officer.designation,
                ownershipPercent = 0.0,
                nationality = nationalityOr(officer.nationality, nationalityFallback)
            )
        }

    // 2) Beneficial Owners → Shareholder / UBO based on the backend-granted `roles`.
    check.beneficialOwners
        .filter { it.isActive }
        .forEach { bo ->
            val isCompany = bo.entityType == "company"
            // Holds the ownership percent in 0..100 from ownershipFromBO.
            val threshold = ownershipFromBO(bo)
            val fullName = fullNameForBO(bo)
            if (isCompany) {
                // Legal entity → company entry in UBO or shareholder section based on granted role.
                val name = fullName.takeIf { it.isNotBlank() } ?: bo.name
                val email = bo.email.orEmpty()
                val role = companyRoleFromRoles(bo.roles, uboEnabled, shareholderEnabled)
                acc += KybKeyPersonInput(
                    entityType = "company",
                    role = role,
                    companyName = name,
                    registrationNumber = "",
                    email = email,
                    ownershipPercent = threshold.toDouble(),
                    nationality = nationalityFallback.orEmpty()
                )
            } else {
                // Natural person → an empty role list is treated as UBO.
                val effectiveRoles = bo.roles.ifEmpty { listOf("ubo") }
                val role = selectPersonRole(effectiveRoles, uboEnabled, shareholderEnabled)
                val email = bo.email.orEmpty()
                acc += KybKeyPersonInput(
                    entityType = "person",
                    firstName = fullName,
                    role = role,
                    roles = effectiveRoles.map { coerceRoleForPerson(it) },
                    email = email,
                    ownershipPercent = threshold.toDouble(),
                    nationality = nationalityFallback.orEmpty()
                )
            }
        }

    return acc
}

/** First coerced role whose section is enabled, else the first coerced role. */
private fun selectPersonRole(roles: List<String>, uboEnabled: Boolean, shareholderEnabled: Boolean): String {
    // An empty list yields "director". Example: ["ubo","shareholder"] with UBO off gives
    // "shareholder". With both sections off it still gives "ubo", which
    // filterPartiesForEnabledRoles later drops.
    val coerced = roles.map { coerceRoleForPerson(it) }.ifEmpty { listOf(coerceRoleForPerson(null)) }
    return coerced.firstOrNull { roleSectionEnabled(it, uboEnabled, shareholderEnabled) } ?: coerced.first()
}

/**
 * Matching ignores case. Roles other than ubo and shareholder belong to no toggleable section, so
 * they always pass.
 */
private fun roleSectionEnabled(role: String?, uboEnabled: Boolean, shareholderEnabled: Boolean): Boolean =
    when (role?.lowercase()) {
        "ubo" -> uboEnabled
        "shareholder" -> shareholderEnabled
        else -> true
    }
