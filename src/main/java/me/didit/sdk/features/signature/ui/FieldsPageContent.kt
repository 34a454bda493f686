/*
 * Draws an overlay for each document field that lies on the given page, styled from the signing
 * state, with taps wired to field selection. The invoke operator filters document.fields by page
 * number and works out flags for error, active, prefilled and filled. It picks one look from those
 * flags by priority. It then hands the field, the look, what the field shows and its description
 * to SignatureFieldOverlay inside the BoxWithConstraints scope.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.features.signature.SignatureDocument
import me.didit.sdk.features.signature.SignatureFieldType
import me.didit.sdk.features.signature.SignatureReceipt
import me.didit.sdk.features.signature.SignatureState
import unnamed.v92

internal class FieldsPageContent(
    private val document: SignatureDocument,
    private val state: SignatureState,
    private val receipt: SignatureReceipt,
    private val images: Map<String, v92>,
    private val actions: SignatureActions
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope, page: Int) {
        val pageIndex = page
        for (field in document.fields.filter { it.page == pageIndex }) {
            val error = state.fieldError?.fieldId == field.id
            val active = field.id == state.activeField
            // A read-only field counts as prefilled unless it is a DATE_SIGNED field with null
            // text; such a date field falls through to the filled or empty look.
            val prefilled = field.readOnly && (field.type != SignatureFieldType.DATE_SIGNED || field.text != null)
            val filled = field.hasValue()
            // An error outranks the active, prefilled and filled looks
            val look = when {
                error -> SignatureFieldLook.ERROR
                active -> SignatureFieldLook.ACTIVE
                prefilled -> SignatureFieldLook.PREFILLED
                filled -> SignatureFieldLook.FILLED
                else -> SignatureFieldLook.EMPTY
            }
            // Tapping the overlay passes this field's id to actions.selectField.
            scope.SignatureFieldOverlay(
                field,
                look,
                field.fieldShows(state, receipt, images),
                field.fieldDescription(),
            ) { actions.selectField(field.id) }
        }
    }
}
