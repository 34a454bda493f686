/*
 * Renders a questionnaire answer that collects files: a row for each chosen file with a remove
 * button, then a dashed upload area that opens a bottom sheet of sources while fewer than maxFiles
 * are held. Each source launcher passes its result URI to processFile. That reads the bytes,
 * re-encodes images through compressImage and probes PDFs with PdfRenderer. It then either appends
 * a new QuestionnaireFileInfo through onFilesChange or parks the bytes in the pending state that
 * the password dialog's OK button turns into a file. The caller owns the file list, and this
 * component only ever emits new lists. The camera path must create and store a temp URI before
 * launching, because its callback reads that stored URI.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import me.didit.sdk.R
import me.didit.sdk.core.utils.DiditFileProvider
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireFileInfo
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.dashedBorder
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * File upload question component.
 * Displays a dashed-border upload area with camera, gallery, and document options.
 * Supports password-protected PDFs and image compression.
 *
 */
@Composable
internal fun QuestionnaireFileUpload(
    question: QuestionnaireQuestion,
    files: List<QuestionnaireFileInfo>,
    onFilesChange: (List<QuestionnaireFileInfo>) -> Unit,
) {
    val context = LocalContext.current
    // The limit comes straight from the question and is checked both here, to show or hide the
    // upload area, and again inside processFile before a direct add.
    val maxFiles = question.maxFiles
    val isImageType = question.type == QuestionType.IMAGE
    // For example, with maxFiles 3 and three files held, canAdd is false, so the upload box and
    // the allowed-types hint disappear while the three FileRows stay.
    val canAdd = files.size < maxFiles

    // The sheet and dialog flags use plain remember, so they reset to false if the composable
    // leaves composition.
    var showSourceSheet by remember { mutableStateOf(false) }
    var showPasswordDialog by remember { mutableStateOf(false) }

    // Temp state for password-protected PDF flow
    var pendingFileUri by remember { mutableStateOf<Uri?>(null) }
    var pendingFileName by remember { mutableStateOf("") }
    var pendingFileMimeType by remember { mutableStateOf("") }
    // Null here means there are no parked bytes, and the dialog's OK button then closes without
    // adding anything.
    var pendingFileData by remember { mutableStateOf<ByteArray?>(null) }
    // Every way out of the dialog (dismiss, OK, cancel) clears this, so the next locked PDF starts
    // with an empty field.
    var passwordText by remember { mutableStateOf("") }

    // Temp URI for camera capture
    var cameraImageUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    // Removal matches on the random UUID id, so picking the same URI twice yields two entries that
    // are removed one at a time.
    fun removeFile(file: QuestionnaireFileInfo) {
        onFilesChange(files.filter { it.id != file.id })
    }

    // Camera launcher
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && cameraImageUri != null) {
            // This only runs when TakePicture reports success. The URI comes from state set just
            // before launch, because the contract's result carries only a Boolean.
            processFile(
                context = context,
                uri = cameraImageUri!!,
                files = files,
                maxFiles = maxFiles,
                onFilesChange = onFilesChange,
                onPasswordRequired = { _, uri, name, mime, data ->
                    pendingFileUri = uri
                    pendingFileName = name
                    pendingFileMimeType = mime
                    pendingFileData = data
                    showPasswordDialog = true
                },
            )
        }
    }

    // Gallery launcher
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            // PickVisualMedia yields null when nothing is picked, so let skips processing and the
            // list is left untouched.
            processFile(
                context = context,
                uri = it,
                files = files,
                maxFiles = maxFiles,
                onFilesChange = onFilesChange,
                onPasswordRequired = { _, pUri, name, mime, data ->
                    pendingFileUri = pUri
                    pendingFileName = name
                    pendingFileMimeType = mime
                    pendingFileData = data
                    showPasswordDialog = true
                },
            )
        }
    }

    // Document launcher (generic file picker)
    val documentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            // The MIME filter for this picker is chosen at launch time below: images only for
            // IMAGE questions, anything otherwise.
            processFile(
                context = context,
                uri = it,
                files = files,
                maxFiles = maxFiles,
                onFilesChange = onFilesChange,
                onPasswordRequired = { _, pUri, name, mime, data ->
                    pendingFileUri = pUri
                    pendingFileName = name
                    pendingFileMimeType = mime
                    pendingFileData = data
                    showPasswordDialog = true
                },
            )
        }
    }

    // --- Main UI ---
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
    ) {
        // Selected files list
        files.forEach { file ->
            FileRow(
                file = file,
                onRemove = { removeFile(file) },
            )
        }

        // Upload area (only if can add more)
        if (canAdd) {
            // Clipping before clickable keeps the press ripple inside the rounded shape, and the
            // whole box opens the source sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(DiditDimensions.radiusMedium))
                    .clickable { showSourceSheet = true }
                    .dashedBorder(
                        color = ThemeManager.pillText.copy(alpha = 0.3f),
                        radius = DiditDimensions.radiusMedium,
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DiditDimensions.spacingMD),
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(ThemeManager.surface2)
                            .padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_document_upload),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = ThemeManager.pillText,
                        )
                    }
                    Column {
                        // The headline switches between image and file wording on the same
                        // isImageType flag that gates the camera and gallery options.
                        Text(
                            text = if (isImageType) {
                                stringResource(R.string.questionnaire_file_add_image)
                            } else {
                                stringResource(R.string.questionnaire_file_add_file)
                            },
                            color = ThemeManager.primary,
                            style = FlowType.lede,
                        )
                        Text(
                            text = stringResource(R.string.questionnaire_file_upload_subtitle),
                            color = ThemeManager.pillText.copy(alpha = 0.7f),
                            style = FlowType.small,
                        )
                    }
                }
            }
            // This hint sits outside the clickable box but inside the canAdd branch, so it hides
            // together with the upload area.
            Text(
                text = if (isImageType) {
                    stringResource(R.string.questionnaire_file_allowed_image)
                } else {
                    stringResource(R.string.questionnaire_file_allowed_all)
                },
                color = ThemeManager.surface1,
                style = FlowType.caption,
            )
        }
    }

    // --- Source selection bottom sheet ---
    if (showSourceSheet) {
        // Every option below sets showSourceSheet to false before launching, so the sheet is gone
        // when the picker result returns.
        SdkBottomSheet(
            onDismissRequest = { showSourceSheet = false },
            containerColor = ThemeManager.background,
            scrimAlpha = 0.4f,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DiditDimensions.spacingLG),
            ) {
                Text(
                    text = stringResource(R.string.questionnaire_file_select_source),
                    color = ThemeManager.onBackground,
                    style = FlowType.sheetTitle,
                    modifier = Modifier.padding(bottom = DiditDimensions.spacingMD),
                )

                // Camera Option (only for IMAGE type)
                if (isImageType) {
                    // Camera and gallery are both inside the IMAGE-only branch, so non-image
                    // questions offer only the document picker.
                    Text(
                        text = stringResource(R.string.questionnaire_file_upload_camera),
                        color = ThemeManager.onBackground,
                        style = FlowType.lede,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                showSourceSheet = false
                                // The file URI is built and stored in saveable state before
                                // launch, so the callback can still read it if the activity is
                                // recreated while the camera app is in front.
                                val uri = createTempImageUri(context)
                                cameraImageUri = uri
                                cameraLauncher.launch(uri)
                            }
                            .padding(vertical = DiditDimensions.spacingMD),
                    )

                    // Gallery Option
                    Text(
                        text = stringResource(R.string.questionnaire_file_upload_gallery),
                        color = ThemeManager.onBackground,
                        style = FlowType.lede,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                showSourceSheet = false
                                // ImageOnly limits the photo picker to still images, which matches
                                // the image branch of processFile.
                                galleryLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            }
                            .padding(vertical = DiditDimensions.spacingMD),
                    )
                }

                // Document Option (both types)
                Text(
                    text = stringResource(R.string.questionnaire_file_upload_document),
                    color = ThemeManager.onBackground,
                    style = FlowType.lede,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            showSourceSheet = false
                            if (isImageType) {
                                documentLauncher.launch("image/*")
                            } else {
                                documentLauncher.launch("*/*")
                            }
                         }
                        .padding(vertical = DiditDimensions.spacingMD),
                )

                Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
            }
        }
    }

    // --- Password input dialog (for locked PDFs) ---
    if (showPasswordDialog) {
        // This shows only after processFile reported a PDF whose renderer could not open, with its
        // bytes already parked in the pending state.
        SdkAlertDialog(
            onDismiss = {
                showPasswordDialog = false
                passwordText = ""
            },
            title = {
                Text(stringResource(R.string.questionnaire_file_password_title))
            },
            text = {
                Column {
                    Text(
                        text = stringResource(R.string.questionnaire_file_password_message),
                    )
                    Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                    OutlinedTextField(
                        value = passwordText,
                        onValueChange = { passwordText = it },
                        textStyle = FlowType.lede.copy(color = ThemeManager.pillText),
                        placeholder = {
                            Text(stringResource(R.string.questionnaire_file_password_placeholder))
                        },
                        singleLine = true,
                        shape = RoundedCornerShape(ThemeManager.radiusButton),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = ThemeManager.surface2,
                            unfocusedContainerColor = ThemeManager.surface2,
                            cursorColor = ThemeManager.pillText,
                            focusedBorderColor = ThemeManager.surface2,
                            unfocusedBorderColor = ThemeManager.surface2,
                        ),
                    )
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val data = pendingFileData
                        if (data != null) {
                            // The file keeps the resolver's MIME type unchanged and stores the
                            // typed password alongside the original bytes. A missing URI falls
                            // back to Uri.EMPTY.
                            val newFile = QuestionnaireFileInfo(
                                id = UUID.randomUUID().toString(),
                                fileUri = pendingFileUri ?: Uri.EMPTY,
                                fileName = pendingFileName,
                                mimeType = pendingFileMimeType,
                                data = data,
                                password = passwordText,
                            )
                            // The list is appended to the files value captured in this
                            // composition, and the new list is handed to the caller.
                            onFilesChange(files + newFile)
                        }
                        showPasswordDialog = false
                        passwordText = ""
                    },
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showPasswordDialog = false
                        passwordText = ""
                    },
                ) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}

// --- File Item Row ---

@Composable
internal fun FileRow(
    file: QuestionnaireFileInfo,
    onRemove: () -> Unit,
){
    // The category comes from both the MIME type and the file name, and only the IMAGE category
    // gets a thumbnail instead of a type icon.
    val category = FileTypeCategory.from(file.mimeType, file.fileName)
    val isImage = category== FileTypeCategory.IMAGE

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(DiditDimensions.radiusMedium))
            .dashedBorder(
                color = ThemeManager.pillText.copy(alpha = 0.3f),
                radius = DiditDimensions.radiusMedium,
            )
            .padding(DiditDimensions.spacingMD),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // File type icon / thumbnail
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeManager.surface2.copy(alpha = 0.7f)),
            contentAlignment = Alignment.Center,
        ) {
            if (isImage) {
                // The thumbnail is loaded from fileUri, not from the stored bytes, so it shows the
                // source content rather than the compressed copy.
                coil.compose.AsyncImage(
                    model = file.fileUri, contentDescription = null,
                    modifier = Modifier.size(60.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    painter = painterResource(category.iconResId), contentDescription = null,
                    modifier = Modifier.size(42.dp), tint = Color.Unspecified,
                )
            }
        }

        Spacer(modifier = Modifier.width(DiditDimensions.spacingMD))

        // File name + size
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = file.fileName,
                color = ThemeManager.primary,
                maxLines = 1,
                style = FlowType.small,
            )
            // The shown size is the stored byte count, which for images is the size after
            // compressImage. For example, a 4 MB photo may read as "290 KB".
            Text(
                text = formatFileSize(if (file.data.isNotEmpty()) file.data.size.toLong() else 0L),
                color = ThemeManager.secondary,
                style = FlowType.caption,
            )
        }

        Spacer(modifier = Modifier.width(DiditDimensions.spacingSM))

        // Remove button
        IconButton(onClick = onRemove, modifier = Modifier.size(32.dp)) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.questionnaire_file_remove),
                modifier = Modifier.size(20.dp),
                tint = ThemeManager.secondary,
            )
        }
    }
}

// --- Utility Functions ---

private fun processFile(
    context: android.content.Context,
    uri: Uri,
    files: List<QuestionnaireFileInfo>,
    maxFiles: Int,
    onFilesChange: (List<QuestionnaireFileInfo>) -> Unit,
    onPasswordRequired: (Boolean, Uri, String, String, ByteArray) -> Unit,
) {
    // Any exception anywhere below ends processing with no file added and no callback called, so
    // the list stays as it was.
    try {
        val contentResolver = context.contentResolver
        // A null type from the resolver becomes the generic binary type, which skips both the
        // image branch and the PDF branch.
        val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
        val fileName = getFileName(context, uri)

        // Read file data
        var fileData = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return

        // Compress images
        if (mimeType.startsWith("image/")) {
            // The targets are a 300 KB output and 1920 px on the longest side, and the returned
            // bytes replace the original in fileData.
            fileData = compressImage(fileData, maxSizeKb = 300, maxDimension = 1920)
        }

        // Check if PDF is password protected
        if (mimeType == "application/pdf") {
            // Any exception from opening the renderer counts as protected, not just a password
            // error. If openFileDescriptor returns null, use is skipped and the file counts as
            // unprotected.
            val isProtected = try {
                contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
                    // Opening the renderer fails for password-protected PDFs
                    PdfRenderer(fd).close()
                }
                false
            } catch (e: Exception) {
                true
            }

            if (isProtected) {
                // The parked bytes are the unmodified PDF. Returning here means the file is added
                // only when the dialog's OK button is pressed.
                onPasswordRequired(true, uri, fileName, mimeType, fileData)
                return
            }
        }

        // No password needed — add file directly
        if (files.size < maxFiles) {
            // The image MIME type is rewritten to image/jpeg because compressImage re-encodes
            // every image it can decode as JPEG. The maxFiles check repeats here because the list
            // may have filled since the picker opened.
            onFilesChange(files + QuestionnaireFileInfo(
                id = UUID.randomUUID().toString(),
                fileUri = uri,
                fileName = fileName,
                mimeType = if (mimeType.startsWith("image/")) "image/jpeg" else mimeType,
                data = fileData,
            ))
        }
    } catch (e: Exception) {
        // File processing failed silently
    }
}

/**
 * Asks the resolver for DISPLAY_NAME and keeps "file" when the cursor is null, has no row, lacks
 * the column or holds a null value.
 */
private fun getFileName(context: android.content.Context, uri: Uri): String {
    var name = "file"
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
        // moveToFirst must succeed before getString, and a negative index means the provider has
        // no display-name column.
        if (cursor.moveToFirst() && nameIndex >= 0) {
            name = cursor.getString(nameIndex) ?: "file"
        }
    }
    return name
}

/**
 * Decodes a subsampled bitmap and applies the EXIF flip and rotation. It scales the longest side
 * to maxDimension, then re-encodes as JPEG at falling quality until the size target or the quality
 * floor is reached.
 */
private fun compressImage(data: ByteArray, maxSizeKb: Int, maxDimension: Int): ByteArray {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // With inJustDecodeBounds set, this call fills only outWidth and outHeight, and no pixels are
    // allocated.
    BitmapFactory.decodeByteArray(data, 0, data.size, options)

    // For a 4000×3000 photo and 1920: 4000/1920 ≈ 2.08 and 3000/1920 ≈ 1.56, so scaleFactor is
    // 2.08. The 1f floor keeps small images at 1.
    val scaleFactor = maxOf(
        options.outWidth / maxDimension.toFloat(),
        options.outHeight / maxDimension.toFloat(),
        1f,
    )
    options.inJustDecodeBounds = false
    // toInt truncates, so 2.08 gives a sample size of 2, and the 4000×3000 image decodes at about
    // 2000×1500.
    options.inSampleSize = scaleFactor.toInt().coerceAtLeast(1)

    // If the bytes cannot be decoded as a bitmap, they are returned unchanged, and processFile
    // still labels them image/jpeg.
    val decoded = BitmapFactory.decodeByteArray(data, 0, data.size, options) ?: return data
    // BitmapFactory ignores the EXIF orientation and the JPEG written below carries no EXIF, so the
    // orientation is turned into the pixels here: mirrored first, then rotated, as ExifInterface
    // reads it.
    val exif = ExifInterface(ByteArrayInputStream(data))
    val matrix = Matrix().apply {
        if (exif.isFlipped) postScale(-1f, 1f)
        postRotate(exif.rotationDegrees.toFloat())
    }
    // An identity matrix means no flip and no rotation, so the decoded bitmap is used directly.
    // Otherwise the transformed copy replaces it and the decoded one is recycled at once.
    val bitmap = if (matrix.isIdentity) decoded else {
        Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true).also { decoded.recycle() }
    }

    // Scale down if still too large
    val resized = if (bitmap.width > maxDimension || bitmap.height > maxDimension) {
        // Continuing the example, a 2000×1500 bitmap gives min(1920/2000, 1920/1500) = min(0.96,
        // 1.28) = 0.96, which resizes it to 1920×1440.
        val ratio = minOf(
            maxDimension.toFloat() / bitmap.width,
            maxDimension.toFloat() / bitmap.height,
        )
        Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).toInt(),
            (bitmap.height * ratio).toInt(),
            true,
        )
    } else bitmap

    // Compress to target size
    var quality = 85
    var result: ByteArray
    // Quality runs 85, 75, 65 … 15, which is at most eight encodings. After the pass at 15,
    // quality drops to 5 and the loop ends even if the result still exceeds 300 × 1024 = 307200
    // bytes.
    do {
        val out = ByteArrayOutputStream()
        resized.compress(Bitmap.CompressFormat.JPEG, quality, out)
        result = out.toByteArray()
        quality -= 10
    } while (result.size > maxSizeKb * 1024 && quality > 10)

    // createScaledBitmap may return a new object, so resized is recycled only when it differs from
    // bitmap. The identity check prevents recycling the same bitmap twice.
    if (resized !== bitmap) resized.recycle()
    bitmap.recycle()

    return result
}

/**
 * The returned content URI is where the camera app writes the photo, and cameraLauncher later
 * reads the photo back from it through processFile.
 */
private fun createTempImageUri(context: android.content.Context): Uri {
    val tempFile = File(File(context.cacheDir, "didit-camera").apply { mkdirs() }, "camera_${System.currentTimeMillis()}.jpg")
    // The SDK's own FileProvider (DiditFileProvider) shares cacheDir/didit-camera; any other
    // authority or folder makes getUriForFile throw. The file is only named here, with a
    // timestamp. The camera app writes its contents.
    return androidx.core.content.FileProvider.getUriForFile(
        context,
        DiditFileProvider.authority(context.packageName),
        tempFile,
    )
}

/**
 * Sizes use 1024-based units. 1023 shows "1023 B", 1500 shows "1 KB" because integer division
 * drops the fraction, and 2621440 shows "2.5 MB".
 */
private fun formatFileSize(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> "${bytes / 1024} KB"
    else -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
}
