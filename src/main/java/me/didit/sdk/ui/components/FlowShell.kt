/*
 * Shared Compose building blocks for the flow screens: a full-screen scaffold, a top bar, buttons,
 * progress, status dots, notes, chips and a toast, all coloured from FlowColors.current and sized
 * from FlowDimens. FlowAlertScreen composes FlowScaffold with a FlowTopBar, and FlowTopBar places
 * the back button, FlowProgress and the language pill or close button through FlowBarLayout.
 * Values the top bar needs but no caller passes, such as the language code and step words, come
 * from LocalFlowChrome. isTight decides, from font scale and available width, whether content
 * stacks or scrolls: FlowScaffold and ReferenceChip both branch on it.
 */
package me.didit.sdk.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import me.didit.sdk.R
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowDimensValues as FlowDimens
import me.didit.sdk.ui.theme.FlowMotionValues as FlowMotion
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Static composition local, so providing a different FlowChrome recomposes the whole provided
 * subtree rather than tracking individual reads; without a provider, readers get a default
 * FlowChrome().
 */
val LocalFlowChrome = staticCompositionLocalOf { FlowChrome() }

/**
 * Camera-overlay variant of the counter chip: a near-opaque accent fill with on-accent content and
 * a 26dp minimum height, against FlowCounterChip's soft accent and 28dp.
 */
@Composable
fun CameraCounterChip(text: String, modifier: Modifier = Modifier) {
    val colors = FlowColors.current
    CounterChip(
        text = text,
        background = colors.accentFill.copy(alpha = 0.9f),
        foreground = colors.onAccent,
        height = 26.dp,
        style = FlowType.cameraChip,
        modifier = modifier,
    )
}

/**
 * Centered result screen with no back arrow, only an optional close. The body runs mark, title,
 * message, then extra content. In the footer, the note sits above the actions, and FlowScaffold
 * then adds its secured line below them unless the layout is tight.
 */
@Composable
fun FlowAlertScreen(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    mark: (@Composable () -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    note: String? = null,
    content: @Composable ColumnScope.() -> Unit = {},
    actions: @Composable ColumnScope.() -> Unit = {},
) {
    // centeredBody both centers the scrolling column in the space between bar and footer and adds
    // 40dp of bottom padding inside it.
    FlowScaffold(
        modifier = modifier,
        topBar = { FlowTopBar(onBack = null, onClose = onClose) },
        centeredBody = true,
        bodyAlignment = Alignment.CenterHorizontally,
        body = {
            mark?.invoke()
            Text(
                text = title,
                color = FlowColors.current.heading,
                textAlign = TextAlign.Center,
                style = FlowType.giant,
            )
            Text(
                text = message,
                color = FlowColors.current.textSubtle,
                textAlign = TextAlign.Center,
                style = FlowType.lede,
            )
            content()
        },
        footer = {
            if (note != null) {
                // Only composed when a note is passed, so an alert without one leaves no empty gap
                // between the footer items.
                Text(
                    text = note,
                    modifier = Modifier.fillMaxWidth(),
                    color = FlowColors.current.textSubtle,
                    textAlign = TextAlign.Center,
                    style = FlowType.small,
                )
            }
            actions()
        },
    )
}

/**
 * Pill-shaped full-width button whose colours, minimum height and padding depend on kind. While
 * spinning, the label is replaced by a spinner and clicks are ignored, but the button keeps its
 * label for accessibility.
 */
@Composable
fun FlowButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    kind: FlowButtonKind = FlowButtonKind.PRIMARY,
    enabled: Boolean = true,
    spinning: Boolean = false,
    icon: Int? = null,
    fillLabel: Boolean = false,
) {
    val colors = FlowColors.current
    // Branch order matters: the disabled-primary case must come before plain PRIMARY or it would
    // never match. Any kind not listed, such as QUIET, falls to the transparent heading-coloured
    // case.
    val (containerColor, textColor, borderColor) = when {
        // A disabled primary gets muted colours instead of the 50% alpha used for the other kinds,
        // so it is not dimmed twice.
        kind == FlowButtonKind.PRIMARY && !enabled -> Triple(colors.surface3, colors.textFaint, null)
        kind == FlowButtonKind.PRIMARY -> Triple(colors.accentFill, colors.onAccent, null)
        kind == FlowButtonKind.SECONDARY -> Triple(colors.surface, colors.heading, colors.fieldLine)
        kind == FlowButtonKind.LINK -> Triple(Color.Transparent, colors.accent, null)
        else -> Triple(Color.Transparent, colors.heading, null)
    }
    // PRIMARY and SECONDARY use the taller buttonHeight minimum and 14dp vertical padding; LINK
    // and QUIET use the touch-target minimum and 10dp.
    val prominent = kind == FlowButtonKind.PRIMARY || kind == FlowButtonKind.SECONDARY
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // lambda below.
    val loadingLabel = stringResource(R.string.common_loading)

    // Modifier order is significant: clip comes before background and border so both follow the
    // circle, and padding comes last so it insets the content without shrinking the clickable
    // area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (!enabled && kind != FlowButtonKind.PRIMARY) 0.5f else 1f)
            .defaultMinSize(minHeight = if (prominent) FlowDimens.buttonHeight else FlowDimens.touch)
            .clip(CircleShape)
            .background(containerColor)
            .then(if (borderColor != null) Modifier.border(1.dp, borderColor, CircleShape) else Modifier)
            .clickable(enabled = enabled && !spinning, role = Role.Button, onClick = onClick)
            .then(
                if (spinning) {
                    // While spinning, the visible text is gone, so the label is exposed as the
                    // content description and the loading string as the state description.
                    Modifier.semantics {
                        contentDescription = text
                        stateDescription = loadingLabel
                    }
                } else {
                    Modifier
                },
            )
            .padding(horizontal = 24.dp, vertical = if (prominent) 14.dp else 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Spinner colours derive from the current text colour, so on a primary button the arc is
        // on-accent over a 25%-alpha track of the same colour.
        if (spinning) {
            FlowSpinner(
                size = 22.dp,
                strokeWidth = 2.dp,
                arcColor = textColor,
                trackColor = textColor.copy(alpha = 0.25f),
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = textColor,
                    )
                }
                // With fillLabel the text takes all remaining width after the icon, so a long
                // label wraps inside the button instead of pushing the icon.
                Text(
                    text = text,
                    modifier = if (fillLabel) Modifier.weight(1f) else Modifier,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = if (kind == FlowButtonKind.QUIET) FlowType.quiet else FlowType.button,
                )
            }
        }
    }
}

/**
 * One line of a step checklist: a status dot followed by the label, which is drawn faint while the
 * step is still WAITING and in the heading colour once RUNNING or DONE.
 */
@Composable
fun FlowCheck(
    text: String,
    state: FlowCheckState,
) {
    val colors = FlowColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FlowDot(state = state)
        Text(
            text = text,
            color = if (state == FlowCheckState.WAITING) colors.textFaint else colors.heading,
            style = FlowType.check,
        )
    }
}

/**
 * Soft-accent counter chip for regular screens; CameraCounterChip is the opaque overlay
 * counterpart, and both share CounterChip.
 */
@Composable
fun FlowCounterChip(text: String, modifier: Modifier = Modifier) {
    val colors = FlowColors.current
    CounterChip(
        text = text,
        background = colors.accentSoft,
        foreground = colors.accent,
        height = 28.dp,
        style = FlowType.chip,
        modifier = modifier,
    )
}

/**
 * 22dp status indicator for a checklist step: a tick in a success circle for DONE, the spinner for
 * RUNNING and a dashed ring for WAITING. All three are the same size, so rows do not shift as a
 * step advances.
 */
@Composable
fun FlowDot(state: FlowCheckState) {
    val colors = FlowColors.current
    when (state) {
        FlowCheckState.DONE -> {
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .background(colors.successBg, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_flow_check),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = colors.success,
                )
            }
        }
        FlowCheckState.RUNNING -> {
            FlowSpinner(
                size = 22.dp,
                strokeWidth = 2.dp,
            )
        }
        FlowCheckState.WAITING -> {
            // Dashed ring for a step that has not started yet
            Canvas(modifier = Modifier.size(22.dp)) { drawFlowDot(colors, this) }
        }
    }
}

/** The waiting dot's dashed ring, under the name unnamed.TaggedLambda (kind 20) calls. */
internal fun drawFlowDot(colors: FlowColors, scope: DrawScope): Any = with(scope) {
    // Radius is (minDimension - stroke) / 2 so the stroke, centred on the circle, stays inside the
    // canvas; on a 22dp canvas with a 1.5dp stroke the radius is 10.25dp.
    val strokeWidth = 1.5.dp.toPx()
    // The dash pattern is 3dp drawn, 2dp gap, starting at phase 0.
    drawCircle(
        color = colors.lineStrong,
        radius = (size.minDimension - strokeWidth) / 2f,
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(3.dp.toPx(), 2.dp.toPx()),
                phase = 0f,
            ),
        ),
    )
}

/**
 * Circular icon button with a touch-sized box. A null onClick gives an empty, non-clickable box of
 * the same size, so a hidden back button still holds its place in the top bar.
 */
@Composable
fun FlowIconButton(
    painter: Int,
    contentDescription: String,
    onClick: (() -> Unit)?,
    iconSize: Dp = 24.dp,
    mirrored: Boolean = false,
    tint: Color = FlowColors.current.heading,
) {
    // The click is only attached when onClick is non-null, so the empty box is not announced as a
    // button.
    Box(
        modifier = Modifier
            .size(FlowDimens.touch)
            .clip(CircleShape)
            .then(if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        if (onClick != null) {
            // mirrored flips the icon horizontally in right-to-left layouts, which the back
            // chevron relies on so it points toward the start edge.
            Icon(
                painter = painterResource(painter),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(iconSize)
                    .then(if (mirrored) mirrorInRtl(Modifier) else Modifier),
                tint = tint,
            )
        }
    }
}

/**
 * Round tinted badge holding a status icon. It pops in from 85% to full size on first composition;
 * colours come from tone.paint.
 */
@Composable
@JvmName("FlowMark_UuyPYSY")
fun FlowMark(
    tone: FlowMarkTone,
    iconRes: Int,
    iconSize: Dp = FlowDimens.markIcon,
    markSize: Dp = FlowDimens.mark,
) {
    // paint returns background to foreground, so the destructuring order here must match.
    val (background, foreground) = tone.paint(FlowColors.current)
    // Kept by remember without a key, so later recompositions or a tone change do not replay the
    // pop-in; only a fresh entry into composition does.
    val scale = remember { Animatable(0.85f) }
    // Keyed on Unit, so it runs once per entry into composition and the 200ms animation is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        scale.animateTo(1f, tween(durationMillis = 200, easing = FlowMotion.spring))
    }
    Box(
        modifier = Modifier
            .size(markSize)
            .scale(scale.value)
            .background(background, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = foreground,
        )
    }
}

/**
 * Bordered, rounded info box with a leading icon and caller-supplied text; background and border
 * default to the plate colours.
 */
@Composable
@JvmName("FlowNote_t6yy7ic")
fun FlowNote(
    iconRes: Int,
    modifier: Modifier = Modifier,
    background: Color = FlowColors.current.plate,
    border: Color = FlowColors.current.plateLine,
    text: @Composable () -> Unit,
) {
    val colors = FlowColors.current
    // Clipping before the background keeps the fill inside the rounded corners, and the border is
    // drawn with the same noteRadius shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(FlowDimens.noteRadius))
            .background(background)
            .border(1.dp, border, RoundedCornerShape(FlowDimens.noteRadius))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The 1dp top padding nudges the 18dp icon down next to the first text line, since the Row
        // is top-aligned rather than centred.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 1.dp)
                .size(18.dp),
            tint = colors.heading,
        )
        // weight(1f) lets the text take the remaining width and wrap, instead of pushing the icon
        // out of the row.
        Box(modifier = Modifier.weight(1f)) {
            text()
        }
    }
}

/**
 * Offline banner pinned to the bottom of the enclosing Box; it is a BoxScope extension because it
 * needs align(BottomCenter).
 */
@Composable
fun BoxScope.FlowOfflineToast() {
    val colors = FlowColors.current
    val title = stringResource(R.string.flow_offline_toast_title)
    val text = stringResource(R.string.flow_offline_toast_text)

    // The 124dp bottom padding, added above the navigation bar inset, lifts the toast above the
    // screen footer. mergeDescendants with a polite live region lets screen readers announce title
    // and text together when it appears.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(start = 16.dp, end = 16.dp, bottom = 124.dp)
            .fillMaxWidth()
            .shadow(16.dp, RoundedCornerShape(16.dp))
            .background(colors.inverse.copy(alpha = 0.92f), RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
            .semantics(mergeDescendants = true) { liveRegion = LiveRegionMode.Polite },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_flow_alert),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colors.onInverse,
        )
        // Bold title, one space, then the body text, in a single Text so both wrap as one
        // paragraph.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(title)
                }
                append(" ")
                append(text)
            },
            modifier = Modifier.weight(1f),
            color = colors.onInverse,
            style = FlowType.toast,
        )
    }
}

/**
 * Segmented step indicator with an uppercased "step X of Y" caption. total must be at least 1,
 * because coerceIn(1, total) throws for an empty range; FlowTopBar only shows it when total > 0.
 */
@Composable
fun FlowProgress(
    current: Int,
    total: Int,
    wordsLabel: String?,
    modifier: Modifier = Modifier,
) {
    val colors = FlowColors.current
    // Clamps the step into 1..total; with total 4, current 0 shows as step 1 and current 7 as step
    // 4.
    val filledSegments = current.coerceIn(1, total)
    // The words variant is used only when wordsLabel has visible text; null or blank falls back to
    // the numbers-only string.
    val content = if (!wordsLabel.isNullOrBlank()) {
        stringResource(R.string.flow_progress, filledSegments, total, wordsLabel)
    } else {
        stringResource(R.string.flow_progress_numbers, filledSegments, total)
    }
    // The active segment grows to half width each time the step changes
    val segment = remember(filledSegments) { Animatable(0f) }
    // Restarts whenever the step changes, animating the freshly reset Animatable from 0 to 0.5
    // over 460ms.
    LaunchedEffect(filledSegments) {
        segment.animateTo(0.5f, tween(durationMillis = 460, easing = FlowMotion.emphasized))
    }
    val activeFill = segment.value
    // Uppercasing uses the first locale of the current configuration, or the JVM default if none
    // is set, so case rules follow the UI language.
    val locale = ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: Locale.getDefault()

    Column(
        modifier = modifier
            .widthIn(max = FlowDimens.progressMaxWidth)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Example: step 3 of 5 makes indices 0 and 1 full, index 2 animate to half, and
            // indices 3 and 4 empty.
            for (index in 0 until total) {
                val active = filledSegments - 1
                // Each segment is a surface3 track holding a heading-coloured bar whose width is
                // this fraction of the track.
                val fill = if (index < active) 1f else if (index == active) activeFill else 0f
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(colors.surface3),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(fill)
                            .background(colors.heading),
                    )
                }
            }
        }
        // The caption is built from the clamped step, so it always agrees with the filled
        // segments.
        Text(
            text = content.uppercase(locale),
            color = colors.textSubtle,
            textAlign = TextAlign.Center,
            style = FlowType.progress,
        )
    }
}

/**
 * List row with an icon, a title, an optional subtitle and an optional trailing slot. Dense rows
 * put the icon in a 32dp tinted tile and centre everything vertically; non-dense rows use a bare
 * icon and top alignment so multi-line subtitles read from the top.
 */
@Composable
fun FlowRow(
    iconRes: Int,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    dense: Boolean = true,
    subtitleStyle: TextStyle = FlowType.rowText,
    trailing: (@Composable () -> Unit)? = null,
) {
    val colors = FlowColors.current
    // The 56dp minimum height applies before the vertical padding, so the padding is inside the
    // row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(vertical = if (dense) 10.dp else 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = if (dense) Alignment.CenterVertically else Alignment.Top,
    ) {
        if (dense) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(colors.surface3, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colors.heading,
                )
            }
        } else {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.text,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(title, color = colors.heading, style = FlowType.rowTitle)
            // A null or blank subtitle is skipped, so the title sits alone without an empty second
            // line.
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, color = colors.textSubtle, style = subtitleStyle)
            }
        }
        trailing?.invoke()
    }
}

/**
 * Full-screen frame: a top bar, a scrolling body that takes the leftover height, and a fixed
 * footer. Tight layouts move the trailing block, which is the optional legal content and then the
 * secured line, from the footer into the scrolling body.
 */
@Composable
fun FlowScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    centeredBody: Boolean = false,
    bodyAlignment: Alignment.Horizontal = Alignment.Start,
    secured: Boolean = true,
    legal: (@Composable ColumnScope.() -> Unit)? = null,
    scrollState: ScrollState = rememberScrollState(),
    body: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
) {
    val colors = FlowColors.current
    // BoxWithConstraints supplies maxWidth for isTight. The system bar paddings come after the
    // background, so the ground colour still fills behind the status and navigation bars.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(colors.ground)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // Tight when font scale is at least 1.5 or the width is under 700dp, so most phones in
        // portrait are tight.
        val tight = isTight(maxWidth)
        // Defined once and invoked in only one of the two places below, chosen by tight, so legal
        // and secured text never appear twice.
        val trailing: @Composable ColumnScope.() -> Unit = {
            legal?.invoke(this)
            if (secured) {
                Text(
                    text = stringResource(R.string.flow_secured),
                    color = FlowColors.current.textFaint,
                    textAlign = TextAlign.Center,
                    style = FlowType.small,
                )
            }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            topBar()
            // weight(1f) gives the body all height left after the top bar and footer, so the
            // footer stays pinned at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .scrollFadingEdge(colors.ground, scrollState),
                contentAlignment = if (centeredBody) Alignment.Center else Alignment.TopCenter,
            ) {
                // Padding comes after verticalScroll, so it is part of the scrolled content rather
                // than a fixed inset around the viewport.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .padding(
                            start = FlowDimens.sidePadding,
                            top = 16.dp,
                            end = FlowDimens.sidePadding,
                            bottom = if (centeredBody) 40.dp else 0.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(FlowDimens.bodyGap),
                    horizontalAlignment = bodyAlignment,
                ) {
                    body()
                    // On tight layouts the trailing block scrolls with the body
                    if (tight) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            trailing()
                        }
                    }
                }
            }
            // The footer is outside the scroll, so its actions stay visible however long the body
            // is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = FlowDimens.sidePadding,
                        top = 12.dp,
                        end = FlowDimens.sidePadding,
                        bottom = 20.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                footer()
                if (!tight) {
                    trailing()
                }
            }
        }
    }
}

/**
 * Indeterminate ring spinner: a full-circle track with a 90-degree arc that turns once every 900ms
 * at constant speed.
 */
@Composable
@JvmName("FlowSpinner_JH7Rf_E")
fun FlowSpinner(
    size: Dp,
    strokeWidth: Dp,
    arcColor: Color = FlowColors.current.heading,
    trackColor: Color = FlowColors.current.surface3,
) {
    // The infinite transition runs for as long as the spinner is composed; RepeatMode.Restart
    // jumps from 360 back to 0, which looks continuous because the angles coincide.
    val transition = rememberInfiniteTransition(label = "spinner")
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "spinnerRotation",
    )
    Canvas(modifier = Modifier.size(size)) {
        val strokePx = strokeWidth.toPx()
        // Insetting by half the stroke keeps it inside the canvas; for 22dp with a 2dp stroke the
        // arc box is 20dp square at offset 1dp.
        val inset = strokePx / 2f
        val arcSize = Size(this.size.width - strokePx, this.size.height - strokePx)
        drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = arcSize,
            style = Stroke(width = strokePx),
        )
        // drawArc measures 0 degrees at 3 o'clock, clockwise, so subtracting 90 makes the arc
        // start at 12 o'clock when rotation is 0.
        drawArc(
            color = arcColor,
            startAngle = rotation - 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = arcSize,
            style = Stroke(width = strokePx, cap = StrokeCap.Butt),
        )
    }
}

/**
 * Top bar with back on the leading side, progress in the centre, and language pill and close on
 * the trailing side. Passing onBack also routes the system back gesture to it.
 */
@Composable
fun FlowTopBar(
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)? = null,
    step: Int = 0,
    total: Int = 0,
    modifier: Modifier = Modifier,
) {
    val chrome = LocalFlowChrome.current
    // Back handling is only intercepted while onBack is set; otherwise the system back goes to the
    // next handler.
    BackHandler(enabled = onBack != null) {
        onBack?.invoke()
    }
    // Progress needs a positive total and is also hidden by the theme's hideProgressBar switch.
    val showProgress = total > 0 && !ThemeManager.hideProgressBar
    // The pill is shown only when a language code exists and the trailing side is not already
    // crowded: with progress visible and a close button present, the pill is dropped.
    val showLanguage = chrome.languageCode != null && (!showProgress || onClose == null)
    // Padding is inside the FlowBarLayout modifier, so the layout measures its children within the
    // padded width.
    FlowBarLayout(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = FlowDimens.barHeight)
            .padding(start = 8.dp, top = 6.dp, end = 8.dp),
        leading = {
            FlowIconButton(
                painter = R.drawable.ic_flow_chevron_left,
                contentDescription = stringResource(R.string.flow_back),
                onClick = onBack,
                iconSize = 24.dp,
                mirrored = true,
            )
        },
        center = {
            if (showProgress) {
                FlowProgress(
                    current = step,
                    total = total,
                    wordsLabel = chrome.stepWords,
                )
            }
        },
        trailing = {
            if (showLanguage) {
                // An optional focus requester from the chrome is attached so other code can move
                // focus to the pill.
                val focus = chrome.languageFocus
                // showLanguage already requires a non-null code, so the empty-string fallback only
                // satisfies the type.
                LanguagePill(
                    code = chrome.languageCode ?: "",
                    onClick = chrome.onLanguage,
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .then(if (focus != null) Modifier.focusRequester(focus) else Modifier),
                )
            }
            if (onClose != null) {
                FlowIconButton(
                    painter = R.drawable.ic_flow_x,
                    contentDescription = stringResource(R.string.common_close),
                    onClick = onClose,
                    iconSize = 20.dp,
                )
            }
        },
    )
}

/**
 * Language switcher: a 32dp bordered pill inside a clickable box at least the touch size, so the
 * tap target is larger than what is drawn.
 */
@Composable
fun LanguagePill(
    code: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = FlowColors.current
    val description = stringResource(R.string.flow_language_title)
    // onClickLabel gives accessibility services the language title as the action name.
    Box(
        modifier = modifier
            .heightIn(min = FlowDimens.touch)
            .clip(CircleShape)
            .clickable(onClickLabel = description, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 32.dp)
                .border(BorderStroke(1.dp, colors.lineStrong), CircleShape)
                .background(colors.surface, CircleShape)
                .padding(start = 8.dp, end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_flow_globe),
                contentDescription = description,
                modifier = Modifier.size(16.dp),
                tint = colors.heading,
            )
            // At font scale 1.5 or above, the code text is dropped and only the globe remains,
            // keeping the pill from crowding the top bar; the icon's description still names the
            // control.
            if (LocalDensity.current.fontScale < 1.5f) {
                Text(
                    text = code,
                    color = colors.heading,
                    style = FlowType.pill,
                )
            }
        }
    }
}

/**
 * Shows a reference string with a tappable copy label that puts the reference on the clipboard.
 * The two are stacked in a column when isTight() and laid side by side otherwise.
 */
@Composable
fun ReferenceChip(reference: String) {
    val colors = FlowColors.current
    val clipboard = LocalClipboardManager.current
    val copyLabel = stringResource(R.string.flow_reference_copy)
    // Both layouts reuse this one lambda, so the text and copy action stay identical whichever
    // container is chosen.
    val content = @Composable {
        Text(
            text = reference,
            color = colors.heading,
            style = FlowType.small,
        )
        Text(
            text = copyLabel,
            modifier = Modifier.clickable(role = Role.Button) {
                // Only the copy label is clickable; the reference text itself is not.
                clipboard.setText(AnnotatedString(reference))
            },
            color = colors.accent,
            style = FlowType.small,
        )
    }
    // Called without a width, so the default Dp.Infinity never counts as narrow and only a font
    // scale of 1.5 or more stacks the chip.
    if (isTight()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

/**
 * Tight when the user's font scale is at least 1.5 or the given width is below 700dp. With the
 * default Dp.Infinity width, only font scale decides; for example, 1.3 at 400dp is tight, and 1.3
 * with no width is not.
 */
@Composable
@JvmName("isTight_kHDZbjc")
fun isTight(maxWidth: Dp = Dp.Infinity): Boolean {
    val fontScale = LocalDensity.current.fontScale
    return fontScale >= 1.5f || maxWidth < 700.dp
}

/**
 * Returns the modifier scaled by -1 horizontally in right-to-left layouts and unchanged otherwise,
 * mirroring directional icons.
 */
@Composable
private fun mirrorInRtl(modifier: Modifier): Modifier {
    return if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        modifier.scale(-1f, 1f)
    } else {
        modifier
    }
}

/**
 * Three-slot bar layout. Leading goes at the start, trailing at the end, and the centre is placed
 * at the true horizontal middle of the bar, not the middle of the gap between the sides.
 */
@Composable
internal fun FlowBarLayout(
    modifier: Modifier,
    leading: @Composable () -> Unit,
    center: @Composable () -> Unit,
    trailing: @Composable RowScope.() -> Unit,
) {
    // Leading at the start, trailing at the end, center kept centered between them
    val measurePolicy = remember {
        // The policy reads only its arguments, so remembering it without keys is enough. It
        // expects exactly three children in the order emitted below: leading, center, trailing.
        MeasurePolicy { measurables, constraints ->
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            val leadingPlaceable = measurables[0].measure(loose)
            val trailingPlaceable = measurables[2].measure(loose)
            // Both sides reserve the wider side's width so the centred content cannot overlap
            // either; for example, width 360 with sides 48 and 100 leaves the centre at most 160
            // wide.
            val sideWidth = maxOf(leadingPlaceable.width, trailingPlaceable.width)
            val width = constraints.maxWidth
            // Clamped at zero so a bar narrower than both sides gives the centre no width instead
            // of a negative constraint.
            val centerPlaceable = measurables[1].measure(
                loose.copy(maxWidth = (width - 2 * sideWidth).coerceAtLeast(0)),
            )
            // The bar is as tall as its tallest child, clamped into the incoming constraints, and
            // every child is centred vertically within that height.
            val height = maxOf(leadingPlaceable.height, centerPlaceable.height, trailingPlaceable.height)
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            // placeRelative mirrors x positions in right-to-left layouts, so leading and trailing
            // swap sides automatically.
            layout(width, height) {
                leadingPlaceable.placeRelative(0, (height - leadingPlaceable.height) / 2)
                centerPlaceable.placeRelative(
                    (width - centerPlaceable.width) / 2,
                    (height - centerPlaceable.height) / 2,
                )
                trailingPlaceable.placeRelative(
                    width - trailingPlaceable.width,
                    (height - trailingPlaceable.height) / 2,
                )
            }
        }
    }
    // The trailing slot is a Row with 4dp spacing, so the language pill and close button sit next
    // to each other as one measurable.
    Layout(
        content = {
            Box(contentAlignment = Alignment.CenterStart) { leading() }
            Box(contentAlignment = Alignment.Center) { center() }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                trailing()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Shared chip body used by both counter chips: a layers icon and text on a circular background,
 * with colours, minimum height and text style supplied by the caller.
 */
@Composable
private fun CounterChip(
    text: String,
    background: Color,
    foreground: Color,
    height: Dp,
    style: TextStyle,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .heightIn(min = height)
            .background(background, CircleShape)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_flow_layers),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = foreground,
        )
        Text(text = text, color = foreground, style = style)
    }
}

/**
 * Maps a mark tone to its background and foreground colours, in that order. The when has no else,
 * so adding a tone stops this from compiling until it is mapped.
 */
fun FlowMarkTone.paint(colors: FlowColors): Pair<Color, Color> {
    return when (this) {
        FlowMarkTone.OK -> colors.successBg to colors.success
        FlowMarkTone.BAD -> colors.dangerBg to colors.danger
        FlowMarkTone.REVIEW -> colors.reviewBg to colors.review
        FlowMarkTone.INFO -> colors.infoBg to colors.info
        FlowMarkTone.NEUTRAL -> colors.neutralBg to colors.neutral
    }
}
