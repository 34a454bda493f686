/*
 * Renders the sandbox test sheet in two steps: pick an expected result, then, for any result other
 * than approved, pick a scenario that ends in it. `SandboxPicker` owns all the state and swaps
 * between `ResultPage` and `ScenarioPage` in the sheet body. Starting a test calls
 * `SandboxRepository.armScenario` and calls `onStart` only once the scenario is armed. The
 * scenario catalog is loaded through `SandboxCatalogRepository`, and a retry counter re-runs a
 * failed load. While arming is in progress, dismiss, back and row selection are all blocked.
 */
package me.didit.sdk.features.sandbox.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.features.sandbox.SandboxArmFailure
import me.didit.sdk.features.sandbox.SandboxArmResult
import me.didit.sdk.features.sandbox.SandboxCatalogRepository
import me.didit.sdk.features.sandbox.SandboxFeatureGroups
import me.didit.sdk.features.sandbox.SandboxRepository
import me.didit.sdk.features.sandbox.SandboxScenario
import me.didit.sdk.features.sandbox.canArmSandboxScenario
import me.didit.sdk.ui.components.FlowButton
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.FlowNote
import me.didit.sdk.ui.components.FlowSheet
import me.didit.sdk.ui.components.FlowSheetBack
import me.didit.sdk.ui.components.FlowSpinner
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.row
import me.didit.sdk.ui.components.VfMark
import me.didit.sdk.ui.components.VfNote
import me.didit.sdk.ui.components.VfRow
import me.didit.sdk.ui.components.VfSmall
import me.didit.sdk.ui.components.VfTile
import me.didit.sdk.ui.components.paint
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowDimensValues as FlowDimens
import me.didit.sdk.ui.theme.FlowType

/**
 * Slug armed directly when the approved result is started from the first page, which skips the
 * scenario step.
 */
private const val APPROVE_SCENARIO = "approve"

/* Sheet height while the scenario list is shown; otherwise the height is left unspecified. */
private val SCENARIO_SHEET_HEIGHT = 780.dp

/**
 * Sandbox sheet: pick an expected result, optionally a scenario ending in it, then arm it and start.
 */
@Composable
internal fun BoxScope.SandboxPicker(
    sessionFeatures: List<String>,
    onStart: () -> Unit,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Survives recreation via saved state and starts on approved, so the first page always has a
    // selection.
    var result by rememberSaveable { mutableStateOf(SandboxResult.APPROVED) }
    // Chooses which page the sheet shows, and also its title, height, back action and footer
    // button.
    var choosingScenario by rememberSaveable { mutableStateOf(false) }
    /* Reset whenever the chosen result changes. */
    var scenarioSlug by rememberSaveable(result) { mutableStateOf<String?>(null) }
    // Kept with plain remember. It is reset only when arming fails; on success it stays true while
    // `onStart` runs.
    var arming by remember { mutableStateOf(false) }
    // Set only by a failed arm. Changing the result, picking a scenario, going back or pressing
    // continue clears it.
    var failure by remember { mutableStateOf<SandboxArmFailure?>(null) }
    // Null until the catalog has loaded; `ScenarioPage` treats null as the loading state.
    val catalog by SandboxCatalogRepository.scenarios.collectAsState()
    // Set to true when `ensureLoaded` reports false. It is then cleared by the retry action, which
    // also bumps `catalogAttempt`.
    var catalogFailed by remember { mutableStateOf(false) }
    // Used only as the key of the effect below; each increment relaunches the load.
    var catalogAttempt by remember { mutableIntStateOf(0) }

    /* Re-runs per attempt, so the retry action re-triggers a failed fetch. */
    LaunchedEffect(catalogAttempt) {
        // `ensureLoaded` returns whether the catalog is available, so its negation marks the fetch
        // as failed.
        catalogFailed = !SandboxCatalogRepository.ensureLoaded()
    }

    // Null when the catalog has not loaded, when no slug is chosen yet, or when the saved slug is
    // not in the catalog. In each of these cases the start button is disabled.
    val scenario = catalog?.firstOrNull { it.slug == scenarioSlug }

    /** Arms the scenario and starts the flow once armed; on failure the reason is kept for display. */
    fun arm(slug: String) {
        // Clears the previous failure first, so a stale note does not stay up during a new
        // attempt. Setting `arming` shows the spinner and locks the controls.
        failure = null
        arming = true
        scope.launch {
            // `Armed` hands off to `onStart` without resetting `arming`; `Failed` unlocks the
            // sheet and keeps the failure for the note and footer.
            when (val armResult = SandboxRepository.armScenario(slug)) {
                is SandboxArmResult.Armed -> onStart()
                is SandboxArmResult.Failed -> {
                    // Re-enables dismiss, back and row selection so another choice can be tried.
                    arming = false
                    failure = armResult.failure
                }
            }
        }
    }

    // Arguments are positional: title, dismiss handler, height, back action, footer, then body
    // content. Dismissing is ignored while arming.
    FlowSheet(
        stringResource(if (choosingScenario) result.scenarioTitle else R.string.sandbox_picker_choose),
        { if (!arming) onDismiss() },
        if (choosingScenario) SCENARIO_SHEET_HEIGHT else Dp.Unspecified,
        if (choosingScenario) {
            // A back action exists only on the scenario page. It returns to the result page unless
            // an arm is in flight.
            FlowSheetBack(stringResource(R.string.sandbox_scenario_back)) {
                if (!arming) {
                    choosingScenario = false
                    failure = null
                }
            }
        } else {
            // No back action on the result page; the first page can only be dismissed.
            null
        },
        {
            // Shows the failure's own reason when it has one, otherwise a generic arming error.
            failure?.let {
                VfNote(
                    it.reason ?: stringResource(R.string.sandbox_picker_arm_error),
                    Modifier,
                    R.drawable.ic_flow_alert,
                    FlowMarkTone.BAD,
                )
            }
            // Copied to a local so the null check and the `canRetry` read below see the same
            // value.
            val currentFailure = failure
            // Branch order matters. A failure that cannot be retried replaces every other button,
            // while a retryable failure falls through so the normal start button serves as the
            // retry.
            when {
                // Offers to go on by calling `onStart` directly, with nothing armed.
                currentFailure != null && !currentFailure.canRetry -> FlowButton(
                    stringResource(R.string.sandbox_picker_start_without),
                    onStart,
                )

                // Any result other than approved needs a scenario, so the first page offers
                // continue instead of start.
                !choosingScenario && result != SandboxResult.APPROVED -> FlowButton(
                    stringResource(R.string.common_continue),
                    {
                        // Clears a failure from an earlier approve attempt before moving to the
                        // scenario page.
                        failure = null
                        choosingScenario = true
                    },
                )

                // Reached only on the result page with approved selected; it arms
                // `APPROVE_SCENARIO` with no scenario step.
                !choosingScenario -> FlowButton(
                    stringResource(R.string.sandbox_start_test),
                    { arm(APPROVE_SCENARIO) },
                    spinning = arming,
                )

                else -> {
                    // The summary appears only once the chosen slug resolves to a catalog entry.
                    if (scenario != null) {
                        PickSummary(result, scenario.title)
                    }
                    // Disabled until a scenario resolves; the click handler repeats the null check
                    // because `scenario` is captured at composition.
                    FlowButton(
                        stringResource(R.string.sandbox_start_test),
                        {
                            if (scenario != null) {
                                arm(scenario.slug)
                            }
                        },
                        enabled = scenario != null,
                        spinning = arming,
                    )
                }
            }
        },
    ) {
        // The body follows the same page flag as the title and footer.
        if (choosingScenario) {
            // The `enabled` flag is `!arming`, so rows cannot change while a scenario is being
            // armed.
            ScenarioPage(
                result,
                catalog,
                catalogFailed,
                sessionFeatures,
                scenarioSlug,
                !arming,
                { slug ->
                    scenarioSlug = slug
                    // A new selection replaces any note about the previously failed slug.
                    failure = null
                },
                {
                    // Clearing the flag first lets the page show the loading spinner again while
                    // the relaunched effect runs.
                    catalogFailed = false
                    catalogAttempt++
                },
            )
        } else {
            // Assigning a new result also resets `scenarioSlug`, because that state is keyed on
            // `result`.
            ResultPage(result, !arming) { picked ->
                result = picked
                failure = null
            }
        }
    }
}

/**
 * Shows a note with a bold title and body text joined by a space in one `Text`, so they wrap as
 * one paragraph.
 */
@Composable
internal fun SandboxStartNote() {
    val colors = FlowColors.current

    FlowNote(R.drawable.ic_flow_flask, Modifier, colors.reviewBg, Color.Transparent) {
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = colors.heading, fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(R.string.sandbox_note_title))
                }
                append(" ")
                append(stringResource(R.string.sandbox_note_text))
            },
            color = colors.text,
            style = FlowType.small,
        )
    }
}

/**
 * Result page: one radio row for each `SandboxResult` entry, in declaration order, followed by an
 * explanatory note.
 */
@Composable
private fun ColumnScope.ResultPage(
    selected: SandboxResult,
    enabled: Boolean,
    onSelect: (SandboxResult) -> Unit,
) {
    val colors = FlowColors.current

    SheetCaption(stringResource(R.string.sandbox_result_caption), bottom = 8.dp)
    // `weight(1f, fill = false)` lets the list take only the height it needs, yet shrink and
    // scroll when the sheet limits it.
    Column(
        modifier = Modifier
            .weight(1f, fill = false)
            .verticalScroll(rememberScrollState())
            .padding(
                start = FlowDimens.sidePadding,
                top = 4.dp,
                end = FlowDimens.sidePadding,
            ),
    ) {
        // Groups the rows so accessibility services treat them as a single radio set.
        VfList(Modifier.selectableGroup()) {
            SandboxResult.entries.forEach { option ->
                row {
                    val isSelected = option == selected
                    // `paint` yields a pair for the tone; its two colors go to the tile's color
                    // and content color.
                    val (background, tint) = option.tone.paint(colors)
                    VfRow(
                        stringResource(option.title),
                        stringResource(option.text),
                        Modifier.selectable(
                            selected = isSelected,
                            enabled = enabled,
                            role = Role.RadioButton,
                        ) { onSelect(option) },
                        leading = { VfTile(option.icon, color = tint, contentColor = background) },
                        trailing = { SandboxRadio(isSelected) },
                        selected = isSelected,
                    )
                }
            }
        }

        // The next-step sentence is added only for results other than approved, since only those
        // lead to the scenario page.
        val note = listOfNotNull(
            stringResource(R.string.sandbox_result_note),
            if (selected == SandboxResult.APPROVED) null else stringResource(R.string.sandbox_result_note_next),
        ).joinToString(" ")
        VfNote(note, Modifier.padding(top = 12.dp), R.drawable.ic_flow_flask)
    }
}

/**
 * Scenario page: shows one of three states (a load error with retry, a loading spinner, or
 * scenarios grouped by feature), then a divider.
 */
@Composable
private fun ColumnScope.ScenarioPage(
    result: SandboxResult,
    catalog: List<SandboxScenario>?,
    catalogFailed: Boolean,
    sessionFeatures: List<String>,
    selected: String?,
    enabled: Boolean,
    onSelect: (String) -> Unit,
    onRetry: () -> Unit,
) {
    val colors = FlowColors.current

    SheetCaption(stringResource(result.scenarioCaption), bottom = 12.dp)
    Column(
        modifier = Modifier
            .weight(1f, fill = false)
            .verticalScroll(rememberScrollState())
            .selectableGroup()
            .padding(
                start = FlowDimens.sidePadding,
                end = FlowDimens.sidePadding,
                bottom = 24.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Checked before `catalog`, so a failed load shows the error even if `catalog` is still
        // null.
        if (catalogFailed) {
            VfNote(
                stringResource(R.string.sandbox_scenario_load_error),
                Modifier,
                R.drawable.ic_flow_alert,
                FlowMarkTone.BAD,
            )
            FlowButton(
                stringResource(R.string.common_try_again),
                onRetry,
                kind = FlowButtonKind.SECONDARY,
            )
        } else if (catalog == null) {
            val loading = stringResource(R.string.common_loading)
            // Exposes the spinner to accessibility services as an indeterminate progress
            // indicator, announced politely through a live region.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp)
                    .semantics {
                        contentDescription = loading
                        liveRegion = LiveRegionMode.Polite
                        progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                    },
                contentAlignment = Alignment.Center,
            ) {
                FlowSpinner(24.dp, 2.dp)
            }
        } else {
            // Filtering and grouping rerun only when the catalog, result or session features
            // change. Only scenarios ending in `result.status` for the session's features are
            // kept.
            val groups = remember(catalog, result, sessionFeatures) {
                SandboxFeatureGroups.grouped(
                    SandboxFeatureGroups.scenariosEndingIn(catalog, result.status, sessionFeatures),
                )
            }
            // With no groups, only this message shows; the loop below draws nothing.
            if (groups.isEmpty()) {
                VfSmall(stringResource(R.string.sandbox_picker_trigger_empty))
            }

            // A null group gets no heading label, so its scenarios are listed without one.
            groups.forEach { (group, scenarios) ->
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    group?.let { VfLabel(stringResource(it.heading)) }
                    VfList {
                        scenarios.forEach { scenario ->
                            row {
                                val isSelected = scenario.slug == selected
                                // The slug is shown as the subtitle, in the smaller `slugStyle`.
                                VfRow(
                                    scenario.title,
                                    scenario.slug,
                                    Modifier.selectable(
                                        selected = isSelected,
                                        enabled = enabled,
                                        role = Role.RadioButton,
                                    ) { onSelect(scenario.slug) },
                                    trailing = { SandboxRadio(isSelected) },
                                    selected = isSelected,
                                    subtitleStyle = slugStyle,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // A 1dp divider drawn below the scroll area in all three states.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colors.line),
    )
}

/** Chosen result and scenario, shown above the start button. */
@Composable
internal fun PickSummary(result: SandboxResult, scenarioTitle: String) {
    // Centers the mark and text together. The text's `weight(1f, fill = false)` lets a long title
    // shrink the text rather than push the mark out.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VfMark(result.icon, result.tone, 22.dp, 14.dp)
        // Result title and scenario title separated by a middle dot.
        Text(
            text = "${stringResource(result.title)} \u00b7 $scenarioTitle",
            modifier = Modifier.weight(1f, fill = false),
            style = FlowType.small,
            color = FlowColors.current.textSubtle,
        )
    }
}

@Composable
private fun SandboxRadio(selected: Boolean) {
    val colors = FlowColors.current

    // `onClick` is null because the enclosing row's `selectable` handles taps; the radio only
    // shows the state.
    RadioButton(
        selected = selected,
        onClick = null,
        colors = RadioButtonDefaults.colors(
            selectedColor = colors.heading,
            unselectedColor = colors.textSubtle,
        ),
    )
}

@Composable
private fun SheetCaption(text: String, bottom: Dp) {
    Text(
        text = text,
        modifier = Modifier.padding(
            start = FlowDimens.sidePadding,
            end = FlowDimens.sidePadding,
            bottom = bottom,
        ),
        style = FlowType.sheetText,
        color = FlowColors.current.textSubtle,
    )
}

/**
 * A getter, so a new style is derived from `FlowType.rowText` with a 12sp font on every access.
 */
private val slugStyle: TextStyle
    get() = FlowType.rowText.copy(fontSize = 12.sp)

/** Whether the current session can arm a sandbox scenario. */
internal fun sandboxPickerAvailable(): Boolean {
    // Without session step data there is no session, so the picker is unavailable.
    val data = DiditSdk.sessionStepData ?: return false

    // The decision rests only on the session's sandbox flag and status.
    return canArmSandboxScenario(data.isSandbox, data.status)
}
