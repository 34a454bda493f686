/*
 * Renders the country picker: a search field bound to queryState, then one selectable row per
 * covered country that matches the query. Each row shows the country's flag and, when the config
 * lists the country, its institution count. Tapping a row passes the country code to
 * actions.selectCountry.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.bank.BankState
import me.didit.sdk.models.Country

@Suppress("FunctionName")
private class BankCountryScreen(
    private val covered: List<Country>,
    private val queryState: MutableState<String>,
    private val state: BankState,
    private val actions: BankActions,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val query = queryState.value
        val title = stringResource(R.string.bank_country_search_placeholder)
        // Edits write straight into queryState, which triggers the recomposition that reruns the
        // search below.
        BankSearchField(query, title) { queryState.value = it }
        // Whitespace around the typed query is trimmed before searching.
        val countries = Country.search(queryState.value.trim(), covered)
        countries.forEachIndexed { index, country ->
            val institutionCount = state.config?.countryDetails?.firstOrNull {
                it.country == country.code
            }?.institutionCount
            val countText = institutionCount?.let {
                // A count of 1 picks the singular string; 0 or 3 pick the plural one, formatted
                // with the number.
                stringResource(if (it == 1) R.string.bank_picker_found_one else R.string.bank_picker_found_other, it)
            }
            // The highlight uses waysCountry and falls back to state.country when that is null.
            // The first row gets 16 dp of top spacing and later rows get 6 dp.
            BankRow(
                country.name,
                BankCountryFlag(country),
                countText,
                isSelected = (country.code == (state.waysCountry ?: state.country)),
                selectable = true,
                top = if (index == 0) 16f.dp else 6f.dp,
            ) { actions.selectCountry(country.code) }
        }
    }
}
