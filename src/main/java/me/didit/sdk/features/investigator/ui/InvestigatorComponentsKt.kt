/*
 * Compose pieces for the investigator screens: a close-only top bar, a brand header, chat-style
 * message bubbles with a caller-supplied avatar slot, a counted text input, and a photo list with
 * an add link. Colours come from FlowColors.current or ThemeManager at composition time. Errors
 * reach the user through FieldError, which screen readers announce, or through a VfNote.
 * PhotoField needs the enclosing ColumnScope so that AddPhotoLink can align itself inside that
 * column.
 */
@file:JvmName("InvestigatorComponentsKt")

package me.didit.sdk.features.investigator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import me.didit.sdk.R
import me.didit.sdk.features.investigator.InvestigatorPhoto
import me.didit.sdk.features.investigator.PhotoError
import me.didit.sdk.ui.components.AppLogo
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.FlowTopBar
import me.didit.sdk.ui.components.VfLink
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.VfNote
import me.didit.sdk.ui.components.VfRow
import me.didit.sdk.ui.components.VfSmall
import me.didit.sdk.ui.components.formatFileSize
import me.didit.sdk.ui.components.vfSlot
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Top bar with only a close action; the null first argument is passed to FlowTopBar as it is.
 */
@Composable
fun InvestigatorBar(onClose: () -> Unit) {
    FlowTopBar(null, onClose)
}

@Composable
fun InvestigatorBrand(title: String, subtitle: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a logo URL set, the 28dp AppLogo is shown; otherwise a 36dp dark tile shows one
        // initial of the title ("Acme Corp" gives "A"). A blank title leaves the tile empty.
        if (ThemeManager.displayLogoUrl != null) AppLogo(size = 28.dp)
        else Box(
            Modifier.size(36.dp).background(BRAND_TILE, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = initials(title, 1), color = Color.White,
                style = FlowType.rowTitle.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
            Text(text = title, color = FlowColors.current.heading, style = FlowType.rowTitle)
            Text(text = subtitle, color = FlowColors.current.textSubtle, style = FlowType.caption)
        }
    }
}

/**
 * Round 32dp tile. Text wins over iconRes when both are given; when both are null it draws an
 * empty circle.
 */
@Composable
fun AvatarTile(text: String? = null, iconRes: Int? = null) {
    Box(
        Modifier
            .size(32.dp)
            .background(FlowColors.current.surface3, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        when {
            text != null -> Text(
                text, color = FlowColors.current.heading,
                style = FlowType.rowTitle.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 12.sp),
            )
            iconRes != null -> Icon(
                painterResource(iconRes), contentDescription = null,
                modifier = Modifier.size(16.dp), tint = FlowColors.current.heading,
            )
        }
    }
}

/**
 * The avatar content is supplied by the caller, and AvatarTile fits that slot. The mine flag
 * chooses the accent background, end alignment and child order together.
 */
@Composable
fun MessageBubble(
    author: String, time: String, text: String?, attachments: List<String>, mine: Boolean,
    avatar: @Composable () -> Unit,
) {
    val bubble: @Composable () -> Unit = {
        Column(
            Modifier
                .widthIn(max = 270.dp)
                .background(
                    if (mine) FlowColors.current.accentSoft else FlowColors.current.surface2,
                    RoundedCornerShape(14.dp),
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Header line "author · time", joined by a middle dot.
            Text("$author \u00b7 $time", color = FlowColors.current.textSubtle, style = FlowType.caption)
            // Null or empty text skips the body line, so an attachment-only message shows just the
            // header and its file rows.
            text?.takeIf { it.isNotEmpty() }?.let {
                Text(it, color = FlowColors.current.heading, style = FlowType.sheetText)
            }
            // Each attachment name gets its own icon row in list order; duplicate names appear
            // twice.
            attachments.forEach { name ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painterResource(R.drawable.ic_flow_file_text), null, Modifier.size(14.dp), tint = FlowColors.current.textSubtle)
                    Text(name, color = FlowColors.current.text, style = FlowType.caption)
                }
            }
        }
    }
    // Own messages lean to the end; the avatar always sits on the outer side of the bubble.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp, if (mine) Alignment.End else Alignment.Start),
    ) {
        // Under End arrangement the first child sits innermost, so the bubble goes first to keep
        // the avatar on the far edge.
        if (mine) {
            bubble()
            avatar()
        } else {
            avatar()
            bubble()
        }
    }
}

/**
 * The field never cuts input itself: maxLength only feeds the counter, so text length is limited
 * only if the onValueChange handler limits it.
 */
@Composable
fun MessageField(
    label: String, value: String, maxLength: Int, errorText: String?, enabled: Boolean, onValueChange: (String) -> Unit,
) {
    val t = ThemeManager
    val d = DiditDimensions
    val shape = RoundedCornerShape(t.radiusButton)
    // Label, input, counter and optional error are stacked with spacingSM between them.
    Column(verticalArrangement = Arrangement.spacedBy(d.spacingSM)) {
        Text(
            label, Modifier.padding(start = d.spacingSM), color = t.surface1,
            style = noteStyle.copy(fontWeight = FontWeight.SemiBold),
        )
        // The box is at least 112dp tall and grows with the content. Its clip shape and padding
        // come from theme radius and spacing values.
        BasicTextField(
            value = value, onValueChange = onValueChange, enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 112.dp)
                .background(t.surface2, shape)
                .border(2.dp, t.surface2, shape)
                .padding(d.spacingMD)
                .semantics {
                    // Screen readers hear the label as the field's name, and a non-null errorText
                    // is also exposed as the field's error state.
                    contentDescription = label
                    errorText?.let { error(it) }
                },
            textStyle = bodyStyle.copy(color = t.pillText),
            cursorBrush = SolidColor(t.pillText),
        )
        // Live counter built from the current length, e.g. "hello" with maxLength 500 fills the
        // string with 5 and 500, right-aligned under the box.
        Text(
            stringResource(R.string.investigator_characters, value.length, maxLength),
            Modifier.fillMaxWidth(),
            color = t.secondary, textAlign = TextAlign.End, style = noteStyle,
        )
        // Shown only while errorText is non-null; FieldError makes it an assertive live region.
        errorText?.let { FieldError(it) }
    }
}

/**
 * columnScope is the caller's column, handed on so the add link can use Column-only alignment.
 */
@Composable
fun PhotoField(
    columnScope: ColumnScope, photos: List<InvestigatorPhoto>, maxPhotos: Int, enabled: Boolean, error: PhotoError?,
    showHint: Boolean, onAdd: () -> Unit, onRemove: (InvestigatorPhoto) -> Unit,
) {
    val locale = Locale.getDefault()
    // The list is drawn only when photos exist. Each row shows the name and a size formatted in
    // the default locale, with a remove button that is disabled when the field is disabled.
    if (photos.isNotEmpty()) VfList {
        photos.forEach { photo ->
            row(vfSlot {
                VfRow(
                    photo.name, formatFileSize(photo.bytes.size, locale),
                    leading = { AvatarTile(iconRes = R.drawable.ic_flow_file_text) },
                    trailing = {
                        IconButton(onClick = { onRemove(photo) }, enabled = enabled) {
                            // The remove icon's description includes the photo name, so screen
                            // readers can tell several remove buttons apart.
                            Icon(
                                painterResource(R.drawable.ic_flow_x),
                                stringResource(R.string.investigator_remove_photo, photo.name),
                                Modifier.size(18.dp),
                                tint = FlowColors.current.accent,
                            )
                        }
                    },
                )
            })
        }
    }
    // A type or size error wins; otherwise the limit note shows once the limit is reached.
    val shownError = error.takeIf { it != PhotoError.COUNT }
        ?: PhotoError.COUNT.takeIf { photos.size >= maxPhotos || error == PhotoError.COUNT }
    // Worked cases: error TYPE with 3 of 3 photos shows TYPE; error null with 3 of 3 shows COUNT;
    // error COUNT with 2 of 3 still shows COUNT; error null with 2 of 3 shows nothing.
    shownError?.let {
        val message = when (it) {
            PhotoError.TYPE -> stringResource(R.string.investigator_photo_type_error)
            PhotoError.SIZE -> stringResource(R.string.investigator_photo_size_error)
            // maxPhotos is both the plural quantity and the format argument, so the wording agrees
            // with the limit.
            PhotoError.COUNT -> pluralStringResource(R.plurals.investigator_photo_limit, maxPhotos, maxPhotos)
        }
        VfNote(message, tone = FlowMarkTone.REVIEW, iconResId = R.drawable.ic_flow_alert)
    }
    // Adding is blocked once the limit is reached (e.g. 3 of 3) or while the field is disabled.
    AddPhotoLink(columnScope, enabled = enabled && photos.size < maxPhotos, onClick = onAdd)
    // Optional helper text, placed after the add link.
    if (showHint) {
        VfSmall(stringResource(R.string.investigator_photo_hint))
    }
}

/**
 * Fixed near-black fill for the fallback brand initial tile, the same in every theme.
 */
private val BRAND_TILE = Color(0xFF141414)

/** Up to [count] initials of the non-blank words of [name] ("Acme" → "A", "Acme Corp" → "AC"). */
fun initials(name: String, count: Int = 2): String =
    name.split(' ').filter { it.isNotBlank() }.take(count)
        .joinToString(separator = "") { it.take(1) }
        .uppercase(Locale.ROOT)

/**
 * align is an extension on ColumnScope, so with(columnScope) is needed to build it. Start
 * alignment keeps the link left-aligned even if the column centres its children.
 */
@Composable
private fun AddPhotoLink(columnScope: ColumnScope, enabled: Boolean, onClick: () -> Unit) {
    val label = stringResource(R.string.investigator_add_photo)
    VfLink(label, onClick, with(columnScope) { Modifier.align(Alignment.Start) }, R.drawable.ic_vf_plus, enabled)
}

/**
 * The caller's modifier is extended with live-region semantics rather than replaced. The style
 * defaults to noteStyle, and the colour is always dangerText.
 */
@Composable
fun FieldError(
    text: String, modifier: Modifier = Modifier, style: TextStyle = noteStyle, textAlign: TextAlign? = null,
) {
    // Announced by accessibility services as soon as it appears.
    Text(
        text, modifier.semantics { liveRegion = LiveRegionMode.Assertive },
        color = FlowColors.current.dangerText, textAlign = textAlign, style = style,
    )
}

/**
 * Getters, not stored values, so each read returns the current FlowType style instead of one
 * captured when the file's values are first set up.
 */
val bodyStyle: TextStyle get() = FlowType.sheetText
val noteStyle: TextStyle get() = FlowType.caption
