package me.didit.sdk.ui.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.didit.sdk.R
import me.didit.sdk.core.utils.DiditFileProvider
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import java.io.File
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToLong

private const val PREVIEW_WIDTH = 600

/** MIME types accepted by the document file picker. */
val VF_UPLOAD_MIME_TYPES: Array<String> = arrayOf(
    "image/jpeg",
    "image/png",
    "image/webp",
    "image/tiff",
    "application/pdf",
)

/**
 * Remembers a [VfFilePicker] that opens the document picker or the camera and delivers the loaded
 * [VfFile] to [onPicked], or an error message to [onFailed].
 */
@Composable
internal fun rememberVfFilePicker(
    onPicked: (VfFile) -> Unit,
    onFailed: (String) -> Unit,
    /** MIME types offered by the document picker; defaults to [VF_UPLOAD_MIME_TYPES]. */
    mimeTypes: Array<String> = VF_UPLOAD_MIME_TYPES,
): VfFilePicker {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Launchers and lambdas below are created once, so callbacks read these states to reach the
    // latest onPicked, onFailed and mimeTypes.
    val onPickedState = rememberUpdatedState(onPicked)
    val onFailedState = rememberUpdatedState(onFailed)
    val mimeTypesState = rememberUpdatedState(mimeTypes)
    val pendingCapturePath = rememberSaveable { mutableStateOf<String?>(null) }

    val pickDocument = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onFilePicked(scope, context, onPickedState, onFailedState, uri)
    }
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val file = pendingCapturePath.value?.let(::File)
        // The path is cleared before success is checked, so a later camera result never reuses an
        // old capture path.
        pendingCapturePath.value = null
        if (success && file != null) {
            loadFile(scope, context, onPickedState, onFailedState, Uri.fromFile(file), fromCamera = true)
        } else {
            file?.delete()
        }
    }
    val openPicker = { pickDocument.launch(mimeTypesState.value) }
    val requestCameraPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        onCameraPermissionResult(
            onGranted = { launchCameraCapture(context, pendingCapturePath, takePicture, openPicker) },
            onDenied = openPicker,
            granted = granted,
        )
    }

    val openCamera = {
        // Only ask for the camera permission when the host app's manifest declares it.
        checkCameraPermission(context, requestCameraPermission) {
            launchCameraCapture(context, pendingCapturePath, takePicture, openPicker)
        }
    }
    // Remembered without keys, so both lambdas come from the first composition and stay current
    // only by reading the states above.
    return remember { VfFilePicker(openPicker, openCamera) }
}

private fun launchCameraCapture(
    context: Context,
    pendingCapturePath: MutableState<String?>,
    takePicture: ManagedActivityResultLauncher<Uri, Boolean>,
    onUnavailable: () -> Unit,
) {
    val capturesDir = File(context.cacheDir, "didit-camera").apply { mkdirs() }
    // The timestamp gives each capture its own file name in the shared cache folder.
    val captureFile = File(capturesDir, "photo-${System.currentTimeMillis()}.jpg")
    pendingCapturePath.value = captureFile.path
    // Both resolving the FileProvider URI and launching the camera can throw; either case falls
    // back to the picker.
    runCatching {
        takePicture.launch(FileProvider.getUriForFile(context, DiditFileProvider.authority(context.packageName), captureFile))
    }.onFailure {
        // Fall back to the document picker when the camera cannot be launched.
        pendingCapturePath.value = null
        onUnavailable()
    }
}

// The permission is only requested when CAMERA is declared in the manifest and not yet granted;
// otherwise the capture is launched directly.
private fun checkCameraPermission(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onGranted: () -> Unit,
) {
    val manifestPermissions = runCatching {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
    }.getOrNull()
    // Null package info counts as not declared, and the capture launches without asking for the
    // permission.
    val declared = manifestPermissions?.contains(Manifest.permission.CAMERA) == true
    if (!declared ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    ) {
        onGranted()
    } else {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

internal fun onFilePicked(
    scope: CoroutineScope,
    context: Context,
    onPicked: State<(VfFile) -> Unit>,
    onFailed: State<(String) -> Unit>,
    uri: Uri?,
) {
    // A null uri means the picker was dismissed, and neither callback is called.
    if (uri != null) loadFile(scope, context, onPicked, onFailed, uri, fromCamera = false)
}

private fun onCameraPermissionResult(onGranted: () -> Unit, onDenied: () -> Unit, granted: Boolean) {
    if (granted) onGranted() else onDenied()
}

/**
 * Reads [uri] off the main thread and decodes it for preview, forwarding the [VfFile] to
 * [onPicked] or a localized message to [onFailed]. [fromCamera] marks a camera capture, which is
 * read as a JPEG and deleted afterwards by [readFile].
 */
private fun loadFile(
    scope: CoroutineScope,
    context: Context,
    onPicked: State<(VfFile) -> Unit>,
    onFailed: State<(String) -> Unit>,
    uri: Uri,
    fromCamera: Boolean,
) {
    scope.launch {
        withContext(Dispatchers.IO) { readFile(context, uri, fromCamera) }
            .onSuccess { onPicked.value(it) }
            .onFailure { error ->
                onFailed.value(error.message ?: context.getString(R.string.upload_error_processing_image))
            }
    }
}

private fun readFile(context: Context, uri: Uri, fromCamera: Boolean): Result<VfFile> = runCatching {
    val resolver = context.contentResolver
    val mime = if (fromCamera) {
        // Camera captures are written as JPEG.
        "image/jpeg"
    } else {
        // A URI with no known type fails with the generic processing message.
        resolver.getType(uri) ?: error(context.getString(R.string.upload_error_processing_image))
    }
    val name = if (fromCamera) {
        context.getString(R.string.vf_photo_name)
    } else {
        // When the provider gives no display name, the last path segment is used, which may be
        // empty.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
    }

    val raw = resolver.openInputStream(uri)?.use { it.readBytes() }
        ?: error(context.getString(R.string.upload_error_processing_image))
    // Runs only after the bytes are in memory; the capture is removed even if decoding or a check
    // below fails.
    if (fromCamera) uri.path?.let { File(it).delete() } // remove the temporary capture
    if (mime == "application/pdf") {
        // Reject oversized PDFs early with a size-specific message.
        val pdfSize = ImageProcessor.isPoaFileSizeValid(raw, isPdf = true)
        if (!pdfSize.first) {
            error(context.getString(R.string.upload_error_file_too_large_with_size, pdfSize.second.toInt()))
        }
        pdfFile(context, raw, name)
    } else {
        val bitmap = ImageProcessor.decodeForPreview(raw)
            ?: error(context.getString(R.string.upload_error_processing_image))
        // Reject images below the minimum dimensions.
        if (ImageProcessor.isImageDimensionsValid(raw) == false) {
            error(context.getString(R.string.upload_error_image_too_small))
        }
        val isTiff = mime == "image/tiff"
        // The size limit applies to the bytes that would be uploaded, since non-TIFF images are
        // re-encoded below.
        val sizeForCheck = ImageProcessor.uploadBytesForSizeCheck(raw, bitmap, isTiff)
        val sizeResult = ImageProcessor.isPoaFileSizeValid(sizeForCheck, isPdf = false)
        if (!sizeResult.first) {
            error(context.getString(R.string.upload_error_file_too_large_with_size, sizeResult.second.toInt()))
        }
        val preview = scaled(bitmap)
        if (isTiff) {
            // TIFF files are uploaded with their original bytes.
            VfFile(raw, mime, name, null, preview, false, null)
        } else {
            val encoded = ImageProcessor.compressForFileUpload(bitmap)
                ?: error(context.getString(R.string.upload_error_processing_image))
            VfFile(encoded, "image/jpeg", name, null, preview, false, null)
        }
    }
}

private fun pdfFile(context: Context, bytes: ByteArray, name: String): VfFile {
    // PdfRenderer reads from a file descriptor, so the bytes go through a temporary file to render
    // a page-one thumbnail.
    val temp = File.createTempFile("upload", ".pdf", context.cacheDir)
    return try {
        temp.writeBytes(bytes)
        ParcelFileDescriptor.open(temp, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                val pageCount = renderer.pageCount
                // Only page one is rendered, while the full page count is stored in uploaded.
                renderer.openPage(0).use { page ->
                    val height = (PREVIEW_WIDTH * page.height / page.width.toFloat()).toInt().coerceAtLeast(1)
                    val thumbnail = Bitmap.createBitmap(PREVIEW_WIDTH, height, Bitmap.Config.ARGB_8888)
                    // Without a white fill, transparent page areas would stay transparent in the
                    // thumbnail.
                    thumbnail.eraseColor(Color.WHITE)
                    page.render(thumbnail, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    VfFile(bytes, "application/pdf", name, pageCount, thumbnail, false, null)
                }
            }
        }
    } catch (_: SecurityException) {
        // The document could not be opened for rendering; keep the file without page count or
        // thumbnail and mark it locked.
        VfFile(bytes, "application/pdf", name, null, null, true, null)
    } catch (error: Exception) {
        if (SdkLogger.isEnabled) {
            Log.e("DiditSDK", "[VfFilePicker] PDF preview failed: ${error.message}")
        }
        VfFile(bytes, "application/pdf", name, null, null, false, null)
    } finally {
        // The temporary copy is deleted on every path; the returned VfFile keeps the bytes in
        // memory.
        temp.delete()
    }
}

/** Scales [decoded] down to the preview width, keeping its aspect ratio. */
private fun scaled(decoded: Bitmap): Bitmap {
    if (decoded.width <= PREVIEW_WIDTH) return decoded
    // A 1200x1600 image becomes 600x800. Images 600 pixels wide or narrower come back as the same
    // instance.
    val height = (decoded.height * PREVIEW_WIDTH / decoded.width.toFloat()).toInt()
    return decoded.scale(PREVIEW_WIDTH, height)
}

/**
 * Human-readable byte size used in the file card detail line.
 * Values below 1 MB render as "N KB" (rounded, at least 1); larger values render as "N.M MB"
 * formatted with [locale].
 */
internal fun formatFileSize(bytes: Int, locale: Locale): String {
    val kb = bytes / 1024.0
    // 0 or 300 bytes show as "1 KB", and 1,048,575 bytes show as "1024 KB".
    if (kb < 1024.0) return "${max(1L, kb.roundToLong())} KB"
    // 1,572,864 bytes give "1.5 MB". The decimal separator follows locale.
    return String.format(locale, "%.1f MB", kb / 1024.0)
}
