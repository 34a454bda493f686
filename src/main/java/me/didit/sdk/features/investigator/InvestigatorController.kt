/*
 * Drives an investigator screen through Compose-observable state. load fetches a payload and maps
 * API failures to Unavailable or Failed. send validates the trimmed text and photos, shrinks the
 * photos off the main thread, and submits them as a reply or a contest depending on the payload
 * type. Form fields change only through the controller's methods. All work runs in the given scope
 * until cancel tears it down.
 */
package me.didit.sdk.features.investigator

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.didit.sdk.models.session.WhiteLabelConfig
import me.didit.sdk.ui.theme.ThemeManager

/**
 * State holder for the investigator screen: loads the payload behind [link] and sends the
 * person's reply or contest back.
 */
internal class InvestigatorController @JvmOverloads constructor(
    val link: InvestigatorLink,
    private val baseUrl: String,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) {

    var state by mutableStateOf<InvestigatorState>(InvestigatorState.Loading)
        private set

    /** The payload of the ready state, or null while loading or after a failure. */
    private val payload: InvestigatorPayload? get() = (state as? InvestigatorState.Ready)?.payload

    var text by mutableStateOf("")
        private set
    var photos by mutableStateOf<List<InvestigatorPhoto>>(emptyList())
        private set
    var photoError by mutableStateOf<PhotoError?>(null)
        private set
    var error by mutableStateOf<FormError?>(null)
        private set
    var isSending by mutableStateOf(false)
        private set

    fun load() {
        // Keeps a ready payload on screen during a reload, such as the one send triggers, and
        // shows Loading only when nothing is loaded yet.
        if (payload == null) state = InvestigatorState.Loading
        scope.launch {
            state = try {
                InvestigatorApi.load(baseUrl, link).show()
            } catch (e: InvestigatorApiException) {
                // Only UNAVAILABLE gets its own state; every other API failure becomes Failed.
                if (e.failure == InvestigatorFailure.UNAVAILABLE) InvestigatorState.Unavailable
                else InvestigatorState.Failed
            }
        }
    }

    /** Applies the payload's white-label customization and wraps it in the ready state. */
    private fun InvestigatorPayload.show(): InvestigatorState {
        ThemeManager.applyWhiteLabel(WhiteLabelConfig.from(customization))
        return InvestigatorState.Ready(this)
    }

    fun updateText(value: String, limit: Int) {
        var clipped = value.take(limit)
        // Cutting at the limit may split a surrogate pair; drop the dangling high surrogate.
        if (clipped.length < value.length && clipped.lastOrNull()?.isHighSurrogate() == true) {
            clipped = clipped.dropLast(1)
        }
        text = clipped
        // Typing clears only the MISSING error, so a SEND error stays visible.
        if (error == FormError.MISSING) error = null
    }

    fun addPhotos(found: List<InvestigatorPhoto>, limit: Int) {
        // The result pairs the list to keep with an optional error to show.
        val accepted = acceptPhotos(photos, found, limit)
        photoError = accepted.second
        updatePhotos(accepted.first)
    }

    fun removePhoto(photo: InvestigatorPhoto) {
        photoError = null
        updatePhotos(photos - photo)
    }

    private fun updatePhotos(value: List<InvestigatorPhoto>) {
        photos = value
        // Photos alone satisfy a request but not a decision, matching the check in send, so only a
        // request clears MISSING here.
        if (value.isNotEmpty() && error == FormError.MISSING && payload is InvestigatorRequest) {
            error = null
        }
    }

    fun send() {
        val payload = payload ?: return
        // Ignores repeated taps while a send is in flight.
        if (isSending) return
        val message = text.trim()
        // For example, blank text with two photos passes for a request but fails for a decision,
        // which always needs text.
        if (message.isEmpty() && (payload is InvestigatorDecision || photos.isEmpty())) {
            error = FormError.MISSING; return
        }
        isSending = true
        error = null
        scope.launch {
            try {
                // Shrinking the photos is heavy work, so it runs off the main thread.
                val photos = withContext(Dispatchers.Default) {
                    photos.map { it.shrunk() }
                }
                val updated = when (payload) {
                    is InvestigatorRequest -> InvestigatorApi.reply(baseUrl, link, message, photos)
                    is InvestigatorDecision -> InvestigatorApi.contest(baseUrl, link, message, photos.firstOrNull())
                }
                // Only on success does the returned payload replace the state and the form reset;
                // on failure, text and photos stay for a retry.
                state = updated.show()
                text = ""
                this@InvestigatorController.photos = emptyList()
            } catch (e: InvestigatorApiException) {
                when (e.failure) {
                    InvestigatorFailure.INVALID_PHOTO -> photoError = PhotoError.TYPE
                    InvestigatorFailure.INVALID_TEXT -> error = FormError.MISSING
                    InvestigatorFailure.FAILED -> error = FormError.SEND
                    else -> load()
                }
            } finally {
                // Re-enables sending after every outcome, including failure and cancellation.
                isSending = false
            }
        }
    }

    fun cancel() {
        // Stops running loads and sends; the scope stays cancelled afterwards.
        scope.cancel()
    }
}
