/*
 * Builds the bottom sheets of the verification flow. FlowSheet draws a dimming scrim and a panel
 * that rises into place, holding a header, content that can shrink, and an optional footer;
 * LanguageSheet and DataUseSheet supply that content for picking a language and for explaining
 * data use. FlowLanguageHost keeps the language sheet's open state and hands an opener callback
 * and a focus requester down through LocalFlowChrome. FlowSheetFocusReturn gives keyboard focus
 * back to that requester once the sheet closes. Language names come from java.util.Locale, and the
 * fading-edge modifiers paint gradients over content edges while a flag or a scroll state allows
 * it.
 */
package me.didit.sdk.ui.components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.min
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.ui.LocalLanguageSwitcher
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.flow.dataItem
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowDimensValues as FlowDimens
import me.didit.sdk.ui.theme.FlowMotionValues as FlowMotion
import me.didit.sdk.ui.theme.FlowType
import unnamed.ComposeCall

/**
 * Bottom sheet over a dimming scrim. It rises and fades in on appear and keeps keyboard focus inside.
 */
@Composable
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Suppress("FunctionName")
internal fun BoxScope.FlowSheet(
    title: String,
    onClose: () -> Unit,
    maxWidth: Dp = Dp.Unspecified,
    back: FlowSheetBack? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val fc = FlowColors.current
    // 1 = fully lowered and transparent, 0 = in place.
    val rise = remember { Animatable(1f) }
    // Keyed on Unit, so it runs once when the sheet enters composition and not again on
    // recomposition; the value moves from 1 to 0 over 460 ms.
    LaunchedEffect(Unit) { rise.animateTo(0f, tween(460, easing = FlowMotion.emphasized)) }
    // At rise 1 the panel is shifted down by this many pixels; at density 3 that is 72 px, so at
    // rise 0.5 it is 36 px low.
    val risePx = with(LocalDensity.current) { 24.dp.toPx() }

    // Back goes to the parent view when there is one, else closes the sheet.
    BackHandler { (back?.onClick ?: onClose).invoke() }

    // Keyed on the input mode, so switching from touch to keyboard while the sheet is open pulls
    // focus into the panel; touch input never moves focus here.
    val sheetFocus = remember { FocusRequester() }
    val inputMode = LocalInputModeManager.current.inputMode
    LaunchedEffect(inputMode) {
        if (inputMode == InputMode.Keyboard) sheetFocus.requestFocus()
    }

    val closeLabel = stringResource(R.string.common_close)
    // The scrim's black alpha is (1 - rise) * 0.36, so it goes from 0 to 0.36 as the panel rises,
    // for example 0.18 at rise 0.5. Tapping it closes the sheet without a ripple.
    Box(
        Modifier
            .matchParentSize()
            .background(Color.Black.copy(alpha = (1f - rise.value) * 0.36f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClickLabel = closeLabel,
                onClick = onClose,
            )
            .semantics {
                contentDescription = closeLabel
                // Index 1 puts the scrim after siblings that keep the default index 0, so screen
                // readers reach the panel before the close target.
                traversalIndex = 1f
            }
    )
    // Modifier order matters. The status bar inset and the 48 dp top gap come before the width
    // cap, so a tall panel stops short of the status bar. Dp.Unspecified leaves the width
    // uncapped. Exit = Cancel traps keyboard focus inside the group. The navigation bar and
    // keyboard insets come after the background, so the surface reaches under them while its
    // children stay above.
    Column(
        Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 48.dp)
            .widthIn(max = maxWidth)
            .graphicsLayer {
                // Applied at the layer stage: at rise 1 the panel is risePx lower and fully
                // transparent, at rise 0 it is in place and opaque.
                translationY = rise.value * risePx
                alpha = 1f - rise.value
            }
            .clip(RoundedCornerShape(topStart = FlowDimens.sheetRadius, topEnd = FlowDimens.sheetRadius))
            .background(fc.surface)
            .focusRequester(sheetFocus)
            .focusProperties { exit = { FocusRequester.Cancel } }
            .focusGroup()
            // Keeps taps on the sheet from reaching the scrim.
            .pointerInput(Unit) {}
            .semantics { paneTitle = title }
            .navigationBarsPadding()
            .imePadding()
    ) {
        // A small pill drawn above the header; no drag gesture is attached to it here.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
                .size(36.dp, 5.dp)
                .background(fc.lineStrong, RoundedCornerShape(3.dp))
        )
        FlowSheetHeader(title, onClose, back)
        // A weight without fill lets the content shrink when the panel hits its height limit, so
        // the header and footer stay visible, but does not stretch short content.
        Column(Modifier.weight(1f, fill = false)) {
            content()
        }
        // The footer area, with its padding and 6 dp spacing, is laid out only when a footer is
        // given.
        if (footer != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(FlowDimens.sidePadding, 12.dp, FlowDimens.sidePadding, 12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                footer()
            }
        }
    }
}

/**
 * Moves keyboard focus back to [opener] after a sheet that was [open] closes.
 */
@Composable
fun FlowSheetFocusReturn(open: Boolean, opener: FocusRequester) {
    val inputMode = LocalInputModeManager.current
    // Records that the sheet has been seen open, so the first composition with open = false does
    // not pull focus to the opener.
    var opened by remember { mutableStateOf(false) }
    LaunchedEffect(open) {
        if (open) {
            opened = true
        } else if (opened) {
            opened = false
            // Reads the mode when the close happens; after a touch close, focus is left alone.
            if (inputMode.inputMode == InputMode.Keyboard) {
                try {
                    opener.requestFocus()
                } catch (ignored: Throwable) {
                    // The opener may no longer be attached.
                }
            }
        }
    }
}

/**
 * Hosts [content] with a language sheet that the flow chrome can open.
 */
@Composable
fun FlowLanguageHost(chrome: FlowChrome = FlowChrome(), content: @Composable BoxScope.() -> Unit) {
    // Recomposes the host when the configuration changes.
    LocalConfiguration.current
    // Falls back to the default configuration when the SDK has none set.
    val configuration = DiditSdk.configuration ?: Configuration.DEFAULT
    // Null when the context is not an Activity.
    val activity = LocalContext.current as? Activity
    // May be null; picking a language then only closes the sheet.
    val switcher = LocalLanguageSwitcher.current
    var languageOpen by remember { mutableStateOf(false) }
    // The same requester goes into LocalFlowChrome and into FlowSheetFocusReturn, so whatever
    // element attaches it gets focus back after the sheet closes.
    val languageFocus = remember { FocusRequester() }
    // An explicitly configured language wins over the device locale.
    val language = configuration.languageLocale ?: SupportedLanguage.fromDeviceLocale()
    FlowSheetFocusReturn(languageOpen, languageFocus)
    // Keeps only the primary subtag, upper-cased with Locale.ROOT so the result does not depend on
    // the device locale: "pt-BR" gives "PT". Null hides the label when the selector is turned off.
    val languageLabel = if (configuration.showLanguageSelector) {
        language.code.substringBefore('-').uppercase(Locale.ROOT)
    } else {
        null
    }
    // Remembered so the chrome copy gets the same lambda instance on every recomposition.
    val onLanguage = remember { { languageOpen = true } }
    CompositionLocalProvider(
        LocalFlowChrome provides chrome.copy(
            languageCode = languageLabel,
            onLanguage = onLanguage,
            languageFocus = languageFocus,
        )
    ) {
        Box(Modifier.fillMaxSize()) {
            content()
            // Drawn after the content in the same Box, so the sheet and its scrim sit on top of
            // it.
            if (languageOpen) {
                LanguageSheet(
                    language,
                    setLanguage = { selected ->
                        languageOpen = false
                        switcher?.switchTo(selected) { Unit }
                    },
                    onClose = { languageOpen = false },
                )
            }
        }
    }
}

/** FlowLanguageHost drawn again (ParamsLambda kind 1); bit 0x1 of defaults leaves the chrome at its default. */
internal fun restartFlowLanguageHost(chrome: FlowChrome?, content: @Composable BoxScope.() -> Unit, changed: Int, defaults: Int, composer: Composer, force: Int): Any {
    // Uses a fresh default FlowChrome when bit 0 of defaults is set or chrome is null; defaults =
    // 3 with a non-null chrome still gives the default. The result is Unit.
    ComposeCall.run(composer) { FlowLanguageHost(if (defaults and 1 != 0 || chrome == null) FlowChrome() else chrome, content) }
    return Unit
}

/**
 * Sheet header: optional back button, title and close button.
 */
@Composable
fun FlowSheetHeader(title: String, onClose: () -> Unit, back: FlowSheetBack? = null) {
    val fc = FlowColors.current
    // With a back button the start padding drops to 8 dp and items are spaced 4 dp apart; without
    // one the title starts at the side padding.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = if (back != null) 8.dp else FlowDimens.sidePadding, top = 10.dp, end = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(if (back == null) 0.dp else 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (back != null) FlowIconButton(
            R.drawable.ic_flow_chevron_left,
            back.label,
            { back.onClick.invoke() },
            mirrored = true
        )
        // The weight gives the title all remaining width, which pushes the close button to the
        // end; the heading semantics let screen readers jump to it.
        Text(
            title,
            Modifier
                .weight(1f)
                .semantics { heading() },
            color = fc.heading,
            style = FlowType.sheetTitle
        )
        FlowIconButton(R.drawable.ic_flow_x, stringResource(R.string.common_close), onClose, iconSize = 20.dp)
    }
}

/**
 * Language picker with native names and a search over native name, localized name and code.
 */
@Composable
fun BoxScope.LanguageSheet(
    language: SupportedLanguage,
    setLanguage: (SupportedLanguage) -> Unit,
    onClose: () -> Unit,
) {
    val fc = FlowColors.current
    // Held only while the sheet is composed, so reopening the sheet starts with an empty search.
    var query by remember { mutableStateOf("") }
    // Localized names are shown in the currently selected language.
    val displayLocale = locale(language)
    // Recomputed only when the current language changes; the text filter below runs on every
    // recomposition.
    val locales = remember(language) {
        // Current language first, then a pinned shortlist, then the rest alphabetically by autonym.
        val pinned = LANGUAGES_FIRST.filter { it != language }
        val rest = SupportedLanguage.entries
            .filter { it !in listOf(language) + pinned }
            .sortedBy { autonym(it) }
        listOf(language) + pinned + rest
    }
    // A blank query shows every language. Otherwise the trimmed query must appear, ignoring case,
    // in the autonym, the localized name or the code: " deu " becomes "deu" and matches "Deutsch".
    val filtered = locales.filter { l ->
        query.isBlank() || listOf(
            autonym(l), displayName(l, displayLocale), l.code
        ).any { it.contains(query.trim(), ignoreCase = true) }
    }
    // Width is capped at 640 dp so rows do not stretch across wide screens.
    FlowSheet(
        stringResource(R.string.flow_language_title), onClose, maxWidth = 640.dp
    ) {
        BasicTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = FlowDimens.sidePadding, vertical = 8.dp),
            textStyle = FlowType.sheetText.copy(color = fc.heading),
            singleLine = true,
        )
        // A lazy list composes only the visible rows and sits inside FlowSheet's weighted column,
        // so it scrolls within the panel.
        LazyColumn {
            // The current language is marked selected for accessibility; tapping any row, the
            // current one included, calls setLanguage.
            items(filtered) { option ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .selectable(selected = option == language, onClick = { setLanguage(option) })
                        .padding(horizontal = FlowDimens.sidePadding, vertical = 12.dp)
                ) {
                    Text(autonym(option), color = fc.heading, style = FlowType.sheetText)
                    Text(displayName(option, displayLocale), color = fc.heading, style = FlowType.sheetText)
                }
            }
        }
    }
}

/**
 * Explains who handles the user's data, what it is used for and how long it is kept.
 */
@Composable
@Suppress("FunctionName")
internal fun BoxScope.DataUseSheet(
    appName: String,
    features: List<FeatureType>,
    whiteLabel: Boolean,
    dataCollectionUrl: String,
    onClose: () -> Unit,
) {
    val bodyIns = FlowDimens.sidePadding
    val context = LocalContext.current
    // The footer link opens dataCollectionUrl with ACTION_VIEW through the local context.
    FlowSheet(
        stringResource(R.string.flow_data_title),
        onClose,
        footer = {
            FlowButton(
                text = stringResource(R.string.flow_data_link),
                onClick = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dataCollectionUrl)))
                },
                kind = FlowButtonKind.LINK,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(horizontal = bodyIns, vertical = 8.dp)
            )
        },
    ) {
        // The body scrolls in its own column, so long text stays inside the sheet's weighted area
        // while the footer link stays visible.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = bodyIns)) {
            FlowRow(
                R.drawable.ic_flow_building,
                stringResource(R.string.flow_data_who_title),
                stringResource(if (whiteLabel) R.string.flow_data_who_branded else R.string.flow_data_who, appName),
                subtitleStyle = FlowType.sheetText
            )
            FlowRow(
                R.drawable.ic_flow_doc_id_card,
                stringResource(R.string.flow_data_uses_title),
                stringResource(R.string.flow_data_uses, dataUseList(features)),
                subtitleStyle = FlowType.sheetText
            )
            FlowRow(
                R.drawable.ic_flow_clock,
                stringResource(R.string.flow_data_long_title),
                stringResource(R.string.flow_data_long, appName),
                subtitleStyle = FlowType.sheetText
            )
            // The row about training is left out when whiteLabel is true.
            if (!whiteLabel) FlowRow(
                R.drawable.ic_flow_settings,
                stringResource(R.string.flow_data_training_title),
                stringResource(R.string.flow_data_training, appName),
                subtitleStyle = FlowType.sheetText
            )
            FlowRow(
                R.drawable.ic_flow_shield_check,
                stringResource(R.string.flow_data_choices_title),
                stringResource(
                    if (whiteLabel) R.string.flow_data_choices_branded else R.string.flow_data_choices,
                    appName
                ),
                subtitleStyle = FlowType.sheetText
            )
        }
    }
}

/**
 * The distinct data items the [features] collect, joined into one sentence-cased list.
 */
@Composable
fun dataUseList(features: List<FeatureType>): String {
    // Features without a data item are dropped, and duplicates are removed on the resource ids
    // before they are resolved, so two features sharing an item are named once.
    val names = features.mapNotNull { it.dataItem }.distinct().map { stringResource(it) }
    val separator = stringResource(R.string.flow_data_list_separator)
    // With three names A, B and C, a separator of ", " and a pair pattern such as "%1$s and %2$s",
    // the result is "A, B and C"; one name is used as is.
    val text = when (names.size) {
        0 -> ""
        1 -> names[0]
        else -> stringResource(
            R.string.flow_data_list_pair,
            names.dropLast(1).joinToString(separator),
            names.last()
        )
    }
    // Capitalizes the first character in the default locale; an empty list stays an empty string.
    return text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}

/**
 * A shortlist of twelve languages pinned, in this order, right after the current language in the
 * picker.
 */
private val LANGUAGES_FIRST = listOf(
    SupportedLanguage.ENGLISH, SupportedLanguage.SPANISH, SupportedLanguage.FRENCH,
    SupportedLanguage.GERMAN, SupportedLanguage.PORTUGUESE, SupportedLanguage.ITALIAN,
    SupportedLanguage.ARABIC, SupportedLanguage.DUTCH, SupportedLanguage.POLISH,
    SupportedLanguage.ROMANIAN, SupportedLanguage.TURKISH, SupportedLanguage.JAPANESE,
)

/** The language's name in itself, or its upper-cased code when no such name is known. */
fun autonym(language: SupportedLanguage): String {
    // Locale returns the bare code when it has no name for the language, so a name equal to the
    // code, ignoring case, is replaced by the upper-cased code: "de" gives "Deutsch", while an
    // unknown "xx" gives "XX".
    val selfName = locale(language).getDisplayName(locale(language))
        .replaceFirstChar { it.titlecase(locale(language)) }
        .takeIf { !it.equals(language.code, ignoreCase = true) }
        ?: language.code.uppercase()
    return selfName
}

/** The language's name in [displayLocale], first letter capitalized. */
fun displayName(language: SupportedLanguage, displayLocale: Locale): String =
    locale(language).getDisplayName(displayLocale)
        .replaceFirstChar { it.titlecase(displayLocale) }

/**
 * Parses the code as a BCP 47 language tag.
 */
private fun locale(language: SupportedLanguage): Locale = Locale.forLanguageTag(language.code)

/** Fades the bottom edge into [color] while [visible]. */
fun Modifier.bottomFadingEdge(color: Color, visible: Boolean, edge: Dp = 40.dp): Modifier =
    bottomFadingEdge(color, edge) { visible }

/** Fades the bottom edge into [color] while [visible] returns true. */
fun Modifier.bottomFadingEdge(color: Color, edge: Dp = 40.dp, visible: () -> Boolean): Modifier =
    fadingEdges(color, edge, { false }, visible)

/** Fades the top and bottom edges into [color] where [state] can still scroll. */
fun Modifier.scrollFadingEdge(color: Color, state: ScrollState, edge: Dp = 40.dp): Modifier =
    fadingEdges(color, edge, { state.canScrollBackward }, { state.canScrollForward })

/**
 * Gradients are drawn after the content, so they cover it. The edge is capped at the height: a 40
 * dp edge at density 3 is 120 px, which becomes 100 px on a 100 px tall view, and a zero height
 * draws nothing. The lambdas are read while drawing, so changes in scroll state update the fades.
 */
private fun Modifier.fadingEdges(color: Color, edge: Dp, top: () -> Boolean, bottom: () -> Boolean): Modifier =
    drawWithContent {
        drawContent()
        val edgePx = min(edge.toPx(), size.height)
        if (edgePx <= 0f) return@drawWithContent
        // The bottom band runs from transparent to the full color over the last edgePx pixels.
        if (bottom()) {
            drawRect(
                Brush.verticalGradient(
                    listOf(color.copy(alpha = 0f), color),
                    startY = size.height - edgePx,
                    endY = size.height
                ),
                topLeft = Offset(0f, size.height - edgePx),
                size = Size(size.width, edgePx)
            )
        }
        // The top band runs the other way, from the full color at y = 0 to transparent at edgePx.
        if (top()) {
            drawRect(
                Brush.verticalGradient(
                    listOf(color, color.copy(alpha = 0f)),
                    startY = 0f,
                    endY = edgePx
                ),
                topLeft = Offset.Zero,
                size = Size(size.width, edgePx)
            )
        }
    }
