/*
 * Builds the Compose pieces of the bank screens: a container that scales a phone-sized frame on
 * wide displays, centred and column screen layouts, list rows, a search field, a tile grid, logo
 * marks with a spinning halo, and a footer of a note and buttons. Each screen layout runs inside a
 * ColumnScope, gives its body weight 1 and then appends BankFooter. The footer either draws its
 * own separator, note, measured buttons and PoweredByView, or maps the buttons to VfAction for
 * VfFooter, depending on flowStyle. Text styles come from boardText, and colours are read from
 * ThemeManager and bankPalette at each composition. The trailing top-level functions reach
 * boardText, BankTileGrid and BankFooter through untyped parameters and a Composer supplied by the
 * caller.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import kotlin.math.min
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.components.VfAction
import me.didit.sdk.ui.components.VfFooter
import me.didit.sdk.ui.components.VfNote
import me.didit.sdk.ui.components.scrollFadingEdge
import me.didit.sdk.ui.theme.BoardFontKt
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.FontWeightValue
import unnamed.TextUnits
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.Composer

/**
 * Minimum height of each button in the non-flow footer; a button whose label wraps grows taller
 * than this.
 */
private val BUTTON_HEIGHT = 47.dp
/**
 * Side padding used instead of SIDE_PADDING whenever flowStyle is false, both in BankColumnScreen
 * and in BankFooter.
 */
private val CONSENT_SIDE_PADDING = 17.dp
/**
 * BankColumnScreen subtracts this from 64dp, giving a 28dp top padding in its non-flow form.
 * BankLoadingScreen uses it as bottom padding, which lifts the spinner 18dp above the centre.
 */
private val HEADER_HEIGHT = 36.dp
/**
 * Key that ties the appendInlineContent placeholder to its entry in the inlineContent map in
 * BankFooter; both sides must use the same string or the icon is not drawn.
 */
private const val NOTE_ICON = "note-icon"
/**
 * Also used doubled by widerBy, so a centred title can spread into both side paddings.
 */
internal val SIDE_PADDING = 20.dp
private val TITLE_TOP = 16.dp
/**
 * Fixed hint colour for BankSearchField; unlike the other colours here, it does not follow
 * ThemeManager.
 */
private val SEARCH_PLACEHOLDER = Color(0xFF9DA1A1)

/**
 * Rebuilt on every call from the current theme. The second argument is true when the background's
 * luminance is below 0.5, e.g. black (0) gives true and white (1) gives false.
 */
@Composable
internal fun bankPalette(): BankPalette = BankPalette(
    ThemeManager.button1,
    ThemeManager.background.luminance() < 0.5f,
)

/** On narrow screens the content fills the screen; on wide ones it is drawn in a phone-sized frame scaled up to fit. */
@Composable
internal fun BankScreenContainer(content: @Composable ColumnScope.() -> Unit) {
    // Widths below 600dp use ScreenContainer directly. Wider screens get a 390 by 844dp frame,
    // scaled by the smaller of the two ratios.
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (maxWidth < 600.dp) {
            ScreenContainer(content = content)
        } else {
            // For a 1200 by 1000dp window the scale is min(3.08, 1.18) = 1.18, within 1..3, so the
            // frame is about 462 by 1000dp. If the window is shorter than 844dp, the height ratio
            // is below 1 and the scale clamps to 1.
            val scale = min(maxWidth / 390.dp, maxHeight / 844.dp).coerceIn(1f, 3f)
            // With the scale clamped to 1 on a short window, the frame height is cut to maxHeight,
            // so the frame is clipped rather than shrunk.
            val frameHeight = minOf(maxHeight, 844.dp * scale)
            val density = LocalDensity.current
            Box(Modifier.fillMaxSize().background(DiditColors.background), contentAlignment = Alignment.Center) {
                Box(Modifier.size(390.dp * scale, frameHeight).clip(RoundedCornerShape(28.dp * scale))) {
                    // Multiplying density makes every dp inside the frame, and every sp (which
                    // converts through density times fontScale), come out scale times larger. The
                    // content therefore lays out as if on a 390dp-wide screen.
                    CompositionLocalProvider(
                        LocalDensity provides Density(density.density * scale, density.fontScale),
                    ) {
                        ScreenContainer(content = content)
                    }
                }
            }
        }
    }
}

/**
 * Centres the mark, optional eyebrow, title, description and optional caption in the space left
 * above the footer. markGap is both the top padding and the gap between the mark and the eyebrow.
 * liftBy is bottom padding, so the block sits liftBy/2 above the true centre.
 */
@Composable
internal fun ColumnScope.BankCenterScreen(
    title: String,
    description: String,
    note: BankNote?,
    buttons: List<BankButton>,
    eyebrow: String? = null,
    caption: String? = null,
    strongCaption: Boolean = false,
    markGap: Dp = 16.dp,
    liftBy: Dp = 40.dp,
    titleGap: Dp = 24.dp,
    boardTitle: Boolean = false,
    mark: @Composable () -> Unit,
) {
    // weight(1f) takes all height not used by BankFooter, which this screen always adds after the
    // box.
    BoxWithConstraints(Modifier.weight(1f).fillMaxWidth()) {
        Column(
            Modifier.align(Alignment.Center).fillMaxWidth()
                .padding(start = SIDE_PADDING, top = markGap, end = SIDE_PADDING, bottom = liftBy),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            mark()
            if (eyebrow != null) {
                Text(
                    eyebrow, Modifier.padding(top = markGap), color = ThemeManager.surface1,
                    textAlign = TextAlign.Center, style = smallStyle(FontWeight.Medium),
                )
            }
            Spacer(Modifier.height(titleGap))
            // Lets the title measure 40dp wider than the padded column, using the side paddings,
            // while staying centred.
            val titleModifier = Modifier.widerBy(SIDE_PADDING * 2)
            if (boardTitle) {
                // boardTitle swaps the default title style for a 21.25sp board style with its own
                // line height and tracking.
                BankTitle(title, titleModifier, TextAlign.Center, boardText(21.25.sp, 23.4.sp, (-1.2).sp, FontWeight.SemiBold))
            } else {
                BankTitle(title, titleModifier, TextAlign.Center)
            }
            Text(
                description, Modifier.padding(top = 8.dp), color = ThemeManager.secondary,
                textAlign = TextAlign.Center, style = descriptionStyle(),
            )
            if (caption != null) {
                Text(
                    caption, Modifier.padding(top = 8.dp), color = ThemeManager.surface1,
                    textAlign = TextAlign.Center,
                    style = smallStyle(if (strongCaption) FontWeight.SemiBold else FontWeight.Normal),
                )
            }
        }
    }
    // Called with its default flowStyle, so this screen always gets the VfFooter form.
    BankFooter(note, buttons)
}

/**
 * Top-aligned screen whose flowStyle switches side padding, top padding, title and description
 * styles, the description colour and gap, and the footer form together.
 */
@Composable
internal fun ColumnScope.BankColumnScreen(
    title: String,
    description: String?,
    note: BankNote?,
    buttons: List<BankButton>,
    scrollable: Boolean = true,
    header: (@Composable () -> Unit)? = null,
    flowStyle: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    val sidePadding = if (flowStyle) SIDE_PADDING else CONSENT_SIDE_PADDING
    val scrollState = rememberScrollState()
    // The scroll modifiers come before padding, so the padding scrolls with the content. The top
    // padding is 16dp in flow style and 28dp (64 minus 36) otherwise.
    Column(
        Modifier.weight(1f).fillMaxWidth()
            .then(
                if (scrollable) Modifier.scrollFadingEdge(ThemeManager.background, scrollState).verticalScroll(scrollState)
                else Modifier,
            )
            .padding(
                start = sidePadding,
                top = if (flowStyle) TITLE_TOP else 64.dp - HEADER_HEIGHT,
                end = sidePadding,
                bottom = 16.dp,
            ),
    ) {
        // An optional header goes above the title, followed by a fixed 24dp gap.
        if (header != null) {
            header()
            Spacer(Modifier.height(24.dp))
        }
        // Flow style uses the title style with heading line breaking; otherwise a board style at
        // 21.25sp.
        BankTitle(
            title,
            style = if (flowStyle) titleStyle().copy(lineBreak = LineBreak.Heading)
            else boardText(21.25.sp, 23.4.sp, (-1.2).sp, FontWeight.SemiBold),
        )
        // A null description removes the text and its top padding, so the content follows the
        // title directly.
        if (description != null) {
            val style = if (flowStyle) descriptionStyle() else boardText(17.sp, 25.5.sp, (-0.425).sp)
            val color = if (flowStyle) FlowColors.current.textSubtle else ThemeManager.secondary
            Text(description, Modifier.padding(top = if (flowStyle) 8.dp else 6.4.dp), color = color, style = style)
        }
        content()
    }
    // The same flowStyle is passed on, so the body and footer always use matching forms.
    BankFooter(note, buttons, flowStyle)
}

/**
 * Full-height spinner with a footer that has no note and no buttons.
 */
@Composable
internal fun ColumnScope.BankLoadingScreen() {
    Box(
        Modifier.weight(1f).fillMaxWidth().padding(bottom = HEADER_HEIGHT),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(Modifier.size(48.dp), color = ThemeManager.button1, strokeWidth = 3.dp)
    }
    // Even with nothing to show, the footer is still composed in its flow form through VfFooter.
    BankFooter(null, emptyList())
}

/**
 * A centred text action with a tap area at least 36dp tall. When disabled it keeps the same colour
 * and only stops reacting to taps.
 */
@Composable
internal fun BankLink(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    Box(
        Modifier.padding(top = 14.dp).fillMaxWidth().heightIn(min = 36.dp)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = bankPalette().ink, textAlign = TextAlign.Center, style = rowTitleStyle())
    }
}

/**
 * Search row whose hint is drawn over the empty field, not as the field's own placeholder.
 */
@Composable
internal fun BankSearchField(value: String, hint: String, onChange: (String) -> Unit) {
    Row(
        Modifier.padding(top = 4.dp).fillMaxWidth().heightIn(min = 51.dp)
            .background(ThemeManager.surface2, RoundedCornerShape(12.5.dp))
            .padding(start = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(R.drawable.ic_bank_search), null, Modifier.size(21.dp),
            tint = ThemeManager.pillText.copy(alpha = 0.5f),
        )
        Box(Modifier.weight(1f).padding(start = 13.dp), contentAlignment = Alignment.CenterStart) {
            // The hint shows only while the value is empty. It is removed from semantics because
            // the same hint is already given to the field as its contentDescription, so it is
            // announced once.
            if (value.isEmpty()) {
                Text(
                    hint, Modifier.clearAndSetSemantics {}, color = SEARCH_PLACEHOLDER,
                    style = boardText(14.875.sp, 21.25.sp, 0.sp),
                )
            }
            BasicTextField(
                value = value,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth().semantics { contentDescription = hint },
                textStyle = boardText(14.875.sp, 21.25.sp, (-0.4).sp, FontWeight.Medium).copy(color = ThemeManager.primary),
                singleLine = true,
                cursorBrush = SolidColor(ThemeManager.button1),
            )
        }
        // A clear button appears only when there is text; it calls onChange("").
        if (value.isNotEmpty()) {
            Box(
                Modifier.size(44.dp).clickable(role = Role.Button) { onChange("") },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.Close, stringResource(R.string.common_cancel), Modifier.size(18.dp),
                    tint = ThemeManager.surface1,
                )
            }
        } else {
            // Without a clear button, this spacer keeps the 44dp height and gives the row its end
            // gap, since the row itself has only start padding.
            Spacer(Modifier.size(15.dp, 44.dp))
        }
    }
}

@Composable
internal fun BankRowIcon(res: Int) = Icon(painterResource(res), null, tint = ThemeManager.pillText,
    modifier = Modifier.size(21.dp))

/**
 * General list row. toggle and open decide how it reacts, multi draws a 1.5dp accent border, and
 * details makes the row taller with tighter vertical padding (52dp minimum and 9dp, against 48dp
 * and 12dp). The second line appears only when type is given.
 */
@JvmName("BankRow_WsuR4So")
@Composable
internal fun BankRow(
    value: String,
    icon: @Composable () -> Unit,
    type: String? = null,
    number: String? = null,
    region: String? = null,
    selected: Boolean = false,
    chevron: Boolean = false,
    multi: Boolean = false,
    picked: Boolean = false,
    open: Boolean = true,
    nudge: Dp = 8.dp,
    details: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
    toggle: (() -> Unit)? = null,
) {
    val shape = RoundedCornerShape(rowRadius())
    // clip comes before background so the fill is rounded. The border is added after it, so it
    // draws over the fill. The padding comes last, so the click area includes it.
    Row(
        Modifier.padding(top = nudge).fillMaxWidth().heightIn(min = if (details) 52.dp else 48.dp).clip(shape)
            .background(ThemeManager.surface2)
            .then(if (multi) Modifier.border(1.5.dp, ThemeManager.button1, shape) else Modifier)
            .then(
                if (toggle != null && open) {
                    // picked chooses a radio-style selectable (selected when multi or selected)
                    // instead of a plain button click. Either needs a non-null toggle and an open
                    // row.
                    if (picked) {
                        Modifier.selectable(selected = multi || selected, role = Role.RadioButton, onClick = toggle)
                    } else {
                        Modifier.clickable(role = Role.Button, onClick = toggle)
                    }
                } else {
                    // Rows without an action, or closed rows, get no click handler; their children
                    // are merged so they are read as one item.
                    Modifier.semantics(mergeDescendants = true) {}
                },
            )
            .alpha(if (open) 1f else 0.6f)
            .padding(horizontal = 16.dp, vertical = if (details) 9.dp else 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(value, color = ThemeManager.pillText, style = rowTitleStyle())
            if (type != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The flag needs both type and number; number alone shows nothing, because
                    // this whole line depends on type.
                    if (number != null) {
                        // The flag is hidden from semantics, so only the type text is read.
                        RemoteFlagView(number, 13.dp, modifier = Modifier.clearAndSetSemantics {})
                    }
                    Text(type, color = ThemeManager.surface1, style = smallStyle(FontWeight.Normal, (-0.3).sp))
                }
            }
        }
        if (region != null) {
            Text(
                region, color = ThemeManager.surface1, maxLines = 1,
                style = smallStyle(FontWeight.Medium, (-0.2).sp),
            )
        }
        trailing?.invoke()
        // Color.Unspecified keeps the tick drawable's own colours instead of tinting it.
        if (selected) Icon(painterResource(R.drawable.ic_bank_tick_circle), null,
            tint = Color.Unspecified, modifier = Modifier.size(20.dp))
        if (chevron) Icon(painterResource(R.drawable.ic_bank_chevron_right), null,
            tint = ThemeManager.surface1, modifier = Modifier.size(18.dp))
    }
}

/** A small info line with an icon; [resolvedPair] appends a tappable link (label to action). */
@JvmName("BankTextNote_EUb7tLY")
@Composable
internal fun BankTextNote(
    text: String,
    topPad: Dp = 14.dp,
    icon: Int = R.drawable.ic_bank_info,
    detailsOnTap: (() -> Unit)? = null,
    resolvedPair: Pair<String, () -> Unit>? = null,
) {
    // With detailsOnTap the whole row is one button. The label link is a separate LinkAnnotation
    // inside the text.
    Row(
        Modifier.padding(top = topPad).fillMaxWidth()
            .then(if (detailsOnTap != null) Modifier.clickable(role = Role.Button, onClick = detailsOnTap) else Modifier)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The 2.75dp top offset lines the 14dp icon up with the first text line, because the row
        // aligns its children to the top.
        Icon(
            painterResource(icon), null, Modifier.padding(top = 2.75.dp).size(14.dp),
            tint = ThemeManager.surface1,
        )
        // Read once, before the builder, and then captured by the link style.
        val linkColor = ThemeManager.button1
        val annotated = buildAnnotatedString {
            append(text)
            if (resolvedPair != null) {
                val (label, onLabel) = resolvedPair
                // A space separates the note text from the link label.
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        label,
                        TextLinkStyles(SpanStyle(color = linkColor, fontWeight = FontWeight.SemiBold)),
                    ) { onLabel() },
                ) {
                    append(label)
                }
            }
        }
        Text(annotated, color = ThemeManager.surface1, style = noteStyle())
    }
}

@JvmName("BankSectionLabel_DzVHIIc")
@Composable
internal fun BankSectionLabel(label: String, gap: Dp = 25.dp, nValue: String? = null, buttonTap: (() -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().padding(top = gap), verticalAlignment = Alignment.CenterVertically) {
        Text(
            label.uppercase(DiditSdk.sdkLocale),
            Modifier.weight(1f),
            color = ThemeManager.surface1,
            style = boardText(12.sp, 18.sp, (-0.6).sp, FontWeight.Medium),
        )
        if (nValue != null && buttonTap != null) {
            Text(
                nValue, Modifier.clickable(role = Role.Button, onClick = buttonTap), color = bankPalette().ink,
                style = boardText(12.75.sp, 18.sp, (-0.2).sp, FontWeight.Medium),
            )
        }
    }
}

@Composable
internal fun BankListSpinner() {
    Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(28.dp), color = ThemeManager.button1, strokeWidth = 2.5.dp)
    }
}

/** Two-column grid of bank tiles; [onPick] receives the index into [banks]. */
@Composable
internal fun BankTileGrid(banks: List<Pair<String, String?>>, onPick: (Int) -> Unit) {
    Column(Modifier.padding(top = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        banks.chunked(2).forEachIndexed { rowIndex, rowItems ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                rowItems.forEachIndexed { columnIndex, (name, logoUrl) ->
                    Row(
                        Modifier.weight(1f).heightIn(min = 56.dp).clip(RoundedCornerShape(rowRadius()))
                            .background(ThemeManager.surface2)
                            .clickable(role = Role.Button) { onPick(rowIndex * 2 + columnIndex) }
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BankMark(name, logoUrl)
                        Text(
                            name, color = ThemeManager.pillText, overflow = TextOverflow.Ellipsis, maxLines = 1,
                            style = rowTitleStyle(),
                        )
                    }
                }
                // A lone tile in the last row is paired with an equal-weight spacer, so it keeps
                // half width instead of stretching.
                if (rowItems.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
internal fun BankHaloMark(name: String, logoUrl: String?, spinning: Boolean) {
    BrandHaloMark(spinning) {
        BankMark(name, logoUrl, 48.dp)
    }
}

/** A tinted circle behind [content]; while [spinning] a ring with a rotating arc is drawn around it. */
@Composable
internal fun BrandHaloMark(spinning: Boolean, content: @Composable () -> Unit) {
    // The infinite transition is always created, but its angle is only used while spinning. It
    // turns 360 degrees every 1100ms at constant speed.
    val palette = bankPalette()
    val angle by rememberInfiniteTransition("bankHalo").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(1100, easing = LinearEasing)),
        label = "bankHaloAngle",
    )
    Box(Modifier.size(88.dp), contentAlignment = Alignment.Center) {
        Box(Modifier.size(80.dp).background(palette.tint10, CircleShape))
        if (spinning) {
            val accent = ThemeManager.button1
            // The 3dp stroke is inset by 0.5dp plus half its width (2dp in total), so its outer
            // edge sits 0.5dp inside the 88dp canvas. A full faint ring is drawn first.
            Canvas(Modifier.size(88.dp)) {
                val strokeWidth = 3.dp.toPx()
                val inset = 0.5.dp.toPx() + strokeWidth / 2f
                val arcSize = Size(size.width - 2f * inset, size.height - 2f * inset)
                val topLeft = Offset(inset, inset)
                drawArc(palette.tint14, 0f, 360f, false, topLeft, arcSize, style = Stroke(strokeWidth))
                // A 90 degree arc starting at the top (-90 degrees) is rotated by the animated
                // angle around the canvas centre, giving the moving segment.
                rotate(angle) {
                    drawArc(
                        accent, -90f, 90f, false, topLeft, arcSize,
                        style = Stroke(strokeWidth, cap = StrokeCap.Round),
                    )
                }
            }
        }
        content()
    }
}

/** The bank logo from [logoUrl], or a lettered tile while it loads, fails or is missing. */
@JvmName("BankMark_6a0pyJM")
@Composable
internal fun BankMark(name: String, logoUrl: String?, size: Dp = 26.dp) {
    // Corner radius is 30% of the size: 7.8dp at the default 26dp, 14.4dp at 48dp.
    val shape = RoundedCornerShape(size * 0.3f)
    val fallback: @Composable () -> Unit = {
        Box(
            Modifier.size(size).clip(shape).background(bankPalette().tint10),
            contentAlignment = Alignment.Center,
        ) {
            // Shows the first character of the name; an empty name gives a tile with no letter.
            Text(name.take(1).uppercase(), color = bankPalette().ink, style = smallStyle(FontWeight.SemiBold))
        }
    }
    // With no URL, the fallback is drawn directly and no image request is made.
    if (logoUrl == null) {
        fallback()
        return
    }
    // The fallback is also shown while the image loads and after it fails. A loaded image is
    // cropped to fill the rounded square.
    SubcomposeAsyncImage(
        model = logoUrl,
        contentDescription = null,
        modifier = Modifier.size(size).clip(shape),
        loading = { fallback() },
        error = { fallback() },
        contentScale = ContentScale.Crop,
    )
}

/**
 * Title text marked as a heading for accessibility, with the extra space above the first line and
 * below the last line cut away.
 */
@Composable
internal fun BankTitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = titleStyle().copy(lineBreak = LineBreak.Heading),
) {
    // Trims the leading above the first and below the last line so the title sits flush.
    val titleModifier = modifier.semantics { heading() }.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val firstBaseline = placeable[FirstBaseline]
        val lastBaseline = placeable[LastBaseline]
        var trim = 0
        if (firstBaseline != AlignmentLine.Unspecified && lastBaseline != AlignmentLine.Unspecified) {
            // extra is whatever height lies outside the baseline span and one line height. For
            // example, height 100, baselines 24 and 84, and line height 30 give 100 - 60 - 30 =
            // 10. A negative result, or a missing baseline, leaves the height unchanged.
            val extra = placeable.height - (lastBaseline - firstBaseline) - style.lineHeight.roundToPx()
            if (extra >= 0) trim = extra
        }
        // The node shrinks by trim and the text moves up by trim/2. An odd trim such as 11 moves
        // it up 5, so 6 comes off the bottom.
        layout(placeable.width, placeable.height - trim) {
            placeable.place(0, -trim / 2)
        }
    }
    Text(text, titleModifier, color = ThemeManager.primary, textAlign = textAlign, style = style)
}

/**
 * busy is true when any button is loading. Then only loading buttons stay enabled, e.g. with the
 * first button loading, the second is disabled even if its own enabled is true.
 */
@Composable
private fun BankFooter(note: BankNote?, buttons: List<BankButton>, flowStyle: Boolean = true) {
    val busy = buttons.any { it.loading }
    // The non-flow form draws its own 1dp separator, the note, the buttons and PoweredByView.
    if (!flowStyle) {
        val textMeasurer = rememberTextMeasurer()
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.fillMaxWidth().height(1.dp).background(bankPalette().separator))
            if (note != null) {
                // The note starts with the inline icon placeholder. The placeholder is 21sp wide
                // and 14sp tall, with the 14dp icon at its start, which leaves a gap before the
                // text.
                val annotated = buildAnnotatedString {
                    appendInlineContent(NOTE_ICON)
                    append(note.text)
                }
                val inlineContent = mapOf(
                    NOTE_ICON to InlineTextContent(Placeholder(21.sp, 14.sp, PlaceholderVerticalAlign.Center)) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                            Icon(painterResource(note.icon), null, Modifier.size(14.dp), tint = ThemeManager.surface1)
                        }
                    },
                )
                Text(
                    annotated,
                    Modifier.fillMaxWidth().padding(start = CONSENT_SIDE_PADDING, top = 9.dp, end = CONSENT_SIDE_PADDING),
                    color = ThemeManager.surface1,
                    textAlign = TextAlign.Center,
                    inlineContent = inlineContent,
                    style = noteStyle().copy(lineBreak = LineBreak.Heading),
                )
            }
            if (buttons.isNotEmpty()) {
                // The buttons start 12dp below a note, or 26dp below the separator when there is
                // no note.
                Column(
                    Modifier.fillMaxWidth().padding(
                        start = CONSENT_SIDE_PADDING,
                        top = if (note != null) 12.dp else 26.dp,
                        end = CONSENT_SIDE_PADDING,
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    buttons.forEach { button ->
                        BoxWithConstraints(Modifier.fillMaxWidth()) {
                            val style = boardText(17.sp, 20.74.sp, (-0.84).sp, FontWeight.Medium)
                            val contentPadding = ButtonDefaults.ContentPadding
                            val layoutDirection = LocalLayoutDirection.current
                            val horizontalPadding = contentPadding.calculateLeftPadding(layoutDirection) +
                                contentPadding.calculateRightPadding(layoutDirection)
                            val verticalPadding = contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
                            val density = LocalDensity.current
                            // The label is measured against the button's width minus the button
                            // content padding's left and right parts. The width is clamped at zero
                            // so the constraints stay valid.
                            val availableWidth = with(density) { (maxWidth - horizontalPadding).roundToPx() }
                            // The button grows past its fixed height when the label wraps.
                            val measured = textMeasurer.measure(
                                button.text, style,
                                constraints = Constraints(maxWidth = availableWidth.coerceAtLeast(0)),
                            )
                            // A one-line label keeps the 47dp height. A label that wraps to two
                            // lines (about 41.5dp at font scale 1) makes the button that plus the
                            // content padding's top and bottom.
                            val buttonHeight = maxOf(
                                BUTTON_HEIGHT,
                                with(density) { measured.size.height.toDp() } + verticalPadding,
                            )
                            val heightModifier = Modifier.height(buttonHeight)
                            if (button.primary) {
                                PrimaryButton(
                                    button.text, { button.onClick.invoke() }, heightModifier,
                                    button.enabled && (!busy || button.loading), button.loading, style,
                                    button.disabledAlpha,
                                )
                            } else {
                                SecondaryButton(
                                    button.text, { button.onClick.invoke() }, heightModifier,
                                    button.enabled && (!busy || button.loading), button.loading, textStyle = style,
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
            PoweredByView(style = boardText(12.sp, 18.sp, 0.sp))
            Spacer(Modifier.height(9.dp))
        }
    } else {
        // In flow style each button becomes a VfAction: primary buttons become PRIMARY and the
        // rest QUIET. expandForText is set on each, and the same busy rule applies.
        val vfButtons = buttons.map { b ->
            VfAction(
                b.text, if (b.primary) FlowButtonKind.PRIMARY else FlowButtonKind.QUIET,
                b.enabled && (!busy || b.loading), b.loading, onClick = { b.onClick.invoke() },
            ).apply { expandForText = true }
        }
        // The note slot stays null when there is no note, so VfFooter gets no note content.
        val noteContent: (@Composable ColumnScope.() -> Unit)? = if (note == null) null else {
            { VfNote(note.text, icon = note.icon) }
        }
        VfFooter(vfButtons, noteContent)
    }
}

/**
 * Rows and tiles are rounded 1.125 times the theme button radius, e.g. 16dp becomes 18dp.
 */
@Composable
private fun rowRadius(): Dp = ThemeManager.radiusButton * 1.125f

/**
 * Starts from the body style and keeps its font family only when it is set and not
 * FontFamily.Default; otherwise it uses the board font. Letter spacing goes through
 * FlowType.tracking. Every style gets centred line height with no trimming and no baseline shift.
 */
@JvmName("boardText_mDbLjjM")
internal fun boardText(
    fontSize: TextUnit,
    lineHeight: TextUnit,
    letterSpacing: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
): TextStyle {
    val body = DiditTypography.body
    var family = DiditTypography.body.fontFamily
    // Turning Default into null lets the elvis operator below pick the board font for both the
    // default and the unset family.
    if (family == FontFamily.Default) family = null
    return body.copy(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = family ?: BoardFontKt.getBoardFontFamily().real,
        letterSpacing = FlowType.tracking(letterSpacing),
        baselineShift = null,
        lineHeight = lineHeight,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
}

/**
 * 12.75sp text on a 17sp line, used for captions, eyebrows and type lines.
 */
internal fun smallStyle(fontWeight: FontWeight, letterSpacing: TextUnit = 0.sp): TextStyle =
    boardText(12.75.sp, 17.sp, letterSpacing, fontWeight)

/**
 * 13sp medium text on a 19.5sp line, used for notes in both BankTextNote and the non-flow footer.
 */
private fun noteStyle(): TextStyle = boardText(13.sp, 19.5.sp, (-0.5).sp, FontWeight.Medium)

/**
 * 14.875sp medium text on a 21.25sp line, used for row titles, tile names and BankLink.
 */
private fun rowTitleStyle(): TextStyle = boardText(14.875.sp, 21.25.sp, (-0.5).sp, FontWeight.Medium)

private fun titleStyle(): TextStyle = FlowType.title

internal fun descriptionStyle(): TextStyle = FlowType.lede

/** Lets the content measure [extra] wider than the incoming max width, then centers it within that width. */
internal fun Modifier.widerBy(extra: Dp): Modifier = layout { measurable, constraints ->
    val widened = if (constraints.hasBoundedWidth) {
        // Only a bounded width is widened. At density 2, a 350px maximum with 40dp extra allows
        // 430px.
        constraints.copy(maxWidth = constraints.maxWidth + extra.roundToPx())
    } else {
        constraints
    }
    val placeable = measurable.measure(widened)
    // The reported width never exceeds the incoming maximum. A 400px child in a 350px slot reports
    // 350 and is placed at -25, overflowing 25px on each side. A 300px child reports 300 at offset
    // 0.
    val width = min(placeable.width, constraints.maxWidth)
    layout(width, placeable.height) {
        placeable.place((width - placeable.width) / 2, 0)
    }
}

/**
 * boardText for the decompiled Java screens: sizes as packed TextUnits, the weight under one of its renamed types,
 * the style as the renamed TextStyle.
 */
@JvmName("boardText_mDbLjjM")
internal fun boardTextOf(fontSize: Long, lineHeight: Long, letterSpacing: Long, fontWeight: Any): unnamed.TextStyle =
    unnamed.TextStyle(
        boardText(
            TextUnits.unpack(fontSize),
            TextUnits.unpack(lineHeight),
            TextUnits.unpack(letterSpacing),
            when (fontWeight) {
                is unnamed.FontWeight -> fontWeight.real
                is FontWeightValue -> FontWeight(fontWeight.weight)
                else -> fontWeight as FontWeight
            },
        ),
    )

/**
 * The bank mark fallback's semantics block, under the name the decompiled lambdas call: it sets nothing, so
 * the decorative mark is hidden.
 */
fun ignoreSemantics(@Suppress("UNUSED_PARAMETER") receiver: SemanticsPropertyReceiver): Any = Unit

/** BankTileGrid's restart, under the name the decompiled lambdas (ScreenLambda) call. */
@Suppress("UNCHECKED_CAST")
fun itemListContent(banks: List<Pair<String, String?>>, onPick: (Int) -> Unit, changedFlags: Int, composer: Composer, changed: Int): Any {
    // The BankTileGrid call is wrapped in a composable lambda and cast to a function of a Composer
    // and an Int. It is then invoked with the caller's composer and with changedFlags' lowest bit
    // set.
    val grid = (@Composable { BankTileGrid(banks, onPick) }) as (Composer, Int) -> Unit
    grid(composer, changedFlags or 1)
    return Unit
}

/**
 * BankFooter's restart, under the names the decompiled lambdas (BankComponentLambda, both its kinds) call; the
 * defaults mask keeps flowStyle at its default when bit 2 is set.
 */
@Suppress("UNCHECKED_CAST")
fun updateBankFooter(
    note: BankNote?,
    buttons: List<BankButton>,
    flowStyle: Boolean,
    changedFlags: Int,
    defaults: Int,
    composer: Composer,
    changed: Int,
): Any {
    // defaults and 4 is tested before the || is applied. When that bit is set, flowStyle is
    // replaced by its default of true, e.g. defaults 4 with flowStyle false gives true, while
    // defaults 0 passes the false through.
    val footer = (@Composable { BankFooter(note, buttons, defaults and 4 != 0 || flowStyle) }) as (Composer, Int) -> Unit
    footer(composer, changedFlags or 1)
    return Unit
}

/**
 * Passes every argument through unchanged, so both entry points render the same footer.
 */
fun updateBankFooterSecond(
    note: BankNote?,
    buttons: List<BankButton>,
    flowStyle: Boolean,
    changedFlags: Int,
    defaults: Int,
    composer: Composer,
    changed: Int,
): Any = updateBankFooter(note, buttons, flowStyle, changedFlags, defaults, composer, changed)
