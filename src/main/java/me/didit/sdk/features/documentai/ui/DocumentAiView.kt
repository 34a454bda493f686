package me.didit.sdk.features.documentai.ui

import me.didit.sdk.features.documentai.DocumentAiFailure
import me.didit.sdk.models.session.DocumentAiDocument
import me.didit.sdk.ui.components.VfFile

/** The automated document extraction flow. */
internal sealed interface DocumentAiView {

    /** The requested documents and the keys of those already completed. */
    data class Documents(
        val documents: List<DocumentAiDocument>,
        val completed: Set<String>,
    ) : DocumentAiView {
        /**
         * The first document in list order whose key is not completed. It is null when every
         * document is completed or the list is empty. Completed keys that match no document are
         * ignored, and documents sharing a key complete together.
         */
        val active: DocumentAiDocument? get() = documents.firstOrNull { it.documentKey !in completed }
    }

    /** Uploading a file for the given document. */
    data class Upload(
        val document: DocumentAiDocument,
        val canTakePhoto: Boolean,
    ) : DocumentAiView

    /** The chosen file is being sent. */
    data class Sending(
        val document: DocumentAiDocument,
        val file: VfFile,
    ) : DocumentAiView

    /** The document was rejected. */
    data class Rejected(val rejection: DocumentAiFailure.Rejected) : DocumentAiView

    /** Not verified and there are no retries left. */
    data class NoTriesLeft(val document: DocumentAiDocument) : DocumentAiView

    /** The file was not received as a document. */
    data class NotReceived(val file: VfFile) : DocumentAiView

    /** A file was chosen for the document, with an optional error. */
    data class Chosen(
        val document: DocumentAiDocument,
        val file: VfFile,
        val error: String? = null,
    ) : DocumentAiView
}
