/*
 * The typed invoke builds one layout node with the fz.d policy and the FillElement modifier, and
 * calls content inside it with the box scope. It then adds LanguageSheet with a select handler and
 * a dismiss handler, but only when FlowLanguageHost$lambda$39 reports true for openDelegate. Every
 * closing path calls FlowLanguageHost$lambda$40(openDelegate, false), so openDelegate is the
 * shared state that decides whether the sheet appears on the next call. Selection goes through
 * selectLanguage, which chooses one of three ways to apply the chosen language.
 */
package me.didit.sdk.ui.components

import android.app.Activity
import androidx.compose.foundation.layout.FillElement
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.ui.LanguageSwitcher
import unnamed.bg2
import unnamed.bm4
import unnamed.c15
import unnamed.df6
import unnamed.do0
import unnamed.e62
import unnamed.fz
import unnamed.ii6
import unnamed.io0
import unnamed.jo0
import unnamed.l43
import unnamed.qo0
import unnamed.st0

// Wraps the flow content in a full-size box and shows the language sheet on top while it is open.
internal class FlowLanguageHostContent(
    private val content: Function3<Any?, Any?, Any?, Any?>,
    private val language: SupportedLanguage,
    private val switcher: LanguageSwitcher?,
    private val activity: Activity?,
    private val openDelegate: l43,
) : Function2<Any?, Any?, Any?> {

    fun invoke(composer: jo0, changed: Int) {
        // The test needs bit 1 set and bit 0 clear: changed 2 or 6 pass it, while 0 or 3 always go
        // on to build the layout.
        if ((changed and 3) == 2) {
            val skipping = composer as qo0
            if (skipping.D()) {
                skipping.U()
                return
            }
        }
        val fill: FillElement = androidx.compose.foundation.layout.d.c
        val content = this.content
        val language = this.language
        val switcher = this.switcher
        val activity = this.activity
        val openDelegate = this.openDelegate
        // Box layout node.
        val measurePolicy = fz.d(e62.b, false)
        val compositeKeyHash = df6.c(composer)
        val impl = composer as qo0
        val locals = impl.l()
        val modifier = bm4.d(composer, fill)
        val constructor = do0.b
        impl.e0()
        // When S is true, k(constructor) is called, otherwise n0(); the setter calls after this
        // run in both cases.
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.n0()
        }
        ii6.b(composer, do0.f, measurePolicy)
        ii6.b(composer, do0.e, locals)
        val setCompositeKeyHash = do0.g
        // st0.x runs only when S is true or bg2.a(O(), compositeKeyHash) is false, so a matching
        // hash is not written again.
        if (impl.S || !bg2.a(impl.O(), compositeKeyHash)) {
            st0.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        ii6.b(composer, do0.d, modifier)
        val boxScope = androidx.compose.foundation.layout.b.a
        content.invoke(boxScope, composer, 6)
        // a0 is called before the open check and the matching p(false) after it, so both run
        // whatever the check returns.
        impl.a0(103175647)
        if (FlowSheetsKt.`FlowLanguageHost$lambda$39`(openDelegate)) {
            impl.a0(103179099)
            // All three keys are checked because the or does not short-circuit; a change in
            // language, switcher or activity rebuilds onSelect with the new values captured.
            val keysChanged = impl.f(language) or impl.h(switcher) or impl.h(activity)
            var onSelect = impl.O()
            val empty = io0.a
            if (keysChanged || onSelect === empty) {
                onSelect = { selected ->
                    selectLanguage(language, switcher, activity, openDelegate, selected as SupportedLanguage)
                }
                impl.k0(onSelect)
            }
            // onDismiss captures only openDelegate, so it is built only when st0.i returns io0.a
            // and never because the language or activity changed.
            var onDismiss = st0.i(103202120, impl, false)
            if (onDismiss === empty) {
                onDismiss = { closeLanguageSheet(openDelegate) }
                impl.k0(onDismiss)
            }
            impl.p(false)
            FlowSheetsKt.LanguageSheet(boxScope, language, onSelect as Function1<Any?, Any?>, onDismiss as Function0<*>, composer, 3078)
        }
        impl.p(false)
        impl.p(true)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A p1 that is not a jo0, or a p2 that is not a Number, throws ClassCastException.
        invoke(p1 as jo0, (p2 as Number).toInt())
        return c15.a
    }

    private companion object {
        /**
         * The equality check comes first, so picking the active language only closes the sheet
         * even when a switcher exists, and switchTo is not called.
         */
        fun selectLanguage(
            language: SupportedLanguage,
            switcher: LanguageSwitcher?,
            activity: Activity?,
            openDelegate: l43,
            selected: SupportedLanguage,
        ): c15 {
            // A tap on the active language just closes the sheet.
            if (selected == language) {
                FlowSheetsKt.`FlowLanguageHost$lambda$40`(openDelegate, false)
            } else if (switcher != null) {
                // The sheet is not closed here; it closes only if switchTo invokes the passed
                // callback.
                switcher.switchTo(selected) { closeLanguageSheet(openDelegate) }
            } else {
                // Without a switcher, the order is close, then updateLanguage, then recreate; when
                // activity is null, only the close and the update run.
                FlowSheetsKt.`FlowLanguageHost$lambda$40`(openDelegate, false)
                DiditSdk.INSTANCE.`updateLanguage$sdk_core_release`(selected)
                activity?.recreate()
            }
            return c15.a
        }

        fun closeLanguageSheet(openDelegate: l43): c15 {
            FlowSheetsKt.`FlowLanguageHost$lambda$40`(openDelegate, false)
            return c15.a
        }
    }
}
