/*
 * Composes the accepted-documents sheet under a chosen layout direction. invoke receives the
 * bottom sheet's ColumnScope and passes it, together with the visibility flag, subtype config,
 * country code, context and session state, to AcceptedDocumentsSheet, whose Content draws the
 * body.
 */
package me.didit.sdk.features.kyb.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.session.SessionStepData

/** Bottom sheet content: renders the accepted documents sheet body with the given [layoutDirection]. */
internal class AcceptedDocumentsScaffold(private val layoutDirection: LayoutDirection, private val showAcceptedDocuments: MutableState<Boolean>, private val subtypeConfig: Map<String, KybDocSubtypeConfigRaw>, private val companyCountryCode: String?, private val context: Context, private val sessionData: State<SessionStepData?>) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // Providing LocalLayoutDirection here overrides the direction only for this subtree, so
        // paddings, alignment and row order inside the sheet follow layoutDirection while the
        // surrounding screen keeps its own.
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            // A fresh sheet object is built on each recomposition; it only holds references, and
            // the mutable parts arrive as state objects, so nothing is lost by rebuilding it.
            AcceptedDocumentsSheet(sheetScope, showAcceptedDocuments, subtypeConfig, companyCountryCode, context, sessionData).Content()
        }
    }
}
