/*
 * Draws the signing screen's field UI in Jetpack Compose: the bottom panel for the current field,
 * the boxes laid over each page, and the glyphs and marks they show. SignatureFieldPanelView reads
 * one SignatureFieldPanel snapshot and hands the input area to PanelInput, which picks a read-only
 * row, checkbox, adopt prompt, mark preview, date picker or text editor. Everything the signer
 * does goes out through SignatureActions (moveField, nextField, editField, toggleField,
 * openAdopt); the views hold no field values of their own beyond the editor's cursor. Colours come
 * from ThemeManager at composition time. The plain functions at the end forward to the same
 * actions or composables and return Unit as Any.
 */
package me.didit.sdk.features.signature.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import me.didit.sdk.R
import me.didit.sdk.features.bank.ui.bankPalette
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.bank.ui.ink
import me.didit.sdk.features.bank.ui.tint10
import me.didit.sdk.features.questionnaire.components.inputs.applySdkThemeToDialog
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.features.signature.SignatureFieldProblem
import me.didit.sdk.features.signature.SignatureFieldType
import me.didit.sdk.features.signature.SignatureFormField
import me.didit.sdk.features.signature.SignatureMark
import me.didit.sdk.features.signature.drawMark
import me.didit.sdk.features.signature.formatFieldDate
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.drawCachedImage
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.ActionCallback
import unnamed.ComposeCall
import unnamed.MutableStateHolder
import unnamed.SignatureValue
import unnamed.BorderDrawScope
import unnamed.FieldBorderStyle

/** The tag on the panel, so a test can find it. */
const val PANEL_TAG = "signature-field-panel"

/** The tag on the editor field, so a test can find it. */
const val EDITOR_TAG = "signature-field-editor"

/** A field narrower than this share of the page shows only its glyph. */
private const val SMALL_FIELD = 0.06f

/**
 * Only the top corners are rounded; the same shape is passed to both shadow and background so the
 * shadow follows the visible outline.
 */
private val PANEL_SHAPE = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

/**
 * Line height shared by the help texts under an adopted mark and by the text editor's error line,
 * so their spacing matches.
 */
private val OPEN_HELP_LINE = 19.75.sp

/**
 * Error colour for a field on the page: used at 12% alpha for the halo, 8% for the fill and full
 * strength for the border in the ERROR look.
 */
private val FIELD_ERROR = Color(0xFFDC2626)

/**
 * Text and glyph colour inside a field box in the ERROR look, distinct from the border colour
 * above.
 */
private val FIELD_ERROR_INK = Color(0xFFB91C1C)

/**
 * Colour of the lock glyph shown beside a PREFILLED value on the page.
 */
private val LOCK_GREY = Color(0xFF8A90A0)

// ── The panel under the pages ───────────────────────────────────────────────────────────────────

/**
 * The panel for the current field: what is still missing, its position and status, the arrows
 * to step between fields, its title and input, and the button that moves on.
 */
@Composable
fun SignatureFieldPanelView(
    panel: SignatureFieldPanel,
    actions: SignatureActions,
    modifier: Modifier = Modifier,
) {
    // Two palettes are in play: the signature one for error colours and the bank one for the tint
    // and ink of the required chip.
    val signature = signaturePalette()
    val palette = bankPalette()
    val field = panel.field
    // Luminance below 0.5 counts as a dark theme; there the shadow alpha rises from 0.08 to 0.5,
    // since a faint shadow would not show against a dark background.
    val dark = ThemeManager.background.luminance() < 0.5f
    Column(
        modifier
            .fillMaxWidth()
            .shadow(
                30.dp,
                PANEL_SHAPE,
                ambientColor = Color.Black.copy(alpha = if (dark) 0.5f else 0.08f),
                spotColor = Color.Black.copy(alpha = if (dark) 0.5f else 0.08f),
            )
            .background(ThemeManager.background, PANEL_SHAPE)
            // A faint rule along the top edge.
            .drawBehind {
                // The rule is inset 20dp at each end and sits half a pixel down. For example, a
                // 400px wide panel at density 2 gets a line from x 40 to x 360.
                drawLine(
                    ThemeManager.pillText.copy(alpha = 0.1f),
                    Offset(20.dp.toPx(), 0.5f),
                    Offset(size.width - 20.dp.toPx(), 0.5f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .padding(start = 17.dp, top = 14.dp, end = 17.dp, bottom = if (panel.keyboard) 12.dp else 26.dp)
            .testTag(PANEL_TAG),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The banner appears only for a positive count; zero hides it. The count is passed twice:
        // once to choose the plural form, once as the number printed in the text.
        if (panel.missing > 0) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(signature.errorTint, RoundedCornerShape(11.dp))
                    .padding(horizontal = 12.dp, vertical = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                SignatureIcon(SignatureGlyph.ALERT, 16.dp, signature.error)
                Text(
                    pluralStringResource(R.plurals.signature_fields_left, panel.missing, panel.missing),
                    color = signature.error,
                    style = boardText(13.5.sp, 19.sp, (-0.25).sp, FontWeight.SemiBold),
                )
            }
        }
        // Header row: step position, status chip, then a spacer that pushes the two arrows to the
        // end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null position means the field is not one of the numbered steps, so a fixed text
            // replaces the "first of second" wording.
            val position = panel.position
            Text(
                position?.let { stringResource(R.string.signature_fields_position, it.first, it.second) }
                    ?: stringResource(R.string.signature_fields_not_a_step),
                color = ThemeManager.surface1,
                style = boardText(12.75.sp, 17.sp, 0.sp, FontWeight.SemiBold).copy(fontFeatureSettings = "tnum"),
            )
            // The branch order matters: readOnly is tested before required, so a required field
            // the signer cannot edit shows where its value came from rather than "required".
            val (label, fill, ink) =
                when {
                    // Read-only fields are labelled by valueSource: identity values get their own
                    // label, contact and company share the verified label, and a signing date or
                    // session value falls to the automatic label.
                    field.readOnly -> Triple(
                        when (valueSource(field)) {
                            ValueSource.ID -> R.string.signature_fields_from_id
                            ValueSource.CONTACT, ValueSource.COMPANY -> R.string.signature_fields_verified
                            else -> R.string.signature_fields_automatic
                        },
                        ThemeManager.surface2,
                        ThemeManager.surface1,
                    )

                    // Only required, editable fields get the accent tint and ink; optional ones
                    // use the neutral surface colours.
                    field.required -> Triple(R.string.signature_fields_required, palette.tint10, palette.ink)
                    else -> Triple(R.string.signature_fields_optional, ThemeManager.surface2, ThemeManager.surface1)
                }
            // The chip height is fixed at 20dp to match the 20sp line height, so one line of text
            // fills it vertically.
            Text(
                stringResource(label),
                Modifier
                    .height(20.dp)
                    .background(fill, CircleShape)
                    .padding(horizontal = 7.dp),
                color = ink,
                style = boardText(11.5.sp, 20.sp, 0.sp, FontWeight.Bold),
            )
            // Weight 1 soaks up the free width, so the arrows stay at the right end however long
            // the position and chip texts are.
            Spacer(Modifier.weight(1f))
            // A step of -1 asks for the previous field; the panel itself does no bounds checking.
            PanelArrow(SignatureGlyph.CHEVRON_UP, stringResource(R.string.signature_fields_previous)) {
                actions.moveField(-1)
            }
            // A step of +1 asks for the next field.
            PanelArrow(SignatureGlyph.CHEVRON_DOWN, stringResource(R.string.signature_fields_next_field)) {
                actions.moveField(1)
            }
        }
        // Pulled up 4dp so the title sits closer to the header row than the column's 12dp spacing
        // would place it.
        Text(
            panel.title,
            Modifier.pullUp(),
            color = ThemeManager.primary,
            style = boardText(17.sp, 22.sp, (-0.5).sp, FontWeight.Bold),
        )
        // The input area depends on the field's kind and state; see PanelInput.
        PanelInput(panel, actions)
        // Button label, checked in order: a mark field before the mark is adopted says adopt and
        // sign or adopt and initial; an adopted mark on an unfilled field says sign here or
        // initial here; anything else says next. Any mark type other than SIGNATURE gets the
        // initials wording. Every label runs nextField; panel.ready enables the button and
        // panel.busy shows it working.
        PrimaryButton(
            stringResource(
                when {
                    field.type.isMark && !panel.adopted ->
                        if (field.type == SignatureFieldType.SIGNATURE) {
                            R.string.signature_fields_adopt_and_sign
                        } else {
                            R.string.signature_fields_adopt_and_initial
                        }

                    field.type.isMark && !field.filled ->
                        if (field.type == SignatureFieldType.SIGNATURE) {
                            R.string.signature_fields_sign_here
                        } else {
                            R.string.signature_fields_initial_here
                        }

                    else -> R.string.signature_fields_next
                },
            ),
            actions::nextField,
            Modifier
                .fillMaxWidth()
                .height(47.dp),
            panel.ready,
            panel.busy,
            boardText(17.sp, 20.74.sp, (-0.84).sp, FontWeight.SemiBold),
        )
    }
}

/**
 * A 32dp round button whose only visible content is a glyph, so the description is set as the
 * content description for accessibility.
 */
@Composable
private fun PanelArrow(glyph: SignatureGlyph, description: String, onClick: () -> Unit) {
    Box(
        Modifier
            .size(32.dp)
            .background(ThemeManager.surface2, CircleShape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        SignatureIcon(glyph, 16.dp, ThemeManager.primary)
    }
}

/**
 * Chooses the input by testing, in this order: read-only, checkbox, mark not yet adopted, adopted
 * mark, date, and finally free text. Because read-only is tested first, a read-only checkbox or
 * date shows the locked row instead of its own control.
 */
@Composable
private fun PanelInput(panel: SignatureFieldPanel, actions: SignatureActions) {
    val field = panel.field
    val signature = signaturePalette()
    val palette = bankPalette()
    val shape = RoundedCornerShape(12.5.dp)
    val helpStyle = boardText(12.75.sp, 17.sp, 0.sp)
    // Help lines are pulled up 4dp, tightening the gap the surrounding column leaves above them.
    val help: @Composable (String, Color) -> Unit = { text, color ->
        Text(text, Modifier.pullUp(), color = color, style = helpStyle)
    }
    // Null when the panel has no error; otherwise the message for that problem, which may need the
    // field's length rules.
    val problem = panel.error?.let { problemText(field, it) }
    // Read here during composition because the DisposableEffect's onDispose below runs outside
    // composition and cannot read a composition local itself.
    val focusManager = LocalFocusManager.current
    // A value the signer cannot change is shown, not asked for.
    if (field.readOnly) {
        // Shows the value, or a fallback when it is null, next to a lock glyph, with a line
        // explaining where the value came from.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(51.dp)
                    .background(ThemeManager.surface2, shape)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // A present value is drawn in the strong text colour; the not-available fallback
                // uses the muted surface colour. Long values are cut to one line with an ellipsis.
                Text(
                    panel.locked ?: stringResource(R.string.signature_fields_not_available),
                    Modifier.weight(1f),
                    color = if (panel.locked != null) ThemeManager.pillText else ThemeManager.surface1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = boardText(17.sp, 22.sp, (-0.425).sp, FontWeight.SemiBold),
                )
                // The lock glyph uses a thinner 1.8 stroke than the 2 default.
                SignatureIcon(SignatureGlyph.LOCK, 17.dp, ThemeManager.surface1, 1.8f)
            }
            // The explanation depends on the value's source and, when set, the app name; see
            // lockedHelp.
            Text(lockedHelp(field), color = ThemeManager.surface1, style = helpStyle)
        }
    } else if (field.type == SignatureFieldType.CHECKBOX) {
        // The whole row is the control.
        Row(
            Modifier
                .fillMaxWidth()
                .background(ThemeManager.surface2, shape)
                .then(if (problem != null) Modifier.border(1.5.dp, signature.error, shape) else Modifier)
                .toggleable(value = field.checked, enabled = !panel.busy, role = Role.Checkbox) {
                    // The new checked value from toggleable is passed along but not used;
                    // toggleField flips the field by id, so the shown state only changes once the
                    // panel is recomposed from the actions' side. The toggle is disabled while the
                    // panel is busy.
                    toggleFieldChecked(actions, field, it)
                }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Checked: filled with button1 and no border. Unchecked: transparent with a 1.5dp
            // outline. The 1dp top padding lines the box up with the first line of text.
            val boxShape = RoundedCornerShape(7.dp)
            Box(
                Modifier
                    .padding(top = 1.dp)
                    .size(24.dp)
                    .background(if (field.checked) ThemeManager.button1 else Color.Transparent, boxShape)
                    .then(
                        if (field.checked) Modifier else Modifier.border(1.5.dp, ThemeManager.surface1, boxShape),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The tick is drawn only when checked, with a heavier stroke of 3.
                if (field.checked) {
                    SignatureIcon(SignatureGlyph.CHECK, 14.dp, ThemeManager.buttonText1, 3f)
                }
            }
            Text(
                stringResource(R.string.signature_fields_checkbox_confirm),
                color = ThemeManager.pillText,
                style = boardText(15.sp, 21.sp, (-0.35).sp),
            )
        }
        // The checkbox shows an error both as the red row border above and as this help line
        // below.
        problem?.let { help(it, signature.error) }
    } else if (field.type.isMark && !panel.adopted) {
        // Before a mark has been adopted, the whole 96dp area is a button that opens the adopt
        // flow; its border turns to the error colour when the field has a problem.
        Row(
            Modifier
                .fillMaxWidth()
                .height(96.dp)
                .background(palette.tint10, shape)
                .border(
                    1.5.dp,
                    if (problem != null) signature.error else ThemeManager.button1.copy(alpha = 0.45f),
                    shape,
                )
                .clickable(role = Role.Button, onClick = actions::openAdopt),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SignatureIcon(
                if (field.type == SignatureFieldType.SIGNATURE) SignatureGlyph.SIGNATURE else SignatureGlyph.PENCIL,
                20.dp,
                palette.ink,
                1.8f,
            )
            Text(
                stringResource(
                    if (field.type == SignatureFieldType.SIGNATURE) {
                        R.string.signature_fields_tap_signature
                    } else {
                        R.string.signature_fields_tap_initials
                    },
                ),
                color = palette.ink,
                style = boardText(17.sp, 22.sp, (-0.5).sp, FontWeight.SemiBold),
            )
        }
        // The help names what the adopt step will create: both kinds when the document needs a
        // signature and initials, the signature only when only that is needed, and otherwise
        // initials.
        help(
            stringResource(
                when {
                    panel.needsSignature && panel.needsInitials -> R.string.signature_fields_adopt_help
                    panel.needsSignature -> R.string.signature_fields_adopt_help_signature
                    else -> R.string.signature_fields_adopt_help_initials
                },
            ),
            ThemeManager.surface1,
        )
        problem?.let { help(it, signature.error) }
    } else if (field.type.isMark) {
        // Once a mark is adopted it is previewed on a white card whatever the theme, the same as
        // on the page itself.
        Box(
            Modifier
                .fillMaxWidth()
                .height(96.dp)
                .background(Color.White, shape)
                .border(1.dp, if (problem != null) signature.error else signature.line, shape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The mark may still be null; SignatureMarkView then falls back to panel.image, or to
            // an empty box.
            SignatureMarkView(panel.mark, Modifier.fillMaxSize(), image = panel.image)
        }
        problem?.let { help(it, signature.error) }
        // The caption row carries a "change" link that reopens the adopt flow, so an adopted mark
        // can be replaced from here.
        Row(
            Modifier
                .fillMaxWidth()
                .pullUp(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(
                    if (field.type == SignatureFieldType.SIGNATURE) {
                        R.string.signature_fields_your_signature
                    } else {
                        R.string.signature_fields_your_initials
                    },
                ),
                Modifier.weight(1f),
                color = ThemeManager.surface1,
                style = boardText(12.75.sp, OPEN_HELP_LINE, 0.sp),
            )
            Text(
                stringResource(R.string.signature_fields_change),
                Modifier.clickable(role = Role.Button, onClick = actions::openAdopt),
                color = ThemeManager.accentText,
                style = boardText(12.75.sp, OPEN_HELP_LINE, 0.sp, FontWeight.SemiBold),
            )
        }
    } else if (field.type == SignatureFieldType.DATE) {
        // Disabled while busy. A picked day comes back as yyyy-MM-dd and is stored as the field's
        // draft through editFieldText.
        DateInput(field, panel.text, problem != null, !panel.busy) {
            editFieldText(actions, field, it)
        }
        problem?.let { help(it, signature.error) }
    } else {
        // Focused as soon as the field is shown; focus is let go when it leaves.
        val focus = remember(field.id) { FocusRequester() }
        // Both the requester and this effect are keyed on field.id, so stepping to another text
        // field creates a new requester and asks for focus again.
        LaunchedEffect(field.id) { focus.requestFocus() }
        // Runs when the field id changes or this branch leaves composition, so focus does not
        // linger on an editor that is no longer shown.
        DisposableEffect(field.id) { onDispose { focusManager.clearFocus() } }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(51.dp)
                    .background(ThemeManager.surface2, shape)
                    .border(1.5.dp, if (problem != null) signature.error else ThemeManager.button1, shape)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // One style for the placeholder and the typed text, so the placeholder sits
                // exactly where the text will appear.
                val style = boardText(17.sp, 22.sp, (-0.425).sp, FontWeight.SemiBold)
                val placeholder = field.placeholder
                // The placeholder is drawn under the editor in the same CenterStart box and only
                // while the text is empty; the editor itself has no background.
                if (panel.text.isEmpty() && placeholder != null) {
                    Text(placeholder, color = ThemeManager.secondary, maxLines = 1, style = style)
                }
                // Holds the cursor and composition between keystrokes, reset per field. It starts
                // with the cursor at the end: for text "Ann" the selection is TextRange(3).
                var state by remember(field.id) {
                    mutableStateOf(TextFieldValue(panel.text, TextRange(panel.text.length)))
                }
                // panel.text is the source of truth for the text; only the selection and
                // composition come from the local state, so an outside change to the draft
                // replaces what is shown.
                BasicTextField(
                    value = state.copy(text = panel.text),
                    onValueChange = { value ->
                        state = value
                        if (value.text != panel.text) {
                            // Only a real text change is forwarded; moving the cursor or changing
                            // the composing region updates the local state alone.
                            actions.editField(field.id, value.text)
                        }
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .focusRequester(focus)
                            .testTag(EDITOR_TAG)
                            .semantics { contentDescription = panel.title },
                    textStyle = style.copy(color = ThemeManager.pillText),
                    keyboardOptions =
                        KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            imeAction = ImeAction.Next,
                        ),
                    keyboardActions = KeyboardActions(onNext = { actions.nextField() }),
                    singleLine = true,
                    cursorBrush = SolidColor(ThemeManager.button1),
                )
            }
            // Unlike the other inputs, the text editor's error line is not pulled up, because the
            // column already spaces it at 6dp.
            if (problem != null) {
                Text(
                    problem,
                    color = signature.error,
                    style = boardText(12.75.sp, OPEN_HELP_LINE, 0.sp),
                )
            }
        }
    }
}

/**
 * A tappable row that shows the stored day in the field's format and opens the platform date
 * picker, bounded by the field's min and max rules.
 */
@Composable
private fun DateInput(
    field: SignatureFormField,
    value: String,
    error: Boolean,
    enabled: Boolean,
    onPick: (String) -> Unit,
) {
    val context = LocalContext.current
    val signature = signaturePalette()
    val shape = RoundedCornerShape(12.5.dp)
    // Theme colours are turned into ARGB ints here, at composition time, for the dialog styling:
    // background, button1 and secondary.
    val colors = Triple(
        ThemeManager.background.toArgb(),
        ThemeManager.button1.toArgb(),
        ThemeManager.secondary.toArgb(),
    )
    // The field's title becomes the row's accessibility description, since the row shows only the
    // date or the format pattern.
    val title = fieldTitle(field)
    Row(
        Modifier
            .fillMaxWidth()
            .height(51.dp)
            .background(ThemeManager.surface2, shape)
            .border(1.5.dp, if (error) signature.error else ThemeManager.button1, shape)
            .clickable(enabled = enabled, role = Role.Button) {
                // The picker opens on today, or on the stored day when it parses as yyyy-MM-dd.
                val calendar = Calendar.getInstance()
                isoDay(value)?.let { calendar.time = it }
                // The picker's month is zero-based, so the callback adds one before formatting;
                // month index 0 becomes "01", and single-digit days are zero-padded. Locale.US
                // keeps the digits ASCII whatever the device locale.
                val dialog = DatePickerDialog(
                    context,
                    { _, year, month, day ->
                        onPick(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                )
                // A missing or unparsable rule leaves that end of the picker open; each bound is
                // set only when isoDay returns a day.
                isoDay(field.rules.min)?.let { dialog.datePicker.minDate = it.time }
                isoDay(field.rules.max)?.let { dialog.datePicker.maxDate = it.time }
                // The dialog is themed before show so it opens with the SDK colours.
                applySdkThemeToDialog(dialog, colors.first, colors.second, colors.third)
                dialog.show()
            }
            .padding(horizontal = 16.dp)
            .testTag(EDITOR_TAG)
            .semantics { contentDescription = title },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // An empty value, or one formatFieldDate cannot format (it returns null), shows the format
        // pattern itself as a placeholder, drawn in the secondary colour.
        val shown = value.takeIf { it.isNotEmpty() }?.let { formatFieldDate(it, field.dateFormat) }
            ?: field.dateFormat
        Text(
            shown,
            Modifier.weight(1f),
            color = if (value.isNotEmpty()) ThemeManager.pillText else ThemeManager.secondary,
            style = boardText(17.sp, 22.sp, (-0.425).sp, FontWeight.SemiBold),
        )
        // Calendar glyph at the row's end, with the same 1.8 stroke as the lock glyph.
        SignatureIcon(SignatureGlyph.CALENDAR, 17.dp, ThemeManager.surface1, 1.8f)
    }
}

/** Parses a strict `yyyy-MM-dd` day, or null. */
private fun isoDay(value: String?): Date? {
    // A null value returns null without building a formatter.
    if (value == null) return null
    // A parse failure becomes null instead of an exception. With leniency off, out-of-range parts
    // such as month 13 or day 32 are rejected rather than rolled into the next month.
    return runCatching {
        // A fresh formatter is created on each call, so no instance is shared.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.isLenient = false
        format.parse(value)
    }.getOrNull()
}

/** The given moment as a day, in the field's date format. */
fun signingDate(field: SignatureFormField, millis: Long): String? {
    // The moment is rendered as a day in the device's default time zone, since SimpleDateFormat
    // uses it, and then reformatted into the field's pattern; null when formatFieldDate gives
    // null.
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
    return formatFieldDate(day, field.dateFormat)
}

@Composable
private fun lockedHelp(field: SignatureFormField): String {
    // The app name is used only when it is neither null nor blank; otherwise the generic wording
    // is chosen.
    val company = ThemeManager.appName.takeIf { !it.isNullOrBlank() }
    // Each source maps to a pair of strings: one that takes the app name and a generic one. A
    // signing date returns its single help text early and never uses the name.
    val (named, generic) =
        when (valueSource(field)) {
            ValueSource.DATE -> return stringResource(R.string.signature_fields_date_help)
            ValueSource.ID ->
                R.string.signature_fields_from_id_help to R.string.signature_fields_from_id_help_generic

            ValueSource.CONTACT ->
                R.string.signature_fields_contact_help to R.string.signature_fields_contact_help_generic

            ValueSource.COMPANY ->
                R.string.signature_fields_company_help to R.string.signature_fields_company_help_generic

            ValueSource.SESSION ->
                R.string.signature_fields_prefilled_help to R.string.signature_fields_prefilled_help_generic
        }
    // The named string gets the app name as its format argument; without a name the generic string
    // is used.
    return company?.let { stringResource(named, it) } ?: stringResource(generic)
}

/**
 * A signing-date field is DATE whatever its source. Otherwise the source string must match
 * exactly, case included, and any other value, null among them, counts as SESSION.
 */
private fun valueSource(field: SignatureFormField): ValueSource =
    when {
        field.type == SignatureFieldType.DATE_SIGNED -> ValueSource.DATE
        field.source == "identity" -> ValueSource.ID
        field.source == "contact" -> ValueSource.CONTACT
        field.source == "company" -> ValueSource.COMPANY
        else -> ValueSource.SESSION
    }

/**
 * Maps each validation problem to its message. The length messages use the rule value both to
 * choose the plural form and as the printed number, so a maxLength of 50 prints "50".
 */
@Composable
fun problemText(field: SignatureFormField, problem: SignatureFieldProblem): String =
    when (problem) {
        SignatureFieldProblem.REQUIRED -> stringResource(R.string.signature_fields_error_required)
        SignatureFieldProblem.TOO_LONG -> pluralStringResource(
            R.plurals.signature_fields_error_too_long,
            field.rules.maxLength,
            field.rules.maxLength,
        )
        SignatureFieldProblem.TOO_SHORT -> pluralStringResource(
            R.plurals.signature_fields_error_too_short,
            field.rules.minLength,
            field.rules.minLength,
        )
        SignatureFieldProblem.PATTERN -> stringResource(R.string.signature_fields_error_pattern)
        SignatureFieldProblem.DATE_RANGE -> stringResource(R.string.signature_fields_error_date_range)
        SignatureFieldProblem.TYPED_TEXT -> stringResource(R.string.signature_fields_error_typed_text)
        SignatureFieldProblem.IMAGE -> stringResource(R.string.signature_fields_error_image)
        SignatureFieldProblem.REFUSED -> stringResource(R.string.signature_fields_error_refused)
        SignatureFieldProblem.CONNECTION -> stringResource(R.string.signature_fields_connection)
    }

/** The field's own label, or a name for its kind when it has none. */
@Composable
fun fieldTitle(field: SignatureFormField): String =
    when (field.type) {
        // Signature and initials fields are always named by page, and their label is ignored. page
        // is zero-based, so page 0 is shown as page 1.
        SignatureFieldType.SIGNATURE ->
            stringResource(R.string.signature_fields_signature_on_page, field.page + 1)

        SignatureFieldType.INITIALS ->
            stringResource(R.string.signature_fields_initials_on_page, field.page + 1)

        else -> {
            val label = field.label
            // A blank label, spaces only included, falls back to a name for the field's kind; TEXT
            // and any other kind not listed get the generic text name.
            if (label.isBlank()) {
                stringResource(
                    when (field.type) {
                        SignatureFieldType.FULL_NAME -> R.string.signature_adopt_full_name
                        SignatureFieldType.DATE_SIGNED -> R.string.signature_fields_date_signed
                        SignatureFieldType.DATE -> R.string.signature_field_date
                        SignatureFieldType.CHECKBOX -> R.string.signature_field_checkbox
                        SignatureFieldType.EMAIL -> R.string.signature_field_email
                        SignatureFieldType.DATA -> R.string.signature_field_data
                        else -> R.string.signature_field_text
                    },
                )
            } else {
                // A non-blank label is shown exactly as given.
                label
            }
        }
    }

/**
 * Builds the test tag for a field's box on the page from its id; id "a1" gives
 * "signature-field-a1".
 */
fun fieldTag(id: String): String = "signature-field-$id"

// ── A field on the page ───────────────────────────────────────────────────────────────────────

/**
 * A field drawn over the page at its box, styled by its look, showing its label, value, tick or
 * mark. Tapping it calls [onClick].
 */
@Composable
fun BoxWithConstraintsScope.SignatureFieldOverlay(
    field: SignatureFormField,
    look: SignatureFieldLook,
    shows: SignatureFieldShows,
    description: String,
    onClick: () -> Unit,
) {
    // One hundredth of the page width; everything inside scales with it.
    val unit = maxWidth / 100f
    // The box coordinates are fractions of the page size. On a 400dp wide page, unit is 4dp and a
    // box at x 0.1 is offset 40dp from the left.
    val pageWidth = maxWidth
    val pageHeight = maxHeight
    val accent = ThemeManager.button1
    // The corner radius scales with the page too: 0.7 unit, or 2.8dp when unit is 4dp.
    val shape = RoundedCornerShape(unit * 0.7f)
    // Only the ACTIVE and ERROR looks get a halo; null tells drawFieldHalo to draw nothing.
    val halo =
        when (look) {
            SignatureFieldLook.ACTIVE -> accent.copy(alpha = 0.16f)
            SignatureFieldLook.ERROR -> FIELD_ERROR.copy(alpha = 0.12f)
            else -> null
        }
    // Fill, border and border width per look. An ACTIVE box that still shows its label gets an
    // accent tint; one showing a value or mark gets translucent white. FILLED and PREFILLED boxes
    // have no border, and the null border skips the border modifier.
    val (fill, border, borderWidth) =
        when (look) {
            SignatureFieldLook.ACTIVE -> Triple(
                if (shows is SignatureFieldShows.Label) accent.copy(alpha = 0.08f) else Color.White.copy(alpha = 0.4f),
                accent,
                unit * 0.3f,
            )

            SignatureFieldLook.ERROR -> Triple(FIELD_ERROR.copy(alpha = 0.08f), FIELD_ERROR, unit * 0.3f)
            SignatureFieldLook.EMPTY -> Triple(accent.copy(alpha = 0.08f), accent.copy(alpha = 0.6f), unit * 0.16f)
            SignatureFieldLook.FILLED -> Triple(Color.Transparent, null, 0.dp)
            SignatureFieldLook.PREFILLED -> Triple(PAPER_INK.copy(alpha = 0.045f), null, 0.dp)
        }
    // Labels on ACTIVE or EMPTY boxes use the accent colour; values and marks on the paper always
    // use PAPER_INK, and ERROR boxes use the error ink.
    val ink =
        when (look) {
            SignatureFieldLook.ACTIVE, SignatureFieldLook.EMPTY ->
                if (shows is SignatureFieldShows.Label) accent else PAPER_INK

            SignatureFieldLook.ERROR -> FIELD_ERROR_INK
            else -> PAPER_INK
        }
    // Modifier order matters: offset and size place the box first, then the halo is drawn behind
    // it, then the fill and border, and the tap area covers exactly the box.
    Box(
        Modifier
            .offset(field.box.x * pageWidth, pageHeight * field.box.y)
            .size(pageWidth * field.box.width, pageHeight * field.box.height)
            .testTag(fieldTag(field.id))
            // A soft halo one unit wider than the box on every side.
            .drawBehind { drawFieldHalo(halo, unit) }
            .background(fill, shape)
            .then(if (border != null) Modifier.border(borderWidth, border, shape) else Modifier)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.CenterStart,
    ) {
        // Narrow boxes show only the glyph. On a 400dp page, a box 0.05 wide is 20dp and counts as
        // small.
        val small = field.box.width < SMALL_FIELD
        // Text size follows the page: 1.45 unit turned into sp through the current density. Since
        // that conversion divides by the font scale, the label keeps its size on the page whatever
        // the user's font scale.
        val labelSize = with(LocalDensity.current) { (unit * 1.45f).toSp() }
        when (shows) {
            is SignatureFieldShows.Label ->
                if (small) {
                    // A small box shows its glyph centred, slightly larger than in the wide layout
                    // (1.8 against 1.6 unit).
                    SignatureIcon(
                        getGlyph(field.type),
                        unit * 1.8f,
                        ink,
                        modifier = Modifier.align(Alignment.Center),
                    )
                } else {
                    // Wide layout: glyph, label, and an asterisk when the field is required.
                    Row(
                        Modifier.padding(horizontal = unit),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(unit * 0.8f),
                    ) {
                        SignatureIcon(getGlyph(field.type), unit * 1.6f, ink)
                        // fill = false lets the label shrink and ellipsize in a tight box without
                        // stretching to push the asterisk away in a roomy one.
                        Text(
                            shows.text,
                            Modifier.weight(1f, fill = false),
                            color = ink,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = boardText(labelSize, labelSize, 0.sp, FontWeight.SemiBold),
                        )
                        // The asterisk is nudged 0.4 unit back toward the label, against the row
                        // spacing.
                        if (shows.required) {
                            Text(
                                "*",
                                Modifier.offset(x = -unit * 0.4f),
                                color = ink,
                                style = boardText(labelSize, labelSize, 0.sp, FontWeight.Bold),
                            )
                        }
                    }
                }

            is SignatureFieldShows.Value ->
                Row(
                    Modifier.padding(horizontal = unit),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Values are drawn a little larger than labels, 1.58 unit, with a line height
                    // 1.2 times the size.
                    val valueSize = with(LocalDensity.current) { (unit * 1.58f).toSp() }
                    Text(
                        shows.text,
                        Modifier.weight(1f),
                        color = PAPER_INK,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = boardText(valueSize, valueSize * 1.2f, 0.sp),
                    )
                    // Only a PREFILLED value gets the grey lock, marking it as not editable.
                    if (look == SignatureFieldLook.PREFILLED) {
                        SignatureIcon(SignatureGlyph.LOCK, unit * 1.5f, LOCK_GREY)
                    }
                }

            // The tick fills 78% of the box's shorter side: a 20dp by 30dp box gets a 15.6dp tick.
            SignatureFieldShows.Tick ->
                SignatureIcon(
                    SignatureGlyph.CHECK,
                    minOf(field.box.width * pageWidth, field.box.height * pageHeight) * 0.78f,
                    PAPER_INK,
                    modifier = Modifier.align(Alignment.Center),
                )

            is SignatureFieldShows.Mark ->
                SignatureMarkView(
                    shows.mark,
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = unit, vertical = unit * 0.4f),
                    image = shows.image,
                )
        }
    }
}

// ── Drawing ────────────────────────────────────────────────────────────────────────────────────

@Composable
fun signaturePalette(): SignaturePalette =
    SignaturePalette(ThemeManager.background.luminance() < 0.5f)

/** A small floating pill telling the signer that the pages can be zoomed. */
@Composable
fun ZoomHint(modifier: Modifier) {
    // A 30dp pill with a light shadow, a zoom glyph and a hint text; the caller positions it
    // through modifier.
    Row(
        modifier
            .height(30.dp)
            .shadow(
                3.dp,
                CircleShape,
                ambientColor = Color.Black.copy(alpha = 0.12f),
                spotColor = Color.Black.copy(alpha = 0.12f),
            )
            .background(ThemeManager.background, CircleShape)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The zoom glyph uses a 1.9 stroke.
        SignatureIcon(SignatureGlyph.ZOOM, 14.dp, ThemeManager.surface1, 1.9f)
        Text(
            stringResource(R.string.signature_fields_zoom),
            color = ThemeManager.surface1,
            style = boardText(12.75.sp, 17.sp, 0.sp, FontWeight.SemiBold),
        )
    }
}

// ── Drawing a glyph or a mark ──────────────────────────────────────────────────────────────────

/** The glyph that stands for a field's kind. */
private fun getGlyph(type: SignatureFieldType): SignatureGlyph =
    when (type) {
        // The when has no else branch, so adding a field type makes this function stop compiling
        // until the new type is given a glyph.
        SignatureFieldType.SIGNATURE -> SignatureGlyph.SIGNATURE
        SignatureFieldType.INITIALS -> SignatureGlyph.PENCIL
        SignatureFieldType.FULL_NAME -> SignatureGlyph.USER
        SignatureFieldType.DATE_SIGNED, SignatureFieldType.DATE -> SignatureGlyph.CALENDAR
        SignatureFieldType.TEXT -> SignatureGlyph.TEXT
        SignatureFieldType.CHECKBOX -> SignatureGlyph.CHECK
        SignatureFieldType.EMAIL -> SignatureGlyph.MAIL
        SignatureFieldType.DATA -> SignatureGlyph.ID_CARD
    }

/** Strokes a glyph's path, drawn on a 24-unit grid, scaled to [size]. */
@Composable
fun SignatureIcon(
    glyph: SignatureGlyph,
    size: Dp,
    color: Color,
    stroke: Float = 2f,
    modifier: Modifier = Modifier,
) {
    // The drawing goes through drawCachedImage, so the stroked path is not rebuilt on every frame.
    Spacer(
        modifier.size(size).drawCachedImage {
            // Scales the 24-unit grid to the spacer's width. Because the stroke is drawn inside
            // the scale, its width is in grid units too: a 16dp icon at density 2 is 32px, factor
            // 1.33, so stroke 2 becomes about 2.7px.
            val factor = this.size.width / 24f
            scale(factor, factor, Offset.Zero) {
                drawPath(
                    glyph.parsed,
                    color,
                    style = Stroke(width = stroke, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
            }
        },
    )
}

/** A signer's mark, or the image it was made from while there is no mark yet. */
@Composable
fun SignatureMarkView(
    mark: SignatureMark?,
    modifier: Modifier,
    centered: Boolean = false,
    image: ImageBitmap? = null,
) {
    // With no mark yet but an image, the image is fitted into the space, aligned to the start
    // unless centred.
    if (mark == null && image != null) {
        Image(
            image,
            null,
            modifier,
            if (centered) Alignment.Center else Alignment.CenterStart,
            ContentScale.Fit,
        )
        return
    }
    // With neither a mark nor an image, an empty box keeps the same space and layout.
    if (mark == null) {
        BoxWithConstraints(modifier, contentAlignment = if (centered) Alignment.Center else Alignment.CenterStart) {
        }
        return
    }
    val context = LocalContext.current
    // The mark is drawn on the native canvas at the full size of the area, in a fixed ink colour
    // that ignores the theme.
    Canvas(modifier) {
        drawMark(
            context,
            drawContext.canvas.nativeCanvas,
            mark,
            size.width,
            size.height,
            0xFF1B2A4A.toInt(),
            centered,
        )
    }
}

/** Lays the content out 4dp higher, taking that much off its height. */
private fun Modifier.pullUp(): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The height shrinks by 4dp, never below zero, and the content is placed 4dp up, so
        // whatever follows moves 4dp closer while this content keeps its full size.
        val pull = 4.dp.roundToPx()
        layout(placeable.width, (placeable.height - pull).coerceAtLeast(0)) {
            placeable.place(0, -pull)
        }
    }

/** SVG path data for a circle around ([cx], [cy]). */
internal fun circle(cx: Float, cy: Float, radius: Float): String =
    "M${cx - radius} ${cy}a$radius $radius 0 1 0 ${2f * radius} 0a$radius $radius 0 1 0 ${-2f * radius} 0"

/** SVG path data for a rectangle with rounded corners. */
internal fun rect(x: Float, y: Float, width: Float, height: Float, radius: Float): String {
    // The outline starts just after the top-left corner and runs clockwise: top edge, a corner
    // arc, right edge, and so on, closing with Z. For rect(2, 4, 20, 16, 2) it begins "M4.0
    // 4.0H20.0", and the right edge ends at V18.0, that is 16 + 4 - 2.
    val left = x + radius
    val back = -radius
    return "M$left ${y}H${x + width - radius}a$radius $radius 0 0 1 $radius ${radius}V${height + y - radius}a" +
        "$radius $radius 0 0 1 $back ${radius}H${left}a$radius $radius 0 0 1 $back ${back}V${y + radius}a" +
        "$radius $radius 0 0 1 $radius ${back}Z"
}

/** A soft halo one [unit] wider than the box on every side; nothing when [halo] is null. */
private fun DrawScope.drawFieldHalo(halo: Color?, unit: Dp) {
    // Nothing is drawn for a null colour, which is how the FILLED, EMPTY and PREFILLED looks get
    // no halo.
    if (halo != null) {
        // The halo spreads one unit in pixels beyond the box on each side. Its corner radius is
        // the box's 0.7 unit plus that spread, so the two outlines stay concentric: with unit 4dp
        // at density 2, the spread is 8px and the corners 5.6 + 8 = 13.6px.
        val spread = unit.toPx()
        drawRoundRect(
            halo,
            Offset(-spread, -spread),
            Size(size.width + 2f * spread, size.height + 2f * spread),
            CornerRadius((unit * 0.7f).toPx() + spread),
        )
    }
}

/**
 * The field halo under the name the merged lambda class DispatchingLambda2 calls (unit in dp); like
 * a lambda body it gives back Unit.
 */
fun drawFieldBorder(halo: FieldBorderStyle?, unit: Float, scope: BorderDrawScope): Any {
    // Takes the colour from the style, or nothing when the style is null, and reads the Float as
    // dp before drawing the halo in the given scope.
    scope.drawFieldHalo(halo?.color, Dp(unit))
    return Unit
}

// ── Named lambda bodies ────────────────────────────────────────────────────────────────────────
// The merged lambda classes in package unnamed (SignatureFieldInvoker, ActionDispatcher,
// ScreenLambda, FlowScreenInvoker) call these by name; like lambda bodies they give back Unit.

/** A tap on a checkbox field toggles it. */
fun toggleFieldChecked(actions: SignatureActions, field: SignatureFormField, checked: Boolean): Any {
    // The checked value is not used; the field is flipped by id, the same as a tap in the panel.
    actions.toggleField(field.id)
    return Unit
}

/** A picked date or typed text becomes the field's draft. */
fun editFieldText(actions: SignatureActions, field: SignatureFormField, value: String): Any {
    // Stores the value as the field's draft by id; the same path serves the date picker and the
    // text editor.
    actions.editField(field.id, value)
    return Unit
}

/** The text editor's change: the cursor is kept, and a changed text goes to the coordinator. */
fun onFieldValueChanged(
    panel: SignatureFieldPanel,
    actions: SignatureActions,
    field: SignatureFormField,
    state: MutableStateHolder<TextFieldValue>,
    value: SignatureValue,
): Any {
    // Works like the panel editor's change handler: the new value (cursor included) is always
    // kept, but editField is called only when the text differs from the panel's draft.
    state.value = value.real
    if (value.real.text != panel.text) {
        editFieldText(actions, field, value.real.text)
    }
    return Unit
}

/** Draws the panel again with the composer recomposition hands over. */
fun panelContent(panel: SignatureFieldPanel, actions: SignatureActions, flags: Int, composer: Composer, changed: Int): Any {
    // Runs the panel view with the given composer and the default modifier; flags and changed are
    // not passed on.
    ComposeCall.run(composer) { SignatureFieldPanelView(panel, actions) }
    return Unit
}

/** Draws a field over its page again with the composer recomposition hands over. */
fun signatureFieldOverlayRecomposed(
    scope: BoxWithConstraintsScope,
    field: SignatureFormField,
    look: SignatureFieldLook,
    shows: SignatureFieldShows,
    description: String,
    onClick: ActionCallback,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    // Adapts the ActionCallback to the plain lambda that SignatureFieldOverlay takes, and composes
    // the overlay inside the given BoxWithConstraints scope.
    ComposeCall.run(composer) { scope.SignatureFieldOverlay(field, look, shows, description) { onClick.invoke() } }
    return Unit
}
