package me.didit.sdk.features.sandbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.features.sandbox.SandboxSampleDocument
import me.didit.sdk.models.DocumentType
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * SandboxDocumentSampleStrip for Kotlin callers: hands on to the compiled SandboxSampleStripKt,
 * which offers the sample documents for the country, type and side; a tap passes the sample on.
 */
@Composable
internal fun SandboxDocumentSampleStrip(
    selectedCountry: String?,
    documentType: DocumentType?,
    isBack: Boolean,
    enabled: Boolean,
    onSampleSelected: (SandboxSampleDocument) -> Unit,
    modifier: Modifier = Modifier,
) {
    SandboxSampleStripKt.SandboxDocumentSampleStrip(
        selectedCountry,
        documentType,
        isBack,
        enabled,
        ActionsHolder { onSampleSelected(it as SandboxSampleDocument) },
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}

/** SandboxSingleSampleStrip for Kotlin callers: one sample card ([imageRes], [labelRes]). */
@Composable
fun SandboxSingleSampleStrip(
    imageRes: Int,
    labelRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SandboxSampleStripKt.SandboxSingleSampleStrip(
        imageRes,
        labelRes,
        enabled,
        ActionCallback { onClick() },
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
