/*
 * Renders a questionnaire phone answer: a country trigger that shows a flag and calling code, a
 * phone-keyboard number field beside it, and a searchable country popup below both.
 * QuestionnairePhoneInput keeps two pieces of local state, whether the popup is open and the
 * measured size of the row; the trigger toggles the first, and the popup takes its width and
 * offset from the second. Nothing is changed in place: the number field and the country list each
 * report a copy of PhoneNumberData through onPhoneChange, so the caller must pass that copy back
 * as phone. The private getters at the end supply the shared shape and text styles.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.models.session.PhoneNumberData
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import java.util.Locale

@Composable
fun QuestionnairePhoneInput(
    question: QuestionnaireQuestion,
    phone: PhoneNumberData,
    onPhoneChange: (PhoneNumberData) -> Unit,
) {
    // Popup visibility: the trigger toggles it, and it is cleared by a dismiss request or by
    // choosing a country.
    var showDropdown by remember { mutableStateOf(false) }
    // Measured size of the row so the dropdown can match its width and sit below it.
    var rowSize by remember { mutableStateOf(IntSize.Zero) }
    // Used to turn the row's pixel measurements into dp and the 8dp gap into pixels.
    val density = LocalDensity.current

    Box(modifier = Modifier.fillMaxWidth()) {
        // [country trigger] [phone number input filling remaining space]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { rowSize = it.size },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Because onClick flips the flag, tapping the trigger while the popup is open closes
            // it.
            PhoneCountryTrigger(
                phone = phone,
                expanded = showDropdown,
                onClick = { showDropdown = !showDropdown },
            )

            // Only the number is replaced, and the current country and calling code are kept. The
            // question's own placeholder is used when it has one; otherwise the string resource is
            // used.
            PhoneNumberField(
                value = phone.number,
                onValueChange = { onPhoneChange(phone.copy(number = it)) },
                placeholder = question.placeholder ?: stringResource(R.string.phone_placeholder),
                modifier = Modifier.weight(1f),
            )
        }

        // Country dropdown popup, shown 8dp below the row once it has been measured
        if (showDropdown && rowSize.width > 0) {
            // The vertical offset is the row height plus 8dp in pixels. For example, a 144px row
            // at density 3 gives 144 + 24 = 168px. focusable is true so the search field inside
            // the popup can take keyboard input.
            Popup(
                offset = IntOffset(0, rowSize.height + with(density) { 8.dp.roundToPx() }),
                onDismissRequest = { showDropdown = false },
                properties = PopupProperties(focusable = true),
            ) {
                // The width is the row's pixel width converted back to dp, so the list lines up
                // with the row. On selection the calling code is looked up from the alpha-2 code,
                // and "1" is stored if the lookup returns null. The popup then closes.
                PhoneCountryDropdown(
                    width = with(density) { rowSize.width.toDp() },
                    selectedAlpha2 = phone.countryCode,
                    onSelect = { alpha2 ->
                        val callingCode = CountryUtils.alpha2ToCallingCode(alpha2)
                        onPhoneChange(phone.copy(countryCode = alpha2, callingCode = callingCode ?: "1"))
                        showDropdown = false
                    },
                )
            }
        }
    }
}

@Composable
private fun PhoneCountryTrigger(
    phone: PhoneNumberData,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // A new shape is read on each recomposition, using the theme's button radius.
    val shape = fieldButtonRadius
    // The border colour switches to surface2 only while the popup is open, and stays transparent
    // otherwise.
    val borderColor = if (expanded) ThemeManager.surface2 else Color.Transparent
    // Animates the chevron between 0 and -180 degrees as expanded changes, so it turns over while
    // the popup is open.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) -180f else 0f,
        label = "phone_chevron_rotate",
    )

    Row(
        modifier = Modifier
            .heightIn(min = 48.dp)
            .clip(shape)
            .background(ThemeManager.surface2)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty country code shows the "US" flag and an empty calling code shows "+1".
            // These fallbacks only affect what is displayed; phone itself is not changed.
            RemoteFlagView(phone.countryCode.ifEmpty { "US" }, 20.dp)
            Text(
                text = "+${phone.callingCode.ifEmpty { "1" }}",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = triggerLabelStyle,
            )
        }
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(16.dp).rotate(rotation),
            tint = ThemeManager.pillText,
        )
    }
}

/**
 * Stateless: the text lives in the parent, and every keystroke goes out through onValueChange
 * before it comes back as value.
 */
@Composable
private fun PhoneNumberField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    val shape = fieldButtonRadius
    val textStyle = fieldTextStyle.copy(color = ThemeManager.pillText)

    Box(
        modifier = modifier
            .heightIn(min = 48.dp)
            .clip(shape)
            .background(ThemeManager.surface2)
            .border(2.dp, ThemeManager.surface2, shape)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            cursorBrush = SolidColor(ThemeManager.pillText),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn only while the text is empty, and it is checked
                    // against value, not the field's internal state.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            style = textStyle.copy(color = ThemeManager.placeholder),
                        )
                    }
                    // Drawn after the placeholder so the cursor and the typed text sit on top of
                    // it.
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Because the popup leaves composition when it closes, searchText and countries start fresh each
 * time the dropdown opens.
 */
@Composable
private fun PhoneCountryDropdown(
    width: Dp,
    selectedAlpha2: String,
    onSelect: (String) -> Unit,
) {
    var searchText by remember { mutableStateOf("") }
    val shape = fieldButtonRadius
    // Built from the ISO country codes. Any code without a calling code is dropped. Labels read
    // "Name (+code)" and are sorted alphabetically, so entries order by country name first.
    val countries = remember {
        Locale.getISOCountries()
            .mapNotNull { alpha2 ->
                val callingCode = CountryUtils.alpha2ToCallingCode(alpha2) ?: return@mapNotNull null
                val name = CountryUtils.getCountryName(alpha2)
                PhoneCountryOption(alpha2, callingCode, "$name (+$callingCode)")
            }
            .sortedBy { it.dropdownLabel }
    }
    // Recomputed only when searchText changes. The match is a case-insensitive substring test on
    // the whole label, so typing "44" also matches any "(+44)" entry. An empty search returns the
    // full list.
    val filtered = remember(searchText, countries) {
        if (searchText.isEmpty()) countries
        else countries.filter { it.dropdownLabel.contains(searchText, ignoreCase = true) }
    }

    // Height is capped at 250dp. The list below takes whatever height is left after the search
    // row, through its weight.
    Box(
        modifier = Modifier
            .width(width)
            .heightIn(max = 250.dp)
            .shadow(6.dp, shape)
            .clip(shape)
            .background(ThemeManager.surface2)
            .border(1.dp, ThemeManager.surface2, shape)
            .padding(8.dp),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Search row: icon + search field
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.size(36.dp).padding(start = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ThemeManager.surface1,
                    )
                }
                // Search text is held only inside this dropdown, so it is never passed to
                // onPhoneChange.
                BasicTextField(
                    value = searchText,
                    onValueChange = { searchText = it },
                    modifier = Modifier.weight(1f).padding(start = 8.dp),
                    textStyle = fieldTextStyle.copy(color = ThemeManager.pillText),
                    singleLine = true,
                    cursorBrush = SolidColor(ThemeManager.button1),
                    decorationBox = { innerTextField ->
                        Box {
                            if (searchText.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.common_search),
                                    style = fieldTextStyle.copy(color = ThemeManager.placeholder),
                                )
                            }
                            innerTextField()
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.height(4.dp))

            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Items are keyed on the code and calling-code pair. The highlight compares only
                // the alpha-2 code with selectedAlpha2.
                items(filtered, key = { it.code to it.callingCode }) { option ->
                    PhoneCountryListItem(
                        option = option,
                        selected = option.code == selectedAlpha2,
                        onClick = { onSelect(option.code) },
                    )
                }
            }
        }
    }
}

@Composable
private fun PhoneCountryListItem(
    option: PhoneCountryOption,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A selected row gets pillText at 6% alpha behind it; other rows stay transparent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) ThemeManager.pillText.copy(alpha = 0.06f) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteFlagView(option.code, 20.dp)
        Text(
            text = option.dropdownLabel,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = fieldTextStyle.copy(color = ThemeManager.pillText),
        )
    }
}

private val fieldButtonRadius: RoundedCornerShape
    @Composable get() = RoundedCornerShape(ThemeManager.radiusButton)

private val fieldTextStyle: TextStyle
    get() = FlowType.sheetText

/**
 * Used only for the trigger's calling-code label, with the pill text colour already applied.
 */
private val triggerLabelStyle: TextStyle
    @Composable get() = FlowType.lede.copy(color = ThemeManager.pillText)

/**
 * code holds the alpha-2 country code. dropdownLabel is the single string used for sorting, search
 * matching and display.
 */
private data class PhoneCountryOption(
    val code: String,
    val callingCode: String,
    val dropdownLabel: String,
)
