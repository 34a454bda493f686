package me.didit.sdk.features.document.components

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.document.ui.DocumentUploadSide
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions

/**
 * The picked file of one document side: the upload card (a thumbnail, or the file type's icon),
 * then Cancel and Confirm once a file is picked, or "take a photo" instead while none is. No
 * action is offered while the upload runs.
 */
@Composable
internal fun DocumentFilePreview(
    side: DocumentUploadSide,
    bitmap: Bitmap?,
    fileCategory: FileTypeCategory?,
    hasSelectedFile: Boolean,
    isUploading: Boolean,
    onTakePhoto: (() -> Unit)?,
    onChooseFile: () -> Unit,
    onClear: () -> Unit,
    onUpload: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG)) {
        DocumentUploadCard(
            title = stringResource(side.titleResId),
            description = stringResource(R.string.document_choose_from_device),
            helperText = stringResource(R.string.document_allowed_types),
            thumbnail = bitmap,
            fileCategory = fileCategory,
            isDisabled = isUploading,
            onClick = onChooseFile,
            onRemove = onClear,
        )
        when {
            isUploading -> Unit
            hasSelectedFile -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
            ) {
                SecondaryButton(stringResource(R.string.common_cancel), onClear, Modifier.weight(1f))
                PrimaryButton(stringResource(R.string.document_confirm), onUpload, Modifier.weight(1f))
            }
            onTakePhoto != null -> SecondaryButton(stringResource(side.takePhotoResId), onTakePhoto, Modifier.fillMaxWidth())
        }
    }
}
