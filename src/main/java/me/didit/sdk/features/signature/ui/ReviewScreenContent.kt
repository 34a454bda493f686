/*
 * Shows the document viewer for review and, when the receipt asks for consent per document, a
 * consent checkbox below it. The viewer's callbacks write into the shared readToEnd and
 * viewerReady states, and a viewer error asks actions to retry the document. The checkbox reads
 * viewerReady, readDone and state.busy to decide whether it can be toggled.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.features.signature.SignatureDocument
import me.didit.sdk.features.signature.SignatureReceipt
import me.didit.sdk.features.signature.SignatureState

internal class ReviewScreenContent(
    private val state: SignatureState,
    private val document: SignatureDocument,
    private val v2: Boolean,
    private val readToEnd: MutableState<Boolean>,
    private val viewerReady: MutableState<Boolean>,
    private val actions: SignatureActions,
    private val tight: Boolean,
    private val receipt: SignatureReceipt,
    private val readDone: Boolean,
    private val consented: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SignatureDocumentViewer(
            pdf = state.pdf,
            title = document.title,
            overlay = if (v2) null else { { SignatureField(receipt) } },
            onReadToEnd = { readToEnd.value = true },
            onViewerReady = { viewerReady.value = it },
            onViewerError = { actions.retryDocument() },
            modifier = if (tight) Modifier else with(scope) { Modifier.weight(1f) },
            fillAvailableHeight = !tight,
        )
        if (receipt.consentPerDocument) {
            SignatureConsent(
                checked = consented.value,
                enabled = readDone && viewerReady.value && !state.busy,
                onToggle = { consented.value = it },
            )
        }
    }
}
