/*
 * Renders the body of a language picker sheet: a bordered search field above a scrollable list of
 * languages. Everything it draws comes from constructor values, and the search text lives in the
 * caller-owned queryState, so typing only writes that state. The list renders shown exactly as
 * given and is not filtered here by the query. Tapping a row hands that language to onSelect.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.util.Locale
import me.didit.sdk.R
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowDimens
import me.didit.sdk.ui.theme.FlowType

/**
 * Language sheet body: bordered search field and the scrollable language list.
 */
internal class LanguageSheetContent(
    private val colors: FlowColors,
    private val shown: List<SupportedLanguage>,
    private val current: SupportedLanguage,
    private val onSelect: (SupportedLanguage) -> Unit,
    private val uiLocale: Locale,
    private val queryState: MutableState<String>,
) {
  @Suppress("UNUSED_PARAMETER")
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // Delegating to the caller's MutableState means edits persist across recompositions, and the
    // caller sees every keystroke.
    var query by queryState
    val sidePadding = FlowDimens.sidePadding

    // The outer padding spaces the field from the sheet edges, while the inner 14.dp horizontal
    // padding sits inside the rounded border, and heightIn keeps the touch target at least 48.dp
    // tall.
    Row(
        modifier =
            Modifier.padding(horizontal = sidePadding, vertical = 8.dp)
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .border(1.dp, colors.fieldLine, RoundedCornerShape(14.dp))
                .background(colors.surface, RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // The icon is decorative, so a null description keeps screen readers on the field alone.
      Icon(
          painter = painterResource(R.drawable.ic_flow_search),
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = colors.textSubtle,
      )

      // The count comes from every SupportedLanguage entry, not shown.size, so with 40 entries and
      // 3 matches the placeholder still reads 40.
      val placeholder = stringResource(R.string.flow_language_search, SupportedLanguage.entries.size)

      // weight(1f) gives this Box the row width left after the 18.dp icon and the 10.dp gap, and
      // the Box stacks the placeholder under the field.
      Box(modifier = Modifier.weight(1f)) {
        // Placeholder is hidden from accessibility; the field carries it as its description.
        if (query.isEmpty()) {
          // Drawn only while the query is empty, so the first typed character removes it.
          Text(
              text = placeholder,
              modifier = Modifier.clearAndSetSemantics {},
              color = colors.textFaint,
              style = FlowType.input,
          )
        }

        BasicTextField(
            value = query,
            onValueChange = { query = it },
            modifier =
                Modifier.fillMaxWidth().semantics(mergeDescendants = false) {
                  // The placeholder stays the field's spoken description even after the visible
                  // hint disappears.
                  contentDescription = placeholder
                },
            textStyle = FlowType.input.copy(color = colors.heading),
            singleLine = true,
            cursorBrush = SolidColor(colors.accent),
        )
      }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 24.dp, start = 20.dp, end = 20.dp),
    ) {
      // Keying rows by code keeps their identity stable as shown changes; a duplicate code would
      // make LazyColumn throw.
      items(items = shown, key = { it.code }) { lang ->
        LanguageRow(
            language = lang,
            selected = lang == current,
            colors = colors,
            onSelect = onSelect,
            locale = uiLocale,
        )
      }
    }
  }
}
