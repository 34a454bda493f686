/*
 * Two FlowButton calls are made in order: the first is bound to onDismiss, and the second is a
 * LINK-kind button whose handler starts an ACTION_VIEW intent for privacyUrl through openUrl. The
 * three-argument invoke casts its arguments and forwards them to the typed invoke.
 */
package me.didit.sdk.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import me.didit.sdk.R
import unnamed.c15
import unnamed.ff6
import unnamed.io0
import unnamed.jo0
import unnamed.mk0
import unnamed.qo0

// Sheet body: a "got it" button and a link button that opens the privacy page.
internal class DataUseSheetContent(
    private val onDismiss: Function0<*>,
    private val context: Context,
    private val privacyUrl: String,
) : Function3<Any?, Any?, Any?, Any?> {

    fun invoke(sheetState: mk0, sheetContent: jo0, flags: Int) {
        // The early exit needs bit 0x10 set and bit 0x01 clear. Flags 16 or 48 pass the test and
        // return without drawing when D() is true, while flags 17 never take it.
        if ((flags and 0x11) == 16) {
            val skipping = sheetContent as qo0
            if (skipping.D()) {
                skipping.U()
                return
            }
        }
        FlowShellKt.FlowButton(
            ff6.c(sheetContent, R.string.flow_got_it), onDismiss, null, null, false, false, null, false,
            sheetContent, 0, 252,
        )
        val notice = ff6.c(sheetContent, R.string.flow_data_full_notice)
        val kind = FlowButtonKind.LINK
        val composer = sheetContent as qo0
        composer.a0(-895423975)
        // Kotlin's Boolean or does not short-circuit, so both h(context) and f(privacyUrl) are
        // always called, even when the first already returns true.
        val changed = composer.h(context) or composer.f(privacyUrl)
        val context = this.context
        val privacyUrl = this.privacyUrl
        // Remembered click handler, rebuilt when the context or URL changes.
        var onLinkClick = composer.O()
        // A new handler is built only when a key changed or O() returned io0.a, so it captures the
        // current context and URL; otherwise the value from O() is passed on unchanged.
        if (changed || onLinkClick === io0.a) {
            onLinkClick = { openUrl(context, privacyUrl) }
            composer.k0(onLinkClick)
        }
        composer.p(false)
        FlowShellKt.FlowButton(notice, onLinkClick as Function0<*>, null, kind, false, false, null, false, composer, 3072, 244)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as mk0, p2 as jo0, (p3 as Number).toInt())
        return c15.a
    }

    companion object {
        private fun openUrl(context: Context, url: String): c15 {
            // If no installed app can handle the parsed URL, startActivity throws
            // ActivityNotFoundException.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return c15.a
        }
    }
}
