/*
 * The typed invoke reads the language at index, builds a modifier chain of background, clickable,
 * semantics and sizing, then emits a row node holding a weighted column of two text lines. For the
 * current language only, it adds a check icon after the column. Clicks reach onSelect through a
 * LanguageSheetSelectAction, and the selection flag reaches semantics through a
 * LanguageSheetSelectedSemantics. Each of these is taken from O() unless its inputs changed or O()
 * returned io0.a. The four-argument invoke casts its arguments and forwards them.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import me.didit.sdk.R
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import unnamed.bg2
import unnamed.bm4
import unnamed.c15
import unnamed.df6
import unnamed.do0
import unnamed.e62
import unnamed.gs5
import unnamed.ii6
import unnamed.io0
import unnamed.j82
import unnamed.jk0
import unnamed.jk2
import unnamed.jo0
import unnamed.jz0
import unnamed.l04
import unnamed.nn5
import unnamed.p04
import unnamed.pl
import unnamed.qo0
import unnamed.qu4
import unnamed.st0
import unnamed.ue
import unnamed.ue6
import unnamed.uj0
import unnamed.w13
import unnamed.w94
import unnamed.wz3
import unnamed.zy
import java.util.Locale

// One row of the language list: autonym and localized name, with a check mark on the current language.
class LanguageRowItem(
    private val items: List<*>,
    private val current: SupportedLanguage,
    private val colors: FlowColors,
    private val onSelect: Function1<Any?, Any?>,
    private val uiLocale: Locale,
) : jk2(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    fun invoke(
        scope: androidx.compose.foundation.lazy.a,
        index: Int,
        sheetContent: jo0,
        flags: Int,
    ) {
        var dirty = flags
        // dirty gets 4 or 2 from f(scope) only when the caller left bits 6 clear, and gets 32 or
        // 16 from d(index) only when bits 0x30 are clear.
        if ((flags and 6) == 0) {
            dirty = flags or (if ((sheetContent as qo0).f(scope)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if ((sheetContent as qo0).d(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128, and the skip test needs 2, 16 and 128 with 1 clear.
        // Flags 128 with f and d both false give dirty 146, which can skip. If f(scope) is true,
        // dirty is 148, and 148 and 0x93 is 144, so the row is drawn.
        if ((dirty and 0x93) == 146) {
            val skipping = sheetContent as qo0
            if (skipping.D()) {
                skipping.U()
                return
            }
        }
        // A non-language entry throws ClassCastException, and an index outside items throws
        // IndexOutOfBoundsException.
        val language = items[index] as SupportedLanguage
        val composer = sheetContent as qo0
        composer.a0(-1357035709)
        // selected compares with equals and drives three things: the background colour, the
        // semantics object and whether the check icon is drawn.
        val selected = language == current
        val base = w13.a
        // The selected row gets the surface2 background, the others stay transparent.
        val background = androidx.compose.foundation.a.b(
            ue6.a(androidx.compose.foundation.layout.d.e(base, 1.0f), l04.b(12.0f)),
            if (selected) colors.getSurface2_0d7_KjU() else uj0.g,
            nn5.a,
        )
        val role = wz3(3)
        composer.a0(1618802445)
        // Both keys are checked, since the or does not short-circuit, so a new onSelect or a
        // different row language builds a fresh action.
        val clickChanged = composer.f(onSelect) or composer.f(language)
        var onClick = composer.O()
        val empty = io0.a
        if (clickChanged || onClick === empty) {
            onClick = LanguageSheetSelectAction(onSelect, language)
            composer.k0(onClick)
        }
        composer.p(false)
        val clickable = androidx.compose.foundation.a.f(background, false, null, role, onClick as Function0<*>, 3)
        composer.a0(1618804307)
        // Only selected is a key here because the semantics object captures nothing else; a row
        // that turns selected gets a new instance.
        val selectedChanged = composer.g(selected)
        var semantics = composer.O()
        if (selectedChanged || semantics === empty) {
            semantics = LanguageSheetSelectedSemantics(selected)
            composer.k0(semantics)
        }
        composer.p(false)
        // The semantics modifier wraps the clickable chain, and the result passes through d.i with
        // 60f and then a.k with 10f before it becomes the row's modifier.
        val rowContainer = androidx.compose.foundation.layout.a.k(
            androidx.compose.foundation.layout.d.i(w94.b(clickable, false, semantics as Function1<Any?, Any?>), 60.0f, 0.0f, 2),
            0.0f, 10.0f, 1,
        )
        // Row layout node.
        val rowPolicy = p04.a(jz0.a, e62.m, composer, 48)
        val rowKeyHash = df6.c(composer)
        val rowLocals = composer.l()
        val rowModifier = bm4.d(composer, rowContainer)
        val constructor = do0.b
        composer.e0()
        // S chooses k(constructor) over n0() before the setters run; the column node below repeats
        // this order with the same constructor and setter objects.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = do0.f
        ii6.b(composer, setMeasurePolicy, rowPolicy)
        val setLocals = do0.e
        ii6.b(composer, setLocals, rowLocals)
        val setCompositeKeyHash = do0.g
        // The key hash is written only when S is true or bg2.a(O(), rowKeyHash) is false.
        if (composer.S || !bg2.a(composer.O(), rowKeyHash)) {
            st0.x(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = do0.d
        ii6.b(composer, setModifier, rowModifier)
        // Column layout node holding the two text lines.
        val leftColumn = LayoutWeightElement(1.0f, true)
        val columnPolicy = jk0.a(pl(2.0f, true, ue.l), e62.p, composer, 6)
        val columnKeyHash = df6.c(composer)
        val columnLocals = composer.l()
        val columnModifier = bm4.d(composer, leftColumn)
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        ii6.b(composer, setMeasurePolicy, columnPolicy)
        ii6.b(composer, setLocals, columnLocals)
        if (composer.S || !bg2.a(composer.O(), columnKeyHash)) {
            st0.x(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        ii6.b(composer, setModifier, columnModifier)
        // The title uses autonym(language) in the heading colour, while the second line uses
        // displayName(language, uiLocale), so only the second line depends on uiLocale.
        val title = FlowSheetsKt.autonym(language)
        val type = FlowType.INSTANCE
        val titleStyle = type.getRowTitle()
        val titleColor = colors.getHeading_0d7_KjU()
        qu4.b(title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
            0, 0, 65530)
        val sub = FlowSheetsKt.displayName(language, uiLocale)
        val subStyle = type.getRowText()
        val subColor = colors.getTextSubtle_0d7_KjU()
        qu4.b(sub, null, subColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, subStyle, composer, 0, 0, 65530)
        composer.p(true)
        composer.a0(1839148854)
        // a0 and the closing zy.x run for every row; only the emission of the icon depends on
        // selected.
        if (selected) {
            val check = gs5.b(R.drawable.ic_flow_check, composer, 0)
            val checkColor = colors.getHeading_0d7_KjU()
            j82.b(check, null, androidx.compose.foundation.layout.d.o(base, 18.0f), checkColor, composer, 432)
        }
        zy.x(composer, false, true, false)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p1 must be a lazy a and p3 a jo0, while p2 and p4 must be Numbers; any other type throws
        // ClassCastException.
        invoke(p1 as androidx.compose.foundation.lazy.a, (p2 as Number).toInt(), p3 as jo0, (p4 as Number).toInt())
        return c15.a
    }
}
