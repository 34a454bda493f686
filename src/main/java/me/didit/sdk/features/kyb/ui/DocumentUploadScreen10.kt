package me.didit.sdk.features.kyb.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import unnamed.hc6

/** Picker dialog option: closes the dialog and opens [photoPickerLauncher] for any image type. */
internal class DocumentUploadScreen10(private val photoPickerLauncher: ManagedActivityResultLauncher<String, Uri?>, private val showPickerDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Keyed on the launcher, so a new launcher instance yields a new callback;
        // showPickerDialog is not a key, so the state object first captured stays in use.
        val onClick: () -> Unit = remember(photoPickerLauncher) {
            {
                showPickerDialog.value = false
                // The launch result arrives later through the launcher's own callback, not here.
                photoPickerLauncher.launch("image/*")
            }
        }
        hc6.b(onClick) {
            PickerMenuItem(label = stringResource(R.string.kyb_picker_photo_gallery), subtitle = stringResource(R.string.kyb_picker_photo_gallery_subtitle), iconResId = R.drawable.ic_vf_picture)
        }
    }
}
