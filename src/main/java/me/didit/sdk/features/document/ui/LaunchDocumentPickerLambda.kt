/*
 * Supplies a click handler that sets showPickerDialog to false through
 * DocumentUploadScreen$lambda$15 and then calls documentPickerLauncher.b with five MIME types:
 * four image formats and PDF. The handler goes to hc6.b with the shared lambda_2 content.
 */
package me.didit.sdk.features.document.ui

import unnamed.hc6
import unnamed.io0
import unnamed.jo0
import unnamed.l43
import unnamed.nv2
import unnamed.qo0

/**
 * Button of the picker dialog that closes the dialog and opens the document picker.
 */
internal class LaunchDocumentPickerLambda(
    private val documentPickerLauncher: nv2,
    private val showPickerDialog: l43,
) : (jo0, Int) -> Unit {

    override fun invoke(composer: jo0, changed: Int) {
        // changed and 3 == 2 holds for values such as 2 or 6; in that case a true D() ends the
        // call after U().
        if (changed and 3 == 2) {
            val composerImpl = composer as qo0
            if (composerImpl.D()) {
                composerImpl.U()
                return
            }
        }
        val composerImpl = composer as qo0
        composerImpl.a0(1349803392)
        // The click handler is remembered and rebuilt only when the launcher changes
        val launcherChanged = composerImpl.h(documentPickerLauncher)
        var onClick = composerImpl.O()
        if (launcherChanged || onClick === io0.a) {
            // Clears the dialog flag before calling the launcher; the array limits the types to
            // JPEG, PNG, WebP, TIFF and PDF.
            onClick = {
                `DocumentUploadScreen$lambda$15`(showPickerDialog, false)
                documentPickerLauncher.b(
                    arrayOf("image/jpeg", "image/png", "image/webp", "image/tiff", "application/pdf")
                )
            }
            composerImpl.k0(onClick)
        }
        composerImpl.p(false)
        hc6.b(
            onClick as () -> Unit, null, false, null, null, null,
            `ComposableSingletons$DocumentUploadScreenKt`.INSTANCE.`getLambda_2$sdk_core_release`(),
            composerImpl, 805306368, 510,
        )
    }
}
