/*
 * Shows a sheet where a signer adopts a signature, initials or both, either by picking a font for
 * their name or by drawing on pads. SignatureAdoptSheet only wraps SignatureAdoptContent in an
 * SdkBottomSheet. The content owns all state: the mode flag, the chosen font, one stroke list per
 * pad and their aspect ratios. It hands that state to MethodTabs, StyleRow and DrawingPad. Each
 * DrawingPad appends normalised touch points to its shared stroke list, which redraws its canvas
 * and re-evaluates whether the primary button is enabled. Pressing that button turns the current
 * mode into a SignatureAdoption.Typed or SignatureAdoption.Drawn value for onAdopt.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.features.bank.ui.BankSectionLabel
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.signature.SignatureAdoption
import me.didit.sdk.features.signature.SignatureDrawing
import me.didit.sdk.features.signature.SignatureFont
import me.didit.sdk.features.signature.SignatureMark
import me.didit.sdk.features.signature.SignaturePoint
import me.didit.sdk.features.signature.canType
import me.didit.sdk.features.signature.drawStrokes
import me.didit.sdk.features.signature.initialsOf
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.ThemeManager

/** Height of one style row. */
private const val STYLE_ROW_HEIGHT = 62.0f

/**
 * Height of the full signature pad; the initials pad uses the shorter INITIALS_PAD_HEIGHT.
 */
private val PAD_HEIGHT = 150.0.dp

/** A much shorter pad for initials. */
private val INITIALS_PAD_HEIGHT = 84.0.dp

/** Fraction of the available width the initials pad takes. */
private const val INITIALS_PAD_WIDTH = 0.52f

/** Per style, the sizes of the name and of the initials, used to pad each preview vertically. */
private val STYLE_SIZES: Map<SignatureFont, Pair<Float, Float>> =
    mapOf(
        SignatureFont.CAVEAT to (25.0f to 24.0f),
        SignatureFont.DANCING to (23.0f to 22.0f),
        SignatureFont.DELAFIELD to (28.0f to 22.0f),
    )

/**
 * Adopt a signature: type the name in a font, or draw it on a pad.
 * The sheet's content, without the sheet itself.
 */
@Suppress("LongParameterList")
@Composable
fun ColumnScope.SignatureAdoptContent(
    signerName: String,
    current: SignatureAdoption?,
    needsSignature: Boolean,
    needsInitials: Boolean,
    onAdopt: (SignatureAdoption) -> Unit,
    onDismiss: () -> Unit,
) {
    // When this is false, MethodTabs disables the Type tab and the sheet opens in drawing mode, so
    // the user can only draw.
    val canType = canType(signerName)
    // Start on drawing when the current adoption is drawn or the name cannot be typed.
    var drawing by remember { mutableStateOf(current is SignatureAdoption.Drawn || !canType) }
    // The font is restored from a previous typed adoption, otherwise CAVEAT; remember has no key,
    // so a later change to current does not reset it.
    var font by remember {
        mutableStateOf((current as? SignatureAdoption.Typed)?.font ?: SignatureFont.CAVEAT)
    }
    // Each entry is one stroke, from touch down to lift, made of points normalised to 0..1. It is
    // a snapshot list, so adding or replacing a stroke recomposes the pad and re-evaluates
    // hasDrawing.
    val signatureStrokes = remember { mutableStateListOf<List<SignaturePoint>>() }
    // Kept apart from the signature strokes so each pad can be cleared on its own; both lists
    // survive switching tabs because they live at this level.
    val initialsStrokes = remember { mutableStateListOf<List<SignaturePoint>>() }
    // Aspect ratio of the signature pad and of the initials pad, in that order.
    val aspects = remember { floatArrayOf(1f, 1f) }
    // Gates the primary button, with && binding tighter than ||. In typed mode it is always true.
    // In drawing mode every required pad needs at least one stroke. For example, needsSignature
    // true, needsInitials false and an empty signature pad gives false; a single tap adds a
    // one-point stroke and makes it true.
    val hasDrawing =
        !drawing ||
            (!needsSignature || signatureStrokes.isNotEmpty()) && (!needsInitials || initialsStrokes.isNotEmpty())
    // The same palette supplies the drag handle colour here and the pad and row borders below.
    val palette = signaturePalette()

    // weight(1f) makes this column fill the sheet; the later weighted Spacer then pushes the legal
    // text and buttons to the bottom.
    Column(
        modifier =
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(start = 17.dp, top = 20.dp, end = 17.dp, bottom = 26.dp),
    ) {
        // Drag handle pill, lifted 6dp above the top padding.
        Box(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = (-6).dp)
                    .size(36.dp, 5.dp)
                    .background(palette.line, CircleShape),
        )
        // Title row: the heading takes the remaining width and the close button sits on the right.
        Row(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The initials-only title is used whenever no signature is needed, whether or not
            // initials are.
            androidx.compose.material3.Text(
                androidx.compose.ui.res.stringResource(
                    if (needsSignature) {
                        R.string.signature_adopt_title
                    } else {
                        R.string.signature_adopt_title_initials
                    },
                ),
                modifier = Modifier.weight(1f).semantics { heading() },
                color = ThemeManager.primary,
                style = boardText(21.25.sp, 23.4.sp, (-1.2).sp, FontWeight.SemiBold),
            )
            // The label is resolved here because the semantics block below is not composable and
            // cannot call stringResource.
            val closeLabel = androidx.compose.ui.res.stringResource(R.string.signature_adopt_close)
            // A 22dp clickable box that calls onDismiss, the same action as Cancel and dismissing
            // the sheet.
            Box(
                modifier =
                    Modifier
                        .size(22.dp)
                        .clickable(role = Role.Button, onClick = onDismiss)
                        .semantics { contentDescription = closeLabel },
                contentAlignment = Alignment.Center,
            ) {
                SignatureIcon(SignatureGlyph.CLOSE, 22.dp, ThemeManager.surface1, 2.4f)
            }
        }
        // Three texts are possible: both marks, signature only, or otherwise initials, so the case
        // where neither is needed also falls to initials.
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(
                when {
                    needsSignature && needsInitials -> R.string.signature_adopt_description
                    needsSignature -> R.string.signature_adopt_description_signature
                    else -> R.string.signature_adopt_description_initials
                },
            ),
            modifier = Modifier.padding(top = 6.dp),
            color = ThemeManager.secondary,
            style = boardText(15.sp, 21.sp, (-0.35).sp),
        )
        // onSelect only flips the mode; strokes and font are kept, so switching back shows the
        // earlier input.
        MethodTabs(
            drawing = drawing,
            typed = canType,
            onSelect = { drawing = it },
        )
        Column {
            // In drawing mode only the pads for the requested marks are shown.
            if (drawing) {
                if (needsSignature) {
                    // Clear empties the signature list, which can turn hasDrawing false again and
                    // disable the primary button.
                    PadLabel(
                        text = androidx.compose.ui.res.stringResource(R.string.signature_signature),
                        enabled = signatureStrokes.isNotEmpty(),
                        onClick = { signatureStrokes.clear() },
                    )
                    // The signature pad is full width, shows the cross, and records its
                    // width-to-height ratio in aspects[0] for the Drawn result.
                    DrawingPad(
                        strokes = signatureStrokes,
                        label = androidx.compose.ui.res.stringResource(R.string.signature_adopt_pad_signature),
                        height = PAD_HEIGHT,
                        guideInset = 18.dp,
                        guideLift = 30.dp,
                        cross = true,
                        onAspectChanged = { aspects[0] = it },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                if (needsInitials) {
                    // The gap above the initials label is 14dp when it follows the signature pad
                    // and the default 18dp when it is the first pad.
                    PadLabel(
                        text = androidx.compose.ui.res.stringResource(
                            R.string.signature_adopt_initials,
                        ),
                        enabled = initialsStrokes.isNotEmpty(),
                        top = if (needsSignature) 14.dp else 18.dp,
                        onClick = { initialsStrokes.clear() },
                    )
                    // The initials pad takes 52% of the width and reports its ratio to aspects[1];
                    // its test tag comes from cross being false.
                    DrawingPad(
                        strokes = initialsStrokes,
                        label = androidx.compose.ui.res.stringResource(R.string.signature_adopt_pad_initials),
                        height = INITIALS_PAD_HEIGHT,
                        guideInset = 14.dp,
                        guideLift = 20.dp,
                        cross = false,
                        onAspectChanged = { aspects[1] = it },
                        modifier = Modifier.fillMaxWidth(INITIALS_PAD_WIDTH),
                    )
                }
            } else {
                // In typed mode the name is shown read-only; the user only chooses a style.
                BankSectionLabel(androidx.compose.ui.res.stringResource(R.string.signature_adopt_full_name), 18.dp)
                // The read-only name field: the name takes the free width on a single line and the
                // lock note keeps its own width on the right.
                Row(
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(47.dp)
                            .background(ThemeManager.surface2, INPUT_SHAPE)
                            .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.Text(
                        signerName,
                        modifier = Modifier.weight(1f),
                        color = ThemeManager.pillText,
                        maxLines = 1,
                        style = boardText(16.sp, 20.sp, (-0.4).sp, FontWeight.Medium),
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The lock icon and the from-ID text mark the name as not editable here.
                        SignatureIcon(SignatureGlyph.LOCK, 14.dp, ThemeManager.surface1, 1.9f)
                        androidx.compose.material3.Text(
                            androidx.compose.ui.res.stringResource(R.string.signature_fields_from_id),
                            color = ThemeManager.surface1,
                            style = boardText(12.75.sp, 17.sp, 0.sp),
                        )
                    }
                }
                // Style section: one selectable preview row per font below.
                BankSectionLabel(androidx.compose.ui.res.stringResource(R.string.signature_adopt_style), 18.dp)
                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // One row per SignatureFont entry. StyleRow calls STYLE_SIZES.getValue, so
                    // every entry must have a size pair or composition throws.
                    for (option in SignatureFont.entries) {
                        StyleRow(
                            font = option,
                            text = signerName,
                            showName = needsSignature,
                            showInitials = needsInitials,
                            selected = option == font,
                            onClick = { font = option },
                        )
                    }
                }
            }
        }
        // Takes all spare height so the legal text and buttons stay at the bottom however tall the
        // pads or rows are.
        Spacer(Modifier.weight(1f))
        // Chosen the same way as the description: both, signature only, or otherwise initials.
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(
                when {
                    needsSignature && needsInitials -> R.string.signature_adopt_legal
                    needsSignature -> R.string.signature_adopt_legal_signature
                    else -> R.string.signature_adopt_legal_initials
                },
            ),
            modifier = Modifier.padding(top = 12.dp),
            color = ThemeManager.surface1,
            style = boardText(12.75.sp, 17.5.sp, (-0.2).sp),
        )
        // Enabled only when hasDrawing holds; the click builds the adoption from whichever mode is
        // showing.
        PrimaryButton(
            androidx.compose.ui.res.stringResource(R.string.signature_fields_adopt_and_sign),
            {
                onAdopt(
                    if (!drawing) {
                        // A typed adoption carries only the font; the name is not part of it.
                        SignatureAdoption.Typed(font)
                    } else {
                        // Each pad's strokes are copied with toList, so later edits on the pad do
                        // not change the adopted value. An empty pad becomes null. The aspect is
                        // the last size reported by that pad, or the initial 1f if the pad was
                        // never laid out. For example, a pad measured at 300 by 150 px stores 2.0.
                        SignatureAdoption.Drawn(
                            signatureStrokes.toList().takeIf { it.isNotEmpty() }?.let { SignatureDrawing(it, aspects[0]) },
                            initialsStrokes.toList().takeIf { it.isNotEmpty() }?.let { SignatureDrawing(it, aspects[1]) },
                        )
                    },
                )
            },
            Modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .height(47.dp),
            hasDrawing,
            textStyle = boardText(17.sp, 20.74.sp, (-0.84).sp, FontWeight.Medium),
        )
        // Cancel only calls onDismiss; nothing is adopted.
        SecondaryButton(
            androidx.compose.ui.res.stringResource(R.string.signature_adopt_cancel),
            onDismiss,
            Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(47.dp),
            textStyle = boardText(17.sp, 20.74.sp, (-0.84).sp, FontWeight.Medium),
        )
    }
}

/** Adopt a signature, as a bottom sheet. */
@Composable
fun SignatureAdoptSheet(
    signerName: String,
    current: SignatureAdoption?,
    needsSignature: Boolean,
    needsInitials: Boolean,
    onAdopt: (SignatureAdoption) -> Unit,
    onDismiss: () -> Unit,
) {
    // Presents the content in a sheet with top-rounded corners, a fixed height fraction and a
    // scrim.
    SdkBottomSheet(
        onDismissRequest = onDismiss,
        shape = SHEET_SHAPE,
        fillMaxHeightFraction = SHEET_HEIGHT,
        scrimAlpha = SCRIM,
    ) {
        // All arguments pass straight through; the content keeps its own state for as long as the
        // sheet is composed.
        SignatureAdoptContent(
            signerName = signerName,
            current = current,
            needsSignature = needsSignature,
            needsInitials = needsInitials,
            onAdopt = onAdopt,
            onDismiss = onDismiss,
        )
    }
}

/**
 * A two-tab segmented control. Its Boolean is the drawing flag: the Type tab maps to false and the
 * Draw tab to true.
 */
@Composable
private fun MethodTabs(
    drawing: Boolean,
    typed: Boolean,
    onSelect: (Boolean) -> Unit,
) {
    // The rounded grey track behind both tabs; the 4dp inner padding leaves a margin around the
    // raised selected tab.
    Row(
        modifier =
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(ThemeManager.surface2, RoundedCornerShape(13.dp))
                .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each entry is (isDrawing, label, glyph); the order puts Type before Draw.
        val tabs =
            listOf(
                Triple(false, R.string.signature_adopt_type, SignatureGlyph.TEXT),
                Triple(true, R.string.signature_adopt_draw, SignatureGlyph.PENCIL),
            )
        for ((isDrawing, label, glyph) in tabs) {
            // A tab is selected when its flag matches the current mode.
            val selected = isDrawing == drawing
            // Draw is always enabled; Type is enabled only when the name can be typed. A disabled
            // tab is drawn at 40% alpha and ignores taps.
            val enabled = isDrawing || typed
            // The selected tab uses the primary colour and the others surface1, before the
            // disabled alpha is applied.
            val tint =
                (if (selected) ThemeManager.primary else ThemeManager.surface1)
                    .copy(alpha = if (enabled) 1.0f else 0.4f)
            val shape = RoundedCornerShape(10.dp)
            // Each tab takes half the width. The selected one gets a light shadow and the
            // background colour, so it looks raised above the track.
            Row(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(38.dp)
                        .then(
                            if (selected) {
                                Modifier.shadow(
                                    3.dp,
                                    shape,
                                    ambientColor = Color.Black.copy(alpha = 0.1f),
                                    spotColor = Color.Black.copy(alpha = 0.1f),
                                )
                            } else {
                                Modifier
                            },
                        )
                        .background(if (selected) ThemeManager.background else Color.Transparent, shape)
                        .selectable(
                            selected = selected,
                            enabled = enabled,
                            role = Role.Tab,
                            onClick = { onSelect(isDrawing) },
                        ),
                horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and label share one tint, so both dim together when the tab is
                // disabled.
                SignatureIcon(glyph, 16.dp, tint, 1.8f)
                androidx.compose.material3.Text(
                    androidx.compose.ui.res.stringResource(label),
                    color = tint,
                    style = boardText(15.sp, 20.sp, (-0.35).sp, FontWeight.Medium),
                )
            }
        }
    }
}

/** A pad heading with its clear action, enabled only once the pad has ink. */
@Composable
private fun PadLabel(
    text: String,
    enabled: Boolean,
    top: Dp = 18.dp,
    onClick: () -> Unit,
) {
    // Bottom alignment lines the Clear text up with the foot of the section label, whatever top
    // padding the label has.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            BankSectionLabel(text, top)
        }
        // While the pad is empty, Clear is dimmed to 40% and does not react to taps.
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.signature_adopt_clear),
            modifier = Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick),
            color = ThemeManager.button1.copy(alpha = if (enabled) 1.0f else 0.4f),
            style = boardText(14.sp, 18.sp, 0.sp, FontWeight.Medium),
        )
    }
}

/**
 * Shows a white pad with a dashed guide line and records each touch drag as one stroke in the
 * given list. The canvas draws from that same list, so a new point shows up on the next frame.
 */
@Suppress("LongParameterList")
@Composable
private fun DrawingPad(
    strokes: MutableList<List<SignaturePoint>>,
    label: String,
    height: Dp,
    guideInset: Dp,
    guideLift: Dp,
    cross: Boolean,
    onAspectChanged: (Float) -> Unit,
    modifier: Modifier,
) {
    // Only the border colour comes from the palette; the pad fill is white.
    val palette = signaturePalette()
    // BoxWithConstraints supplies the pixel bounds used to normalise touch points.
    BoxWithConstraints(
        modifier =
            modifier
                .padding(top = 8.dp)
                .height(height)
                .background(Color.White, INPUT_SHAPE)
                .border(1.dp, palette.line, INPUT_SHAPE)
                .drawBehind {
                    // The guide sits guideLift above the bottom edge: on the 150dp signature pad
                    // with a 30dp lift, it is drawn at 120dp from the top.
                    val guideY = size.height - guideLift.toPx()
                    // The dashes are 4dp long with 3dp gaps, and the line stops guideInset short
                    // of each side.
                    drawLine(
                        color = PAD_GUIDE,
                        start = Offset(guideInset.toPx(), guideY),
                        end = Offset(size.width - guideInset.toPx(), guideY),
                        strokeWidth = 1.5.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 3.dp.toPx()), 0f),
                    )
                }
                .onSizeChanged { padSize ->
                    if (padSize.height > 0) {
                        // The ratio is in pixels, and the zero-height guard avoids a division by
                        // zero. For example, 300 by 150 px reports 2.0.
                        onAspectChanged(padSize.width.toFloat() / padSize.height)
                    }
                },
    ) {
        // The cross appears only on the signature pad, at the start of the guide line.
        if (cross) {
            androidx.compose.material3.Text(
                text = "\u00D7",
                modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 18.dp, bottom = 34.dp),
                color = PAD_CROSS,
                style = boardText(18.sp, 18.sp, 0.sp),
            )
        }
        // The maximum constraints, in pixels, are what point() divides by, so a touch at the right
        // edge maps to x = 1.
        val width = constraints.maxWidth.toFloat()
        val padHeight = constraints.maxHeight.toFloat()

        // A touch position, normalised to the pad and kept within it.
        fun point(x: Float, y: Float): SignaturePoint =
            SignaturePoint((x / width).coerceIn(0f, 1f), (y / padHeight).coerceIn(0f, 1f))

        // Carries the test tag, the accessibility label and all touch handling for the pad.
        Canvas(
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag(if (cross) PAD_TAG else INITIALS_PAD_TAG)
                    .semantics { contentDescription = label }
                    .pointerInput(width, padHeight) {
                        // Keyed on the bounds, so the handler restarts with a fresh point() when
                        // the pad is resized instead of normalising with stale sizes.
                        awaitEachGesture {
                            // Consuming the down event marks it as used for any other pointer
                            // handler that sees it.
                            val down = awaitFirstDown()
                            down.consume()
                            val start = down.position
                            // A stroke starts with the touch-down point, so a tap without movement
                            // still leaves a one-point stroke that counts as ink.
                            strokes.add(listOf(point(start.x, start.y)))
                            // The index is fixed here so every later move of this touch extends
                            // the same stroke.
                            val index = strokes.lastIndex
                            while (true) {
                                // Only the pointer that went down is followed; further fingers are
                                // ignored, and the stroke ends if that pointer drops out of the
                                // event.
                                val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                                val position = change.position
                                if (change.positionChange() != Offset.Zero) {
                                    // Each stroke is an immutable List, so the entry is replaced
                                    // with a copy plus the new point; the assignment notifies the
                                    // snapshot list and triggers a redraw. Events with no movement
                                    // add nothing.
                                    strokes[index] = strokes[index] + point(position.x, position.y)
                                    change.consume()
                                }
                                // Lifting the finger ends the stroke after any final movement has
                                // been recorded.
                                if (!change.pressed) break
                            }
                        }
                    },
        ) {
            // Redraws every stroke, scaled to the current canvas size, with the aspect taken from
            // that size. Nothing is drawn while the pad is empty.
            if (strokes.isNotEmpty()) {
                drawContext.canvas.nativeCanvas.drawStrokes(
                    SignatureDrawing(strokes.toList(), size.width / size.height),
                    size.width,
                    size.height,
                    0xFF1B2A4A.toInt(),
                    false,
                    false,
                )
            }
        }
    }
}

/**
 * A selectable radio row that previews the name and/or initials in one font and shows a check mark
 * when the row is selected.
 */
@Suppress("LongParameterList")
@Composable
private fun StyleRow(
    font: SignatureFont,
    text: String,
    showName: Boolean,
    showInitials: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val palette = signaturePalette()
    // A selected row gets a 2dp border in the button colour; other rows get a 1dp line-coloured
    // border.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(STYLE_ROW_HEIGHT.dp)
                .background(Color.White, INPUT_SHAPE)
                .border(
                    if (selected) 2.dp else 1.dp,
                    if (selected) ThemeManager.button1 else palette.line,
                    INPUT_SHAPE,
                )
                .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
                .padding(start = 16.dp, end = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The sizes set each preview's vertical padding through rowPadding. For example, CAVEAT's
        // name size of 25 gives (62 − 25 / 0.7) / 2 ≈ 13.1dp.
        val (nameSize, initialsSize) = STYLE_SIZES.getValue(font)
        // When the name is not needed, a weighted Spacer keeps the initials and the check mark
        // pushed to the right.
        if (showName) {
            SignatureMarkView(
                SignatureMark.Typed(text, font),
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(vertical = rowPadding(nameSize).dp),
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        if (showInitials) {
            // The initials preview uses a fixed 64dp column, so the initials line up across all
            // rows.
            SignatureMarkView(
                SignatureMark.Typed(text.initialsOf(), font),
                Modifier
                    .width(64.dp)
                    .fillMaxHeight()
                    .padding(vertical = rowPadding(initialsSize).dp),
            )
        }
        // The check circle is always laid out and only hidden with alpha 0, so rows keep the same
        // layout whether selected or not.
        Box(
            modifier =
                Modifier
                    .size(20.dp)
                    .alpha(if (selected) 1f else 0f)
                    .background(ThemeManager.button1, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            SignatureIcon(SignatureGlyph.CHECK, 11.dp, Color.White, 3.4f)
        }
    }
}

/** Centres a font at its size, within a fixed-height row. */
private fun rowPadding(nameSize: Float): Float = ((STYLE_ROW_HEIGHT - nameSize / 0.7f) / 2f).coerceAtLeast(0f)

/** Alpha of the scrim behind the sheet. */
private const val SCRIM = 0.42f

/** Height of the sheet, as a fraction. */
private const val SHEET_HEIGHT = 0.8720379f

/**
 * Only the top corners are rounded, since the sheet rises from the bottom edge.
 */
private val SHEET_SHAPE =
    RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp,
    )

/**
 * The same shape is used for the name field, both pads and the style rows.
 */
private val INPUT_SHAPE = RoundedCornerShape(12.5.dp)

/**
 * Colour of the dashed guide line on the pads.
 */
private val PAD_GUIDE = Color(0xFFC9CDD6)
/**
 * Colour of the cross drawn on the signature pad.
 */
private val PAD_CROSS = Color(0xFF9AA0AE)

/**
 * Test tag for the pad drawn with the cross, which is the signature pad.
 */
internal const val PAD_TAG = "signature-adopt-pad"
/**
 * Test tag for the initials pad, the one drawn without the cross.
 */
internal const val INITIALS_PAD_TAG = "signature-adopt-initials-pad"
