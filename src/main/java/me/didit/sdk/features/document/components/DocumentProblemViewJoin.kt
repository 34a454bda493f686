package me.didit.sdk.features.document.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.Country
import unnamed.ActionCallback
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** The DocumentFlow local that the compiled DocumentProblemViewKt reads, for Kotlin providers and readers. */
@Suppress("UNCHECKED_CAST")
internal val LocalDocumentFlow: ProvidableCompositionLocal<DocumentFlow>
    get() = DocumentProblemViewKt.getLocalDocumentFlow().real as ProvidableCompositionLocal<DocumentFlow>

/** DocumentProblemView for Kotlin callers: hands on to the compiled DocumentProblemViewKt. */
@Composable
fun DocumentProblemView(state: UploadStatusState, onTryAction: () -> Unit) {
    DocumentProblemViewKt.DocumentProblemView(state, ActionCallback { onTryAction() }, ComposerWrapper.of(currentComposer), 0)
}

/** IssuedInCard for Kotlin callers: a null onChange hides the change action. */
@Composable
fun IssuedInCard(country: Country, onChange: (() -> Unit)?, modifier: Modifier = Modifier) {
    DocumentProblemViewKt.IssuedInCard(
        country, onChange?.let { ActionCallback { it() } }, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0,
    )
}
