/*
 * Renders the KYB search-results step from the coordinator's StateFlows: the search response,
 * loading flag, error, country and the saved company name and registration number. While the
 * response is unresolved, a LaunchedEffect keyed on the resolved flag polls the coordinator every
 * three seconds. New responses come back through searchResponse and recompose the list. The chosen
 * company is kept in local state until the check button passes it to the coordinator's suspend
 * selectCompany, launched in the composition's scope. Going back, opening manual entry and
 * re-searching the number as a company name are all handed to the coordinator.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.KybScreen
import me.didit.sdk.features.kyb.components.CompanyCard
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.ui.components.DiditFlowRow
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Results screen of the KYB flow. Lists the matches of the coordinator's search
 * and keeps polling for `searchResolved` while the response is unresolved.
 *
 * Once the user picks a company and taps the check button, the coordinator is asked
 * to select it. The user can also jump to manual entry.
 */
@Composable
internal fun SearchResultsScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    // Coroutines launched from the click handlers below run in this scope, which is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    val response by coordinator.searchResponse.collectAsState()
    val isLoading by coordinator.isLoading.collectAsState()
    val error by coordinator.errorMessage.collectAsState()
    val country by coordinator.searchCountry.collectAsState()
    val searchCompanyName by coordinator.searchCompanyName.collectAsState()
    val searchRegistrationNumber by coordinator.searchRegistrationNumber.collectAsState()

    // Only non-blank trimmed identifiers are joined. A name of " Acme " with an empty number gives
    // "Acme", and adding the number "123" gives "Acme · 123".
    val searchedIdentifiersDisplay = listOf(
        searchCompanyName.trim(),
        searchRegistrationNumber.trim(),
    ).filter { it.isNotEmpty() }.joinToString(separator = " · ")

    // The selection lives only in this composition and has no remember key, so a new response does
    // not clear it on its own.
    var selectedCompany by remember { mutableStateOf<KybCompanySearchResult?>(null) }
    // A null response is treated as an empty list of companies.
    val companies = response?.selectableCompanies.orEmpty()
    // A null response counts as unresolved, so polling also starts before any response has
    // arrived.
    val resolved = response?.searchResolved ?: false

    // Keyed on resolved, so the effect is relaunched whenever the flag flips. When it turns true,
    // any running loop is cancelled and the new launch skips the polling body.
    LaunchedEffect(resolved) {
        if (!resolved) {
            // The first poll waits three seconds, and each later poll is also spaced three seconds
            // apart.
            delay(3000)
            var current = coordinator.pollSearchStatus()
            // The loop continues both when the poll returns null and when it returns a response
            // with searchResolved false. It ends only when a response reports searchResolved true.
            while (current?.searchResolved != true) {
                delay(3000)
                current = coordinator.pollSearchStatus()
            }
        }
    }

    // The Modifier.weight calls further down need this content lambda to provide a row or column
    // scope.
    ScreenContainer(modifier = Modifier.fillMaxSize().padding(horizontal = DiditDimensions.spacingXL)) {
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onBack = { coordinator.goBackToSearch() },
            onClose = onClose,
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))
        Text(
            text = stringResource(R.string.kyb_results_title),
            style = FlowType.title,
            color = ThemeManager.primary,
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        Text(
            text = stringResource(R.string.kyb_results_description, searchedIdentifiersDisplay),
            style = FlowType.lede,
            color = ThemeManager.secondary,
        )
        // The re-search link appears only when the server reports a match by registration number
        // and the saved number still has at least three characters after trimming. For example, "
        // 12 " trims to length 2 and hides the link.
        if (
            response?.searchedBy == "registration_number" &&
            searchRegistrationNumber.trim().length >= 3
        ) {
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.kyb_results_searched_by_registration_number),
                style = DiditTypography.smallCaption,
                color = ThemeManager.surface1,
            )
            Text(
                text = stringResource(R.string.kyb_results_search_as_company_name),
                style = DiditTypography.smallCaption,
                color = ThemeManager.accentText,
                modifier = Modifier.clickable(enabled = !isLoading) {
                    scope.launch { coordinator.searchSavedRegistrationNumberAsCompanyName() }
                },
            )
        }
        // This hint follows only the resolved flag and ignores isLoading, so it remains visible
        // for as long as polling continues.
        if (!resolved) {
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Row(
                modifier = Modifier.alpha(0.8f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    strokeWidth = 1.5.dp,
                    modifier = Modifier.size(12.dp),
                    color = ThemeManager.surface1,
                )
                Text(
                    text = stringResource(R.string.kyb_results_still_searching),
                    fontSize = 11.sp,
                    color = ThemeManager.surface1,
                )
            }
        }
        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

        // The empty-state card appears only after the search resolves. While it is unresolved, an
        // empty result renders an empty LazyColumn beneath the still-searching hint.
        if (companies.isEmpty() && resolved) {
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(ThemeManager.radiusButton))
                    .background(ThemeManager.surface2, RectangleShape)
                    .padding(DiditDimensions.spacingLG),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.kyb_results_empty),
                    style = DiditTypography.headline,
                    color = ThemeManager.primary,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Text(
                    text = stringResource(R.string.kyb_results_empty_description),
                    style = FlowType.lede,
                    color = ThemeManager.secondary,
                    textAlign = TextAlign.Center,
                )
            }
            // The weighted spacer takes the place of the LazyColumn's weight, so the footer stays
            // at the bottom in both branches.
            Spacer(modifier = Modifier.weight(1f))
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            ) {
                // The checked state compares kybResponseId rather than object identity. A card
                // therefore stays checked when the response is re-emitted with an equal company.
                items(companies) { company ->
                    CompanyCard(
                        company = company,
                        checked = selectedCompany?.kybResponseId == company.kybResponseId,
                        onClick = { selectedCompany = company },
                        fallbackCountry = country,
                    )
                }
            }
        }

        // Delegated state cannot be smart-cast, so the text below uses !!, guarded by this null
        // check.
        if (error != null) {
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = error!!,
                style = DiditTypography.smallCaption,
                color = Color(0xFFE53E3E),
            )
        }

        // The two texts are placed in a flow row so the manual-entry link can wrap onto its own
        // line, centred, on narrow widths.
        DiditFlowRow(
            modifier = Modifier.fillMaxWidth(),
            verticalSpacing = 2.dp,
            centered = true,
        ) {
            // The trailing space separates this text from the link when both sit on the same line.
            Text(
                text = stringResource(R.string.kyb_results_didnt_find) + " ",
                fontSize = 14.sp,
                color = ThemeManager.surface1,
            )
            // Unlike the re-search link, this link is not disabled while loading.
            Text(
                text = stringResource(R.string.kyb_results_manual_entry),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline,
                color = ThemeManager.accentText,
                modifier = Modifier.clickable { coordinator.navigateTo(KybScreen.MANUAL_ENTRY) },
            )
        }
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        // The onClick does nothing when no company is selected, and the enabled flag also blocks
        // taps in that case and while the coordinator is loading.
        PrimaryButton(
            text = stringResource(R.string.kyb_results_check_button),
            onClick = { selectedCompany?.let { scope.launch { coordinator.selectCompany(it) } } },
            enabled = selectedCompany != null && !isLoading,
            loading = isLoading,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        PoweredByView(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
    }
}
