/*
 * Shows one document upload slot as one of three cards, picked from the caller's file state, with
 * a centred helper text below it. DocumentUploadCard chooses the card. A category whose
 * shouldShowIcon is set gets the icon preview. A bitmap alone gets the thumbnail preview. With
 * neither, an input card reports taps through onClick. Both preview cards share the dashed border,
 * rounded clip and padding, fade to 0.6 alpha while disabled and hide their remove button. The
 * caller holds the file state and reacts to the onClick and onRemove callbacks.
 */
package me.didit.sdk.features.document.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.ui.components.dashedBorder
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Document upload card with default and loaded states, followed by a helper text.
 *
 * - Default state: Shows icon, title and description
 * - Loaded state: Shows thumbnail or category icon, title, and remove action
 *
 * @param title The card title
 * @param description The card description
 * @param helperText Smaller helper text shown below the card
 * @param thumbnail The captured/selected document image (null for default state)
 * @param fileCategory The category of the selected file (null for default state)
 * @param isDisabled Whether the card actions should be disabled (e.g. while uploading)
 * @param onClick Click action when in default state
 * @param onRemove Action when remove button is tapped in loaded state
 */
@Composable
fun DocumentUploadCard(
    title: String,
    description: String,
    helperText: String,
    thumbnail: Bitmap?,
    fileCategory: FileTypeCategory?,
    isDisabled: Boolean,
    onClick: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A category with shouldShowIcon false and no thumbnail does not count as a file. For example,
    // thumbnail = null with such a category gives hasFile = false, so the input card is shown.
    val hasFile = thumbnail != null || (fileCategory != null && fileCategory.shouldShowIcon)

    Column(modifier = modifier) {
        // The branches are checked in order. When a thumbnail and an icon-flagged category are
        // both given, the icon card wins and the bitmap is not drawn.
        when {
            // Show the category icon when the file type calls for it
            hasFile && fileCategory != null && fileCategory.shouldShowIcon -> {
                PreviewCardWithIcon(
                    title = title,
                    category = fileCategory,
                    isDisabled = isDisabled,
                    onRemove = onRemove
                )
            }
            // Show thumbnail preview otherwise
            hasFile && thumbnail != null -> {
                // This branch is only reached with a non-null thumbnail, so it can be passed as
                // the non-null Bitmap that PreviewCard requires.
                PreviewCard(
                    title = title,
                    thumbnail = thumbnail,
                    isDisabled = isDisabled,
                    onRemove = onRemove
                )
            }
            else -> {
                // InputCard takes no isDisabled, so the click is ignored here while isDisabled is
                // true.
                InputCard(
                    title = title,
                    description = description,
                    onClick = { if (!isDisabled) onClick() }
                )
            }
        }

        // Helper text below the card
        Text(
            text = helperText,
            style = DiditTypography.smallCaption,
            color = ThemeManager.secondary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DiditDimensions.spacingSM)
        )
    }
}

/**
 * Default state of the document upload card - prompts user to upload a document.
 */
@Composable
private fun InputCard(
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order sets the tap area. Clip comes before clickable, so the press indication stays
    // inside the rounded shape. Clickable comes before padding, so the padded margin is part of
    // the tap target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .dashedBorder(
                ThemeManager.pillText.copy(alpha = 0.3f),
                ThemeManager.radiusButton
            )
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .clickable(onClick = onClick)
            .padding(DiditDimensions.spacingMD)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon container
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(ThemeManager.radiusButton))
                    .background(ThemeManager.surface2),
                contentAlignment = Alignment.Center
            ) {
                // The icon has no content description because it is decorative. The title and
                // description beside it carry the meaning for accessibility services.
                Icon(
                    painter = painterResource(id = R.drawable.ic_document_upload),
                    contentDescription = null,
                    tint = ThemeManager.pillText,
                    modifier = Modifier.size(28.dp)
                )
            }

            Spacer(modifier = Modifier.width(DiditDimensions.spacingMD))

            // The texts here have no line limit, so a long title or description wraps onto more
            // lines. This differs from the preview cards, which keep the title to one line.
            Column {
                // Title
                Text(
                    text = title,
                    style = DiditTypography.body,
                    color = ThemeManager.primary
                )

                // Description
                Text(
                    text = description,
                    style = DiditTypography.caption,
                    color = ThemeManager.pillText.copy(alpha = 0.7f)
                )
            }
        }
    }
}

/**
 * Card showing preview of the selected document.
 */
@Composable
private fun PreviewCard(
    title: String,
    thumbnail: Bitmap,
    isDisabled: Boolean,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same factor dims the thumbnail and both labels. With isDisabled true, the image draws at
    // 0.6 opacity and the primary and secondary colours are copied with alpha 0.6. With isDisabled
    // false, everything draws at full opacity.
    val alpha = if (isDisabled) 0.6f else 1f

    // Unlike the input card, this box has no clickable modifier. Once a file is loaded, the remove
    // button is the card's only interaction.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .dashedBorder(
                ThemeManager.pillText.copy(alpha = 0.3f),
                ThemeManager.radiusButton
            )
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .padding(DiditDimensions.spacingMD)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Thumbnail
            Image(
                bitmap = thumbnail.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alpha = alpha,
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(8.dp))
            )

            Spacer(modifier = Modifier.width(DiditDimensions.spacingMD))

            // Labels column
            Column(modifier = Modifier.weight(1f)) {
                // The weight on the enclosing column gives the labels all the width left after the
                // thumbnail and spacer. This pushes the remove button to the end of the row.
                // maxLines = 1 stops a long title from growing the card's height.
                Text(
                    text = title,
                    style = DiditTypography.body,
                    color = ThemeManager.primary.copy(alpha = alpha),
                    maxLines = 1
                )

                // The caption is the fixed document_loaded string resource, the same for every
                // title and thumbnail.
                Text(
                    text = stringResource(R.string.document_loaded),
                    style = DiditTypography.caption,
                    color = ThemeManager.secondary.copy(alpha = alpha)
                )
            }

            // Remove button
            if (!isDisabled) {
                // While disabled, the button is not composed at all. The card then offers no way
                // to remove the file, and the weighted labels column takes over the freed width.
                IconButton(onClick = onRemove) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_circle_fill),
                        contentDescription = "Remove document",
                        tint = ThemeManager.pillText.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}

/**
 * Card showing the file category icon and name.
 */
@Composable
private fun PreviewCardWithIcon(
    title: String,
    category: FileTypeCategory,
    isDisabled: Boolean,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Here the alpha only reaches the two labels. The category icon below keeps full opacity when
    // disabled, unlike the thumbnail in PreviewCard.
    val alpha = if (isDisabled) 0.6f else 1f

    Box(
        modifier = modifier
            .fillMaxWidth()
            .dashedBorder(
                ThemeManager.pillText.copy(alpha = 0.3f),
                ThemeManager.radiusButton
            )
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .padding(DiditDimensions.spacingMD)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // File icon container
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeManager.surface2.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center
            ) {
                // The drawable comes from the category's iconResId. Color.Unspecified draws it in
                // its own colours instead of tinting it with one theme colour. It is sized 42 dp
                // inside a 60 dp box with a translucent surface background.
                Icon(
                    painter = painterResource(id = category.iconResId),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.size(42.dp)
                )
            }

            Spacer(modifier = Modifier.width(DiditDimensions.spacingMD))

            // Labels column
            Column(modifier = Modifier.weight(1f)) {
                // The title is one line at the shared alpha. It matches PreviewCard, so both
                // preview states look the same apart from the leading image.
                Text(
                    text = title,
                    style = DiditTypography.body,
                    color = ThemeManager.primary.copy(alpha = alpha),
                    maxLines = 1
                )

                Text(
                    text = stringResource(R.string.document_loaded),
                    style = DiditTypography.caption,
                    color = ThemeManager.secondary.copy(alpha = alpha)
                )
            }

            // Remove button
            if (!isDisabled) {
                // This matches PreviewCard's remove button: it calls the caller's onRemove and is
                // hidden while isDisabled is true.
                IconButton(onClick = onRemove) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_circle_fill),
                        contentDescription = "Remove document",
                        tint = ThemeManager.pillText.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}
