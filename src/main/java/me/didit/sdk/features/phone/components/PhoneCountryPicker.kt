/*
 * Renders a searchable country list inside a bottom sheet for the phone step. The search text
 * lives in local Compose state, and the rows are built once per countries list and sorted by name.
 * Those rows are then filtered against the current search on every recomposition. A row tap
 * reports its code and closes the sheet, and the row equal to selectedAlpha2 gets a faint tint.
 */
package me.didit.sdk.features.phone.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Bottom sheet for choosing the country of a phone number: a search row (with a clear button once
 * something is typed) over one row per alpha-2 code in [countries] (flag, name, +calling code).
 * Choosing a row calls [onSelect] with its code, then [onDismiss].
 */
@Composable
fun PhoneCountryPicker(
    countries: List<String>,
    selectedAlpha2: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts empty, so every row shows until the user types, and is kept only while the sheet
    // stays composed.
    var search by remember { mutableStateOf("") }
    // Keyed on countries, so names and calling codes are looked up again only when the list
    // changes. Each row is code, name and a nullable calling code. In the filter below, typing
    // "+44" is stripped to "44" and matches any calling code containing it, while "de" matches
    // names containing "de" or the code DE exactly.
    val rows = remember(countries) {
        countries.map { Triple(it, CountryUtils.getCountryName(it), CountryUtils.alpha2ToCallingCode(it)) }
            .sortedBy { it.second }
    }
    // The search matches the name, the code or the calling code.
    val shown = rows.filter { (code, name, calling) ->
        search.isBlank() || name.contains(search, ignoreCase = true) ||
            code.equals(search, ignoreCase = true) || calling.orEmpty().contains(search.removePrefix("+"))
    }
    // Dismissing the sheet without choosing a row calls only onDismiss, so no selection is
    // reported.
    SdkBottomSheet(onDismissRequest = onDismiss) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description.
            Icon(Icons.Default.Search, contentDescription = null, modifier = Modifier.size(20.dp), tint = ThemeManager.surface1)
            // Each keystroke replaces search, which recomposes the picker and re-runs the filter.
            BasicTextField(
                value = search,
                onValueChange = { search = it },
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                textStyle = FlowType.sheetText.copy(color = ThemeManager.primary),
                singleLine = true,
                cursorBrush = SolidColor(ThemeManager.button1),
                decorationBox = { inner ->
                    Box {
                        // The placeholder shows only while the field is empty and is drawn before
                        // inner, so the typed text sits on top of it.
                        if (search.isEmpty()) {
                            Text(stringResource(R.string.common_search), style = FlowType.sheetText.copy(color = ThemeManager.placeholder))
                        }
                        inner()
                    }
                },
            )
            // The clear button appears only once something is typed.
            if (search.isNotEmpty()) {
                // Emptying search brings back the placeholder and the full list.
                IconButton(onClick = { search = "" }) {
                    Icon(Icons.Default.Close, contentDescription = "Clear", modifier = Modifier.size(17.dp), tint = ThemeManager.surface1)
                }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Rows are keyed by alpha-2 code so items stay stable as the filter changes. Because
            // LazyColumn rejects duplicate keys, countries must not contain the same code twice.
            items(shown, key = { it.first }) { (code, name, calling) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (code == selectedAlpha2) ThemeManager.primary.copy(alpha = 0.06f) else Color.Transparent)
                        .clickable {
                            // The choice is reported before the dismiss, so the caller already
                            // holds the new code when the sheet closes.
                            onSelect(code)
                            onDismiss()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RemoteFlagView(code, 20.dp)
                    // Long names take the remaining width and are cut to one line with an
                    // ellipsis, so the calling code stays visible.
                    Text(
                        text = name,
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = FlowType.sheetText.copy(color = ThemeManager.primary),
                    )
                    // A code with no known calling code shows no "+" text at all instead of
                    // "+null".
                    if (calling != null) {
                        Text("+$calling", style = FlowType.sheetText.copy(color = ThemeManager.secondary))
                    }
                }
            }
        }
    }
}
