package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.upload.DocumentUploadManager

// Join for unnamed.DocumentUploadCallback: DocumentUploadScreen's clearSelection (what its status
// sheet's two dismiss actions run) as a function over the screen's states.

/**
 * Drops the picked file (bitmap, bytes, type, category) and the PDF password, then resets the
 * upload. The PDF bytes and file name stay; the password sheet's dismiss handles them.
 */
internal fun clearSelection(
    uploadManager: DocumentUploadManager,
    pickedBitmap: MutableState<Any?>,
    pickedBytes: MutableState<Any?>,
    pickedMime: MutableState<Any?>,
    pickedCategory: MutableState<Any?>,
    pdfPassword: MutableState<Any?>,
): Any {
    pickedBitmap.value = null
    pickedBytes.value = null
    pickedMime.value = null
    pickedCategory.value = null
    pdfPassword.value = null
    uploadManager.reset()
    return Unit
}
