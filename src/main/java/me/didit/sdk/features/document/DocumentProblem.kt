package me.didit.sdk.features.document

import me.didit.sdk.R
import me.didit.sdk.features.document.upload.UploadStatusState

/**
 * What a document-step failure shows the user: a title, a body, an optional
 * example image and a column of actions.
 */
internal data class DocumentProblem(
    val title: Int?,
    val body: Int?,
    val example: DocumentExample? = null,
    val actions: List<DocumentAction>,
    val showsCountry: Boolean = false,
    /** The error response's `attempts_remaining` when the first action is a retry;
     *  null when it isn't or the backend didn't report it. */
    val triesLeft: Int? = null,
    val outOfTries: Boolean = false,
) {
    companion object {
        /**
         * Maps an upload failure to its sheet. When the error response reports no
         * attempts left, the out-of-tries sheet is shown instead: only the
         * upload-from-device and try-another-document exits, as allowed.
         * Otherwise [DocumentProblem.triesLeft] carries the response's
         * `attempts_remaining` when the first action is a retry.
         */
        fun of(
            state: UploadStatusState,
            isPassport: Boolean,
            allowTryAnotherDocument: Boolean,
            allowChangeDocumentOption: Boolean = false,
            allowUploadInstead: Boolean = false
        ): DocumentProblem? {
            // A trailing exit shared by most sheets; it holds CHOOSE_ANOTHER only when another
            // document may be tried.
            val extraActions = listOfNotNull(
                if (allowTryAnotherDocument) DocumentAction.CHOOSE_ANOTHER else null
            )
            val attemptsRemaining = (state as? UploadStatusState.Error)?.attemptsRemaining
            // Only an explicit zero shows the out-of-tries sheet, and a null count keeps the
            // normal mapping. With both flags off, that sheet has no actions.
            return if (attemptsRemaining == 0) {
                DocumentProblem(
                    title = R.string.doc_problem_out_of_tries_title,
                    body = R.string.doc_problem_out_of_tries_body,
                    actions = listOfNotNull(
                        if (allowUploadInstead) DocumentAction.UPLOAD_INSTEAD else null
                    ) + extraActions,
                    outOfTries = true,
                )
            } else {
                // A state that maps to no sheet passes through as null.
                withoutTries(state, isPassport, allowChangeDocumentOption, extraActions)?.let { problem ->
                    val showsCount = attemptsRemaining != null &&
                        problem.actions.firstOrNull() in RETRIES
                    // The count is shown only on retry sheets. With 2 attempts and TRY_AGAIN
                    // first, triesLeft is 2; the expired sheet led by CHOOSE_ANOTHER gets null.
                    problem.copy(
                        triesLeft = if (showsCount) attemptsRemaining else null
                    )
                }
            }
        }

        /**
         * Maps an upload failure to the sheet that shows it, or null when the state
         * is neither an error nor a refused document.
         */
        private fun withoutTries(
            state: UploadStatusState,
            isPassport: Boolean,
            allowChangeDocumentOption: Boolean,
            extraActions: List<DocumentAction>
        ): DocumentProblem? {
            // The backend refused the document type; no recapture advice can fix that.
            if (state is UploadStatusState.DocumentNotAllowedError) {
                // Country change comes after any try-another action. With neither allowed,
                // TRY_AGAIN stands in so the sheet is never left without a button.
                val actions = (extraActions + listOfNotNull(
                    if (allowChangeDocumentOption) DocumentAction.CHANGE_COUNTRY else null
                )).ifEmpty { listOf(DocumentAction.TRY_AGAIN) }
                return DocumentProblem(
                    title = R.string.doc_problem_not_accepted_title,
                    body = R.string.doc_problem_not_accepted_body,
                    actions = actions,
                    showsCountry = true
                )
            }
            // The code is trimmed and upper-cased so it matches in any case or with surrounding
            // spaces. States other than Error match none of the code branches below.
            val code = (state as? UploadStatusState.Error)?.code
                ?.trim()?.uppercase().orEmpty()

            // This is a substring match, so the branches below are tried in order and the first
            // code found wins.
            fun isOneOf(vararg values: String) = values.any { code.contains(it) }

            return when {
                isOneOf("IMAGE_TOO_BLURRY") -> DocumentProblem(
                    title = R.string.doc_problem_blurry_title,
                    body = if (isPassport) R.string.doc_problem_blurry_body_passport
                    else R.string.doc_problem_blurry_body_card,
                    example = DocumentExample.BLUR,
                    actions = listOf(DocumentAction.TRY_AGAIN) + extraActions
                )
                isOneOf("DOCUMENT_NOT_FULLY_VISIBLE") -> DocumentProblem(
                    title = R.string.doc_problem_cut_title,
                    body = R.string.doc_problem_cut_body,
                    example = DocumentExample.CUT,
                    actions = listOf(DocumentAction.TRY_AGAIN) + extraActions
                )
                isOneOf("IMAGE_TOO_BRIGHT") -> DocumentProblem(
                    title = R.string.doc_problem_glare_title,
                    body = R.string.doc_problem_glare_body,
                    example = DocumentExample.GLARE,
                    actions = listOf(DocumentAction.TRY_AGAIN) + extraActions
                )
                // Screen captures and printed copies share one sheet, with no example image.
                isOneOf("SCREEN_CAPTURE_DETECTED", "PRINTED_COPY_DETECTED") -> DocumentProblem(
                    title = R.string.doc_problem_screen_title,
                    body = R.string.doc_problem_screen_body,
                    actions = listOf(DocumentAction.TRY_AGAIN) + extraActions
                )
                // Capturing the same expired document again can't succeed, so TRY_AGAIN appears
                // only when no other action is allowed.
                isOneOf("DOCUMENT_EXPIRED") -> DocumentProblem(
                    title = R.string.doc_problem_expired_title,
                    body = R.string.doc_problem_expired_body,
                    actions = extraActions.ifEmpty { listOf(DocumentAction.TRY_AGAIN) }
                )
                isOneOf(
                    "BACK_SIDE_UPLOADED_WHEN_FRONT_EXPECTED",
                    "PORTRAIT_IMAGE_NOT_DETECTED"
                ) -> DocumentProblem(
                    title = R.string.doc_problem_wrong_side_title,
                    body = R.string.doc_problem_wrong_side_body,
                    actions = listOf(DocumentAction.PHOTOGRAPH_FRONT) + extraActions
                )
                // PHOTOGRAPH_BACK is in RETRIES, so this sheet shows the tries-left count;
                // PHOTOGRAPH_FRONT above is not, so that sheet doesn't.
                code.contains("FRONT_SIDE_UPLOADED_WHEN_BACK_EXPECTED") -> DocumentProblem(
                    title = R.string.doc_problem_front_again_title,
                    body = R.string.doc_problem_front_again_body,
                    actions = listOf(DocumentAction.PHOTOGRAPH_BACK) + extraActions
                )
                // Any other error → a generic recoverable sheet.
                state is UploadStatusState.Error -> DocumentProblem(
                    title = null,
                    body = null,
                    actions = listOf(DocumentAction.TRY_AGAIN) + extraActions
                )
                else -> null
            }
        }

        // Which action buttons read as a retry of the same step (these carry the
        // tries-left count).
        private val RETRIES = setOf(DocumentAction.TRY_AGAIN, DocumentAction.PHOTOGRAPH_BACK)
    }
}
