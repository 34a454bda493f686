/*
 * Wraps the screen's state holders in a callable object, so that the same back-to-overview handler
 * can be passed wherever a no-argument callback is expected. Nothing runs when the object is
 * built; the work happens only when it is invoked.
 */
package me.didit.sdk.features.kyb.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import me.didit.sdk.features.kyb.KybCoordinator

/** Callback that runs [backToOverview] with the screen's captured state. */
private class BackToOverviewAction(
    private val isLoading: State<Boolean>,
    private val coordinator: KybCoordinator,
    private val uploadAnswer: MutableState<String>,
    private val selectedFileData: MutableState<ByteArray>,
    private val selectedMimeType: MutableState<String?>,
    private val selectedFileType: MutableState<String?>,
    private val selectedImage: MutableState<Bitmap?>,
    private val localUploadError: MutableState<String?>,
    private val filedElsewhere: MutableState<FiledElsewhere?>,
    private val chosenGroup: MutableState<String?>,
    private val showingUpload: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Reads no holder values here and only passes the holders themselves, so backToOverview sees
     * their values at the time of the call rather than at construction.
     */
    override fun invoke() {
        // The arguments are positional, so their order must match backToOverview's parameter list
        // exactly.
        backToOverview(
            isLoading,
            coordinator,
            uploadAnswer,
            selectedFileData,
            selectedMimeType,
            selectedFileType,
            selectedImage,
            localUploadError,
            filedElsewhere,
            chosenGroup,
            showingUpload,
        )
    }
}
