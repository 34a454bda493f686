/*
 * Shows the selfie step's camera problem card. It maps a CameraCard value to a title, description,
 * tone and actions, then hands layout to ContactProblemScreen. When access is needed, the primary
 * button opens settings and the secondary retries. For busy or missing cameras, the primary
 * retries and the secondary copies the session link, or is left out when linkUrl is null.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.features.contact.ContactProblemScreen
import me.didit.sdk.features.contact.ContactProblemTone
import me.didit.sdk.ui.components.CameraCard

/**
 * linkUrl defaults to ApiConfig.sessionPageUrl(); passing null removes the secondary action for
 * BUSY and NO_CAMERA cards.
 */
@Composable
internal fun SelfieCameraProblemScreen(
    card: CameraCard,
    attemptCount: Int,
    maxAttempts: Int,
    onTryAgain: () -> Unit,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit,
    hasMissingDevice: Boolean = false,
    linkUrl: String? = ApiConfig.sessionPageUrl(),
) {
    // Keyed on card, so changing the card resets the label from "copied" back to the copy prompt.
    var linkCopied    by remember(card) { mutableStateOf(false) }
    val clipboard     = LocalClipboardManager.current
    val isAccessNeeded = card == CameraCard.ACCESS_NEEDED

    // Both when expressions have no else branch, so each CameraCard value must map to a string
    // here for the code to compile.
    val titleRes = when (card) {
        CameraCard.ACCESS_NEEDED -> R.string.camera_access_off_title
        CameraCard.BUSY         -> R.string.camera_busy_title
        CameraCard.NO_CAMERA    -> R.string.camera_no_device_title
    }
    // For NO_CAMERA with hasMissingDevice set, the body gets a newline and the extra "still
    // missing" text appended to this description.
    val descriptionRes = when (card) {
        CameraCard.ACCESS_NEEDED -> R.string.face_camera_access_description
        CameraCard.BUSY         -> R.string.camera_busy_description
        CameraCard.NO_CAMERA    -> R.string.camera_no_device_description
    }

    // attemptCount and maxAttempts drive the step indicator; the positional null fills the
    // parameter that follows onBack.
    ContactProblemScreen(
        currentStep              = attemptCount,
        totalSteps               = maxAttempts,
        onBack                   = onBack,
        null,
        iconRes                  = R.drawable.ic_scan_face,
        tone                     = if (card == CameraCard.NO_CAMERA) ContactProblemTone.NEUTRAL else ContactProblemTone.CAMERA,
        title                    = stringResource(titleRes),
        body                     = stringResource(descriptionRes) +
            if (hasMissingDevice && card == CameraCard.NO_CAMERA) {
                "\n" + stringResource(R.string.camera_no_device_still_missing)
            } else "",
        primaryLabel             = stringResource(
            if (isAccessNeeded) R.string.location_open_settings
            else R.string.contact_try_again
        ),
        onPrimary                = if (isAccessNeeded) onOpenSettings else onTryAgain,
        secondaryLabel           = if (isAccessNeeded) stringResource(R.string.contact_try_again)
            else linkUrl?.let { stringResource(
                if (linkCopied) R.string.camera_link_copied else R.string.camera_copy_link
            ) },
        // Without camera access the secondary action retries; otherwise it copies the session link
        onSecondary              = if (isAccessNeeded) onTryAgain
            else linkUrl?.let { { clipboard.setText(AnnotatedString(it)); linkCopied = true } },
    )
}
