package me.didit.sdk.features.idmethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.CountryIdMethods
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ID-methods flow's start: a single document is chosen at once, several are offered. */
class IdMethodsCoordinatorTest {
    private val coordinator = IdMethodsCoordinator(CoroutineScope(Dispatchers.Unconfined))
    private val selected = mutableListOf<DocumentType>()

    init {
        coordinator.onDocumentSelected = { selected += it }
    }

    @Test
    fun aSingleDocumentIsSelectedWithoutAScreen() {
        coordinator.start(CountryIdMethods.documentOnly("ESP"), "ESP", listOf(DocumentType.PASSPORT), false)
        assertEquals(listOf(DocumentType.PASSPORT), selected)
    }

    @Test
    fun severalDocumentsStartOnTheEntryScreen() {
        coordinator.start(CountryIdMethods.documentOnly("ESP"), "ESP", listOf(DocumentType.PASSPORT, DocumentType.ID_CARD), true)
        assertEquals(emptyList<DocumentType>(), selected)
        assertEquals(IdMethodScreen.Entry, coordinator.screen.value)
    }
}
