/*
 * Adds the file browser option to the document picker dialog. The menu item is passed to hc6.b
 * with a click callback that first hides the dialog through showPickerDialog and then starts the
 * document picker, restricted to four MIME types: JPEG, PNG and WebP images and PDF files.
 */
package me.didit.sdk.features.kyb.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import unnamed.hc6

/** Picker dialog option: closes the dialog and opens [documentPickerLauncher] for JPEG, PNG, WebP and PDF files. */
internal class DocumentUploadScreen11(private val documentPickerLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>, private val showPickerDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Remembered per launcher instance; showPickerDialog is captured once and not used as a
        // key.
        val onClick: () -> Unit = remember(documentPickerLauncher) {
            {
                showPickerDialog.value = false
                // The picker is asked to offer only these four types; images in other formats are
                // not among them.
                documentPickerLauncher.launch(arrayOf("image/jpeg", "image/png", "image/webp", "application/pdf"))
            }
        }
        hc6.b(onClick) {
            PickerMenuItem(label = stringResource(R.string.kyb_picker_browse_files), subtitle = stringResource(R.string.kyb_picker_browse_files_subtitle), iconResId = R.drawable.ic_vf_primary_folder_outline)
        }
    }
}
