/*
 * Draws the given string in ThemeManager's onBackground color and DiditTypography's caption style.
 * It skips when the string is known to be unchanged and the composer can skip.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Func3;
import unnamed.TextAlignment;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class ComposableSingletons$ThinkingTextKt$1 implements Func3 {
    public static final ComposableSingletons$ThinkingTextKt$1 INSTANCE = new ComposableSingletons$ThinkingTextKt$1();

    public ComposableSingletons$ThinkingTextKt$1() {}

    public final void invoke(String text, Composer composer, int changed) {
        text.getClass();
        // When bits 1 and 2 of changed say nothing about the text, this asks the composer whether
        // the text changed and sets 4 if it did or 2 if not. So changed 16 with the same text
        // becomes 18.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(text) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4, so only a value like 18 (text unchanged, bit 4 set, bit 0
        // clear) can skip. A value of 20, from changed text, masks to 16 and draws.
        if ((changed & 0x13) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // changed & 14 forwards only bits 1 to 3, the text's state, as the flags for the text
        // call.
        TextStyleRenderer.text(text, null, ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, DiditTypography.INSTANCE.getCaption(), composer, changed & 14, 0, 65018);
    }

    @Override
    public Object invoke(Object text, Object composer, Object changed) {
        invoke((String) text, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
