package me.didit.sdk.features.idmethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.CountryIdMethods
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Coordinates the ID-methods flow of the document step: which methods the country offers (a
 * document, a wallet, an ID lookup) and the screen shown. The document step owns it and starts it
 * for the selected country; choosing a document hands back to the document step through
 * [onDocumentSelected], and an answer that ends the step goes to [onResponse] or [onComplete].
 */
class IdMethodsCoordinator(private val scope: CoroutineScope) {
    /** The screen shown; Entry lists the methods. */
    private val _screen = MutableStateFlow<IdMethodScreen>(IdMethodScreen.Entry)
    val screen: StateFlow<IdMethodScreen> = _screen.asStateFlow()

    var onDocumentSelected: ((DocumentType) -> Unit)? = null
    var onResponse: ((NextStepResponse) -> Unit)? = null
    var onComplete: ((SessionCurrentStep) -> Unit)? = null

    /**
     * Starts the flow for [countryCode] with the country's [entry] methods and the document types
     * it accepts. With a single document option there is nothing to choose: that document is
     * selected at once.
     */
    fun start(entry: CountryIdMethods, countryCode: String, documentTypes: List<DocumentType>, canChangeCountry: Boolean) {
        val groups = IdMethodsModel.methodGroups(entry, documentTypes)
        val first = IdMethodsModel.initialScreen(groups)
        if (first == null) {
            val document = IdMethodsModel.allOptions(groups).single() as MethodOption.Document
            onDocumentSelected?.invoke(document.documentType)
            return
        }
        _screen.value = first
    }

    /** Ends the flow when its screen leaves: back to the entry screen for the next start. */
    fun stop() {
        _screen.value = IdMethodScreen.Entry
    }
}
