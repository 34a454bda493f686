package me.didit.sdk.features.documentai

import me.didit.sdk.models.session.DocumentAiRejectedResponse
import me.didit.sdk.models.session.DocumentAiRejection
import me.didit.sdk.models.session.SessionCurrentStep

/** A failed attempt to auto-extract a document. */
sealed interface DocumentAiFailure {

    /** The document was rejected for the given kind of reason. */
    data class Rejected(
        val kind: DocumentAiRejectionKind,
        val missingFields: List<String> = emptyList(),
        val triesLeft: Int? = null,
        val message: String? = null,
    ) : DocumentAiFailure

    /** Retries are exhausted; the flow continues with the given step. */
    data class NoTriesLeft(val nextStep: SessionCurrentStep) : DocumentAiFailure

    /** Failure described only by a text. */
    data class Message(val text: String) : DocumentAiFailure

    /** The document was not received. */
    data object NotReceived : DocumentAiFailure

    companion object {

        /** Converts the backend response into a typed failure, or null when it carries no recognized rejection. */
        internal fun from(response: DocumentAiRejectedResponse): DocumentAiFailure? {
            // A missing or unrecognized next step falls back to DOCUMENT_AI.
            val step = response.nextStep
                ?.let(SessionCurrentStep::from)
                ?.takeIf { it != SessionCurrentStep.UNKNOWN }
                ?: SessionCurrentStep.DOCUMENT_AI

            // A structured rejection takes precedence over the plain text fields.
            response.rejection?.let { return from(it, step) }

            // Uses the first non-null of code, error, detail and message; with none, there is
            // nothing to report.
            val code = response.code ?: response.error ?: response.detail ?: response.message ?: return null
            return when {
                // A recognized code is wrapped as a single reason so it goes through the retry
                // checks below.
                DocumentAiRejectionKind.from(listOf(code)) != DocumentAiRejectionKind.OTHER -> from(DocumentAiRejection(reasons = listOf(code)), step)
                code == "DOCUMENT_AI_MAX_ATTEMPTS_EXCEEDED" -> NoTriesLeft(step)
                else -> null
            }
        }

        fun from(rejection: DocumentAiRejection, step: SessionCurrentStep): DocumentAiFailure {
            val reasons = rejection.reasons ?: emptyList()
            // A null retriesLeft counts as unlimited. canRetry false, retriesLeft of 0 or below,
            // or the max-attempts reason each end retries.
            return if (rejection.canRetry != false && (rejection.retriesLeft ?: Int.MAX_VALUE) > 0 && "DOCUMENT_AI_MAX_ATTEMPTS_EXCEEDED" !in reasons) {
                Rejected(DocumentAiRejectionKind.from(reasons), rejection.missingFields ?: emptyList(), rejection.retriesLeft)
            } else {
                NoTriesLeft(step)
            }
        }
    }
}
