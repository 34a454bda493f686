/*
 * Builds the card for a single KYB document group from session data and the set of completed
 * groups. A tap, when it is allowed, writes into shared state holders so that the upload view is
 * shown for this group. Session data and the loading flag are read as Compose state, so the card
 * recomposes when either one changes.
 */
package me.didit.sdk.features.kyb.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.DocumentGroupCard
import me.didit.sdk.features.kyb.components.getDocumentGroupLabel
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.session.SessionStepData

/** Card content for one document group. The card is clickable only while the group is not completed and nothing is
 * loading; a tap clears the current selection and opens the upload for that group. */
private class DocumentGroupContent(
    private val group: String,
    private val subtypeConfig: Map<String, KybDocSubtypeConfigRaw>,
    private val completedGroups: Set<String>,
    private val companyCountryCode: String,
    private val uploadAnswer: MutableState<String>,
    private val selectedFileData: MutableState<ByteArray>,
    private val selectedMimeType: MutableState<String?>,
    private val selectedFileType: MutableState<String?>,
    private val selectedImage: MutableState<Bitmap?>,
    private val localUploadError: MutableState<String?>,
    private val filedElsewhere: MutableState<FiledElsewhere?>,
    private val coordinator: KybCoordinator,
    private val chosenGroup: MutableState<String?>,
    private val showingUpload: MutableState<Boolean>,
    private val sessionData: State<SessionStepData?>,
    private val isLoading: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The label comes from the group key alone, so two groups with the same key always show
        // the same title.
        val label = getDocumentGroupLabel(group)
        // completedGroups is a plain Set captured at construction, so changing it does not
        // recompose this card unless a new instance is built.
        val isCompleted = completedGroups.contains(group)
        // Both lookups yield null while session data is not yet loaded, and the card then receives
        // null for both lists.
        val acceptedDocs = sessionData.value?.kybAcceptedDocumentSubtypes
        val addedDocuments = sessionData.value?.kybAddedDocuments

        // Reading isLoading.value during composition subscribes the card to it. When loading
        // starts, the lambda is rebuilt as null, which disables taps while a request is running.
        val onClick: (() -> Unit)? = if (!completedGroups.contains(group) && !isLoading.value) {
            {
                // The previous selection is reset first, so a file picked for another group does
                // not carry over into this group's upload.
                clearSelection(
                    coordinator,
                    uploadAnswer,
                    selectedFileData,
                    selectedMimeType,
                    selectedFileType,
                    selectedImage,
                    localUploadError,
                    filedElsewhere,
                )
                // The group is set before the upload flag, so the upload view already has its
                // target group when it appears.
                chosenGroup.value = group
                showingUpload.value = true
            }
        } else {
            // A null handler, rather than an empty lambda, is how the card is told the group
            // cannot be opened.
            null
        }

        DocumentGroupCard(
            title = label,
            group = group,
            subtypeConfig = subtypeConfig,
            isCompleted = isCompleted,
            companyCountryCode = companyCountryCode,
            acceptedDocCodes = acceptedDocs,
            addedDocuments = addedDocuments,
            onClick = onClick,
        )
    }
}
