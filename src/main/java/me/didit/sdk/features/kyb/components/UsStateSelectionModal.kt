/*
 * Provides a US state picker made of two parts: a button that shows the current choice, and a
 * full-height bottom sheet where the user filters states and picks one. UsStateSelectorButton
 * turns a stored state code into a display name. UsStateSelectionModal holds the search text,
 * passes it to searchUsStates, and shows either the filtered StateList or EmptySearchView. Picking
 * a row calls the caller's onStateSelected and then onDismiss, so the sheet closes after each
 * choice. The button and the modal share no state, so the caller decides when the sheet opens and
 * stores the chosen code.
 */
package me.didit.sdk.features.kyb.components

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.kyb.UsState
import me.didit.sdk.features.kyb.searchUsStates
import me.didit.sdk.features.kyb.usStateName
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.bottomFadingEdge
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.ComposeCall

/**
 * Draws the sheet's grab handle and a title row. In the title row a 32dp close button sits at the
 * start and a matching 32dp spacer sits at the end, so the title is centered across the full width
 * rather than in the space left over.
 */
@Composable
private fun ModalHeader(onClose: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The grab handle is a 36 by 5 dp pill clipped to a circle and centered horizontally above
        // the title row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp, 5.dp)
                    .clip(CircleShape)
                    .background(color = ThemeManager.sheetGrabber)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 24.dp)
        ) {
            // Tapping this circle calls onClose, which the modal wires to onDismiss, so it closes
            // the sheet the same way a dismiss request does.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(ThemeManager.surface2)
                    .clickable { onClose() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(id = R.string.common_close),
                    modifier = Modifier.size(16.dp),
                    tint = ThemeManager.pillText
                )
            }
            Text(
                text = stringResource(id = R.string.kyb_field_region),
                modifier = Modifier.align(Alignment.Center),
                color = ThemeManager.primary,
                style = DiditTypography.headline
            )
            // Balances the close button so the title stays centered
            Spacer(modifier = Modifier.align(Alignment.CenterEnd).size(32.dp))
        }
    }
}

/** ModalHeader drawn again (ParamsLambda kind 8); bit 0x2 of defaults leaves the modifier at its default. */
internal fun renderModalHeader(onClose: () -> Unit, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, force: Int): Any {
    // A null modifier is also replaced with the default Modifier, whatever the defaults bits say,
    // and the function returns Unit in every case.
    ComposeCall.run(composer) { ModalHeader(onClose, if (defaults and 2 != 0 || modifier == null) Modifier else modifier) }
    return Unit
}

/**
 * Keeps no state of its own: the text and every edit come from and go back to the modal's
 * searchText. The visible styling is built in decorationBox around the bare inner text field.
 */
@Composable
private fun SearchField(text: String, onTextChange: (String) -> Unit, modifier: Modifier = Modifier) {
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
                    .background(ThemeManager.surface2, shape)
                    .border(2.dp, ThemeManager.surface2, shape)
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(36.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ThemeManager.placeholder
                    )
                }
                // The weight makes the input slot take all the width left between the 36dp icon
                // box and the optional clear button.
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder is drawn in the same Box underneath the inner field, and
                    // only while the text is empty, so the cursor still shows over it.
                    if (text.isEmpty()) {
                        Text(
                            text = stringResource(id = R.string.country_search_placeholder),
                            color = ThemeManager.placeholder,
                            style = FlowType.lede
                        )
                    }
                    innerTextField()
                }
                // The clear button exists only while there is text; pressing it sends an empty
                // string through onTextChange, which resets the modal's search and the filtered
                // list.
                if (text.isNotEmpty()) {
                    IconButton(
                        onClick = { onTextChange("") },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(Icons.Filled.Close, null)
                    }
                }
            }
        }
    )
}

/**
 * Shows the filtered states in a lazy column with a bottom fade that stays on until the user
 * reaches the end.
 */
@Composable
private fun StateList(list: List<UsState>, selectedStateCode: String, onStateSelected: (UsState) -> Unit, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    // The bottom fade is hidden once the last item is on screen
    val isLastItemVisible by remember {
        // derivedStateOf makes this composable read a single Boolean, so it recomposes only when
        // the last-item check flips, not on every scroll frame.
        derivedStateOf { isLastItemVisible(listState) }
    }

    Box(modifier = modifier) {
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .bottomFadingEdge(ThemeManager.background, !isLastItemVisible),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Items are keyed by state code, so codes must be unique within the list, because
            // LazyColumn rejects duplicate keys. With keys, a row keeps its state while the filter
            // reorders rows.
            items(
                count = list.size,
                key = { index -> list[index].code },
                contentType = { null }
            ) { index ->
                val state = list[index]
                // Only the passed code is uppercased, so "ca" matches a state whose code is stored
                // as "CA". A code stored in lowercase would never match.
                val isSelected = (state.code == selectedStateCode.uppercase())
                StateListItem(
                    state = state,
                    selected = isSelected,
                    onClick = { onStateSelected(state) }
                )
            }
        }
    }
}

/**
 * A selected row differs only by its bold name. The state code is drawn at the end in a smaller
 * caption style, and the whole row, clipped to rounded corners, is the click target.
 */
@Composable
private fun StateListItem(state: UsState, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.name,
            modifier = Modifier.weight(1f),
            color = ThemeManager.secondary,
            style = FlowType.lede,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
        Text(
            text = state.code,
            color = ThemeManager.surface1,
            style = DiditTypography.smallCaption
        )
    }
}

/**
 * Shows the chosen state, or the region label as a placeholder, inside a full-width rounded row
 * that calls onClick when enabled.
 */
@Composable
fun UsStateSelectorButton(selectedState: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // A blank value shows the placeholder in the secondary color. Otherwise the code is looked up
    // with usStateName, and if the lookup returns null the raw string itself is shown, so an
    // unknown code stays visible instead of disappearing.
    val displayName = if (selectedState.isBlank()) {
        null
    } else {
        selectedState.usStateName() ?: selectedState
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .background(ThemeManager.surface2)
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = displayName ?: stringResource(id = R.string.kyb_field_region),
            modifier = Modifier.weight(1f),
            color = if (displayName != null) ThemeManager.pillText else ThemeManager.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FlowType.lede.copy(fontWeight = FontWeight.Medium)
        )
        // When disabled, the row still draws its text but ignores clicks and drops the dropdown
        // arrow.
        if (enabled) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp).size(20.dp),
                tint = ThemeManager.pillText
            )
        }
    }
}

/**
 * The sheet fills the full height. imePadding on the column keeps the search field and the list
 * above the on-screen keyboard.
 */
@Composable
internal fun UsStateSelectionModal(selectedStateCode: String, onStateSelected: (UsState) -> Unit, onDismiss: () -> Unit) {
    // The search text lives only as long as the modal is in composition, so each time the sheet is
    // opened again the search starts empty.
    val searchText = remember { mutableStateOf("") }
    // Keyed on the current text, so searchUsStates runs again whenever the query changes, and
    // displayedStates always matches what is typed.
    val displayedStates by remember(searchText.value) { derivedStateOf { searchUsStates(searchText.value) } }
    SdkBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = ThemeManager.background,
        fillMaxHeightFraction = 1f,
        content = {
            Column(modifier = Modifier.fillMaxSize().imePadding()) {
                ModalHeader(onClose = onDismiss)
                SearchField(
                    text = searchText.value,
                    onTextChange = { value -> searchText.value = value },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp).padding(bottom = 8.dp)
                )
                // Both branches take weight(1f), so the header and the search field keep their
                // place at the top while the area below switches between results and the empty
                // view.
                if (displayedStates.isEmpty()) {
                    EmptySearchView(modifier = Modifier.weight(1f))
                } else {
                    // Remembered on both callbacks, so the wrapped lambda keeps its identity
                    // across recompositions. It selects first and dismisses second, so the caller
                    // receives the state before the sheet closes.
                    val onSelectWithClose = remember(onStateSelected, onDismiss) {
                        { state: UsState -> onStateSelected(state); onDismiss() }
                    }
                    StateList(
                        list = displayedStates,
                        selectedStateCode = selectedStateCode,
                        onStateSelected = onSelectWithClose,
                        modifier = Modifier.weight(1f).padding(horizontal = 32.dp)
                    )
                }
            }
        }
    )
}

/**
 * Centered message with a large search icon, shown when the query matches no state. It uses the
 * country-search strings for its title and hint.
 */
@Composable
private fun EmptySearchView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = ThemeManager.surface1
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        Text(
            text = stringResource(id = R.string.country_no_results),
            color = ThemeManager.primary,
            style = DiditTypography.headline
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        Text(
            text = stringResource(id = R.string.country_try_different_search),
            color = ThemeManager.secondary,
            style = FlowType.lede
        )
    }
}

/**
 * Whether the state list's last item is on screen (CountryModalCheck kind 2). An empty list yields
 * null and keeps the fade on. The modal never passes an empty list here, because it shows
 * EmptySearchView instead.
 */
internal fun isLastItemVisible(listState: LazyListState): Boolean {
    // Reads the current layout. For example, with 50 items the total is 50, so the check is true
    // only when the last visible item has index 49; if the last visible index is 44, the fade
    // stays on.
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
    return lastVisible != null && lastVisible.index == listState.layoutInfo.totalItemsCount - 1
}

/**
 * Overload for the wrapper type: it unwraps real and delegates to the check above, so both forms
 * give the same answer.
 */
internal fun isLastItemVisible(listState: unnamed.LazyListState): Boolean = isLastItemVisible(listState.real)
