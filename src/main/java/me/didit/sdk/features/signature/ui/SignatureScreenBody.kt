/*
 * Renders the signing step: a steps header, then one screen chosen by the state's screen value. A
 * null receipt or the LOADING screen shows the loading view and stops there. Otherwise each screen
 * gets the receipt plus whichever parts of state, actions and clock it needs. REVIEW splits on
 * whether a document with fields is present.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.didit.sdk.features.bank.ui.BankLoadingScreen
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.features.signature.SignatureDocument
import me.didit.sdk.features.signature.SignatureReceipt
import me.didit.sdk.features.signature.SignatureScreen
import me.didit.sdk.features.signature.SignatureState
import me.didit.sdk.features.signature.hasFields
import me.didit.sdk.ui.components.FeatureStepsHeader

internal class SignatureScreenBody(
    private val currentStep: Int,
    private val totalSteps: Int,
    private val back: (() -> Unit)?,
    private val onClose: () -> Unit,
    private val receipt: SignatureReceipt?,
    private val state: SignatureState,
    private val actions: SignatureActions,
    private val document: SignatureDocument?,
    private val clock: () -> Long
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        FeatureStepsHeader(
            currentStep,
            totalSteps,
            back,
            onClose,
            Modifier.padding(horizontal = 4.dp).padding(top = 16.dp),
        )
        // Returning here lets the when below use receipt as non-null through a smart cast.
        if (receipt == null || state.screen == SignatureScreen.LOADING) {
            scope.BankLoadingScreen()
            return
        }

        // Any screen value not matched explicitly falls to DeclinedScreen.
        when (state.screen) {
            SignatureScreen.INTRO -> scope.IntroScreen(receipt, state.busy, actions)
            SignatureScreen.REVIEW ->
                if (document != null && document.hasFields) {
                    scope.FieldsScreen(state, receipt, document, actions, clock)
                } else {
                    scope.ReviewScreen(state, receipt, actions)
                }
            SignatureScreen.SUMMARY -> scope.SummaryScreen(state, receipt, actions)
            SignatureScreen.CODE -> scope.CodeScreen(state, receipt, actions, clock)
            SignatureScreen.SIGNING -> scope.SigningScreen(receipt)
            SignatureScreen.SIGNED -> scope.SignedScreen(receipt, state.busy, actions, clock)
            SignatureScreen.FAILED -> scope.FailedScreen(receipt, state.busy, actions)
            SignatureScreen.EXPIRED -> scope.ExpiredScreen(receipt)
            // With no document in state, the receipt's first document is used; first() throws if
            // the receipt lists none.
            SignatureScreen.CHANGED -> scope.ChangedScreen(receipt, state.document ?: receipt.documents.first())
            else -> scope.DeclinedScreen(receipt, state.busy, actions)
        }
    }
}
