/*
 * Renders the KYB document upload screen in one of two modes, chosen by `showingUpload`. The
 * overview lists every required group with its completion state, and the upload phase shows a
 * single dropzone for the active group. All selection and navigation state belongs to the caller
 * and arrives as `MutableState` objects, which this function reads and writes through delegated
 * vars. The function hands off to callbacks for the real work: `clearSelection` resets the picked
 * file, `doUpload` sends it, and `coordinator.onCompleted()` finishes the step. Group cards move
 * the screen into the upload phase, and the bottom area shows one action chosen by priority from
 * mode, error, selection and loading state.
 */
package me.didit.sdk.features.kyb.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.document.components.DocumentUploadCard
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.DocumentGroupCard
import me.didit.sdk.features.kyb.components.DocumentRequirementsCard
import me.didit.sdk.features.kyb.components.acceptedSubtypeLabels
import me.didit.sdk.features.kyb.components.documentGroupPurpose
import me.didit.sdk.features.sandbox.SandboxSampleLoader
import me.didit.sdk.features.sandbox.ui.SandboxSingleSampleStrip
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.kyb.KybDocumentRequirements
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.components.VfAction
import me.didit.sdk.ui.components.VfButton
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.row
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Content of the KYB document upload screen: the steps header, the scrollable overview or
 * single-group upload section, and the bottom action area.
 */
@Composable
internal fun ColumnScope.DocumentUploadScreenContent(
    coordinator: KybCoordinator,
    onClose: () -> Unit,
    onBackToOverview: () -> Unit,
    currentStep: Int,
    totalSteps: Int,
    documentRequirements: KybDocumentRequirements?,
    activeGroup: String?,
    activeGroupLabel: String,
    activeGroupIndex: Int,
    totalGroupCount: Int,
    requiredGroups: List<String>,
    pendingGroups: List<String>,
    completedGroups: Set<String>,
    subtypeConfig: Map<String, KybDocSubtypeConfigRaw>,
    companyCountryCode: String?,
    sessionData: SessionStepData?,
    isLoading: Boolean,
    allGroupsCovered: Boolean,
    hasSelection: Boolean,
    displayError: String?,
    filedElsewhere: FiledElsewhere?,
    context: Context,
    scope: CoroutineScope,
    selectedFileDataState: MutableState<ByteArray?>,
    selectedMimeTypeState: MutableState<String?>,
    selectedFileTypeState: MutableState<FileTypeCategory?>,
    selectedImageState: MutableState<Bitmap?>,
    chosenGroupState: MutableState<String?>,
    showingUploadState: MutableState<Boolean>,
    showAcceptedDocumentsState: MutableState<Boolean>,
    showPickerDialogState: MutableState<Boolean>,
    clearSelection: () -> Unit,
    doUpload: () -> Unit,
) {
    // These delegated vars read and write the caller's `MutableState` objects directly, so any
    // assignment below recomposes the caller and every other reader of the same state.
    var selectedFileData by selectedFileDataState
    var selectedMimeType by selectedMimeTypeState
    var selectedFileType by selectedFileTypeState
    var selectedImage by selectedImageState
    var chosenGroup by chosenGroupState
    var showingUpload by showingUploadState
    var showAcceptedDocuments by showAcceptedDocumentsState
    var showPickerDialog by showPickerDialogState

    // The back arrow is only offered while a single group's upload section is shown.
    FeatureStepsHeader(
        currentStep,
        totalSteps,
        if (showingUpload) onBackToOverview else null,
        onClose,
        Modifier.padding(horizontal = DiditDimensions.spacingXL),
    )

    // `weight(1f)` gives the scrolling column a bounded height, namely whatever the header and
    // bottom area leave over. That bound is what `verticalScroll` needs, and it keeps the action
    // area pinned below the content instead of scrolling away with it.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
    ) {
        // The top gap differs by mode, using the theme's XL spacing in the upload phase and a
        // fixed 16dp on the overview, so the two layouts line up with their headers.
        Spacer(modifier = Modifier.height(if (showingUpload) DiditDimensions.spacingXL else 16.dp))

        // Step title: the active group while uploading, otherwise the overview title
        Text(
            text = if (showingUpload) activeGroupLabel else stringResource(R.string.kyb_overview_title),
            color = ThemeManager.primary,
            style = FlowType.title,
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        // Step description: group purpose while uploading, otherwise the group count
        Text(
            text = if (showingUpload) {
                documentGroupPurpose(activeGroup ?: "")
            } else {
                // `totalGroupCount` is passed twice, once to pick the plural form and once as the
                // format argument. For example, 3 groups selects the plural form and also inserts
                // the number 3 into the text.
                pluralStringResource(R.plurals.kyb_overview_description, totalGroupCount, totalGroupCount)
            },
            color = FlowColors.current.textSubtle,
            style = FlowType.lede,
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        // The requirements card is rendered in both modes and always receives
        // `documentRequirements`, which may be null.
        DocumentRequirementsCard(documentRequirements)

        // ----- Overview: "N/M added" label and one row per required group -----
        if (!showingUpload && requiredGroups.isNotEmpty()) {
            // The added count is derived as total minus pending. For example, 5 required groups
            // with 2 still pending renders as 3 of 5.
            VfLabel(
                stringResource(R.string.kyb_overview_added_count, totalGroupCount - pendingGroups.size, totalGroupCount),
                Modifier.padding(bottom = 24.dp),
            )
            VfList {
                // Rows are built from `requiredGroups` in their given order. A group counts as
                // completed only if it is in `completedGroups`, and every card is disabled while
                // an upload is running.
                for (group in requiredGroups) {
                    row {
                        // Tapping a card calls `clearSelection` before setting `chosenGroup`, so a
                        // file picked for a previously opened group is never carried over into the
                        // newly chosen one. Only after that does `showingUpload` switch the screen
                        // to the upload phase.
                        DocumentGroupCard(
                            group = group,
                            subtypeConfig = subtypeConfig,
                            countryCode = companyCountryCode,
                            acceptedDocumentSubtypes = sessionData?.kybAcceptedDocumentSubtypes,
                            completed = group in completedGroups,
                            enabled = !isLoading,
                            onClick = {
                                clearSelection()
                                chosenGroup = group
                                showingUpload = true
                            },
                        )
                    }
                }
            }
        }

        // This button is shown in both modes and only sets the `showAcceptedDocuments` flag; no
        // list of accepted documents is drawn here.
        TextButton(
            onClick = { showAcceptedDocuments = true },
            modifier = Modifier.padding(top = 12.dp),
        ) {
            Text(
                text = stringResource(R.string.kyb_documents_view_accepted),
                color = ThemeManager.primary,
                style = FlowType.caption,
            )
        }

        // The all-received notice depends only on `allGroupsCovered`, so it can appear in the
        // upload phase as well as on the overview.
        if (allGroupsCovered) {
            Text(
                text = stringResource(R.string.kyb_documents_all_groups_received),
                color = ThemeManager.secondary,
                style = FlowType.lede,
            )
        }

        // ----- Upload phase — single-group dropzone for the active group -----
        if (showingUpload && activeGroup != null) {
            // The pill shows a 1-based position. For example, `activeGroupIndex` 0 with 4 groups
            // renders as "1 / 4".
            Row(
                modifier = Modifier.padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // "index / total" pill
                Text(
                    text = "${activeGroupIndex + 1} / $totalGroupCount",
                    modifier = Modifier
                        .background(ThemeManager.surface2, CircleShape)
                        .padding(horizontal = 10.dp, vertical = 3.dp),
                    color = ThemeManager.pillText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = activeGroupLabel,
                    color = ThemeManager.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Arguments are positional. The title embeds the lowercased group label, the selected
            // bitmap and file type drive the preview, the first callback opens the picker dialog,
            // and the second discards the current selection.
            DocumentUploadCard(
                stringResource(R.string.kyb_documents_upload_your_doc, activeGroupLabel.lowercase()),
                stringResource(R.string.kyb_documents_choose_from_device),
                stringResource(R.string.kyb_documents_allowed_types),
                selectedImage,
                selectedFileType,
                isLoading,
                { showPickerDialog = true },
                { clearSelection() },
            )
            // The sandbox strip offers a bundled certificate image as a one-tap selection and is
            // disabled while an upload is running.
            SandboxSingleSampleStrip(
                imageRes = R.drawable.sandbox_sample_kyb_certificate_incorporation,
                labelRes = R.string.sandbox_sample_kyb_certificate,
                enabled = !isLoading,
                onClick = {
                    SandboxSampleLoader.loadJpegBytes(
                        context,
                        R.drawable.sandbox_sample_kyb_certificate_incorporation,
                    )?.let { bytes ->
                        clearSelection()
                        // The sample is applied only if `loadJpegBytes` returns bytes; on null,
                        // nothing changes. Otherwise `clearSelection` runs first, and then all
                        // four selection states are set together: the bitmap for the preview, the
                        // raw bytes and MIME type for the upload, and the category for the card.
                        selectedImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        selectedFileData = bytes
                        selectedMimeType = "image/jpeg"
                        selectedFileType = FileTypeCategory.IMAGE
                    }
                },
                modifier = Modifier.padding(top = 12.dp),
            )
        }

        // This trailing spacer keeps the last scrolled item from sitting flush against the bottom
        // action area.
        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
    }

    // ----- Bottom action area -----
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (showingUpload) DiditDimensions.spacingXL else 20.dp)
            .padding(
                top = if (showingUpload) DiditDimensions.spacingSM else 12.dp,
                bottom = if (showingUpload) DiditDimensions.spacingSM else 20.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(if (showingUpload) DiditDimensions.spacingSM else 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Filed-elsewhere notice, hidden while an error is shown or an upload is running.
        val elsewhere = filedElsewhere
            ?.takeIf { displayError == null && !isLoading }
        // `takeIf` turns the notice off whenever an error is displayed or an upload is loading, so
        // at most one of the notice and the error row is visible at a time.
        if (elsewhere != null) {
            // The accepted labels are computed for the group the notice reports as requested, not
            // for `activeGroup`. The last argument is true only when more than one group is still
            // pending.
            FiledElsewhereNotice(
                elsewhere,
                acceptedSubtypeLabels(
                    elsewhere.requestedGroup,
                    subtypeConfig,
                    companyCountryCode,
                    sessionData?.kybAcceptedDocumentSubtypes,
                ),
                pendingGroups.size > 1,
            )
        }

        // Upload error
        if (displayError != null && !isLoading) {
            // The error row is hidden while loading, so starting a new upload removes the previous
            // error at once.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DiditColors.error.copy(alpha = 0.2f), RoundedCornerShape(ThemeManager.radiusButton))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = DiditColors.error,
                )
                Text(
                    text = stringResource(R.string.kyb_documents_upload_error),
                    color = DiditColors.error,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // Only one action is shown, checked in order. The overview always gets Continue, even when
        // an error is displayed. In the upload phase, an error gives Try again, a selection gives
        // Cancel and Confirm, and otherwise the pick/uploading button appears.
        if (!showingUpload) {
            // Overview: continue once every group is covered
            val action = VfAction(
                title = stringResource(R.string.common_continue),
                enabled = allGroupsCovered && !isLoading,
                isLoading = isLoading,
                onClick = {
                    scope.launch {
                        // `onCompleted` runs inside a coroutine on the passed scope, so the click
                        // handler returns immediately. Continue is enabled only when every group
                        // is covered and nothing is loading.
                        coordinator.onCompleted()
                    }
                },
            )
            // The flag is set on the action object after it is built and before `VfButton` reads
            // it.
            action.expandForText = true
            VfButton(action)
        } else if (displayError != null && !isLoading) {
            // Try again only clears the selection and does not repeat the upload. The user then
            // picks a file again through the fallback button.
            PrimaryButton(
                stringResource(R.string.kyb_documents_try_again),
                { clearSelection() },
                Modifier.fillMaxWidth(),
            )
        } else if (hasSelection && !isLoading) {
            // A file is selected: cancel it or confirm the upload
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Both buttons take `weight(1f)`, so they split the row's width evenly.
                SecondaryButton(
                    stringResource(R.string.kyb_documents_cancel),
                    { clearSelection() },
                    Modifier.weight(1f),
                )
                // Confirm hands the current selection to `doUpload`. While that upload runs,
                // `isLoading` removes this row and the fallback branch shows the uploading label
                // instead.
                PrimaryButton(
                    stringResource(R.string.kyb_documents_confirm),
                    { doUpload() },
                    Modifier.weight(1f),
                )
            }
        } else {
            // The label switches to the uploading text while loading. The button is enabled only
            // when there is an active group and no upload is running, and the loading flag is
            // passed on for the button's own indicator.
            PrimaryButton(
                if (isLoading) {
                    stringResource(R.string.kyb_documents_uploading)
                } else {
                    stringResource(R.string.kyb_documents_upload_button)
                },
                {
                    // This null check repeats the enabled condition, so the picker can only ever
                    // open for an actual active group.
                    if (activeGroup != null) {
                        showPickerDialog = true
                    }
                },
                Modifier.fillMaxWidth(),
                activeGroup != null && !isLoading,
                isLoading,
            )
        }

        // In the upload phase the attribution spans the full width. The overview instead centres a
        // caption-styled version inside a fixed 24dp box.
        if (showingUpload) {
            PoweredByView(Modifier.fillMaxWidth())
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                PoweredByView(Modifier.wrapContentWidth(), style = FlowType.caption)
            }
        }
    }
}
