/*
 * Shows a full-height bottom sheet where the user searches for a country and picks one.
 * CountrySelectionModal holds the search text and derives the set of supported codes from
 * `countries`. It filters the displayed list and then shows one of three things: a no-countries
 * view, an empty-search view, or CountryList. CountryList puts an optional preselected row (with
 * its header and divider) and an optional "all" header above one CountryListItem per country, and
 * it tracks which unsupported row is showing its rejection reason. A supported pick goes through
 * `onCountrySelected` and then the modal's `onDismiss`, while tapping an unsupported row only
 * toggles its explanation.
 */
@file:JvmName("CountrySelectionModalKt")

package me.didit.sdk.features.document.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.models.Country
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.bottomFadingEdge
import me.didit.sdk.ui.components.companyName
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Rows are keyed by `code`, so `countries` must not repeat a code, because LazyColumn rejects
 * duplicate keys. The preselected row's key has a "preselected_" prefix, so it never clashes with
 * a plain code key. `selectedCountry` and `preselectedCountry` are matched by `code`, not by
 * object identity.
 */
@Composable
internal fun CountryList(
    countries: List<Country>,
    supportedCodes: Set<String>,
    sectioned: Boolean,
    selectedCountry: Country?,
    preselectedCountry: Country?,
    isCountryEnabled: (Country) -> Boolean,
    disabledLabel: String?,
    onCountrySelected: (Country) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll position survives recomposition; `isAtEnd` reads its layout info.
    val listState = rememberLazyListState()
    // Code of the unsupported country whose rejection reason is currently shown
    var explained by remember { mutableStateOf<String?>(null) }
    // True once the last item of the list is visible, hiding the bottom fade
    val isAtEnd by remember {
        // Wrapping the check in derivedStateOf means scrolling triggers recomposition only when
        // the Boolean actually flips, not on every frame.
        derivedStateOf { isLastItemVisible(listState) }
    }

    Box(modifier = modifier) {
        // The fade is drawn only while `isAtEnd` is false, so a list that fits on screen loses it
        // once its last row is laid out.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .bottomFadingEdge(FlowColors.current.ground, !isAtEnd),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {

            // The modal passes null here while a search is active, so this whole block (header,
            // row, divider) appears only with an empty query.
            preselectedCountry?.let { preselected ->
                item(key = "preselected_header") {
                    // Sectioned mode is the one where unsupported countries are listed too, so the
                    // heading reads as a suggestion. Otherwise it names the current location.
                    // Uppercasing is applied to the resolved string.
                    val headerText = if (sectioned) {
                        stringResource(R.string.doc_country_suggested)
                    } else {
                        stringResource(R.string.country_current_location)
                    }.uppercase()
                    Text(
                        text = headerText,
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
                        color = FlowColors.current.textSubtle,
                        style = FlowType.label
                    )
                }
                // `isSupportedByConfiguration` comes from `supportedCodes`, so this row can be
                // selected only when its code is supported and `isCountryEnabled` allows it.
                item(key = "preselected_${preselected.code}") {
                    // The preselected country need not appear in `countries`, so whether it is
                    // supported is checked against `supportedCodes` on its own.
                    val preselectedSupported = supportedCodes.contains(preselected.code)
                    CountryListItem(
                        country = preselected,
                        onClick = {
                            if (preselectedSupported) {
                                onCountrySelected(preselected)
                            } else {
                                // Same toggle as the main rows: tapping the explained code again
                                // clears it, and tapping another unsupported code replaces it. At
                                // most one reason is open across the whole list.
                                explained = if (preselected.code == explained) null else preselected.code
                            }
                        },
                        isEnabled = isCountryEnabled(preselected),
                        disabledMessage = disabledLabel,
                        isSupportedByConfiguration = preselectedSupported,
                        isExplained = explained == preselected.code,
                        isSelected = selectedCountry?.code == preselected.code
                    )
                }
                // The divider separates the preselected row from the full list.
                item(key = "preselected_divider") {
                    HorizontalDivider(thickness = 1.dp)
                }
            }

            // The "all" header is only needed when the preselected section gives it something to
            // contrast with, and that happens in sectioned mode.
            if (sectioned) {
                item(key = "all_header") {
                    Text(
                        text = stringResource(R.string.country_all)
                    )
                }
            }

            // `countries` arrives already filtered by the modal, so while not searching it no
            // longer holds the preselected code and no row is duplicated.
            items(countries, key = { it.code }) { country ->
                val supported = supportedCodes.contains(country.code)
                // `isCountryEnabled` is called again for each row on every composition, so it
                // should be cheap and free of side effects.
                val isEnabled = isCountryEnabled(country)
                val isExplained = explained == country.code
                val isSelected = selectedCountry?.code == country.code

                CountryListItem(
                    country = country,
                    onClick = {
                        if (supported) {
                            // The modal's wrapper dismisses the sheet right after this call.
                            onCountrySelected(country)
                        } else {
                            // Toggle the rejection reason for this country
                            explained = if (country.code == explained) null else country.code
                        }
                    },
                    isEnabled = isEnabled,
                    disabledMessage = disabledLabel,
                    isSupportedByConfiguration = supported,
                    isExplained = isExplained,
                    isSelected = isSelected
                )
            }
        }
    }
}

/**
 * Draws one row: flag, name, an optional rejection reason, and a trailing check mark or pill. With
 * `isEnabled` false the row is not clickable at all, so a disabled row can neither be picked nor
 * show its reason. An unsupported but enabled row stays clickable only to toggle the explanation.
 */
@Composable
private fun CountryListItem(
    country: Country,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    disabledMessage: String? = null,
    isSupportedByConfiguration: Boolean = true,
    isExplained: Boolean = false,
    isSelected: Boolean = false
) {
    // Clipping comes before `clickable`, so the ripple follows the 8dp rounded corners. The
    // padding comes after it, so the padded area is part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag is looked up by the lowercase alpha-2 code and drawn at half opacity when the
        // country is unsupported or disabled, the same rule the name uses.
        RemoteFlagView(
            country.alpha2Code.lowercase(),
            20.dp,
            modifier = Modifier.alpha(if (isSupportedByConfiguration && isEnabled) 1f else 0.5f)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Only the selected row gets the heading colour. All other rows use the subtle text
            // colour, whether or not they are usable.
            Text(
                text = country.name,
                modifier = Modifier.alpha(if (isSupportedByConfiguration && isEnabled) 1f else 0.5f),
                color = if (isSelected) FlowColors.current.heading else FlowColors.current.textSubtle,
                style = FlowType.lede
            )
            if (isExplained) {
                val company = companyName()
                // When `companyName()` gives a value, the reason names it together with the
                // country. When it is null, the generic string that names only the country is
                // used.
                val reason = company?.let {
                    stringResource(R.string.doc_country_not_accepted_reason, it, country.name)
                } ?: stringResource(R.string.doc_country_not_accepted_reason_generic, country.name)
                // The polite live region makes screen readers announce the reason when it appears
                // after a tap.
                Text(
                    text = reason,
                    modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                    color = FlowColors.current.textSubtle,
                    style = FlowType.input
                )
            }
        }

        // Trailing content by case. Supported and enabled: a check mark, only if the row is
        // selected. Supported and disabled with no `disabledMessage`: the same branch, so no pill.
        // Supported and disabled with a message: a pill showing that message. Unsupported: a pill
        // with the message if the row is disabled and a message exists, otherwise the generic "not
        // supported" text.
        if (isSupportedByConfiguration && (isEnabled || disabledMessage == null)) {
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_vf_check),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = FlowColors.current.heading
                )
            }
        } else {
            // The pill's background uses `RoundedCornerShape(50)`, which gives fully rounded ends.
            Text(
                text = if (!isEnabled && disabledMessage != null) disabledMessage else stringResource(R.string.doc_country_not_supported),
                modifier = Modifier
                    .background(FlowColors.current.surface3, RoundedCornerShape(50))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = FlowColors.current.textSubtle,
                style = FlowType.small
            )
        }
    }
}

/**
 * `countries` defines which codes count as supported. With `listsUnsupported` set, every known
 * country is listed and the ones outside `countries` appear dimmed and explain their rejection. A
 * successful pick calls `onCountrySelected` and then `onDismiss`.
 */
@Composable
fun CountrySelectionModal(
    countries: List<Country>,
    selectedCountry: Country?,
    preselectedCountry: Country? = null,
    onCountrySelected: (Country) -> Unit,
    onDismiss: () -> Unit,
    title: String? = null,
    listsUnsupported: Boolean = false,
    isCountryEnabled: (Country) -> Boolean = { true },
    disabledLabel: String? = null
) {
    // The query lives only in this composable, so it starts empty each time the modal enters
    // composition.
    var searchText by remember { mutableStateOf("") }

    // Built from `countries`, not `countriesToUse`, so when `Country.all()` is listed, every
    // country outside the passed list is treated as unsupported.
    val supportedCodes = remember(countries) { countries.map { it.code }.toSet() }

    val countriesToUse = remember(countries, listsUnsupported) {
        // `listsUnsupported` swaps the source to the full country list. Support is still decided
        // by `supportedCodes`.
        if (listsUnsupported) Country.all() else countries
    }

    // The remember keys rebuild the derived state whenever the query, the source list or the
    // preselected country changes, so the filter never reads stale captured values.
    val displayedCountries by remember(searchText, countriesToUse, preselectedCountry) {
        derivedStateOf {
            // Search runs only for a non-empty query. An empty query shows the whole source list.
            val afterSearch = if (searchText.isNotEmpty()) Country.search(searchText, countriesToUse) else countriesToUse
            // The preselected country is shown separately above the list while not searching
            val finalList = if (searchText.isEmpty() && preselectedCountry != null) {
                // Example: with preselected FR and an empty query, FR is removed here and drawn as
                // the separate top row instead. Once the user types, FR stays in the results and
                // no top row is shown.
                afterSearch.filter { it.code != preselectedCountry.code }
            } else {
                afterSearch
            }

            finalList
        }
    }

    // A height fraction of 1 lets the sheet take the full screen height.
    SdkBottomSheet(onDismissRequest = onDismiss, containerColor = FlowColors.current.ground, fillMaxHeightFraction = 1f) {
        // `imePadding` lifts the content above the keyboard, so the list stays reachable while
        // typing a search.
        Column(modifier = Modifier.fillMaxSize().imePadding()) {
            // `title` falls back to the default prompt when the caller passes none.
            ModalHeader(title = title ?: stringResource(R.string.document_select_country), onClose = onDismiss)

            // Each keystroke writes straight into `searchText`, which re-runs the filter above.
            SearchField(
                text = searchText,
                onTextChange = { searchText = it },
                modifier = Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp).padding(bottom = 8.dp)
            )

            when {
                // This is checked before the search result, so an empty supported list shows this
                // view even when `listsUnsupported` would have listed every country.
                countries.isEmpty() -> {
                    NoCountriesView(Modifier.weight(1f))
                }
                // Example: `countries` is [FR], FR is preselected and the query is empty. The
                // filtered list is empty, but this branch is skipped, so the list still renders
                // with the FR row on top.
                displayedCountries.isEmpty() && (preselectedCountry == null || searchText.isNotEmpty()) -> {
                    EmptySearchView(Modifier.weight(1f))
                }
                else -> {
                    // The preselected country is passed only for an empty query, which matches the
                    // filter that removed it from `displayedCountries`.
                    CountryList(
                        countries = displayedCountries,
                        supportedCodes = supportedCodes,
                        sectioned = listsUnsupported,
                        selectedCountry = selectedCountry,
                        preselectedCountry = if (searchText.isEmpty()) preselectedCountry else null,
                        isCountryEnabled = isCountryEnabled,
                        disabledLabel = disabledLabel,
                        onCountrySelected = { country ->
                            onCountrySelected(country)
                            onDismiss()
                        },
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 32.dp, end = 32.dp)
                    )
                }
            }
        }
    }
}

/**
 * Centred message shown when the caller supplied no countries at all.
 */
@Composable
private fun NoCountriesView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.document_no_countries),
            color = FlowColors.current.textSubtle,
            style = FlowType.lede
        )
    }
}

/**
 * Centred icon, title and hint shown when a search leaves nothing to display.
 */
@Composable
private fun EmptySearchView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = ThemeManager.surface1
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        Text(
            text = stringResource(R.string.country_no_results),
            style = FlowType.sheetTitle,
            color = FlowColors.current.heading
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        Text(
            text = stringResource(R.string.country_try_different_search),
            style = FlowType.lede,
            color = FlowColors.current.textSubtle
        )
    }
}

/**
 * Header with a drag handle, a circular close button at the start, and the title centred across
 * the full width.
 */
@Composable
private fun ModalHeader(title: String, onClose: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            // Small pill drawn as the sheet's grab handle. It is decoration only and has no click
            // handling.
            Box(
                modifier = Modifier
                    .size(36.dp, 5.dp)
                    .clip(RoundedCornerShape(50))
                    .background(ThemeManager.sheetGrabber)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 24.dp)
        ) {
            // The close target is a 32dp circle, with clipping applied before `clickable` so the
            // ripple stays round.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(32.dp)
                    .clip(RoundedCornerShape(50))
                    .background(FlowColors.current.surface3)
                    .clickable { onClose() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.common_close),
                    modifier = Modifier.size(16.dp),
                    tint = ThemeManager.pillText
                )
            }

            // The title is aligned to the centre of the whole Box, not of the space left beside
            // the button, so it stays centred on screen.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = FlowColors.current.heading,
                style = FlowType.sheetTitle
            )

            // Balances the close button so the title stays centered
            Spacer(modifier = Modifier.align(Alignment.CenterEnd).size(32.dp))
        }
    }
}

/**
 * Single-line search input built on BasicTextField with a custom decoration: leading icon,
 * placeholder and clear button.
 */
@Composable
private fun SearchField(text: String, onTextChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // One shape is shared by the clip, the background and the border, so all three outline the
    // same rounded panel.
    val shape = RoundedCornerShape(ThemeManager.radiusPanel)
    BasicTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        textStyle = TextStyle(color = ThemeManager.pillText).merge(FlowType.lede),
        singleLine = true,
        cursorBrush = SolidColor(ThemeManager.panel),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(FlowColors.current.surface3, shape)
                    .border(2.dp, FlowColors.current.surface3, shape)
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 36dp box keeps the search icon's slot the same width whether or not text
                // is present.
                Box(modifier = Modifier.size(36.dp), contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ThemeManager.placeholder
                    )
                }

                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder sits under `innerTextField` in the same Box, so it occupies
                    // the text position and disappears with the first character.
                    if (text.isEmpty()) {
                        Text(
                            stringResource(R.string.country_search_placeholder),
                            color = ThemeManager.placeholder,
                            style = FlowType.lede
                        )
                    }
                    innerTextField()
                }

                // The clear button appears only when there is text, and it resets the query
                // through the same callback used for typing.
                if (text.isNotEmpty()) {
                    IconButton(
                        onClick = { onTextChange("") },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    )
}

/**
 * True only when the last item index is visible (the list's bottom fade; CountryModalCheck kind 0).
 * For 10 items, the last index is 9. With no items, `lastVisible` is null, so this stays false and
 * the fade remains.
 */
internal fun isLastItemVisible(listState: LazyListState): Boolean {
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
    val total = listState.layoutInfo.totalItemsCount
    return lastVisible != null && lastVisible.index == total - 1
}

/**
 * Overload for `unnamed.LazyListState` that runs the same check on its `real` value.
 */
internal fun isLastItemVisible(listState: unnamed.LazyListState): Boolean = isLastItemVisible(listState.real)

// The search field's clear button and a country row's pick, as the R8 groups DocumentFlowAction
// (kind 2) and ItemClickAction (kind 2) call them; they hand Unit back as a value.
internal fun clearSearchText(onTextChange: (String) -> Unit): Any {
    onTextChange("")
    return Unit
}

/**
 * Only invokes the callback; it does not dismiss anything by itself, unlike the modal's wrapper,
 * which also calls `onDismiss`.
 */
internal fun selectCountry(onCountrySelected: (Country) -> Unit, country: Country): Any {
    onCountrySelected(country)
    return Unit
}
