/*
 * Supplies a click handler that calls DocumentUploadScreen$lambda$18 with showValidationError and
 * false, and passes it to hc6.b along with the shared lambda_4 content.
 */
package me.didit.sdk.features.document.ui

import unnamed.hc6
import unnamed.io0
import unnamed.jo0
import unnamed.l43
import unnamed.qo0

/**
 * Button of the validation error dialog that dismisses the dialog.
 */
internal class DismissValidationErrorLambda(
    private val showValidationError: l43,
) : (jo0, Int) -> Unit {

    override fun invoke(composer: jo0, changed: Int) {
        // Only the low two bits are tested: changed = 6 gives 2, so when D() is true the call ends
        // after U() and nothing is built.
        if (changed and 3 == 2) {
            val composerImpl = composer as qo0
            if (composerImpl.D()) {
                composerImpl.U()
                return
            }
        }
        val composerImpl = composer as qo0
        composerImpl.a0(1349833712)
        var onClick = composerImpl.O()
        if (onClick === io0.a) {
            // Built only when O() returns the io0.a sentinel, then stored with k0; on later calls
            // the stored handler is reused.
            onClick = { `DocumentUploadScreen$lambda$18`(showValidationError, false) }
            composerImpl.k0(onClick)
        }
        composerImpl.p(false)
        hc6.b(
            onClick as () -> Unit, null, false, null, null, null,
            `ComposableSingletons$DocumentUploadScreenKt`.INSTANCE.`getLambda_4$sdk_core_release`(),
            composerImpl, 805306374, 510,
        )
    }
}
