/*
 * Supplies the content slot of the custom button built in PrimaryButtonKt. While loading it draws
 * xp3.a at 24.0F with the value 2.5F in the captured colour; otherwise it shows the text in the
 * given style, or in DiditTypography's button style when that is null. The typed invoke does the
 * work, and the Object overload unboxes changed from a Number and returns c15.a.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.ui.theme.DiditTypography;

import unnamed.c15;
import unnamed.jo0;
import unnamed.lv4;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.r04;
import unnamed.w13;
import unnamed.xp3;

/**
 * Button content: a progress indicator while loading, the label text otherwise.
 */
final class PrimaryButtonKt$PrimaryButton$2 implements Function3 {
    final boolean $loading;
    /**
     * Despite its name this is a colour: PrimaryButton passes its resolved labelColor here, and it
     * is used only as the indicator colour.
     */
    final long $label;
    final String $text;
    final lv4 $textStyle;

    public PrimaryButtonKt$PrimaryButton$2(boolean loading, long label, String text, lv4 textStyle) {
        $loading = loading;
        $label = label;
        $text = text;
        $textStyle = textStyle;
    }

    public final void invoke(r04 scope, jo0 composer, int changed) {
        // getClass() only serves to throw NullPointerException when scope is null.
        scope.getClass();
        // 0x11 keeps bit 0 and bit 4. Drawing is skipped only when the result is exactly 16 and
        // composerImpl.D() returns true.
        if ((changed & 0x11) == 16) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        if ($loading) {
            qo0 composerImpl = (qo0) composer;
            composerImpl.a0(1786975910);
            xp3.a(androidx.compose.foundation.layout.d.o(w13.a, 24.0F), $label, 2.5F, 0L, 0, composerImpl, 390, 24);
            composerImpl.p(false);
            return;
        }
        qo0 composerImpl = (qo0) composer;
        composerImpl.a0(1787159895);
        String text = $text;
        lv4 textStyle = $textStyle;
        qu4.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                textStyle == null ? DiditTypography.INSTANCE.getButton() : textStyle, composerImpl, 0, 0, 65534);
        composerImpl.p(false);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((r04) scope, (jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
