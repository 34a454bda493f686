package me.didit.sdk.features.document.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** SelectedCountryBadge for Kotlin callers: hands on to the compiled SelectedBadgesKt. */
@Composable
fun SelectedCountryBadge(country: Country, modifier: Modifier = Modifier) {
    SelectedBadgesKt.SelectedCountryBadge(country, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}

/** SelectedDocumentBadge for Kotlin callers: hands on to the compiled SelectedBadgesKt. */
@Composable
fun SelectedDocumentBadge(documentType: DocumentType, countryCode: String?, modifier: Modifier = Modifier) {
    SelectedBadgesKt.SelectedDocumentBadge(
        documentType, countryCode, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0,
    )
}

/** UploadInlineStatusView for Kotlin callers: hands on to the compiled UploadInlineStatusViewKt. */
@Composable
fun UploadInlineStatusView(status: UploadStatusState, processingMessage: String, modifier: Modifier = Modifier) {
    UploadInlineStatusViewKt.UploadInlineStatusView(
        status, processingMessage, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0,
    )
}
